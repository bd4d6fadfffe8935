/*
 * Provides a search screen with a text field, a tab pager and a list of recent queries. Pages 0 to
 * 3 of the pager are the track, album, artist and playlist result fragments. Submitting from the
 * keyboard or tapping a history entry stores the query in the preference history, shows the wait
 * dialog and posts a search-any event over EventBus, which the result fragments handle. The
 * history panel is reloaded from preferences and shown whenever the soft keyboard appears, and
 * hidden when the keyboard hides or a search starts.
 */
package com.lorvatix.ma_remote.tidal.search;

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

public class TidalSearchActivity extends BaseSearchActivity {

    /**
     * The displayed history holds at most the 10 newest entries, newest first; the adapter is
     * built on this list, so it is refilled in place.
     */
    private final List<String> searchStr = new ArrayList<>();
    private String[] titles;
    private SearchHistoryAdapter historyAdapter;
    /**
     * Holds the full stored history, oldest first, and is written back to preferences as JSON
     * after each search.
     */
    private ArrayList<String> spHistorySP = new ArrayList<>();
    private Unbinder bind;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.search_text)
    EditText searchText;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_toolbar)
    LinearLayout llToolbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_history)
    SourceHanSansCNTextView tvHistory;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.recycle_search)
    SwipeRecyclerView recycleSearch;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.fragment_search_tab_mymusic);
        bind = ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // Clearing history writes an empty value to this key, which sends the load down the else
        // branch.
        String history = (String) SPUtils.get(TidalSearchActivity.this, "HISTORY_TIDAL_SEARCH", "");
        if (!TextUtils.isEmpty(history)) {
            spHistorySP = (ArrayList<String>) GsonUtil.jsonToList(history, String.class);
            searchStr.clear();
            // Takes the last 10 stored entries, then reverses them so the newest appears first;
            // for example 12 stored entries show entries 12 down to 3.
            if (spHistorySP.size() > 10) {
                List<String> spHistorySP1 = spHistorySP.subList(spHistorySP.size() - 10, spHistorySP.size());
                searchStr.addAll(spHistorySP1);
            } else {
                searchStr.addAll(spHistorySP);
            }
            Collections.reverse(searchStr);
        } else {
            spHistorySP.clear();
            searchStr.clear();
        }
        // The adapter is notified because searchStr was changed in place.
        historyAdapter.notifyDataSetChanged();
    }

    private void initView() {
        titles = getResources().getStringArray(R.array.tidal_qobuz_search_tab);
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }
        viewPager.setAdapter(new MViewPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // A limit equal to the tab count keeps every page's view alive, so each result fragment
        // stays registered for the search event even when its tab is not selected.
        viewPager.setOffscreenPageLimit(titles.length);

        // History entries are laid out as items that wrap into left-aligned rows.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(TidalSearchActivity.this, FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);

        recycleSearch.setLayoutManager(flexboxLayoutManager);
        historyAdapter = new SearchHistoryAdapter(TidalSearchActivity.this, R.layout.item_search_history, searchStr);
        recycleSearch.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                searchText.setText(searchStr.get(position));
                // forMove removes earlier copies of the text before it is appended, so a repeated
                // query moves to the end instead of appearing twice; for example, [a, b, c] with
                // "a" tapped becomes [b, c, a].
                forMove();
                // Unlike the keyboard path, this path does not trim the list to 10 entries;
                // initData still displays only the last 10.
                spHistorySP.add(searchText.getText().toString());
                SPUtils.put(TidalSearchActivity.this, "HISTORY_TIDAL_SEARCH", JSON.toJSONString(spHistorySP));
                rlHistory.setVisibility(View.GONE);
                searchText.clearFocus();
                KeyboardUtils.hideInput(TidalSearchActivity.this);
                // The playlist fragment dismisses this dialog only when the playlist tab is
                // current.
                showWaitDialog();
                DevicesMessageEvent devicesMessageEvent = new DevicesMessageEvent("KEY_ID_UPDATE_GET_TIDAL_SEARCH_ANY", searchText.getText().toString());
                EventBus.getDefault().post(devicesMessageEvent);
                tabLayout.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);
            }
        });
        recycleSearch.setAdapter(historyAdapter);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing an empty value and reloading through initData empties both history lists
                // and refreshes the panel.
                SPUtils.put(TidalSearchActivity.this, "HISTORY_TIDAL_SEARCH", "");
                initData();
            }
        });
        searchText.setHint(getResources().getString(R.string.streaming_tidal_search_place));
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false leaves other actions to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    rlHistory.setVisibility(View.GONE);
                    // An empty query is not stored, but the event is still posted with the empty
                    // text.
                    if (!TextUtils.isEmpty(searchText.getText().toString())) {
                        forMove();
                        spHistorySP.add(searchText.getText().toString());
                        // Keeps at most 10 stored entries by dropping the oldest; for example, 10
                        // entries plus a new query gives 11, so index 0 is removed.
                        if (spHistorySP.size() > 10) {
                            spHistorySP.remove(0);
                        }
                        SPUtils.put(TidalSearchActivity.this, "HISTORY_TIDAL_SEARCH", JSON.toJSONString(spHistorySP));
                    }
                    searchText.clearFocus();
                    KeyboardUtils.hideInput(TidalSearchActivity.this);
                    showWaitDialog();
                    DevicesMessageEvent devicesMessageEvent = new DevicesMessageEvent("KEY_ID_UPDATE_GET_TIDAL_SEARCH_ANY", searchText.getText().toString());
                    EventBus.getDefault().post(devicesMessageEvent);
                    tabLayout.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.VISIBLE);
                    return true;
                }
                return false;
            }
        });
        // Reloading on every keyboard show picks up queries saved since the panel was last
        // displayed.
        SoftKeyBoardListener.setListener(TidalSearchActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                initData();
                rlHistory.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                rlHistory.setVisibility(View.GONE);
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent devicesMessageEvent) {
        switch (devicesMessageEvent.getRecode()) {
            // Other event codes are ignored; this code only triggers updateProgressBar.
            case "KEY_ID_MADS_UPDATE":
                updateProgressBar();
                break;
        }
    }

    // drops earlier history entries equal to the current query
    private void forMove(){
        // Removing through the iterator allows matches to be dropped during the loop without a
        // ConcurrentModificationException.
        Iterator<String> iterator = spHistorySP.iterator();
        while (iterator.hasNext()) {
            String data = iterator.next();
            if(data.equals(searchText.getText().toString())){
                iterator.remove();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset mean unbind runs only once; a second call would throw
        // IllegalStateException.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }

    class MViewPagerAdapter extends FragmentPagerAdapter {

        public MViewPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            // Pages exist only for indices 0 to 3, while getCount comes from titles, so the tab
            // array must not hold more than four entries.
            if (i == 0) {
                return new TidalTrackSearchFragment();
            } else if (i == 1) {
                return new TidalAlbumSearchFragment();
            } else if (i == 2) {
                return new TidalArtistSearchFragment();
            } else if (i == 3) {
                return new TidalPlayListSearchFragment();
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
