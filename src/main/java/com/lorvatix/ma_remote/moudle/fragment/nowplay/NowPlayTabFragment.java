/*
 * Shows the now-playing screen: a tab strip over a two-page pager and a blurred album-cover
 * background chosen from the playback state kept on MainApplication. onCreateView binds the views,
 * registers for EventBus and builds the tabs, and the pager's adapter is attached shortly
 * afterwards. Each device update event picks a cover source. Remote images are downloaded on
 * worker threads and posted back to the UI thread as a blurred drawable, while the fallback is the
 * default track icon. currentSongTitle and currentAlbumCoverId remember the last requested cover,
 * so repeated updates for the same track do not download again. onDestroyView undoes the
 * registration and the binding.
 */
package com.lorvatix.ma_remote.moudle.fragment.nowplay;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.activity.ControlActivity;
import com.lorvatix.ma_remote.activity.Ex2ControlActivity;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.tidal.presenter.TidalImagePresenter;
import com.lorvatix.ma_remote.utils.BitMap;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.view.BlurDrawable;
import com.lorvatix.ma_remote.view.HorizontalViewPager2;
import com.navigation.androidx.Style;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NowPlayTabFragment extends BaseFragment {
    private final List<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.now_play_remote)
    ImageView nowPlayRemote;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.view_pager)
    HorizontalViewPager2 viewPager;
    @BindView(R.id.iv_blur)
    ImageView ivBlur;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Title of the last Roon track whose cover was requested; it starts empty, so the first Roon
     * title always triggers a download.
     */
    private String currentSongTitle = "";
    //定义文件保存路径
    private File imageFileDirctory;
    /**
     * Page titles read by getPageTitle at indices 0 and 1, so the now_play_tab array needs at
     * least two entries.
     */
    private String[] titles;
    private String sn_first;
    private Unbinder mBinder;
    /**
     * Last cover URL or id requested for a tidal, qobuz or vtuner track; an equal value skips the
     * download.
     */
    private String currentAlbumCoverId = "";


    @Override
    protected void onCustomStyle(Style style) {
        style.setScreenBackgroundColor(getResources().getColor(R.color.background03));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_now_play, container, false);
        // Binding comes first because iniView and every event handler use the bound fields;
        // mBinder is kept so onDestroyView can release them.
        mBinder = ButterKnife.bind(this, view);
        appendStatusBarPadding(rlToolbar);
        // Paired with the unregister in onDestroyView, so events arrive only while the views
        // exist.
        EventBus.getDefault().register(this);
        iniView();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {

        if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            if (MainApplication.dacinfo != null) {
                // Channel "19" takes the Roon path, which detects a change by track title and
                // always fetches from the device's downloadCover endpoint on port 8899.
                if (StringUtils.equals(MainApplication.dacinfo.getChsel(), "19")) {
                    if (MainApplication.mpdsRoonBean != null) {
                        if (MainApplication.mpdsRoonBean.getNow_playing() != null) {
                            if (!currentSongTitle.equals(MainApplication.mpdsRoonBean.getNow_playing().getTitle())) {
                                // This thread only calls returnBitMap, which starts its own worker
                                // for the download.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String path = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/downloadCover?name=roonCover";
                                        returnBitMap(path);
                                    }
                                }).start();
                                // The title is recorded as soon as the fetch starts, so later
                                // updates with the same title skip it even if that download fails.
                                currentSongTitle = MainApplication.mpdsRoonBean.getNow_playing().getTitle();

                            }
                        } else {
                            // Here the default icon is set directly, without the blur that
                            // setBlurView applies.
                            ivBlur.setImageResource(R.drawable.icon_track_default);
                        }
                    } else {
                        ivBlur.setImageResource(R.drawable.icon_track_default);
                    }
                } else {
                    // Only a known state other than "stop" looks for a cover; a stopped or unknown
                    // state shows the blurred default.
                    if (MainApplication.mpd_status != null && MainApplication.mpd_status.getState() != null && !MainApplication.mpd_status.getState().equals("stop")) {
                        if (MainApplication.mpd_currentsong != null) {
                            if (MainApplication.mpd_currentsong.getSourcetype() != null) {
                                if (MainApplication.mpd_currentsong.getSourcetype().equals("tidal")) {
                                    if (MainApplication.mpd_currentsong.getAlbumcover() != null) {
                                        if (!currentAlbumCoverId.equals(MainApplication.mpd_currentsong.getAlbumcover())) {
                                            // A cover that already contains "http" is used as the
                                            // URL. Otherwise it is treated as an id: "abc" becomes
                                            // getImageUrl("abc") + "160x160.jpg".
                                            if (MainApplication.mpd_currentsong.getAlbumcover().contains("http") || MainApplication.mpd_currentsong.getAlbumcover().contains("https")) {
                                                returnBitMap(MainApplication.mpd_currentsong.getAlbumcover());
                                            } else {
                                                String url = new TidalImagePresenter().getImageUrl(MainApplication.mpd_currentsong.getAlbumcover()) + "160x160.jpg";
                                                returnBitMap(url);
                                            }
                                            // Stored after the download starts, so the next update
                                            // with the same cover does nothing.
                                            currentAlbumCoverId = MainApplication.mpd_currentsong.getAlbumcover();
                                        }
                                    } else {
                                        setBlurView();
                                    }
                                } else if (MainApplication.mpd_currentsong.getSourcetype().equals("qobuz")) {
                                    if (MainApplication.mpd_currentsong.getAlbumcover() != null) {
                                        if (!currentAlbumCoverId.equals(MainApplication.mpd_currentsong.getAlbumcover())) {
                                            // Qobuz covers always go through getImageUrl, with no
                                            // size suffix and no "http" check.
                                            String coverUrl = new TidalImagePresenter().getImageUrl(MainApplication.mpd_currentsong.getAlbumcover());
                                            returnBitMap(coverUrl);
                                            currentAlbumCoverId = MainApplication.mpd_currentsong.getAlbumcover();
                                        }
                                    } else {
                                        setBlurView();
                                    }
                                } else if (MainApplication.mpd_currentsong.getSourcetype().equals("vtuner")) {
                                    // Unlike tidal and qobuz, vtuner also treats an empty cover as
                                    // missing and shows the default.
                                    if (MainApplication.mpd_currentsong.getAlbumcover() != null && !TextUtils.isEmpty(MainApplication.mpd_currentsong.getAlbumcover())) {
                                        if (!currentAlbumCoverId.equals(MainApplication.mpd_currentsong.getAlbumcover())) {
                                            String coverUrl = new TidalImagePresenter().getImageUrl(MainApplication.mpd_currentsong.getAlbumcover());
                                            returnBitMap(coverUrl);
                                            currentAlbumCoverId = MainApplication.mpd_currentsong.getAlbumcover();
                                        }
                                    } else {
                                        setBlurView();
                                    }
                                } else {
                                    // Any other source uses a local file named after the track
                                    // title; a missing file gives the blurred default.
                                    File file1 = new File(imageFileDirctory + "/" + MainApplication.mpd_currentsong.getTitle() + ".jpg");
                                    if (file1.exists()) {
                                        try {
                                            BlurDrawable blurDrawable = new BlurDrawable(getContext(), getResources(), BitMap.loadBitmap(file1.getPath()));
                                            ivBlur.setImageDrawable(blurDrawable.getBlurDrawable());
                                            // Loaded covers use blur level 255, while setBlurView
                                            // uses 250 for the default icon.
                                            blurDrawable.setBlur(255);
                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        setBlurView();
                                    }
                                }
                            } else {
                                setBlurView();
                            }
                        } else {
                            setBlurView();
                        }
                    } else {
                        setBlurView();
                    }

                }
            } else {
                setBlurView();
            }


        } else if (event.getRecode().equals("SEEK_STATE")) {
            // Content "1" disables swiping between pages; any other value enables it again.
            viewPager.setNoScroll(event.getContent().equals("1"));
        }
    }

    private void iniView() {
        // 标题栏
        titles = getResources().getStringArray(R.array.now_play_tab);
        // These two tabs show only until setupWithViewPager runs, which replaces them with tabs
        // titled from the adapter's getPageTitle.
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.pinging_segment_playing)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.pinging_segment_playqueue)));
        ivBack.setOnClickListener(v -> {
            getActivity().onBackPressed();
        });
        File externalFilesDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        imageFileDirctory = new File(externalFilesDir + "/" + Constant.AlbumDir_Q);
        // substring(0, 2) needs a serial of at least two characters; a shorter one throws
        // StringIndexOutOfBoundsException here.
        sn_first = SPUtils.getDefaultServer(getContext()).getSn().substring(0, 2);
        nowPlayRemote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ControlActivity or Ex2ControlActivity depending on the device type
                // reported by SystemUtils.
                if (SystemUtils.isDevicesElement1(getActivity())) {
                    SystemUtils.startActivityTo(getActivity(), ControlActivity.class);
                } else {
                    SystemUtils.startActivityTo(getActivity(), Ex2ControlActivity.class);
                }
            }
        });
        // The Handler uses the calling thread's Looper, here the main thread. The adapter is
        // attached 100 ms later, and it uses the child fragment manager so the pages follow this
        // fragment's lifecycle.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setAdapter(new MViewPagerAdapter(getChildFragmentManager()));
                tabLayout.setupWithViewPager(viewPager);
            }
        }, 100);
    }

    /**
     * 加载网络图片
     */
    private void returnBitMap(final String url) {
        // Connects with HttpURLConnection and decodes the whole response into one bitmap on a new
        // thread, then posts the blurred result to ivBlur. An IOException is only logged, so the
        // current background stays.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                    // Skips the UI update once the fragment is detached, or, in the posted run, once
                    // its views are unbound.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (ivBlur == null) return;
                                BlurDrawable blurDrawable = new BlurDrawable(getContext(), getResources(), bitmap);
                                ivBlur.setImageDrawable(blurDrawable.getBlurDrawable());
                                blurDrawable.setBlur(255);
                            }
                        });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Decodes the default track icon on the calling thread, which is the main thread here, and
     * shows it blurred.
     */
    private void setBlurView() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_track_default);
        BlurDrawable blurDrawable = new BlurDrawable(getContext(), getResources(), bitmap);
        ivBlur.setImageDrawable(blurDrawable.getBlurDrawable());
        blurDrawable.setBlur(250);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before unbinding keeps a queued MAIN-thread event from reaching fields
        // that unbind sets to null.
        EventBus.getDefault().unregister(this);
        if (mBinder != null) {
            mBinder.unbind();
            // Clearing the reference stops a second onDestroyView from calling unbind again, which
            // throws IllegalStateException.
            mBinder = null;
        }
        super.onDestroyView();
    }

    /**
     * Supplies the two pages, each created when the pager first asks for it.
     */
    class MViewPagerAdapter extends FragmentPagerAdapter {
        public MViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Any index other than 0 or 1 returns null; getCount keeps the pager within that
            // range.
            Fragment fragment = null;
            if (i == 0) {
                fragment = new NowPlayVerticalFragment();
            } else if (i == 1) {
                fragment = new PlayListFragment();
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // titles is always filled before this runs, because iniView sets it before posting the
            // code that attaches the adapter.
            return titles[position];
        }


        @Override
        public int getCount() {
            return 2;
        }
    }
}
