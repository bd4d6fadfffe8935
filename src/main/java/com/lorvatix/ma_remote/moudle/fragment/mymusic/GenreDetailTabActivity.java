/*
 * Shows albums and tracks for one performer, genre, label, composer or date, named by the "type"
 * and "requestName" intent extras, in two tabs. After a short delay it sets the title, builds the
 * tabs and sizes the play buttons. It then queues one MPD request chosen by type and connects.
 * Results come back as DevicesMessageEvent: the album list is stored for the play-all and shuffle
 * buttons, and a DATA_NULL event closes the wait dialog shown when the request starts. Both
 * buttons wait briefly and then hand the stored list to MPDControl, first sending an "mpd-play"
 * message on devices that are not Element1.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ThreadUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.adpter.MusicTabPagerAdapter;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.mpd.MPDCommands;
import com.lorvatix.ma_remote.mpd.MPDConnection;
import com.lorvatix.ma_remote.mpd.MPDControl;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.Sender;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.DensityUtil;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.view.DrawableButton;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GenreDetailTabActivity extends BaseCommonActivity implements OnTabSelectListener {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.bt_all_play)
    DrawableButton btAllPlay;
    @BindView(R.id.bt_random)
    DrawableButton btRandom;
    @BindView(R.id.music_heard)
    RelativeLayout musicHeard;
    /**
     * Holds the pages in tab order, albums first and then tracks, matching the titles array.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private String[] titles;
    private String[] titles1;

    private Unbinder mBinder;
    private String type;
    private String requestName;
    /**
     * Latest album list from the genre-detail event, kept as received with no duplicates removed.
     * It is null until the first event, and the play buttons do nothing while it is null or empty.
     */
    private List<MpdAlbumDetailBean> mpdAlbumDetailBean;

    /**
     * Same rule as in GenreDetailAlbumFragment: one entry per non-null album name, sorted by
     * String order, with every null-album entry kept.
     */
    private static List<MpdAlbumDetailBean> removeDuplicateOrder(List<MpdAlbumDetailBean> list){
        Set<MpdAlbumDetailBean> set = new TreeSet<>(new Comparator<MpdAlbumDetailBean>() {
            @Override
            public int compare(MpdAlbumDetailBean o1, MpdAlbumDetailBean o2) {
                if(o1.getAlbum()==null || o2.getAlbum()==null){
                    return 1;
                }else {
                    return o1.getAlbum().compareTo(o2.getAlbum());
                }
            }
        });
        set.addAll(list);
        return new ArrayList<MpdAlbumDetailBean>(set);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.fragment_genre_detail_tab);
        mBinder = ButterKnife.bind(this);
        // Tab setup and the server request run on the UI thread 200 ms after the layout is bound.
        // Until then type and requestName are still null.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
                initView();
            }
        }, 200);
    }


    /**
     * Overrides the inherited handler and runs on the main thread. Unlike the fragment's
     * subscriber it is not sticky, so it gets no event posted before registration.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        if (event.getRecode().equals("KEY_ID_UPDATE_GENRE_DETAIL_PROGRESS")) {
            mpdAlbumDetailBean = event.getMpdAlbumDetailBeanList();
        }else if(event.getRecode().equals("KEY_ID_MADS_UPDATE")){
            updateProgressBar();
        }
        else if(event.getRecode().equals("DATA_NULL")){
            // The wait dialog closes 500 ms after a DATA_NULL event.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    dismissWaitDialog();
                }
            },500);
        }
    }

    private void initData() {
        type = getIntent().getStringExtra("type");
        requestName = getIntent().getStringExtra("requestName");
        tvTitle.setText(requestName);
    }

    private void initView() {
        ivControl.setVisibility(View.VISIBLE);
        musicHeard.setVisibility(View.VISIBLE);
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));
        titles = getResources().getStringArray(R.array.detail_tab);
        mFragments.add(new GenreDetailAlbumFragment());
        mFragments.add(new GenreDetailTrackFragment());
        tabLayout.setTitle(titles);
        tabLayout.setOnTabSelectListener(this);
        MusicTabPagerAdapter MyViewPagerAdapter = new MusicTabPagerAdapter(mFragments, getSupportFragmentManager());
        viewPager.setAdapter(MyViewPagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
                // Positions are reduced modulo the number of titles before they reach the tab
                // strip. With two titles, page 1 maps to tab 1 and every index stays below 2.
                tabLayout.onPageScrolled(position % titles.length, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                tabLayout.onPageSelected(i % titles.length);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                tabLayout.onPageScrollStateChanged(i);
            }
        });
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metric);
        // Each play button gets half of the screen width left after 48dp of margins. For example,
        // on a 1080 px screen where 48dp comes to 144 px, each button is (1080 - 144) / 2 = 468 px
        // wide.
        int w = metric.widthPixels - DensityUtil.dp2px(48); // 获取宽度
        w = w / 2;
        ViewGroup.LayoutParams layoutParams1 = btAllPlay.getLayoutParams();
        layoutParams1.width = w;
        btAllPlay.setLayoutParams(layoutParams1);
        ViewGroup.LayoutParams layoutParams2 = btRandom.getLayoutParams();
        layoutParams2.width = w;
        btRandom.setLayoutParams(layoutParams2);

        ivBack.setOnClickListener(view -> finish());

        showWaitDialog();
        // The shared command list is cleared first so it holds just the one request added below. A
        // type outside the five cases queues nothing, yet connectToServer is still called.
        MPDConnection.getInstance(this).commentList.clear();
        switch (type) {
            case "TYPE_DETAIL_PERFORMER":
                MPDConnection.getInstance(this).commentList.add(MPDCommands.MPD_COMMAND_REQUEST_PERFOEMER_ALBUM(requestName));
                break;
            case "TYPE_DETAIL_GENRE":
                MPDConnection.getInstance(this).commentList.add(MPDCommands.MPD_COMMAND_REQUEST_GENRE_ALBUM(requestName));
                break;
            case "TYPE_DETAIL_LABEL":
                MPDConnection.getInstance(this).commentList.add(MPDCommands.MPD_COMMAND_REQUEST_LABELNAME_ALBUM(requestName));
                break;
            case "TYPE_DETAIL_COMPOSER":
                MPDConnection.getInstance(this).commentList.add(MPDCommands.MPD_COMMAND_REQUEST_COMPOSER_ALBUM(requestName));
                break;
            case "TYPE_DETAIL_DATE":
                MPDConnection.getInstance(this).commentList.add(MPDCommands.MPD_COMMAND_REQUEST_DATE_ALBUM(requestName));
                break;
        }

        // The connection starts only after the command has been queued.
        MPDConnection.getInstance(this).connectToServer();
        btAllPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored list is read when the 500 ms delay ends, not at the click, so a list
                // that arrives during the delay is still used.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!CollectionUtil.isEmpty(mpdAlbumDetailBean)) {
                            if (SystemUtils.isDevicesElement1(GenreDetailTabActivity.this)) {
                                MPDControl.playAllFolder(GenreDetailTabActivity.this, mpdAlbumDetailBean);
                            }else{
                                // On other devices an "mpd-play" message goes over the MADS socket
                                // first, and playback of the list starts 300 ms later, 800 ms
                                // after the click in total.
                                MadsSingleSocket.getInstance().sendMessage(new Sender("mpd-play").toString());
                                ThreadUtils.getMainHandler().postDelayed(() -> MPDControl.playAllFolder(GenreDetailTabActivity.this, mpdAlbumDetailBean),300);
                            }
                        }
                    }
                }, 500);
            }
        });
        // Same flow as the play-all button, but through playAllFolderRandom.
        btRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!CollectionUtil.isEmpty(mpdAlbumDetailBean)) {
                            if (SystemUtils.isDevicesElement1(GenreDetailTabActivity.this)) {
                                MPDControl.playAllFolderRandom(GenreDetailTabActivity.this, mpdAlbumDetailBean);
                            }else{
                                MadsSingleSocket.getInstance().sendMessage(new Sender("mpd-play").toString());
                                ThreadUtils.getMainHandler().postDelayed(() -> MPDControl.playAllFolderRandom(GenreDetailTabActivity.this, mpdAlbumDetailBean),300);
                            }
                        }
                    }
                }, 500);
            }
        });
    }

    /**
     * Tapping a tab scrolls the pager to the matching page with animation, and reselecting a tab
     * does nothing.
     */
    @Override
    public void onTabSelect(int position) {
        viewPager.setCurrentItem(position, true);
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑ButterKnife
        if (mBinder != null) {
            mBinder.unbind();
            mBinder = null;
        }
        // Bindings are cleared before the activity unregisters from EventBus.
        EventBus.getDefault().unregister(this);
    }
}
