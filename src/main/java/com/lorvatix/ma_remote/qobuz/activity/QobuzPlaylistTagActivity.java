/*
 * Shows Qobuz playlists grouped by tag, one swipeable page per tag under a sliding tab strip.
 * initView sets up the toolbar buttons, shows the number of genres saved in settings as a badge,
 * and asks QobuzPlaylistPresenter for the tag list. The presenter answers through
 * getFeaturesSuccess, which builds the tab titles from each tag's English name and one
 * QobuzPlaylistFragment per tag slug. Tabs and pages are kept in step both ways: a tab pick moves
 * the pager, and pager movement is fed back to the tab strip. Bus events can rebuild the tags,
 * refresh the progress bar or close the screen.
 */
package com.lorvatix.ma_remote.qobuz.activity;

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
import com.lorvatix.ma_remote.qobuz.domian.QobuzPlaylistTagsBean;
import com.lorvatix.ma_remote.qobuz.domian.SceneBean;
import com.lorvatix.ma_remote.qobuz.fragment.QobuzPlaylistFragment;
import com.lorvatix.ma_remote.qobuz.fragment.QobuzSifitingActivity;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzPlaylistPresenter;
import com.lorvatix.ma_remote.qobuz.view.IPlaylistBeanView;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as its own tab listener, so tab taps arrive at onTabSelect.
 */
public class QobuzPlaylistTagActivity extends BaseCommonActivity implements IPlaylistBeanView, OnTabSelectListener {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Tab titles from the last successful tag load, null until then. Its length can be smaller
     * than the page count when some tag names fail to parse.
     */
    private String[] tagBean;
    /**
     * Pages in tag order, cleared and refilled on every tag load so a refresh does not add pages
     * twice.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private Unbinder bind;
    private QobuzPlaylistPresenter qobuzPlaylistPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.fragment_genre_detail_tab);
        bind = ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent messageEvent){
        if(messageEvent.getRecode().equals("KEY_ID_UPDATE_QOBUZ_NEW_RELEASES")){
            // A refresh re-runs initView, which builds a new presenter and requests the tags
            // again; getFeaturesSuccess then builds the pages anew.
            initView();
        }else if(messageEvent.getRecode().equals("KEY_ID_MADS_UPDATE")){
            updateProgressBar();
        }else if(messageEvent.getRecode().equals("KEY_ID_STATUS_QOBUZ_DETAIL_OUT_LOGIN")){
            finish();
        }
    }

    private void initView(){
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));
        genreListView.setVisibility(View.VISIBLE);

        // The saved value is a comma-separated list, and its part count becomes the badge. For
        // a,b,c the badge reads 3, while a value of only commas splits into no parts and hides the
        // badge.
        String genreListStr = SPUtils.getSettingNote(QobuzPlaylistTagActivity.this,"genre_list","map");
        if(genreListStr!=null && !genreListStr.equals("")){
            String [] genreList = genreListStr.split(",");
            if(genreList.length==0){
                textNum.setVisibility(View.INVISIBLE);
                textBg.setVisibility(View.INVISIBLE);
            }else{
                Log.e("genreListStr","genre_list=="+genreListStr+"==parts.length=="+genreList.length);
                textNum.setVisibility(View.VISIBLE);
                textBg.setVisibility(View.VISIBLE);
                textNum.setText(genreList.length+"");
            }
        }else{
            // With no saved list, the count text is cleared and its background hidden, while
            // textNum keeps its current visibility.
            textNum.setText("");
            textBg.setVisibility(View.INVISIBLE);
        }

        // Each call makes a new presenter and a new tag request, including the call from the
        // refresh event.
        qobuzPlaylistPresenter = new QobuzPlaylistPresenter(this, this);
        qobuzPlaylistPresenter.getPlaylistTags(true);
        ivBack.setOnClickListener(v -> finish());
        ivControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到控制
                if(SystemUtils.isDevicesElement1(QobuzPlaylistTagActivity.this)){
                    SystemUtils.startActivityTo(QobuzPlaylistTagActivity.this, ControlActivity.class);
                } else {
                    SystemUtils.startActivityTo(QobuzPlaylistTagActivity.this, Ex2ControlActivity.class);
                }
            }
        });

        genreListView.setOnClickListener(view -> {
            // 跳转到筛选页面
            startActivity(new Intent(this, QobuzSifitingActivity.class));
        });
    }

    private void initData(){
        // A missing title extra gives null, which TextView shows as empty text.
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
    }

    @Override
    public void getPlaylistBean(SceneBean bean) {

    }

    @Override
    public void getFeaturesSuccess(QobuzPlaylistTagsBean bean) {
        List<String> mTitles = new ArrayList<>();
        // A null bean or an empty tag list changes nothing, so any pages already shown stay.
        if(bean!=null && bean.getTags()!=null && !bean.getTags().isEmpty()){
            List<QobuzPlaylistTagsBean.TagsBean> titles = bean.getTags();
            for(int i = 0; i< titles.size(); i++){
                String name_json = titles.get(i).getName_json();
                // A tag whose name is not valid JSON or has no en key is logged and gets no title,
                // yet still gets a page in the loop below. Pages can therefore outnumber titles:
                // with three tags and one bad name there are two titles and three pages.
                try {
                    JSONObject obj = new JSONObject(name_json);
                    if(obj.getString("en")!=null){
                        mTitles.add(obj.getString("en"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            tagBean = mTitles.toArray(new String[0]);
            mFragments.clear();
            for (int i = 0; i < titles.size(); i++) {
                // Each page is given its tag's slug, so page index equals tag index.
                mFragments.add(QobuzPlaylistFragment.newInstance(titles.get(i).getSlug()));
            }
            tabLayout.setTitle(tagBean);
            tabLayout.setOnTabSelectListener(this);

            // A fresh adapter is set on every load, replacing the previous pages.
            MusicTabPagerAdapter mAdapter = new MusicTabPagerAdapter(mFragments, getSupportFragmentManager());
            viewPager.setAdapter(mAdapter);
            // Keeps up to two pages on each side of the current one alive, so near neighbours are
            // not rebuilt on a swipe.
            viewPager.setOffscreenPageLimit(2);
            // The tab strip is driven by hand from the pager's events, and this setter replaces
            // any listener set by an earlier load.
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    // Page indexes are reduced modulo the title count so the tab strip stays in
                    // range when there are more pages than titles; with no titles there is no tab
                    // to move.
                    if(tagBean.length==0) return;
                    tabLayout.onPageScrolled(i % tagBean.length, v, i1);
                }
                @Override
                public void onPageSelected(int i) {
                    if(tagBean.length==0) return;
                    tabLayout.onPageSelected(i % tagBean.length);
                }
                @Override
                public void onPageScrollStateChanged(int i) {
                    // Scroll state needs no index mapping and is passed through as is.
                    tabLayout.onPageScrollStateChanged(i);
                }
            });
        }
    }

    @Override
    public void onTabSelect(int position) {
        // The tab index is used directly as the page index, with a smooth scroll.
        viewPager.setCurrentItem(position,true);
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Failures are ignored; the tabs and pages from any earlier load stay in place.
     */
    @Override
    public void requestFailed(String errCode, String errorMessage) {

    }
}
