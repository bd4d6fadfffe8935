/*
 * Shows a radio home screen of eight category tiles and opens VtunerMultipleActivity with a link
 * built from the chosen entry, the user's language code and a device-bound token; the tile labels
 * and link targets come from the list that VtunerHomePresenter returns. initData picks a language
 * code and asks the presenter for the list. getFeaturesSuccess fills the tiles and, when no token
 * is saved, derives one from the list's token entry and the device MAC, sometimes only after
 * DevicesConfigPresent returns server info. vtunerBlowfishCbc runs the native decipher and
 * encrypt, saves the result and posts it on EventBus, and refershFavoriteView copies it back into
 * the field the links use. While MainApplication.dacinfo is null, the data request and most tile
 * and button actions are replaced by a not-found dialog.
 */
package com.lorvatix.ma_remote.moudle.fragment.radio;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.activity.ControlActivity;
import com.lorvatix.ma_remote.activity.Ex2ControlActivity;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.EX2DacInfo;
import com.lorvatix.ma_remote.bean.MpdCurrentSong;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.bean.WifiConfigBean;
import com.lorvatix.ma_remote.common.presenter.DevicesConfigPresent;
import com.lorvatix.ma_remote.common.presenter.WifiConfigResponse;
import com.lorvatix.ma_remote.common.view.IDevicesConfigView;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.moudle.fragment.devices.activity.DevicesActivity;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.view.IosAlertDialog;
import com.lorvatix.ma_remote.view.SourceHanSansCNTextView;
import com.lorvatix.ma_remote.vtuner.domain.VtunerData;
import com.lorvatix.ma_remote.vtuner.domain.VtunerResponse;
import com.lorvatix.ma_remote.vtuner.fragment.VtunerMultipleActivity;
import com.lorvatix.ma_remote.vtuner.presenter.VtunerHomePresenter;
import com.lorvatix.ma_remote.vtuner.search.RadioSearchActivity;
import com.lorvatix.ma_remote.vtuner.view.IVtunerHomeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for both presenters and as the pull-to-refresh listener, so presenter replies
 * arrive through the callback methods below rather than as return values.
 */
public class RadioFragment extends BaseFragment implements OnRefreshListener, IVtunerHomeView,IDevicesConfigView {

    @BindView(R.id.iv_toolbar_devices_type)
    AppCompatImageView ivToolbarDevicesType;
    @BindView(R.id.devices_name)
    TextView devicesName;
    @BindView(R.id.cl_devices)
    ConstraintLayout clDevices;
    @BindView(R.id.iv_search)
    ImageButton ivSearch;
    @BindView(R.id.iv_control)
    ImageButton ivControl;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.tv_music_discover)
    SourceHanSansCNTextView tvMusicDiscover;
    @BindView(R.id.tv_countyr)
    SourceHanSansCNTextView tvCountyr;
    @BindView(R.id.tv_location)
    SourceHanSansCNTextView tvLocation;
    @BindView(R.id.tv_genre)
    SourceHanSansCNTextView tvGenre;
    @BindView(R.id.tv_language)
    SourceHanSansCNTextView tvLanguage;
    @BindView(R.id.tv_podcasts_location)
    SourceHanSansCNTextView tvPodcastsLocation;
    @BindView(R.id.tv_podcasts_genre)
    SourceHanSansCNTextView tvPodcastsGenre;
    @BindView(R.id.tv_recommended_station)
    SourceHanSansCNTextView tvRecommendedStation;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_music_discover)
    ImageView ivMusicDiscover;
    @BindView(R.id.ll_music_discovery)
    LinearLayout llMusicDiscovery;
    @BindView(R.id.ll_country)
    LinearLayout llCountry;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.ll_genre)
    LinearLayout llGenre;
    @BindView(R.id.ll_language)
    LinearLayout llLanguage;
    @BindView(R.id.ll_podcasts_location)
    LinearLayout llPodcastsLocation;
    @BindView(R.id.ll_podcasts_genre)
    LinearLayout llPodcastsGenre;
    @BindView(R.id.ll_recommended_station)
    LinearLayout llRecommendedStation;

    /**
     * Set in onCreateView and released in onDestroyView, so bound views are only valid between
     * those two calls.
     */
    private Unbinder bind;
    /**
     * One dialog instance built in initView is shared by every handler; each use sets title,
     * button and cancelable again before show, so nothing carries over between uses.
     */
    private IosAlertDialog offLineDialog;
    private final String substringTrackName = "";
    private final String albumCover = "";

    private MpdCurrentSong mpdCurrentSong;
    /**
     * Created in initView, which must run before initData calls getVtunerData on it.
     */
    private VtunerHomePresenter vtunerHomePresenter;
    /**
     * Stays null until the first successful response; the tile handlers read fixed positions 1 to
     * 8 from it, so a response is expected to hold at least nine entries.
     */
    private List<VtunerData> vtunerData;

    /**
     * Filled either from the saved preference in initData or from MainApplication.getVtuner() when
     * the KEY_ID_UPDATE_VTUNER_HOME event arrives, and sent as the mac query parameter and the
     * token extra of every tile link.
     */
    private String encrypted_combined_string;  // 加密后的字符串
    /**
     * Always one of KEY_TC, KEY_CN or KEY_EN once initData gets past the device check, because the
     * fallback branch assigns one of them; that value is not written back to preferences.
     */
    private String languageType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_radio_tabbar, container, false);
        // Binding comes before initView because the listeners set there attach to these bound
        // views.
        bind = ButterKnife.bind(this, rootView);
        // Paired with the unregister in onDestroyView; EventBus rejects a second register of the
        // same subscriber, so each created view must be matched by a destroyed one.
        EventBus.getDefault().register(this);
        // Built before initData so that getFeaturesSuccess can call getServerInfo on it when the
        // reply arrives.
        devicesConfigPresent = new DevicesConfigPresent(this);

        // initView must run first: it creates offLineDialog and vtunerHomePresenter, which
        // initData uses right away.
        initView();
        initData();
        return rootView;
    }

    /**
     * Loads the saved token, settles the language code and requests the category list; it also
     * serves as the pull-to-refresh action through onRefresh.
     */
    private void initData() {
        // Without a known device, only the not-found dialog is shown and no request is sent.
        if (MainApplication.dacinfo == null) {
            offLineDialog
                    .setGone()
                    .setCancelable(false)
                    .setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound))
                    .setPositiveButton(getResources().getString(R.string.public_oK), null).show();
            return;
        }
        // 读取已保存的token
        vtunerToken = (String) SPUtils.get(MainApplication.INSTANCE, "KEY_ID_UPDATE_VTUNER_TOKEN", "");
        // An empty saved value leaves encrypted_combined_string untouched and makes
        // getFeaturesSuccess derive a new token.
        if (!TextUtils.isEmpty(vtunerToken)) {
            encrypted_combined_string = vtunerToken;
            MainApplication.setVtuner(encrypted_combined_string);
        }

        // KEY_CN is the default when nothing is stored, so the locale fallback below runs only for
        // a stored value other than the three known keys.
        languageType = (String) SPUtils.get(getActivity(), "KEY_LANGUAGE", "KEY_CN");
        // Maps the stored key to the request language: KEY_TC to chi, KEY_CN to chs, KEY_EN to
        // eng; the first argument is passed as true for every path.
        if (languageType.equals("KEY_TC")) {
            vtunerHomePresenter.getVtunerData(true, "chi");
        } else if (languageType.equals("KEY_CN")) {
            vtunerHomePresenter.getVtunerData(true, "chs");
        } else if (languageType.equals("KEY_EN")) {
            vtunerHomePresenter.getVtunerData(true, "eng");
        } else {
            // Falls back to the system locale and records the matching key so the tile links later
            // use the same code.
            Locale locale = getActivity().getResources().getConfiguration().locale;
            String lan = locale.getLanguage();
            // For example, a zh locale with country TW gives KEY_TC and chi, zh with CN gives
            // KEY_CN and chs, and any non-zh language gives KEY_EN and eng.
            if (lan.equals("zh")) {
                String country = locale.getCountry();
                if (country.equals("CN")) {
                    languageType = "KEY_CN";
                    vtunerHomePresenter.getVtunerData(true, "chs");
                } else {
                    languageType = "KEY_TC";
                    vtunerHomePresenter.getVtunerData(true, "chi");
                }
            } else {
                languageType = "KEY_EN";
                vtunerHomePresenter.getVtunerData(true, "eng");
            }
        }
    }


    /**
     * Runs on the main thread, so it may touch views directly; the action is chosen by the event's
     * recode string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {  // 获取到DAC信息
            if (MainApplication.getDacinfo() != null) {
                // Hands the toolbar update to mHandler as message 204 rather than doing it here;
                // the handler checks isAdded before touching resources.
                mHandler.sendEmptyMessage(204);
            }
        } else if (event.getRecode().equals("KEY_ID_UPDATE_VTUNER_HOME")) {  // 获取到 vtunner token
            // Posted by vtunerBlowfishCbc after it stores a new token; this is the only place the
            // fragment copies a freshly derived token into encrypted_combined_string.
            dismissWaitDialog();
            encrypted_combined_string = MainApplication.getVtuner();
        } else if (event.getRecode().equals("KEY_SERVER_OFFLINE")) {  // DAC 离线
            // The offline and online events both call the same helper with the toolbar icon and
            // name views.
            ViewUtils.setOffLineInfo(getActivity(), ivToolbarDevicesType, devicesName);
        } else if (event.getRecode().equals("KEY_SERVER_ONLINE")) {
            ViewUtils.setOffLineInfo(getActivity(), ivToolbarDevicesType, devicesName);
        }
    }

    /**
     * Wires every click listener and the refresh behaviour; it reads no list data itself, since
     * the handlers read vtunerData only when clicked.
     */
    private void initView() {
        // With no device, the toolbar starts in its offline look until a KEY_ID_MADS_UPDATE event
        // arrives.
        if (MainApplication.dacinfo == null) {
            ViewUtils.setOffLineInfo(getActivity(), ivToolbarDevicesType, devicesName);
        }
        offLineDialog = new IosAlertDialog(getContext()).builder();
        // The presenter takes this fragment as its view, so replies come back through
        // getFeaturesSuccess or requestFailed.
        vtunerHomePresenter = new VtunerHomePresenter(this);

        // Country tile, fed by list entry 1; it opens the entry's link with the current token and
        // language code.
        llCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainApplication.dacinfo == null) {
                    offLineDialog
                            .setGone()
                            .setCancelable(false)
                            .setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound))
                            .setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                    return;
                }
                // Does nothing before the list has loaded, so early taps are ignored silently.
                if (!CollectionUtil.isEmpty(vtunerData)) {
                    // Starts with dlang=eng and then replaces the whole link for the known keys;
                    // for example, KEY_CN with entry link L and token T yields
                    // L&mac=T&dlang=chs&offset=0&limit=50&fver=1.0.
                    String url = vtunerData.get(1).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=eng&offset=0&limit=50&fver=1.0";
                    if (languageType.equals("KEY_TC")) {
                        url = vtunerData.get(1).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=chi&offset=0&limit=50&fver=1.0";
                    } else if (languageType.equals("KEY_CN")) {
                        url = vtunerData.get(1).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=chs&offset=0&limit=50&fver=1.0";
                    } else if (languageType.equals("KEY_EN")) {
                        url = vtunerData.get(1).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=eng&offset=0&limit=50&fver=1.0";
                    }
                    // The opened screen gets the entry name as its title, the token separately and
                    // the ready link, asking for the first 50 items.
                    startActivity(new Intent(getActivity(), VtunerMultipleActivity.class)
                            .putExtra("titleName", vtunerData.get(1).getName())
                            .putExtra("token", encrypted_combined_string)
                            .putExtra("openUrl", url));
                }
            }
        });

        // Music discovery tile, fed by list entry 8; the link is built the same way as for the
        // country tile.
        llMusicDiscovery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainApplication.dacinfo == null) {
                    offLineDialog
                            .setGone()
                            .setCancelable(false)
                            .setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound))
                            .setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                    return;
                }
                if (!CollectionUtil.isEmpty(vtunerData)) {
                    String url = vtunerData.get(8).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=eng&offset=0&limit=50&fver=1.0";
                    if (languageType.equals("KEY_TC")) {
                        url = vtunerData.get(8).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=chi&offset=0&limit=50&fver=1.0";
                    } else if (languageType.equals("KEY_CN")) {
                        url = vtunerData.get(8).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=chs&offset=0&limit=50&fver=1.0";
                    } else if (languageType.equals("KEY_EN")) {
                        url = vtunerData.get(8).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=eng&offset=0&limit=50&fver=1.0";
                    }
                    startActivity(new Intent(getActivity(), VtunerMultipleActivity.class)
                            .putExtra("titleName", vtunerData.get(8).getName())
                            .putExtra("token", encrypted_combined_string)
                            .putExtra("openUrl", url));
                }
            }
        });

        // Location tile, fed by list entry 2, with the same link rules.
        llLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainApplication.dacinfo == null) { // 设备离线
                    offLineDialog
                            .setGone()
                            .setCancelable(false)
                            .setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound))
                            .setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                    return;
                }
                if (!CollectionUtil.isEmpty(vtunerData)) {
                    String url = vtunerData.get(2).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=eng&offset=0&limit=50&fver=1.0";
                    if (languageType.equals("KEY_TC")) {
                        url = vtunerData.get(2).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=chi&offset=0&limit=50&fver=1.0";
                    } else if (languageType.equals("KEY_CN")) {
                        url = vtunerData.get(2).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=chs&offset=0&limit=50&fver=1.0";
                    } else if (languageType.equals("KEY_EN")) {
                        url = vtunerData.get(2).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=eng&offset=0&limit=50&fver=1.0";
                    }
                    startActivity(new Intent(getActivity(), VtunerMultipleActivity.class)
                            .putExtra("titleName", vtunerData.get(2).getName())
                            .putExtra("token", encrypted_combined_string)
                            .putExtra("openUrl", url));
                }
            }
        });

        // Genre tile, fed by list entry 3, with the same link rules.
        llGenre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainApplication.dacinfo == null) {
                    offLineDialog
                            .setGone()
                            .setCancelable(false)
                            .setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound))
                            .setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                    return;
                }
                if (!CollectionUtil.isEmpty(vtunerData)) {
                    String url = vtunerData.get(3).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=eng&offset=0&limit=50&fver=1.0";
                    if (languageType.equals("KEY_TC")) {
                        url = vtunerData.get(3).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=chi&offset=0&limit=50&fver=1.0";
                    } else if (languageType.equals("KEY_CN")) {
                        url = vtunerData.get(3).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=chs&offset=0&limit=50&fver=1.0";
                    } else if (languageType.equals("KEY_EN")) {
                        url = vtunerData.get(3).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=eng&offset=0&limit=50&fver=1.0";
                    }
                    startActivity(new Intent(getActivity(), VtunerMultipleActivity.class)
                            .putExtra("titleName", vtunerData.get(3).getName())
                            .putExtra("token", encrypted_combined_string)
                            .putExtra("openUrl", url));
                }
            }
        });

        // Language tile, fed by list entry 4, with the same link rules.
        llLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainApplication.dacinfo == null) {
                    offLineDialog
                            .setGone()
                            .setCancelable(false)
                            .setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound))
                            .setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                    return;
                }
                if (!CollectionUtil.isEmpty(vtunerData)) {
                    String url = vtunerData.get(4).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=eng&offset=0&limit=50&fver=1.0";
                    if (languageType.equals("KEY_TC")) {
                        url = vtunerData.get(4).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=chi&offset=0&limit=50&fver=1.0";
                    } else if (languageType.equals("KEY_CN")) {
                        url = vtunerData.get(4).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=chs&offset=0&limit=50&fver=1.0";
                    } else if (languageType.equals("KEY_EN")) {
                        url = vtunerData.get(4).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=eng&offset=0&limit=50&fver=1.0";
                    }
                    startActivity(new Intent(getActivity(), VtunerMultipleActivity.class)
                            .putExtra("titleName", vtunerData.get(4).getName())
                            .putExtra("token", encrypted_combined_string)
                            .putExtra("openUrl", url));
                }
            }
        });

        // Podcast location tile, fed by list entry 6, with the same link rules.
        llPodcastsLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainApplication.dacinfo == null) {
                    offLineDialog
                            .setGone()
                            .setCancelable(false)
                            .setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound))
                            .setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                    return;
                }
                if (!CollectionUtil.isEmpty(vtunerData)) {
                    String url = vtunerData.get(6).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=eng&offset=0&limit=50&fver=1.0";
                    if (languageType.equals("KEY_TC")) {
                        url = vtunerData.get(6).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=chi&offset=0&limit=50&fver=1.0";
                    } else if (languageType.equals("KEY_CN")) {
                        url = vtunerData.get(6).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=chs&offset=0&limit=50&fver=1.0";
                    } else if (languageType.equals("KEY_EN")) {
                        url = vtunerData.get(6).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=eng&offset=0&limit=50&fver=1.0";
                    }
                    startActivity(new Intent(getActivity(), VtunerMultipleActivity.class)
                            .putExtra("titleName", vtunerData.get(6).getName())
                            .putExtra("token", encrypted_combined_string)
                            .putExtra("openUrl", url));
                }
            }
        });

        // Podcast genre tile, fed by list entry 7, with the same link rules.
        llPodcastsGenre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainApplication.dacinfo == null) {
                    offLineDialog
                            .setGone()
                            .setCancelable(false)
                            .setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound))
                            .setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                    return;
                }
                if (!CollectionUtil.isEmpty(vtunerData)) {
                    String url = vtunerData.get(7).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=eng&offset=0&limit=50&fver=1.0";
                    if (languageType.equals("KEY_TC")) {
                        url = vtunerData.get(7).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=chi&offset=0&limit=50&fver=1.0";
                    } else if (languageType.equals("KEY_CN")) {
                        url = vtunerData.get(7).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=chs&offset=0&limit=50&fver=1.0";
                    } else if (languageType.equals("KEY_EN")) {
                        url = vtunerData.get(7).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=eng&offset=0&limit=50&fver=1.0";
                    }
                    startActivity(new Intent(getActivity(), VtunerMultipleActivity.class)
                            .putExtra("titleName", vtunerData.get(7).getName())
                            .putExtra("token", encrypted_combined_string)
                            .putExtra("openUrl", url));
                }
            }
        });

        // Recommended station tile, fed by list entry 5, with the same link rules.
        llRecommendedStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainApplication.dacinfo == null) {
                    offLineDialog
                            .setGone()
                            .setCancelable(false)
                            .setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound))
                            .setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                    return;
                }
                if (!CollectionUtil.isEmpty(vtunerData)) {
                    String url = vtunerData.get(5).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=eng&offset=0&limit=50&fver=1.0";
                    if (languageType.equals("KEY_TC")) {
                        url = vtunerData.get(5).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=chi&offset=0&limit=50&fver=1.0";
                    } else if (languageType.equals("KEY_CN")) {
                        url = vtunerData.get(5).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=chs&offset=0&limit=50&fver=1.0";
                    } else if (languageType.equals("KEY_EN")) {
                        url = vtunerData.get(5).getUrl() + "&mac=" + encrypted_combined_string + "&dlang=eng&offset=0&limit=50&fver=1.0";
                    }
                    startActivity(new Intent(getActivity(), VtunerMultipleActivity.class)
                            .putExtra("titleName", vtunerData.get(5).getName())
                            .putExtra("token", encrypted_combined_string)
                            .putExtra("openUrl", url));
                }
            }
        });

        // Opens device selection; no device check here, since this is where a device is chosen.
        clDevices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a second tap that comes too soon so that two device screens are not
                // stacked.
                if (SystemUtils.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), DevicesActivity.class));
            }
        });


        // Search opens even without a known device or loaded list.
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), RadioSearchActivity.class));
            }
        });


        // Opens the control screen that matches the device family.
        ivControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainApplication.dacinfo == null) {
                    offLineDialog
                            .setGone()
                            .setCancelable(false)
                            .setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound))
                            .setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                    return;
                }
                // isDevicesElement1 selects ControlActivity; every other device goes to
                // Ex2ControlActivity.
                if (SystemUtils.isDevicesElement1(getActivity())) {
                    SystemUtils.startActivityTo(getActivity(), ControlActivity.class);
                } else {
                    SystemUtils.startActivityTo(getActivity(), Ex2ControlActivity.class);
                }
            }
        });
        refreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is used; load-more is switched off.
        refreshLayout.setEnableLoadMore(false);
    }


    /**
     * Stops the refresh spinner, stores the list, labels the eight tiles from entries 1 to 8, and
     * derives a token only when none was saved.
     */
    @Override
    public void getFeaturesSuccess(VtunerResponse vtunerResponse) {
        refreshLayout.finishRefresh();
        if (vtunerResponse != null) {
            // Replaces the previous list, so tile links always follow the latest response.
            vtunerData = vtunerResponse.getData();

            // Each label comes from the same index its tile's click handler reads; changing one
            // without the other would send a tile to another entry.
            tvMusicDiscover.setText(vtunerData.get(8).getName());
            tvCountyr.setText(vtunerData.get(1).getName());
            tvLocation.setText(vtunerData.get(2).getName());
            tvGenre.setText(vtunerData.get(3).getName());
            tvLanguage.setText(vtunerData.get(4).getName());
            tvPodcastsLocation.setText(vtunerData.get(6).getName());
            tvPodcastsGenre.setText(vtunerData.get(7).getName());
            tvRecommendedStation.setText(vtunerData.get(5).getName());

            // 请求token
            if (TextUtils.isEmpty(vtunerToken)) {
                // Scans for the first entry with a message whose type is token; the method returns
                // after that entry, so later token entries are ignored.
                for (VtunerData item : vtunerData) {
                    if (item.getMessage() != null) {  // 拿到需要加密的token
                        if (item.getType().equals("token")) {
                            // Kept in a field because on the first device branch the derivation
                            // finishes later, in onRequestServerInfo.
                            token = item.getMessage();
                            if (SystemUtils.isDevicesElement1(getActivity())) {
                                // This device family needs the Ethernet MAC from the server, so
                                // the derivation continues in onRequestServerInfo.
                                devicesConfigPresent.getServerInfo(false);
                            } else {
                                dismissWaitDialog();
                                // Other devices use the LAN MAC saved with the default EX2 entry;
                                // if that entry or its MAC is empty, no token is derived and
                                // nothing else happens.
                                EX2DacInfo ex2DacInfo = SPUtils.getDefaultEX2(getContext());
                                if (ObjectUtils.isNotEmpty(ex2DacInfo)){
                                    String lan_mac = ex2DacInfo.getLan_mac();
                                    if (!StringUtils.isEmpty(lan_mac)) {
                                        // Colons are removed so only the hex digits go into the
                                        // combined string.
                                        String mac = lan_mac.replace(":", "");
                                        vtunerBlowfishCbc(token, mac);
                                    }
                                }
                            }
                            // Leaves once the token entry has been handled, whichever branch ran.
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the device-bound token: native decipher of the list token, MAC prefix, zero padding
     * to a multiple of 16, native encrypt, then save and broadcast.
     */
    private void vtunerBlowfishCbc(String strToken, String mac) {
        // 解密token
        String decrypted_combined_string;
        // decipher and encrypt are the native methods loaded from the vtuner library in the static
        // block.
        decrypted_combined_string = decipher(strToken);

        // 1. 去掉 mac 中的冒号
        mac = mac.replace(":", "");

        // 2. 将 mac 和 token 拼接
        StringBuilder combinedString = new StringBuilder(mac + decrypted_combined_string);

        // 3. 如果长度不是 16 的倍数，补 0
        while (combinedString.length() % 16 != 0) {
            // Pads with the character 0, not a byte; for example a 12-char MAC plus a 10-char
            // deciphered value gives 22 chars, padded with ten zeros to 32.
            combinedString.append("0");
        }
        // 4. 加密
        String encryptedString = encrypt(combinedString.toString());
        // Stored in the application and in preferences, but not in encrypted_combined_string; that
        // field is updated when the KEY_ID_UPDATE_VTUNER_HOME event posted below comes back to
        // refershFavoriteView.
        MainApplication.setVtuner(encryptedString);
        // The next initData reads this value, so later list loads skip the derivation.
        SPUtils.put(MainApplication.INSTANCE, "KEY_ID_UPDATE_VTUNER_TOKEN", encryptedString);

        // 刷新vtuner token
        EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_VTUNER_HOME"));
        //刷新用户界面信息
        EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_USER_TAB"));
    }

    /**
     * A failed list request still ends the refresh spinner; vtunerData keeps its previous
     * contents, so earlier tiles still work.
     */
    @Override
    public void requestFailed(String errorCode, String erroMessage) {
        refreshLayout.finishRefresh();
        clearDialog();
    }


    @Override
    public void onDestroyView() {
        // Unregisters before the views are unbound so no event handler runs against released
        // views.
        EventBus.getDefault().unregister(this);
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroyView();
    }


    /**
     * Second half of the first device-family path: takes the Ethernet MAC and finishes the
     * derivation with the token saved in getFeaturesSuccess.
     */
    @Override
    public void onRequestServerInfo(ServerInfo serverInfo) {
        this.dismissWaitDialog();
        if (serverInfo != null) {
            String mac = serverInfo.getEth_mac();
            if (!StringUtils.isEmpty(mac)) {
                // If the server returns no MAC, no token is produced and the links keep whatever
                // value they had.
                String str_mac = mac.replace(":", "");
                vtunerBlowfishCbc(token, str_mac);
            }
        }
    }

    /**
     * A failed server-info request only closes the wait dialog; the token stays underived until a
     * later load repeats the attempt.
     */
    @Override
    public void onRequestFailed(String errorCode, String errorMessage) {
        this.dismissWaitDialog();
    }

    static {
        // Loaded when the class is initialised, so decipher and encrypt can be called at any time
        // afterwards; if the library cannot load, the class itself fails to initialise.
        System.loadLibrary("vtuner");
    }

    native String decipher(String code);

    native String encrypt(String code);


    /**
     * Raw message of the list's token entry, held between getFeaturesSuccess and
     * onRequestServerInfo.
     */
    private String token;
    /**
     * Token read from preferences in initData; empty means getFeaturesSuccess must derive one.
     */
    private String vtunerToken;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-down repeats the full load, including the device check and language selection.
        initData();
    }

    /**
     * Created on the thread that builds the fragment and receives message 204 from the DAC update
     * event to refresh the toolbar.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 204:
                    // The message may be handled after the fragment is detached, when getResources
                    // would fail, so it does nothing then.
                    if (!RadioFragment.this.isAdded()) {
                        return;
                    }
                    devicesName.setTextColor(getResources().getColor(R.color.text_light));
                    // Uses the saved default server; when there is none, the name colour still
                    // changes but the text and icon keep their values.
                    ServerInfo info = SPUtils.getDefaultServer(getContext());
                    if (info != null) {
                        // The first device family shows the server hostname; others show the
                        // service name from ex2DacStatus only when it is present and non-empty.
                        if (SystemUtils.isDevicesElement1(getContext())){
                            devicesName.setText(info.getHostname());
                        } else {
                            if (ObjectUtils.isNotEmpty(MainApplication.ex2DacStatus) && !StringUtils.isEmpty(MainApplication.ex2DacStatus.getServicename())){
                                devicesName.setText(MainApplication.ex2DacStatus.getServicename());
                            }
                        }
                        // The toolbar icon is chosen from the server serial number.
                        ViewUtils.setDevicesModeImg(ivToolbarDevicesType, info.getSn());
                    }
                    break;
            }
        }
    };
    /**
     * Not needed here: this fragment asks DevicesConfigPresent only for server info, so the IP
     * info reply is ignored.
     */
    @Override
    public void onRequestIpInfo(WifiConfigBean wifiConfigBean, String sn) {
        
    }

    /**
     * Ignored for the same reason as onRequestIpInfo.
     */
    @Override
    public void onRequestFailedIpInfo(String errorCode, String errorMessage) {

    }

    /**
     * No action; the fragment issues no request that finishes with this callback.
     */
    @Override
    public void onRequestSuccess() {

    }

    /**
     * Ignored; the fragment requests no supplicant data.
     */
    @Override
    public void onRequestFailedWpaSupplicant(String errorCode, String errorMessage) {

    }

    /**
     * Ignored; the fragment requests no supplicant data.
     */
    @Override
    public void onRequestWpaSupplicant(WifiConfigResponse wifiConfigResponse) {

    }

    /**
     * Set in onCreateView before initView and initData, and used only for the getServerInfo call
     * in getFeaturesSuccess.
     */
    private DevicesConfigPresent devicesConfigPresent;


}
