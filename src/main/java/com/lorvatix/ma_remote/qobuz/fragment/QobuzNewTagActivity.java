/*
 * Tabbed screen whose tabs each hold a QobuzNewReleasesFragment for one album category. onCreate
 * sets the layout, binds views, and then calls initData, which puts the intent's title into
 * tvTitle. initView runs after that because it compares that title to choose between a four-tab
 * and a two-tab set. initView also shows how many genres are saved in preferences and wires the
 * back, control and genre-filter buttons. A bus event can rerun initView to rebuild every
 * fragment, and listeners keep the tab strip and pager in step in both directions.
 */
package com.lorvatix.ma_remote.qobuz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.activity.ControlActivity;
import com.lorvatix.ma_remote.activity.Ex2ControlActivity;
import com.lorvatix.ma_remote.adpter.MusicTabPagerAdapter;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.qobuz.domian.QobuzGenresSecondItem;
import com.lorvatix.ma_remote.qobuz.view.INewView;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QobuzNewTagActivity extends BaseCommonActivity implements OnTabSelectListener, INewView {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private String[] titles;
    /**
     * Filled by initView and cleared first each time, so a rebuild after an update event does not
     * stack extra fragments.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private Unbinder bind;
    private final String genreIDs = "";
    /**
     * Raw saved genre string, a comma-separated list read from the "genre_list" preferences under
     * "map".
     */
    private String genreListStr;
    private String genreIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must be set before ButterKnife.bind so the bound views can be found.
        initContentView(R.layout.fragment_genre_detail_tab);
        bind = ButterKnife.bind(this);
        // Order matters: initView reads tvTitle, which initData fills from the intent's "title"
        // extra.
        initData();
        initView();
    }

    private void initData() {

        String title = getIntent().getStringExtra("title");

        tvTitle.setText(title);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent messageEvent) {
        // Dispatches on the event code: a new-releases update rebuilds the tabs, a second code
        // refreshes the progress bar, and a third closes this screen.
        if (messageEvent.getRecode().equals("KEY_ID_UPDATE_QOBUZ_NEW_RELEASES")) {
            initView();
        } else if (messageEvent.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        } else if (messageEvent.getRecode().equals("KEY_ID_STATUS_QOBUZ_DETAIL_OUT_LOGIN")) {
            finish();
        }
    }

    private void initView() {
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));

        genreListView.setVisibility(View.VISIBLE);

        genreListStr = SPUtils.getSettingNote(this, "genre_list", "map");
        if (genreListStr != null && !genreListStr.equals("")) {
            // The badge shows the number of comma-separated parts, so "a,b,c" gives 3.
            String[] split = genreListStr.split(",");
            // String.split drops trailing empty strings, so a value made only of commas such as
            // "," yields length 0 and hides the badge.
            if (split.length == 0) {
                textNum.setVisibility(View.INVISIBLE);
                textBg.setVisibility(View.INVISIBLE);
            } else {
                Log.e("genreListStr", "genre_list==" + genreListStr + "==parts.length==" + split.length);
                textNum.setVisibility(View.VISIBLE);
                textBg.setVisibility(View.VISIBLE);
                textNum.setText(split.length + "");
            }
        } else {
            // With nothing saved the count text is emptied and its background hidden, while
            // textNum itself keeps its visibility.
            textNum.setText("");
            textBg.setVisibility(View.INVISIBLE);
        }

        mFragments.clear();

        // Only a title equal to the new-releases string gets the four chart tabs; any other title
        // gets the two remaining categories.
        if (tvTitle.getText().toString().equals(getResources().getString(R.string.streaming_qobuz_albums_newReleases))) {
            titles = getResources().getStringArray(R.array.qobuz_new_tab);
            mFragments.add(QobuzNewReleasesFragment.newInstance("most-streamed"));
            mFragments.add(QobuzNewReleasesFragment.newInstance("best-sellers"));
            mFragments.add(QobuzNewReleasesFragment.newInstance("press-awards"));
            mFragments.add(QobuzNewReleasesFragment.newInstance("most-featured"));
        } else {
            titles = getResources().getStringArray(R.array.qobuz_new_tab_qobuzissmes);
            mFragments.add(QobuzNewReleasesFragment.newInstance("qobuzissims"));
            mFragments.add(QobuzNewReleasesFragment.newInstance("ideal-discography"));
        }

        tabLayout.setTabSpaceEqual(true);
        tabLayout.setTitle(titles);
        tabLayout.setOnTabSelectListener(this);
        // A new adapter is made on each rebuild over the freshly filled fragment list.
        MusicTabPagerAdapter adapter = new MusicTabPagerAdapter(mFragments, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Pager positions are reduced modulo the number of titles before reaching the tab
                // strip; with 4 titles, position 5 maps to tab 1.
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

        ivBack.setOnClickListener(view -> finish());

        ivControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The device check picks which control screen opens.
                if (SystemUtils.isDevicesElement1(QobuzNewTagActivity.this)) {
                    SystemUtils.startActivityTo(QobuzNewTagActivity.this, ControlActivity.class);
                } else {
                    SystemUtils.startActivityTo(QobuzNewTagActivity.this, Ex2ControlActivity.class);
                }
            }
        });
        genreListView.setOnClickListener(view -> {
            startActivity(new Intent(this, QobuzSifitingActivity.class));
        });

    }

    @Override
    public void onTabSelect(int position) {
        // true makes the pager scroll smoothly to the chosen page instead of jumping.
        viewPager.setCurrentItem(position, true);
    }

    @Override
    public void onTabReselect(int i) {

    }

    @Override
    protected void onDestroy() {
        // The null check and reset mean unbind runs at most once, since the unbinder throws if
        // called a second time.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroy();
    }

    @Override
    public void getFeaturesSuccess(List<QobuzGenresSecondItem> genresFeatures) {

    }

    @Override
    public void requestFailed() {

    }

    @Override
    public void showWaitDialog() {
        super.showWaitDialog();
    }

    @Override
    public void dismissWaitDialog() {
        super.dismissWaitDialog();
    }

}
