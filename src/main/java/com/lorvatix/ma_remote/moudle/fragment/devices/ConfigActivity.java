/*
 * Shows a device configuration screen: it fills in the device name and software version, wires
 * each settings row to its own screen, and, on creation, picks a manual PDF to download. Device
 * data comes from the stored default server (through SPUtils) and from the static device info on
 * MainApplication. The check-version row shows a waiting dialog, then asks an update service
 * whether the firmware matches. If it matches, an info dialog appears; if not, GetVersionActivity
 * opens with the update details. A DevicesMessageEvent with the update key refreshes the name and
 * writes the device's service name back into the stored server list.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.moudle.fragment.devices.activity.GetVersionActivity;
import com.lorvatix.ma_remote.moudle.fragment.devices.config.ConfigParamsJSONActivity;
import com.lorvatix.ma_remote.moudle.fragment.devices.dialog.CheckUpdateDialog;
import com.lorvatix.ma_remote.moudle.fragment.devices.dialog.CheckingDialog;
import com.lorvatix.ma_remote.moudle.fragment.devices.entity.SysEntity;
import com.lorvatix.ma_remote.moudle.fragment.devices.entity.UpdateInfoEntity;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Relies on BaseCommonActivity for initContentView, updateProgressBar and the shared title-bar
 * views ivBack, ivControl and tvTitle, none of which are declared here.
 */
public class ConfigActivity extends BaseCommonActivity {


    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.element_name)
    TextView elementName;
    @BindView(R.id.tv_sw_version)
    TextView tvSwVersion;

    @BindView(R.id.rl_check_version)
    RelativeLayout rlCheckVersion;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.rl_version_content)
    RelativeLayout rlVersionContent;
    @BindView(R.id.rl_config)
    RelativeLayout rlConfig;
    @BindView(R.id.rl_manual)
    RelativeLayout rlManual;
    @BindView(R.id.tv_genre_name)
    TextView tvGenreName;


    /**
     * Holds the server list read back from the "SERVERINFO_lIST" preference during an update
     * event; it is replaced on every such event rather than merged.
     */
    private ArrayList<ServerInfo> serverInfos;

    /**
     * Manual URL chosen by isChinese or isEnglish; it stays set between calls, so a serial with no
     * matching letter reuses the previous value.
     */
    private String loadUrl;

    /**
     * ButterKnife binding created in onCreate and released in onDestroy.
     */
    private Unbinder bind;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the @BindView fields would find no
        // views.
        initContentView(R.layout.fragment_devices_config);
        bind = ButterKnife.bind(this);
        // initView runs before initData, so the visibility, listeners and title are in place
        // before the text is filled in.
        initView();
        initData();
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        // Any other recode is ignored, and then updateProgressBar is not called either.
        if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            ServerInfo serverInfo = SPUtils.getDefaultServer(ConfigActivity.this);
            if (serverInfo != null) {
                // For devices that are not element1, the name shown is the service name, and the
                // stored list is kept in step with it.
                if (!SystemUtils.isDevicesElement1(ConfigActivity.this)) {
                    String hostName = "";
                    String serverInfoJson = (String) SPUtils.get(this, "SERVERINFO_lIST", "");
                    String sn = serverInfo.getSn();
                    if (!TextUtils.isEmpty(serverInfoJson)) {
                        serverInfos = GsonUtil.jsonToList(serverInfoJson, ServerInfo.class);
                        // Only the first entry whose sn matches and whose service name differs is
                        // changed, and the break means one preference write at most. For example,
                        // a stored [{sn:"A1", serviceName:"old"}] with dacinfo service name "new"
                        // becomes [{sn:"A1", serviceName:"new"}] and is saved back as JSON.
                        for (int i = 0; i < serverInfos.size(); i++) {
                            if (StringUtils.equals(sn, serverInfos.get(i).getSn())
                                    && !StringUtils.equals(MainApplication.dacinfo.getServicename(), serverInfos.get(i).getServiceName())) {
                                serverInfos.get(i).setServiceName(MainApplication.dacinfo.getServicename());
                                SPUtils.put(this, "SERVERINFO_lIST", JSON.toJSONString(serverInfos));
                                break;
                            }
                        }

                    }
                    // Prefers the service name from ex2DacStatus; when that is empty, it falls
                    // back to the local hostName.
                    elementName.setText(!StringUtils.isEmpty(MainApplication.ex2DacStatus.getServicename()) ? MainApplication.ex2DacStatus.getServicename() : hostName);
                } else {
                    // For element1 devices the hostname is shown, and an empty one leaves the
                    // current text untouched.
                    if (!ObjectUtils.isEmpty(MainApplication.getDacinfo().getHostname())) {
                        elementName.setText(MainApplication.getDacinfo().getHostname());
                    }
                }

            }
            // Runs for every matching event, even when no default server is stored.
            updateProgressBar();
        }
    }

    private void initView() {
        // The firmware-check row is offered only on element1 devices.
        if (!SystemUtils.isDevicesElement1(this)) {
            rlCheckVersion.setVisibility(View.GONE);
        }
        String sn = Constant.KEY_IS_DEFAULT_DEVICES_SN;
        if (!ObjectUtils.isEmpty(sn)) {
            // KEY_TC and KEY_CN both lead to the Chinese manual and KEY_EN to the English one; any
            // other stored value falls through to the system locale. For example, an empty
            // preference on a "zh" locale calls isChinese, while "fr" calls isEnglish.
            String languge = (String) SPUtils.get(this, "KEY_LANGUAGE", "");//为空则跟随系统语言
            if (languge.equals("KEY_TC")) {
                isChinese(sn);
            } else if (languge.equals("KEY_CN")) {
                isChinese(sn);
            } else if (languge.equals("KEY_EN")) {
                isEnglish(sn);
            } else if (getResources().getConfiguration().locale.getLanguage().equals("zh")) {
                isChinese(sn);
            } else {
                isEnglish(sn);
            }
        }
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));
        tvTitle.setText(R.string.confige_device);
        rlName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ConfigActivity.this, SettingNameActivity.class));
            }
        });

        rlConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ConfigActivity.this, ConfigParamsJSONActivity.class));
            }
        });
        rlAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ConfigActivity.this, SettingAboutActivity.class));
            }
        });
        rlCheckVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checking();
            }
        });
        rlManual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConfigActivity.this, DirectionActivity.class);
                startActivity(intent);
            }
        });
        rlVersionContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ConfigActivity.this, VersionInfoActivity.class));
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With device info present, the screen returns result code 1 with the hostname and
                // sn as extras. Without it, the screen closes with no result set.
                if (MainApplication.dacinfo != null) {
                    Intent intent = new Intent();
                    intent.putExtra("hostName", MainApplication.dacinfo.getHostname());
                    intent.putExtra("sn", MainApplication.dacinfo.getSn());
                    setResult(1, intent);
                    finish();
                } else {
                    finish();
                }
            }
        });
    }

    private void initData() {
        // The version shown is the MCU version of the stored default server, not the firmware
        // version used by the update check.
        ServerInfo serverInfo = SPUtils.getDefaultServer(this);
        if (serverInfo != null) {
            String swVersion = serverInfo.getMcu_version();
            tvSwVersion.setText(swVersion);
        }
        // Each name branch writes only a non-empty value, so the layout's default text stays when
        // the field is blank.
        if (!ObjectUtils.isEmpty(MainApplication.getDacinfo())) {
            if (SystemUtils.isDevicesElement1(this)) {
                if (!ObjectUtils.isEmpty(MainApplication.getDacinfo().getHostname())) {
                    elementName.setText(MainApplication.getDacinfo().getHostname());
                }
            } else {
                if (!ObjectUtils.isEmpty(MainApplication.getDacinfo().getServicename())) {
                    elementName.setText(MainApplication.getDacinfo().getServicename());
                }
            }

        }
    }

    /**
     * 联网下载pdf
     */
    public void isChinese(String sn) {
        // Element1 devices map four serial prefixes to manuals; other devices map three, with no
        // branch for "s".
        if (SystemUtils.isDevicesElement1(this)) {
            if (!TextUtils.isEmpty(sn)) {
                // The serial must have at least two characters even though only the first is read.
                if (sn.length() > 1) {
                    // Takes the first character and lowercases it. For a one-character string,
                    // indexOf != -1 is the same as an equality test, so "V12345" gives "v" and
                    // picks the first branch.
                    String genre = sn.substring(0, 1);
                    if (genre.toLowerCase().indexOf("v") != -1) {
                        loadUrl = "https://www.vendor.example/pdf/element_X_Manual_CN.pdf";
                    } else if (genre.toLowerCase().indexOf("s") != -1) {
                        loadUrl = "https://www.vendor.example/pdf/element_P_Manual_CN.pdf";
                    } else if (genre.toLowerCase().indexOf("w") != -1) {
                        loadUrl = "https://www.vendor.example/pdf/element_i_Manual_CN.pdf";
                    } else if (genre.toLowerCase().indexOf("u") != -1) {
                        loadUrl = "https://www.vendor.example/pdf/element_M_Manual_CN.pdf";
                    }

                }
            }
        } else {
            if (!TextUtils.isEmpty(sn)) {
                if (sn.length() > 1) {
                    String genre = sn.substring(0, 1);
                    if (genre.toLowerCase().indexOf("v") != -1) {
                        loadUrl = "https://www.vendor.example/pdf/element_X2_Manual_CN.pdf";
                    } else if (genre.toLowerCase().indexOf("w") != -1) {
                        loadUrl = "https://www.vendor.example/pdf/element_i2_Manual_CN.pdf";
                    } else if (genre.toLowerCase().indexOf("u") != -1) {
                        loadUrl = "https://www.vendor.example/pdf/element_M2_Manual_CN.pdf";
                    }

                }
            }
        }

        // Runs whether or not a prefix matched, using whatever loadUrl holds at that point.
        downUrl(loadUrl);
    }

    /**
     * 联网下载pdf
     */
    public void isEnglish(String sn) {
        // Same prefix-to-manual mapping as isChinese, but with English files; both methods need to
        // change together when a model is added.
        if (SystemUtils.isDevicesElement1(this)) {
            if (!TextUtils.isEmpty(sn)) {
                if (sn.length() > 1) {
                    String genre = sn.substring(0, 1);
                    if (genre.toLowerCase().indexOf("v") != -1) {
                        loadUrl = "https://www.vendor.example/pdf/element_X_Manual_EN.pdf";
                    } else if (genre.toLowerCase().indexOf("s") != -1) {
                        loadUrl = "https://www.vendor.example/pdf/element_P_Manual_EN.pdf";
                    } else if (genre.toLowerCase().indexOf("w") != -1) {
                        loadUrl = "https://www.vendor.example/pdf/element_i_Manual_EN.pdf";
                    } else if (genre.toLowerCase().indexOf("u") != -1) {
                        loadUrl = "https://www.vendor.example/pdf/element_M_Manual_EN.pdf";
                    }

                }
            }
        } else {
            if (!TextUtils.isEmpty(sn)) {
                if (sn.length() > 1) {
                    String genre = sn.substring(0, 1);
                    if (genre.toLowerCase().indexOf("v") != -1) {
                        loadUrl = "https://www.vendor.example/pdf/element_X2_Manual_EN.pdf";
                    } else if (genre.toLowerCase().indexOf("w") != -1) {
                        loadUrl = "https://www.vendor.example/pdf/element_i2_Manual_EN.pdf";
                    } else if (genre.toLowerCase().indexOf("u") != -1) {
                        loadUrl = "https://www.vendor.example/pdf/element_M2_Manual_EN.pdf";
                    }

                }
            }
        }

        // As in isChinese, the download is requested even when no prefix matched.
        downUrl(loadUrl);
    }


    /**
     * 弹出对话框
     */

    private void checking() {
        // The dialog is built, has some part hidden by setGone, is titled with the checking text,
        // and is shown before the delayed request starts.
        CheckingDialog checkingDialog = new CheckingDialog(this).builder();
        checkingDialog.setGone();
        checkingDialog.setTitle(getResources().getString(R.string.checking_des));
        checkingDialog.show();
        // The Handler is created on the UI thread, so the Runnable runs there about 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getVersionUpdate();
                // The dialog closes as soon as the request has been started, not when the response
                // arrives.
                checkingDialog.dismiss();
            }
        }, 2000);

    }


    /**
     * @方法名 checkUpdate
     * @功能 检查更新
     * @参数 无
     * @返回值 无
     */
    private void checkUpdate() {
        CheckUpdateDialog checkDialog = new CheckUpdateDialog(this).builder();
        checkDialog.setTitle(getResources().getString(R.string.new_update));
        //设置点击监听按钮
        checkDialog.setPositiveButton(getResources().getString(R.string.new_know), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDialog.dismiss();
            }
        });
        checkDialog.show();
    }


    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy releases the view references, and nulling bind stops a
        // second unbind.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroy();
    }

    private void getVersionUpdate() {
        // Without device info there is nothing to compare, so no request is sent and the user sees
        // no further dialog.
        if (MainApplication.dacinfo == null) {
            return;
        }
        String ver = MainApplication.dacinfo.getFw_version();
        String model = MainApplication.dacinfo.getModel();
        // Sends the device identity as JSON: model, sn, both MAC addresses, and the hardware,
        // firmware and MCU versions, followed by two empty strings.
        String sysJson = JSON.toJSONString(new SysEntity(MainApplication.dacinfo.getModel(), MainApplication.dacinfo.getSn(), MainApplication.dacinfo.getEth_mac(), MainApplication.dacinfo.getWlan_mac(), MainApplication.dacinfo.getHw_version(), MainApplication.dacinfo.getFw_version(), MainApplication.dacinfo.getMcu_version(), "", ""));
        RequestParams params = new RequestParams("https://aaa.vendor.example/image/new.php");
        params.addBodyParameter("ver", ver);
        params.addBodyParameter("sys", sysJson);
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // The response is parsed with Gson into UpdateInfoEntity; its ver field is
                // compared with the local firmware version.
                UpdateInfoEntity updateInfoEntity = GsonUtil.GsonToBean(result, UpdateInfoEntity.class);
                Log.e("version", "localVersoin：" + ver + "------" + updateInfoEntity.getVer());
                // Equal versions show the CheckUpdateDialog, and any difference opens the update
                // screen, even when the server's version is the older one.
                if (ver.equals(updateInfoEntity.getVer())) {
                    checkUpdate();
                } else {
                    // The extras cross over: "ver" carries the server's mcu_version, while
                    // "mcu_version" carries the server's ver. The receiver must read them with
                    // that in mind.
                    startActivity(new Intent(ConfigActivity.this, GetVersionActivity.class)
                            .putExtra("ver", updateInfoEntity.getMcu_version())
                            .putExtra("downloadUrl", updateInfoEntity.getDownloadurl())
                            .putExtra("ip", MainApplication.dacinfo.getIp())
                            .putExtra("size", updateInfoEntity.getSize())
                            .putExtra("time", updateInfoEntity.getTime())
                            .putExtra("mcu_version", updateInfoEntity.getVer())
                    );
                }

            }

            // Errors, cancellation and completion get no handling, so a failed check leaves the
            // screen as it was after the waiting dialog closed.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 下载pdf
     *
     * @param loadUrl
     */
    private void downUrl(String loadUrl) {
        RequestParams params = new RequestParams(loadUrl);
        // The file goes under the app-specific external Pictures directory, in the Constant.PDF
        // subfolder, with the fixed name direction.pdf whatever the model or language.
        params.setSaveFilePath(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.PDF + "/" + "direction.pdf");
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                // A successful download is only logged; nothing on this screen reads the file.
                Log.e("pdf", loadUrl + "onSuccess");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancel, so this log line alone does not
                // show that the file arrived.
                Log.e("pdf", loadUrl + "Finish");
            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            // Progress is not shown; the download runs in the background while the screen stays
            // usable.
            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }
        });
    }

}
