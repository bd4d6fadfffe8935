/*
 * Shows the device manual as a PDF read from the app's external pictures directory and opens it at
 * the first page. It also refreshes the shared progress bar when a device-update event arrives.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices;

import android.os.Bundle;
import android.os.Environment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.barteksc.pdfviewer.PDFView;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DirectionActivity extends BaseCommonActivity{

    private PDFView pdfView;
    private File pictures;
    private File imageFileDirctory;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_direction);
        // The bindings are made before initView, which reads the inherited header views.
        bind=ButterKnife.bind(this);
        initView();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        // Only this code is handled; events with any other code are ignored.
        if (event.getRecode().equals("KEY_ID_MADS_UPDATE")){
            updateProgressBar();
        }
    }

    private void initView(){
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));
        tvTitle.setText(""+getResources().getString(R.string.myDevices_setting_manual));
        pictures = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Builds the path <pictures>/<Constant.PDF>/direction.pdf, so the manual must already sit
        // at that name in that subfolder.
        imageFileDirctory = new File(pictures + "/" + Constant.PDF+"/direction.pdf");
        pdfView = (PDFView) findViewById(R.id.pdfView);
        // defaultPage(0) opens the first page; load() starts rendering from the file given to
        // fromFile.
        pdfView.fromFile(imageFileDirctory).defaultPage(0).load();
    }
}
