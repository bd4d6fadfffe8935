/*
 * Shows the changelog for the connected device. initData picks a JSON URL from two things: the
 * device kind (SystemUtils.isDevicesElement1 and whether the serial starts with "wa") and whether
 * Chinese is in use. It hands that URL to VersionInfoPresenter. The presenter reports back through
 * onRequestSuccess with a list of VersionInfo entries. That method finds the entry for the
 * installed version (MCU version from DacInfo, or firmware version from the saved EX2) and renders
 * it and every later entry as coloured, scrollable text.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.common.presenter.VersionInfoPresenter;
import com.lorvatix.ma_remote.common.view.VersionInfoView;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.moudle.fragment.devices.entity.VersionInfo;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VersionInfoActivity extends BaseCommonActivity implements VersionInfoView {
    @BindView(R.id.tv_version_info)
    TextView mTvVersionInfo;

    private Unbinder bind;
    private VersionInfoPresenter mVersionInfoPresenter;

    private String loadUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initContentView(R.layout.fragment_version_info);
        bind = ButterKnife.bind(this);
        // Created before initData, because initData calls it through showVersionInfo.
        mVersionInfoPresenter = new VersionInfoPresenter(this);
        initView();
        initData();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        }
    }

    private void initView() {
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));
        tvTitle.setText(R.string.myDevices_setting_description);
        ivBack.setOnClickListener(view -> finish());
        // Lets the TextView scroll a long changelog by itself.
        mTvVersionInfo.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private void initData() {
        // The saved setting defaults to "". An empty value matches none of the checks below, so
        // the English URLs are chosen.
        String deviceLanguage = (String) SPUtils.get(this, "KEY_LANGUAGE", "");
        Locale systemLocale = LanguageUtils.getAppContextLanguage();
        // Example: "KEY_SYS" with locale zh_CN gives true, and "KEY_SYS" with en_US gives false.
        // "KEY_CN" or "KEY_TC" give true whatever the locale is.
        boolean isZn = ((deviceLanguage.equals("KEY_CN") || deviceLanguage.equals("KEY_TC")) || ((deviceLanguage.equals("KEY_SYS") && systemLocale.toString().startsWith("zh"))));
        if (SystemUtils.isDevicesElement1(this)) {
            // The serial is lowercased, so "WA" and "wa" prefixes both match. This branch expects
            // a saved default server with a serial.
            if (SPUtils.getDefaultServer(this).getSn().toLowerCase().startsWith("wa")) {
                if (isZn) {
                    showVersionInfo("https://www.vendor-site.example/app/element_i_Changelog_CN.json");
                } else {
                    showVersionInfo("https://www.vendor-site.example/app/element_i_Changelog_EN.json");
                }
            } else {
                if (isZn) {
                    showVersionInfo("https://www.vendor-site.example/app/element_X_P_M_Changelog_CN.json");
                } else {
                    showVersionInfo("https://www.vendor-site.example/app/element_X_P_M_Changelog_EN.json");
                }
            }
        } else {
            if (isZn) {
                showVersionInfo("https://www.vendor-site.example/app/element_X2_M2_i2_Changelog_CN.json");
            } else {
                showVersionInfo("https://www.vendor-site.example/app/element_X2_M2_i2_Changelog_EN.json");
            }
        }
    }

    private void showVersionInfo(String url) {
        // The result comes back through onRequestSuccess.
        mVersionInfoPresenter.getVersionInfo(url);
    }

    @Override
    protected void onDestroy() {
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestSuccess(List<VersionInfo> infos) {
        if (SystemUtils.isDevicesElement1(this)) {
            // The filter keeps index > nowIndex - 1, which means index >= nowIndex. With five
            // entries and nowIndex 2, it keeps entries 2, 3 and 4. If the version is not found,
            // nowIndex is -1, the test becomes > -2, and every entry is kept.
            int nowIndex = getNowIndex(infos, MainApplication.getDacinfo().getMcu_version());
            // Keep the entries from the installed version onward
            List<VersionInfo> select = (ArrayList<VersionInfo>) CollectionUtils.select(infos, versionInfo -> infos.indexOf(versionInfo) > nowIndex - 1);
            SpanUtils spanUtils = SpanUtils.with(mTvVersionInfo);
            for (VersionInfo versionInfo : select) {
                // Each entry becomes a blue version line, a light log line and a blank line.
                // Nothing is shown until create() is called.
                spanUtils.appendLine(versionInfo.getMcu_version()).setFontSize(14, true).setForegroundColor(getResources().getColor(R.color.colors_blue))
                        .appendLine(versionInfo.getLog()).setFontSize(14, true).setForegroundColor(getResources().getColor(R.color.text_light))
                        .appendLine();
            }
            // create() puts the built text into mTvVersionInfo.
            spanUtils.create();
        } else {
            // Same steps as above, but matched and displayed by firmware version from the saved
            // EX2 record.
            int nowIndex2 = getNowIndex2(infos, SPUtils.getDefaultEX2(this).getFirmware_version());
            List<VersionInfo> select = (ArrayList<VersionInfo>) CollectionUtils.select(infos, versionInfo -> infos.indexOf(versionInfo) > nowIndex2 - 1);
            SpanUtils spanUtils = SpanUtils.with(mTvVersionInfo);
            for (VersionInfo versionInfo : select) {
                spanUtils.appendLine(versionInfo.getFirmware_version()).setFontSize(14, true).setForegroundColor(getResources().getColor(R.color.colors_blue))
                        .appendLine(versionInfo.getLog()).setFontSize(14, true).setForegroundColor(getResources().getColor(R.color.text_light))
                        .appendLine();
            }
            spanUtils.create();
        }
    }

    private int getNowIndex(List<VersionInfo> infos, String version) {
        // StringUtils.equals also matches when both values are null. Only the first matching entry
        // is used.
        VersionInfo nowVersion = (VersionInfo) CollectionUtils.find(infos, new CollectionUtils.Predicate<VersionInfo>() {
            @Override
            public boolean evaluate(VersionInfo versionInfo) {
                return StringUtils.equals(versionInfo.getMcu_version(), version);
            }
        });
        // When no entry matches, find gives null, and indexOf returns -1 as long as the list holds
        // no null entries.
        return infos.indexOf(nowVersion);
    }

    private int getNowIndex2(List<VersionInfo> infos, String version) {
        // Same lookup as getNowIndex, but compared on firmware version.
        VersionInfo nowVersion = (VersionInfo) CollectionUtils.find(infos, new CollectionUtils.Predicate<VersionInfo>() {
            @Override
            public boolean evaluate(VersionInfo versionInfo) {
                return StringUtils.equals(versionInfo.getFirmware_version(), version);
            }
        });
        return infos.indexOf(nowVersion);
    }

}
