/*
 * Shows a fixed list of seven device entries, lets the user pick one and sends them to the next
 * setup screen. initView builds the list, styles the status bar from the stored night flag, binds
 * the views and wires three listeners: a row tap passes a device type to the adapter, Next starts
 * a screen for each entry whose getSelected() is 0, and the back icon finishes. The EventBus
 * registration made in getLayoutID is undone in onDestroy; in between, a DevicesMessageEvent with
 * code "10002" closes the screen.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.fragment.BaseActivity;
import com.lorvatix.ma_remote.moudle.fragment.devices.adapter.AddDeviceAdapter;
import com.lorvatix.ma_remote.moudle.fragment.devices.entity.DeviceEntity;
import com.lorvatix.ma_remote.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddDeviceActivity extends BaseActivity {
    private RecyclerView rvData;
    private Button btnNext;
    private ImageView ivBack;
    private TextView tvTitle;
    private final List<DeviceEntity> list = new ArrayList<>();
    private AddDeviceAdapter deviceAdapter;
    @Override
    public int getLayoutID() {
        // Registering here must stay paired with the unregister in onDestroy, or the bus keeps a
        // reference to a finished activity.
        EventBus.getDefault().register(this);
        return R.layout.activity_add_device;
    }

    @Override
    public void initView() {
        // The order matters: Next sends an entry's list index i, not its getDeviceType(), as the
        // "deviceType" extra, so reordering these lines changes what later screens receive.
        list.add(new DeviceEntity(0, 0));
        list.add(new DeviceEntity(1, 1));
        list.add(new DeviceEntity(2, 1));
        list.add(new DeviceEntity(3, 1));
        list.add(new DeviceEntity(4, 1));
        list.add(new DeviceEntity(5, 1));
        list.add(new DeviceEntity(6, 1));
        // With nothing stored, the false default gives the light style in the else branch.
        boolean isNight = (boolean) SPUtils.get(MainApplication.INSTANCE, "KEY_IS_NIGHT", false);
        if (isNight) {
            ImmersionBar.with(this).reset().init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true, getResources().getColor(R.color.ui_primary)).init();   //修改下拉菜单状态栏颜色

        }

        rvData = findViewById(R.id.rv_data);
        btnNext = findViewById(R.id.btn_next);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        // getIntExtra gives -1 when the extra is missing, so only an explicit 1 hides the back
        // icon, and the same value is passed on unchanged by Next.
        boolean splash = getIntent().getIntExtra("splash", -1)== 1;
        if (splash) {
            ivBack.setVisibility(View.GONE);
        }
        boolean addDeviceFromSearch = getIntent().getIntExtra("KEY_DEVICES_START_ADD_DEVICES", -1) == 1;
        if (addDeviceFromSearch) {
            ivBack.setVisibility(View.GONE);
        }
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/SourceHanSansCN-Medium.otf");
        tvTitle.setTypeface(typeface);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvData.setLayoutManager(layoutManager);
        deviceAdapter = new AddDeviceAdapter(R.layout.item_device, list);
        rvData.setAdapter(deviceAdapter);
        deviceAdapter.notifyDataSetChanged();
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every entry is checked, so if several have getSelected() == 0, one activity is
                // started for each, in list order.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getSelected() == 0) {
                        // Types 0 to 2 go to AddEx2Device2Activity and 3 to 6 go to the guide
                        // screen; any other type matches no case and starts nothing.
                        switch (list.get(i).getDeviceType()) {
                            case 0:
                            case 1:
                            case 2:
                                startActivity(new Intent(AddDeviceActivity.this, AddEx2Device2Activity.class).putExtra("deviceType", i).putExtra("splash", getIntent().getIntExtra("splash", -1)));
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                startActivity(new Intent(AddDeviceActivity.this, AddGuideActivity.class).putExtra("deviceType", i).putExtra("splash", getIntent().getIntExtra("splash", -1)));
                                break;
                        }
                    }
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        deviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The adapter receives the tapped entry's getDeviceType() rather than the raw
                // position, and the full redraw refreshes every row.
                deviceAdapter.setClickPosition(list.get(position).getDeviceType());
                deviceAdapter.notifyDataSetChanged();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addNotice(DevicesMessageEvent devicesMessageEvent) {
        // AddGuideActivity and AddGuideWifiActivity have the same handler, so one "10002" post
        // closes all of these screens that are still registered; other codes are ignored.
        if (devicesMessageEvent.getRecode().equals("10002")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so a system back press never finishes this screen; if
        // the back icon is hidden, the user can leave only through Next or the 10002 event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;// swallow the back key
        }
        return super.onKeyDown(keyCode, event);
    }

}
