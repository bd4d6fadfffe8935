/*
 * Shows a list of seven PCM filter choices, marks the one currently set on the device and sends a
 * new choice when a row is tapped. The current value arrives as the intent extra "filter", and the
 * first two characters of the default server's serial number decide its format and the transport
 * used. If those characters contain none of "vb", "ub" or "wb", the extra is read as a number from
 * 1 to 7 and a choice is sent as an HTTP GET with cmd 18. Otherwise the extra is matched against
 * the filter name strings, and the chosen name goes over MadsSingleSocket. Each tap shows a
 * loading indicator that the reply callbacks clear, then redraws the list after a 200 ms delay.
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
import com.lorvatix.ma_remote.activity.adapter.PcmAdapter;
import com.lorvatix.ma_remote.activity.entity.PcmEntity;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.moudle.fragment.BaseActivity;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.SenderSetValue;
import com.lorvatix.ma_remote.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PcmActivity extends BaseActivity {

    private RecyclerView rvData;
    private TextView tvTip, tvCancle;
    /**
     * snFirst starts empty, so with no default server or an empty serial it contains none of the
     * three markers, and the numeric HTTP path is taken.
     */
    private String filter, snFirst = "";

    /**
     * These names are both the values stored in the list rows and the strings compared against the
     * "filter" extra and sent over the socket.
     */
    private final String FILTER_1 = "fast-roll-off-minimum-phase";
    private final String FILTER_2 = "slow-roll-off-minimum-phase";
    private final String FILTER_3 = "fast-roll-off-linear-phase";
    private final String FILTER_4 = "slow-roll-off-linear-phase";
    private final String FILTER_5 = "brickwall";
    private final String FILTER_6 = "hybrid";
    private final String FILTER_7 = "apodizing";

    /**
     * The row order is significant: index i is shown for filter number i+1 and sent as data i+1 on
     * the HTTP path.
     */
    private final List<PcmEntity> list = new ArrayList<>();
    private PcmAdapter pcmAdapter;


    @Override
    public int getLayoutID() {
        // Reuses the fragment_tab1 layout, which must contain rv_data, tv_tips and tv_cancle.
        return R.layout.fragment_tab1;
    }


    @Override
    public void initView() {
        // In night mode the status bar settings are reset; otherwise dark status-bar text is used
        // over the primary colour.
        boolean isNight = (Boolean) SPUtils.get(MainApplication.INSTANCE, "KEY_IS_NIGHT", false);
        if (isNight) {
            ImmersionBar.with(this).reset().init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true, getResources().getColor(R.color.ui_primary)).init();
        }
        ServerInfo serverInfo = SPUtils.getDefaultServer(this);
        if (serverInfo != null) {
            String sn = serverInfo.getSn();
            if (!TextUtils.isEmpty(sn)) {
                // Only the first two characters are kept, and they are the sole input to the
                // transport choice made below.
                snFirst = sn.substring(0, 2);
            }
        }
        rvData = findViewById(R.id.rv_data);
        tvTip = findViewById(R.id.tv_tips);
        tvCancle = findViewById(R.id.tv_cancle);
        filter = getIntent().getStringExtra("filter");
        list.add(new PcmEntity("" + getResources().getString(R.string.myDevices_setting_Configuration_PCMFilter_1), FILTER_1, false));
        list.add(new PcmEntity("" + getResources().getString(R.string.myDevices_setting_Configuration_PCMFilter_2), FILTER_2, false));
        list.add(new PcmEntity("" + getResources().getString(R.string.myDevices_setting_Configuration_PCMFilter_3), FILTER_3, false));
        list.add(new PcmEntity("" + getResources().getString(R.string.myDevices_setting_Configuration_PCMFilter_4), FILTER_4, false));
        list.add(new PcmEntity("" + getResources().getString(R.string.myDevices_setting_Configuration_PCMFilter_5), FILTER_5, false));
        list.add(new PcmEntity("" + getResources().getString(R.string.myDevices_setting_Configuration_PCMFilter_6), FILTER_6, false));
        list.add(new PcmEntity("" + getResources().getString(R.string.myDevices_setting_Configuration_PCMFilter_7), FILTER_7, false));
        tvTip.setText(getResources().getString(R.string.myDevices_setting_Configuration_PCMFilter_des));
        LinearLayoutManager managerr = new LinearLayoutManager(this);
        rvData.setLayoutManager(managerr);
        pcmAdapter = new PcmAdapter(R.layout.item_pcm, list);
        rvData.setAdapter(pcmAdapter);
        // Because snFirst has at most two characters, the indexOf checks amount to a
        // case-insensitive match against "vb", "ub" or "wb"; for example "VB" becomes "vb" and
        // selects the socket branch.
        if (snFirst.toLowerCase().indexOf("vb") == -1 && snFirst.toLowerCase().indexOf("ub") == -1 && snFirst.toLowerCase().indexOf("wb") == -1) {
            // Numeric form: an extra of "3" marks list.get(2), whose value is FILTER_3; a number
            // outside 1–7 leaves no row marked.
            switch (Integer.parseInt(filter)) {
                case 1:
                    pcmAdapter.setClickPosition(list.get(0).getValue());
                    break;
                case 2:
                    pcmAdapter.setClickPosition(list.get(1).getValue());
                    break;
                case 3:
                    pcmAdapter.setClickPosition(list.get(2).getValue());
                    break;
                case 4:
                    pcmAdapter.setClickPosition(list.get(3).getValue());
                    break;
                case 5:
                    pcmAdapter.setClickPosition(list.get(4).getValue());
                    break;
                case 6:
                    pcmAdapter.setClickPosition(list.get(5).getValue());
                    break;
                case 7:
                    pcmAdapter.setClickPosition(list.get(6).getValue());
                    break;
            }
        } else {
            // Name form: the extra must equal one of the seven names exactly, otherwise no row is
            // marked.
            switch (filter) {
                case FILTER_1:
                    pcmAdapter.setClickPosition(list.get(0).getValue());
                    break;
                case FILTER_2:
                    pcmAdapter.setClickPosition(list.get(1).getValue());
                    break;
                case FILTER_3:
                    pcmAdapter.setClickPosition(list.get(2).getValue());
                    break;
                case FILTER_4:
                    pcmAdapter.setClickPosition(list.get(3).getValue());
                    break;
                case FILTER_5:
                    pcmAdapter.setClickPosition(list.get(4).getValue());
                    break;
                case FILTER_6:
                    pcmAdapter.setClickPosition(list.get(5).getValue());
                    break;
                case FILTER_7:
                    pcmAdapter.setClickPosition(list.get(6).getValue());
                    break;
            }

        }
        // Redraws the rows so the mark set above becomes visible.
        pcmAdapter.notifyDataSetChanged();
        pcmAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped row is marked straight away, before the device replies.
                pcmAdapter.setClickPosition(list.get(position).getValue());
                showLoading1Sec();
                if (snFirst.toLowerCase().indexOf("vb") == -1 && snFirst.toLowerCase().indexOf("ub") == -1 && snFirst.toLowerCase().indexOf("wb") == -1) {
                    // Goes to port 8899 on the host in Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME.
                    RequestParams request = new RequestParams("http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/setAppCmd");
                    request.addQueryStringParameter("cmd", "18");
                    // The 0-based row position is sent as a 1-based number, so the first row sends
                    // "1", matching the numeric form read from the extra.
                    request.addQueryStringParameter("data", (position + 1) + "");
                    x.http().get(request, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            clearLoading();
                            Log.e("NetManager", result);
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            clearLoading();
                        }

                        @Override
                        public void onCancelled(Callback.CancelledException cex) {
                            clearLoading();
                        }

                        @Override
                        public void onFinished() {
                            // xUtils calls onFinished after success, error or cancellation, so
                            // clearLoading runs twice for each request and must allow repeated
                            // calls.
                            clearLoading();
                        }
                    });
                    // The delayed redraw is scheduled regardless of the reply; the Handler is
                    // created on the UI thread inside the click handler, so the redraw runs there.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pcmAdapter.notifyDataSetChanged();
                        }
                    }, 200);
                } else {
                    // The socket path sends the row's filter name under the key
                    // "set-key-pcm-filter"; the first lambda handles a reply and the second a
                    // failure code.
                    MadsSingleSocket.getInstance().sendCallbackMsg(
                            new SenderSetValue("set-key-pcm-filter", list.get(position).getValue()),
                            msg -> {
                                clearLoading();
                                // The reply callback is not assumed to run on the UI thread, so
                                // the Handler is created inside runOnUiThread, which ties it to
                                // the main looper for the adapter redraw.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                pcmAdapter.notifyDataSetChanged();
                                            }
                                        }, 200);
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
                // Closes the screen without sending anything; a choice already sent from a tap is
                // not undone.
                finish();
            }
        });
    }
}
