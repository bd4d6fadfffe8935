/*
 * Runs the music-library search screen: a text box, a history panel and three tabbed result pages
 * for title, album and artist. A search, whether typed with the keyboard's search action or picked
 * from the history, is posted over EventBus with a key chosen by the current tab, and switching
 * tabs re-posts the current text under the new tab's key. The history is kept as a JSON list in
 * SPUtils under "HISTORY_MY_MUSIC_SEARCH", oldest first, in spHistorySP, while searchStr holds the
 * newest-first copy the history adapter shows. initData reloads both lists from storage and
 * refreshes the adapter, so it needs historyAdapter created first.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.tabs.TabLayout;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.adpter.SearchHistoryAdapter;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseSearchActivity;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.KeyboardUtils;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.view.SoftKeyBoardListener;
import com.lorvatix.ma_remote.view.SourceHanSansCNTextView;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseSearchActivity {

    @BindView(R.id.search_text)
    EditText searchText;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_toolbar)
    LinearLayout llToolbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_history)
    SourceHanSansCNTextView tvHistory;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.recycle_search)
    SwipeRecyclerView recycleSearch;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    /**
     * Tab labels; their count also sets the pager's page count and offscreen limit.
     */
    private String[] titles;
    private Unbinder bind;
    private SearchHistoryAdapter historyAdapter;
    /**
     * Final and changed only in place with clear and addAll; it is the list handed to
     * historyAdapter, newest entry first.
     */
    private final List<String> searchStr = new ArrayList<>();
    /**
     * Stored history in oldest-first order, replaced wholesale by initData whenever stored data
     * exists.
     */
    private ArrayList<String> spHistorySP = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: views must exist before ButterKnife binds them, initView uses
        // the bound fields and creates historyAdapter, and initData calls notifyDataSetChanged on
        // that adapter.
        super.onCreate(savedInstanceState);
        initContentView(R.layout.fragment_search_tab_mymusic);
        bind = ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Delivered on the main thread; any event whose code is not "KEY_ID_MADS_UPDATE" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        }
    }

    private void initView() {
        titles = getResources().getStringArray(R.array.mymusic_search_tab);
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }
        viewPager.setAdapter(new MViewPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // A limit equal to the page count keeps every page's fragment alive while switching tabs.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is the track page, 1 album, 2 artist, matching MViewPagerAdapter; any
                // other position posts nothing.
                switch (position) {
                    case 0:
                        EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_TO_SEARCH_TITLE", searchText.getText().toString()));
                        break;
                    case 1:
                        EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_TO_SEARCH_ALBUM", searchText.getText().toString()));
                        break;
                    case 2:
                        EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_TO_SEARCH_ARTIST", searchText.getText().toString()));

                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // History entries flow left to right and wrap onto new rows, vertically centred.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this, FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        manager.setAlignItems(AlignItems.CENTER);
        manager.setFlexWrap(FlexWrap.WRAP);
        recycleSearch.setLayoutManager(manager);
        historyAdapter = new SearchHistoryAdapter(this, R.layout.item_search_history, searchStr);
        recycleSearch.setOnItemClickListener(new OnItemClickListener() {
            // adapterPosition indexes searchStr, which is already newest-first, so it matches the
            // order on screen.
            @Override
            public void onItemClick(View view, int adapterPosition) {
                searchText.setText(searchStr.get(adapterPosition));
                // Removing the old copy before appending moves the tapped entry to the newest end,
                // e.g. stored [a, b, c] with b tapped becomes [a, c, b].
                forMove();
                spHistorySP.add(searchText.getText().toString());
                SPUtils.put(SearchActivity.this, "HISTORY_MY_MUSIC_SEARCH", JSON.toJSONString(spHistorySP));
                rlHistory.setVisibility(View.GONE);
                searchText.clearFocus();
                KeyboardUtils.hideInput(SearchActivity.this);
                // Same key choice as onPageSelected, so results load in whichever tab is open.
                switch (viewPager.getCurrentItem()) {
                    case 0:
                        EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_TO_SEARCH_TITLE", searchText.getText().toString()));
                        break;
                    case 1:
                        EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_TO_SEARCH_ALBUM", searchText.getText().toString()));
                        break;
                    case 2:
                        EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_TO_SEARCH_ARTIST", searchText.getText().toString()));
                        break;
                }
                tabLayout.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);
            }
        });
        recycleSearch.setAdapter(historyAdapter);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideInput(SearchActivity.this);
                finish();
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores an empty value, which initData treats as no history and clears both
                // lists.
                SPUtils.put(SearchActivity.this, "HISTORY_MY_MUSIC_SEARCH", "");
                initData();
            }
        });
        searchText.setHint(getResources().getString(R.string.library_search_place));
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is handled; any other action returns false so the editor
                // keeps its default behaviour.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    rlHistory.setVisibility(View.GONE);
                    // Blank text is not saved to history, but the event below is still posted with
                    // it.
                    if (!TextUtils.isEmpty(searchText.getText().toString())) {
                        forMove();
                        spHistorySP.add(searchText.getText().toString());
                        // Caps stored history at ten by dropping the oldest, e.g. ten entries plus
                        // a new distinct search gives eleven, and index 0 is removed.
                        if (spHistorySP.size() > 10) {
                            spHistorySP.remove(0);
                        }
                        SPUtils.put(SearchActivity.this, "HISTORY_MY_MUSIC_SEARCH", JSON.toJSONString(spHistorySP));
                    }
                    searchText.clearFocus();
                    KeyboardUtils.hideInput(SearchActivity.this);
                    switch (viewPager.getCurrentItem()) {
                        case 0:
                            EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_TO_SEARCH_TITLE", searchText.getText().toString()));
                            break;
                        case 1:
                            EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_TO_SEARCH_ALBUM", searchText.getText().toString()));
                            break;
                        case 2:
                            EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_TO_SEARCH_ARTIST", searchText.getText().toString()));
                            break;
                    }
                    tabLayout.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.VISIBLE);
                    // Returning true consumes the action.
                    return true;
                }
                return false;
            }
        });
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Reloads from storage on each keyboard show so the panel reflects searches saved
                // since the last showing.
                initData();
                rlHistory.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                rlHistory.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reads the stored JSON, refills searchStr with at most ten entries and reverses it for
     * display, e.g. stored [a, b, c] shows as c, b, a.
     */
    public void initData() {
        String history = (String) SPUtils.get(this, "HISTORY_MY_MUSIC_SEARCH", "");
        if (!TextUtils.isEmpty(history)) {
            spHistorySP = (ArrayList<String>) GsonUtil.jsonToList(history, String.class);
            searchStr.clear();
            if (spHistorySP.size() > 10) {
                // With more than ten stored items this takes the newest ten, e.g. 12 items show
                // indexes 2–11 and not the oldest two.
                List<String> firstTen = spHistorySP.subList(spHistorySP.size() - 10, spHistorySP.size());
                searchStr.addAll(firstTen);
            } else {
                searchStr.addAll(spHistorySP);
            }
            // Reversal comes after the trim so the newest entry is first on screen.
            Collections.reverse(searchStr);
        }else {
            // With nothing stored both lists are emptied, so a later search starts a fresh
            // history.
            spHistorySP.clear();
            searchStr.clear();
        }
        historyAdapter.notifyDataSetChanged();
    }

    // Drops earlier entries equal to the current search text so it is stored only once
    private void forMove() {
        Iterator<String> iterator = spHistorySP.iterator();
        while (iterator.hasNext()) {
            String item = iterator.next();
            if (item.equals(searchText.getText().toString())) {
                iterator.remove();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset keep unbind to one call, since a second unbind throws.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }

    /**
     * Supplies the three result pages by position; titles provides both the count and the tab
     * labels that setupWithViewPager reads through getPageTitle.
     */
    class MViewPagerAdapter extends FragmentPagerAdapter {

        public MViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new SearchTrackFragment();
            } else if (position == 1) {
                return new SearchAlbumFragment();
            } else if (position == 2) {
                return new SearchArtistFragment();
            }
            return null;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
