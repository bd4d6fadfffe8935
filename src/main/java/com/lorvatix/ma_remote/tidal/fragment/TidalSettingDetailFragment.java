/*
 * Lets the user pick one of four Tidal streaming quality levels for the connected device. When the
 * view is created, the saved preference decides which of the four check marks shows. A tap on a
 * row shows a loading dialog, moves the check mark, and sends the quality's index to the device
 * over HTTP on a background thread. If the device replies with errcode 0, the quality code it
 * returns is mapped to a name and saved in AppPreferences. Leaving by the back button or the
 * system back key hands the previous page a result with "onRefresh".
 */
package com.lorvatix.ma_remote.tidal.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.activity.ControlActivity;
import com.lorvatix.ma_remote.activity.Ex2ControlActivity;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.tidal.domain.TidalQuality;
import com.lorvatix.ma_remote.utils.SystemUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class TidalSettingDetailFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_genre_name)
    TextView tvGenreName;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.right1)
    TextView right1;
    @BindView(R.id.right2)
    TextView right2;
    @BindView(R.id.right3)
    TextView right3;
    @BindView(R.id.right4)
    TextView right4;
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.iv_remote)
    ImageButton ivRemote;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.RelativeLayout1)
    RelativeLayout RelativeLayout1;
    @BindView(R.id.RelativeLayout2)
    RelativeLayout RelativeLayout2;
    @BindView(R.id.RelativeLayout3)
    RelativeLayout RelativeLayout3;
    @BindView(R.id.RelativeLayout4)
    RelativeLayout RelativeLayout4;
    /**
     * Name saved after a successful reply; it keeps its last value ("LOW" at first) if the device
     * returns a code other than "0" to "3".
     */
    private String requestQuality = "LOW";
    /**
     * Built once in progressBar; it is shown on every row tap and dismissed when the request
     * thread ends.
     */
    private AlertDialog loadingProgress;
    /**
     * ButterKnife handle released in onDestroyView.
     */
    private Unbinder bind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tidal_setting_detail, container, false);
        // Binding has to come first: initData and initView both use the bound views.
        bind = ButterKnife.bind(this, view);
        appendStatusBarPadding(rlToolbar);
        // initData places the saved check mark before initView adds listeners, so nothing can be
        // tapped before the dialog exists.
        initData();
        initView();
        return view;
    }

    private void initView() {
        // The dialog is created before the click listeners are set, because every row click calls
        // loadingProgress.show().
        progressBar();
        RelativeLayout1.setOnClickListener(this);
        RelativeLayout2.setOnClickListener(this);
        RelativeLayout3.setOnClickListener(this);
        RelativeLayout4.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivRemote.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Same result as onBackPressed, so the previous page is told to refresh whichever
                // way the user leaves.
                Bundle bundle = new Bundle();
                bundle.putString("onRefresh", "onRefresh");
                setResult(FragmentActivity.RESULT_OK, bundle);
                requireNavigationFragment().popFragment();
                break;
            case R.id.RelativeLayout1:
                // The check mark moves at once; only the stored preference waits for the device's
                // reply.
                loadingProgress.show();
                imagegone();
                right1.setVisibility(View.VISIBLE);
                // Sends the index of the chosen TidalQuality value, as a string, not its name.
                setQuality(String.valueOf(TidalQuality.getValuePosition(TidalQuality.HI_RES.getValue())));
                break;
            case R.id.RelativeLayout2:
                loadingProgress.show();
                imagegone();
                right2.setVisibility(View.VISIBLE);
                setQuality(String.valueOf(TidalQuality.getValuePosition(TidalQuality.LOSSLESS.getValue())));
                break;
            case R.id.RelativeLayout3:
                loadingProgress.show();
                imagegone();
                right3.setVisibility(View.VISIBLE);
                setQuality(String.valueOf(TidalQuality.getValuePosition(TidalQuality.HIGH.getValue())));
                break;
            case R.id.RelativeLayout4:
                loadingProgress.show();
                imagegone();
                right4.setVisibility(View.VISIBLE);
                setQuality(String.valueOf(TidalQuality.getValuePosition(TidalQuality.LOW.getValue())));
                break;
            case R.id.iv_remote:
                // The remote button opens one of two control activities, chosen by
                // SystemUtils.isDevicesElement1.
                if (SystemUtils.isDevicesElement1(getActivity())) {
                    SystemUtils.startActivityTo(getActivity(), ControlActivity.class);
                } else {
                    SystemUtils.startActivityTo(getActivity(), Ex2ControlActivity.class);
                }
                break;
        }
    }

    /**
     * INVISIBLE keeps each mark's space in the layout, so rows don't shift when the check moves.
     */
    private void imagegone() {
        right1.setVisibility(View.INVISIBLE);
        right2.setVisibility(View.INVISIBLE);
        right3.setVisibility(View.INVISIBLE);
        right4.setVisibility(View.INVISIBLE);
    }

    private void initData() {
        // Compared against each TidalQuality value in turn; a stored value that matches none
        // leaves every check mark hidden.
        String audioquality = AppPreferences.getInstance().getAudioquality();
        if (audioquality.equals(TidalQuality.HI_RES.getValue())) {
            right1.setVisibility(View.VISIBLE);
        } else if (audioquality.equals(TidalQuality.LOSSLESS.getValue())) {
            right2.setVisibility(View.VISIBLE);
        } else if (audioquality.equals(TidalQuality.HIGH.getValue())) {
            right3.setVisibility(View.VISIBLE);
        } else if (audioquality.equals(TidalQuality.LOW.getValue())) {
            right4.setVisibility(View.VISIBLE);
        }
        tvGenreName.setText(getResources().getString(R.string.streaming_tidal_setting));
    }

    private void setQuality(String quality) {
        // 设备返回 errcode 为 0 表示成功，quality 为实际生效的音质（0~3）
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The host comes from Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME and the index is
                // added as the Quality query parameter.
                String url = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/tidal/SetQuality?Quality=" + quality;
                try {
                    URL url1 = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) url1.openConnection();
                    conn.setConnectTimeout(5000);
                    conn.setRequestMethod("GET");
                    // A status other than 200 skips parsing; the dialog is still dismissed and the
                    // preference stays as it was.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        conn.getInputStream();
                        InputStream in = conn.getInputStream();
                        BufferedReader br = new BufferedReader(new InputStreamReader(in));
                        // Only the first line of the body is read, so the JSON reply must arrive
                        // on a single line.
                        String res = br.readLine();
                        // A missing body, bad JSON or a missing "errcode" or "quality" key throws
                        // and ends in the catch block, which saves nothing.
                        JSONObject jsonObject2 = new JSONObject(res);
                        int errcode = jsonObject2.getInt("errcode");
                        if (errcode == 0) {
                            Log.e("setQuality", "设置音频质量" + jsonObject2.getString("quality"));
                            jsonObject2.getString("quality");
                            if (!TextUtils.isEmpty(jsonObject2.getString("quality"))) {
                                // Example: a reply of {"errcode":0,"quality":"1"} sets
                                // requestQuality to "LOSSLESS", which is then saved.
                                switch (jsonObject2.getString("quality")) {
                                    case "0":
                                        requestQuality = "HI_RES";
                                        break;
                                    case "1":
                                        requestQuality = "LOSSLESS";
                                        break;
                                    case "2":
                                        requestQuality = "HIGH";
                                        break;
                                    case "3":
                                        requestQuality = "LOW";
                                        break;
                                }
                                AppPreferences.getInstance().setAudioquality(requestQuality);
                            }
                        }
                    }
                    // Called on both the success and failure paths, so the dialog closes however
                    // the request ends.
                    loadingProgress.dismiss();
                } catch (Exception e) {
                    loadingProgress.dismiss();
                    e.printStackTrace();
                    Log.e("setQuality", "错误==" + e);
                }
            }
        }).start();
    }

    private void progressBar() {
        // The dialog uses the common_progress layout.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.common_progress, null);
        builder.setView(view);
        loadingProgress = builder.create();
        // A transparent window background means only the inflated layout is drawn, with no default
        // dialog frame.
        loadingProgress.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    protected boolean onBackPressed() {
        // The system back key sends the same "onRefresh" result as the toolbar back button, then
        // lets the base class handle the key.
        Bundle bundle = new Bundle();
        bundle.putString("onRefresh", "onRefresh");
        setResult(FragmentActivity.RESULT_OK, bundle);
        return super.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The reference is cleared after unbinding, because unbinding twice throws
        // IllegalStateException.
        if (this.bind != null) {
            this.bind.unbind();
            this.bind = null;
        }
    }
}
