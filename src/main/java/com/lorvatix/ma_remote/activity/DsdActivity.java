/*
 * Shows the four DSD filter choices with the device's current one marked, taken from the "filter"
 * intent extra. A tap marks the new row at once, shows a loader and sends the choice. The row
 * position goes over HTTP for Element1 devices, the filter name over the socket otherwise. Each
 * path clears the loader when the request ends and redraws the list. isElement1 decides the path
 * from the first two characters of the default device's serial.
 */
package com.lorvatix.ma_remote.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.activity.adapter.DsdAdapter;
import com.lorvatix.ma_remote.activity.entity.DsdEntity;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.moudle.fragment.BaseActivity;
import com.lorvatix.ma_remote.socket.SocketConfig;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.SenderSetValue;
import com.lorvatix.ma_remote.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Lets the user pick the DSD filter of the default device; the twin of PcmActivity. Element1
 * devices take the filter number over HTTP, the others the filter name over the socket.
 */
public class DsdActivity extends BaseActivity {

    private RecyclerView rvData;
    private TextView tvTip, tvCancle;
    /**
     * snFirst starts empty, so without a default device isElement1 returns true.
     */
    private String filter, snFirst = "";

    /**
     * These names are what the socket path sends and what a non-Element1 "filter" extra is matched
     * against.
     */
    private final String FILTER_1 = "47k";
    private final String FILTER_2 = "50k";
    private final String FILTER_3 = "60k";
    private final String FILTER_4 = "70k";

    /**
     * The list order defines the filter numbers sent over HTTP: position 0 is filter 1.
     */
    private final List<DsdEntity> list = new ArrayList<>();
    private DsdAdapter dsdAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_tab1;
    }

    @Override
    public void initView() {
        boolean isNight = (Boolean) SPUtils.get(MainApplication.INSTANCE, "KEY_IS_NIGHT", false);
        if (isNight) {
            ImmersionBar.with(this).reset().init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true, getResources().getColor(R.color.ui_primary)).init();
        }
        ServerInfo serverInfo = SPUtils.getDefaultServer(this);
        // Only the first two characters are kept; they are all isElement1 looks at.
        if (serverInfo != null && !TextUtils.isEmpty(serverInfo.getSn())) {
            snFirst = serverInfo.getSn().substring(0, 2);
        }
        rvData = findViewById(R.id.rv_data);
        tvTip = findViewById(R.id.tv_tips);
        tvCancle = findViewById(R.id.tv_cancle);
        // For Element1 this must be a number string; for other devices it is one of the FILTER
        // names.
        filter = getIntent().getStringExtra("filter");
        // Rows are added in FILTER_1 to FILTER_4 order, so row positions line up with the filter
        // numbers.
        list.add(new DsdEntity(getResources().getString(R.string.myDevices_setting_Configuration_DSDFilter_1), FILTER_1, false));
        list.add(new DsdEntity(getResources().getString(R.string.myDevices_setting_Configuration_DSDFilter_2), FILTER_2, false));
        list.add(new DsdEntity(getResources().getString(R.string.myDevices_setting_Configuration_DSDFilter_3), FILTER_3, false));
        list.add(new DsdEntity(getResources().getString(R.string.myDevices_setting_Configuration_DSDFilter_4), FILTER_4, false));
        tvTip.setText(getResources().getString(R.string.myDevices_setting_Configuration_DSDFilter_des));
        rvData.setLayoutManager(new LinearLayoutManager(this));
        dsdAdapter = new DsdAdapter(R.layout.item_pcm, list);
        rvData.setAdapter(dsdAdapter);
        // Element1 reports the filter as its number ("1" to "4"), the others by name.
        if (isElement1()) {
            // For example, "3" marks list.get(2), whose value is "60k". A number outside 1 to 4
            // marks no row.
            int number = Integer.parseInt(filter);
            if (number >= 1 && number <= list.size()) {
                dsdAdapter.setClickPosition(list.get(number - 1).getValue());
            }
        } else {
            dsdAdapter.setClickPosition(filter);
        }
        dsdAdapter.notifyDataSetChanged();
        dsdAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row is marked before the device answers; the redraw below makes the change
                // visible.
                dsdAdapter.setClickPosition(list.get(position).getValue());
                showLoading1Sec();
                if (isElement1()) {
                    // Command 19 sets the DSD filter, as 18 sets the PCM filter.
                    RequestParams request = new RequestParams("http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/setAppCmd");
                    request.addQueryStringParameter("cmd", "19");
                    // Position is zero-based, so tapping the third row sends data=3.
                    request.addQueryStringParameter("data", (position + 1) + "");
                    x.http().get(request, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            Log.e("NetManager", result);
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                        }

                        @Override
                        public void onCancelled(Callback.CancelledException cex) {
                        }

                        @Override
                        public void onFinished() {
                            // onFinished runs after success, error or cancel, so the loader is
                            // cleared on every outcome.
                            clearLoading();
                        }
                    });
                    // The list is redrawn 200 ms after the tap whatever the request's outcome.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dsdAdapter.notifyDataSetChanged();
                        }
                    }, 200);
                } else {
                    // Sends the filter name, for example "50k" for the second row.
                    MadsSingleSocket.getInstance().sendCallbackMsg(
                            new SenderSetValue(SocketConfig.Command.SET_KEY_DSD_FILTER, list.get(position).getValue()),
                            msg -> {
                                clearLoading();
                                // The redraw is posted with runOnUiThread, while clearLoading is
                                // called from the callback directly.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dsdAdapter.notifyDataSetChanged();
                                    }
                                });
                            },
                            code -> clearLoading()
                    );
                }
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * True unless the lowercased prefix contains "vb", "ub" or "wb". A serial starting "UB" gives
     * false and uses the socket; an empty prefix gives true.
     */
    private boolean isElement1() {
        return snFirst.toLowerCase().indexOf("vb") == -1 && snFirst.toLowerCase().indexOf("ub") == -1 && snFirst.toLowerCase().indexOf("wb") == -1;
    }
}
