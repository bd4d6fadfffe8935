/*
 * Popup activity that shows one storage item passed in the launching intent and offers actions on
 * it. onCreate inflates the layout and binds the views with ButterKnife. initView then takes the
 * shared StorageUtils from MainApplication, and initData fills the labels, reveals an info section
 * and wires the action handlers. Each action calls one StorageUtils method and closes the popup,
 * and finish releases the bindings before applying the alpha_in/alpha_out transition. Touch events
 * also go to registered listeners before normal dispatch.
 */
package com.lorvatix.ma_remote.view;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.FileMultipleBean;
import com.lorvatix.ma_remote.moudle.BaseActivity;
import com.lorvatix.ma_remote.moudle.view.StorageUtils;

import java.util.ArrayList;

public class FilePopupViewActivity extends BaseActivity {

    @BindView(R.id.iv_close)
    TextView ivClose;
    @BindView(R.id.tv_memory_type_name)
    TextView tvMemoryTypeName;
    @BindView(R.id.tv_memory_name)
    TextView tvMemoryName;
    @BindView(R.id.tv_remove_memory)
    TextView tvRemoveMemory;
    @BindView(R.id.ll_memory_nasinfo_on)
    LinearLayout llMemoryNasinfoOn;
    @BindView(R.id.ll_memory_nasinfo_off)
    LinearLayout llMemoryNasinfoOff;
    @BindView(R.id.ll_memory_diskinfo)
    LinearLayout llMemoryDiskinfo;
    @BindView(R.id.tv_reset_scan)
    TextView tvResetScan;
    @BindView(R.id.iv_reset_scan)
    AppCompatImageView ivResetScan;
    @BindView(R.id.ll_reset_scan)
    LinearLayout llResetScan;
    @BindView(R.id.ll_delete_memory)
    LinearLayout llDeleteMemory;
    @BindView(R.id.ll_ctrl)
    LinearLayout llCtrl;
    @BindView(R.id.ll_introduce)
    LinearLayout llIntroduce;
    @BindView(R.id.ll_nas_set_on)
    LinearLayout llNasSetOn;
    @BindView(R.id.ll_nas_stop)
    LinearLayout llNasStop;
    @BindView(R.id.ll_nas_edit)
    LinearLayout llNasEdit;
    @BindView(R.id.ll_nas_delete)
    LinearLayout llNasDelete;
    @BindView(R.id.ll_nas_reset_scan)
    LinearLayout llNasResetScan;
    @BindView(R.id.iv_remove)
    AppCompatImageView ivRemove;
    @BindView(R.id.ll_nas_test_read)
    LinearLayout llNasTestRead;
    /**
     * Kept so finish can unbind; set to null afterwards so a second finish does not unbind again.
     */
    private Unbinder bind;
    private StorageUtils storageUtils;
    /**
     * Holds listeners of PopupListViewActivity's MyTouchListener type, not the interface declared
     * in this class; dispatchTouchEvent calls each of them.
     */
    public ArrayList<PopupListViewActivity.MyTouchListener> myTouchListeners = new ArrayList<PopupListViewActivity.MyTouchListener>();
    private FileMultipleBean fileMultipleBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_view_file);
        // Binding must follow setContentView so the @BindView fields resolve against the inflated
        // layout.
        bind = ButterKnife.bind(this);
        // initView assigns storageUtils, which every action handler wired in initData calls.
        initView();
        initData();
    }

    private void initView() {
        storageUtils = MainApplication.getStorageUtils();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // If the extra is missing, the bean stays null, no label or section is set, and the
        // handlers below are still wired.
        fileMultipleBean = getIntent().getParcelableExtra("fileMultipleBeans");
        if (fileMultipleBean != null) {
            // Type 2 shows the USB label, 5 the memory card label, and every other value,
            // including 0, the NAS label.
            if (fileMultipleBean.getItemType() == 2) {
                tvMemoryTypeName.setText(R.string.library_file_usb);
            } else if (fileMultipleBean.getItemType() == 5) {
                tvMemoryTypeName.setText(R.string.library_file_memoryCard);
            } else {
                tvMemoryTypeName.setText(R.string.library_file_nas);
            }
            tvMemoryName.setText(fileMultipleBean.getDiskInfos().getLabel());
            // Type 0 reveals no info section, 2 and 5 reveal the disk section, and any other type
            // reveals the NAS on or off section according to its mounted state; sections are only
            // made visible here, never hidden.
            switch (fileMultipleBean.getItemType()) {
                case 0:
                    break;
                case 2:
                case 5:
                    llMemoryDiskinfo.setVisibility(View.VISIBLE);
                    break;
                default:
                    if (fileMultipleBean.getDiskInfos().getMounted()) {
                        llMemoryNasinfoOn.setVisibility(View.VISIBLE);
                    } else {
                        llMemoryNasinfoOff.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
        // Each action runs its StorageUtils call first and then finishes; this one and the NAS
        // reset action both call restScan.
        llResetScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storageUtils.restScan();
                finish();
            }
        });
        llDeleteMemory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storageUtils.removeDisk();
                finish();
            }
        });
        llNasSetOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storageUtils.setNasStatus(true);
                finish();
            }
        });
        llNasStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storageUtils.setNasStatus(false);
                finish();
            }
        });
        llNasEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the edit action passes the bean, which is null when the intent carried no
                // extra.
                storageUtils.editNas(fileMultipleBean);
                finish();
            }
        });
        llNasDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storageUtils.deleteNas();
                finish();
            }
        });
        llNasResetScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storageUtils.restScan();
                finish();
            }
        });
        llNasTestRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storageUtils.nasSpeedTest();
                finish();
            }
        });
    }

    public interface MyTouchListener {
        public boolean onTouchEvent(MotionEvent ev);
    }

    // 注册触摸事件监听
    public void registerMyTouchListener(PopupListViewActivity.MyTouchListener listener) {
        // Duplicates are allowed, so a listener registered twice is called twice per event.
        myTouchListeners.add(listener);
    }

    // 取消注册触摸事件监听
    public void unRegisterMyTouchListener(PopupListViewActivity.MyTouchListener listener) {
        // ArrayList.remove drops only the first matching entry.
        myTouchListeners.remove(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 分发触摸事件给所有注册了MyTouchListener的接口
        for (PopupListViewActivity.MyTouchListener listener : myTouchListeners) {
            // Listener return values are ignored, and the event always continues to the normal
            // dispatch below.
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.finish();
        // Called right after finish so this transition replaces the default exit animation.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

}
