/*
 * Shows a two-tab screen of albums and tracks for one genre, composer, performer, date or label
 * value, and queues the matching MPD album request before connecting. newInstance stores the type
 * and name in the arguments. onCreateView binds the views, registers with EventBus, builds the
 * tabs and pager in initView, then initData reads the arguments, replaces the shared connection's
 * pending command list with a single request and calls connectToServer. One event code retitles
 * the tabs. onDestroyView unbinds the views and unregisters from EventBus, mirroring onCreateView.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.adpter.MusicTabPagerAdapter;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.mpd.MPDCommands;
import com.lorvatix.ma_remote.mpd.MPDConnection;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GenreDetailTabFragment extends BaseFragment implements  OnTabSelectListener {

    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_genre_name)
    TextView tvGenreName;
    private Unbinder mBinder;
    /**
     * titles comes from the detail_tab array and bounds the pager-to-tab index mapping; titles1
     * replaces the visible labels once the progress event arrives.
     */
    private String[] titles;
    private String[] titles1 ;
    @BindView(R.id.ll_toolbar)
    LinearLayout llToolbar;
    @BindView(R.id.ap_iv_sifiting)
    AppCompatImageView apIvSifiting;
    @BindView(R.id.ap_iv_remote)
    AppCompatImageView apIvRemote;
    private List<Fragment> mFragments = new ArrayList<>();
    private String type;
    private String requestName;

    /**
     * message becomes "type", which must be one of the five TYPE_DETAIL_ strings for a request to
     * be queued; key is both the header text and the value passed to the request builder.
     */
    public static GenreDetailTabFragment newInstance(String message, String key) {
        Bundle args = new Bundle();
        args.putString("type", message);
        args.putString("requestName", key);
        GenreDetailTabFragment fragment = new GenreDetailTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_genre_detail_tab, container, false);
        // Binding comes first because initView and initData both use the bound fields.
        mBinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView; greenrobot EventBus throws if the same
        // subscriber is registered twice.
        EventBus.getDefault().register(this);
        appendStatusBarPadding(llToolbar);
        initView();
        initData();
        return view;
    }

    /**
     * Delivered on the main thread because it changes the tab layout; any event code other than
     * the single case is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        switch (event.getRecode()) {
            case "KEY_ID_UPDATE_GENRE_DETAIL_PROGRESS":
                // Two titles, album then track, matching the order of the two pages in mFragments.
                titles1  = new String[]{getResources().getString(R.string.public_album), getResources().getString(R.string.public_track)};
                tabLayout.setTitle(titles1);
                break;
                default:
        }
    }

    private void initData() {
        Bundle bundle = getArguments();
        // Clears the shared connection's queue so that only this screen's request is pending;
        // anything other screens had queued is dropped.
        MPDConnection.getInstance(getContext()).commentList.clear();
        // Assumes the fragment came from newInstance: the bundle is used without a null check, and
        // switching on a null type throws NullPointerException.
        type = bundle.getString("type");
        requestName = bundle.getString("requestName");
        tvGenreName.setText(requestName);
        // Stays -1 when type matches none of the five strings. Then no request is added and
        // connectToServer runs with an empty list. Example: "TYPE_DETAIL_DATE" maps to 3, which
        // queues the date album request for requestName.
        int typeIndex = -1;

        switch (type) {
            case "TYPE_DETAIL_GENRE":
                typeIndex = 0;
                break;
            case "TYPE_DETAIL_COMPOSER":
                typeIndex = 1;
                break;
            case "TYPE_DETAIL_PERFORMER":
                typeIndex = 2;
                break;
            case "TYPE_DETAIL_DATE":
                typeIndex = 3;
                break;
            case "TYPE_DETAIL_LABEL":
                typeIndex = 4;
                break;
        }
        switch (typeIndex) {
            case 0:
                MPDConnection.getInstance(getContext()).commentList.add(MPDCommands.MPD_COMMAND_REQUEST_GENRE_ALBUM(requestName));
                break;
            case 1:
                MPDConnection.getInstance(getContext()).commentList.add(MPDCommands.MPD_COMMAND_REQUEST_COMPOSER_ALBUM(requestName));
                break;
            case 2:
                MPDConnection.getInstance(getContext()).commentList.add(MPDCommands.MPD_COMMAND_REQUEST_PERFOEMER_ALBUM(requestName));
                break;
            case 3:
                MPDConnection.getInstance(getContext()).commentList.add(MPDCommands.MPD_COMMAND_REQUEST_DATE_ALBUM(requestName));
                break;
            case 4:
                MPDConnection.getInstance(getContext()).commentList.add(MPDCommands.MPD_COMMAND_REQUEST_LABELNAME_ALBUM(requestName));
                break;
        }
        // Called only after the list holds the request built for this screen.
        MPDConnection.getInstance(getContext()).connectToServer();
    }

    private void initView() {
        // Hides the two toolbar actions, which this screen does not use.
        apIvSifiting.setVisibility(View.GONE);
        apIvRemote.setVisibility(View.GONE);
        titles = getResources().getStringArray(R.array.detail_tab);
        mFragments.clear();
        // Page 0 is albums and page 1 is tracks, in the same order as the tab titles.
        mFragments.add(new GenreDetailAlbumFragment());
        mFragments.add(new GenreDetailTrackFragment());
        tabLayout.setTitle(titles);
        tabLayout.setOnTabSelectListener(this);
        // Uses the child fragment manager so the pages belong to this fragment and are torn down
        // with it.
        viewPager.setAdapter(new MusicTabPagerAdapter(mFragments, getChildFragmentManager()));
        // The pager's events are forwarded to the tab strip by hand. Taking the position modulo
        // titles.length keeps the index inside the title range; with two pages and two titles,
        // position 1 stays 1.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabLayout.onPageScrolled(position % titles.length, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.onPageSelected(position % titles.length);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                tabLayout.onPageScrollStateChanged(state);
            }
        });
        // Back pops this fragment off the navigation stack and does not finish the activity.
        ivBack.setOnClickListener(v -> {
            requireNavigationFragment().popFragment();
        });
    }

    @Override
    public void onTabSelect(int position) {
        viewPager.setCurrentItem(position, true);
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * The TreeSet both sorts by album name and removes duplicates: entries whose names compare
     * equal collapse to the first one added. For example, albums B, A, B give A, B. When either
     * name is null the comparator returns 1, so those entries are never counted as duplicates and
     * are kept wherever the insertion lands them.
     */
    private static List<MpdAlbumDetailBean> removeDuplicateOrder(List<MpdAlbumDetailBean> list) {
        // 创建一个集合员素不可重复（去重且自动升序）
        Set<MpdAlbumDetailBean> set = new TreeSet<>(new Comparator<MpdAlbumDetailBean>() {
            @Override
            public int compare(MpdAlbumDetailBean aa, MpdAlbumDetailBean bb) {
                if (aa.getAlbum() != null && bb.getAlbum() != null) {
                    // 字符串则按照asicc码升序排列
                    return aa.getAlbum().compareTo(bb.getAlbum());
                } else {
                    return 1;
                }
            }
        });
        // 将传入的list放进set
        set.addAll(list);
        // 创建一个新的list，将去重后的放进去
        List<MpdAlbumDetailBean> newList = new ArrayList<>(set);
        return newList;
    }


    @Override
    public void onDestroyView() {
        // The null check and reset make repeated onDestroyView calls skip unbind, which would
        // otherwise throw on a second call.
        if (mBinder != null) {
            mBinder.unbind();
            mBinder = null;
        }
        // Unregistering stops events from reaching refershFavoriteView after unbind has nulled
        // tabLayout.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
