/*
 * Hosts the Qobuz search screen: a search field, a history panel of earlier queries and a pager
 * with four result tabs. Submitting a query, by the keyboard's search action or by tapping a
 * history entry, records it in shared preferences as a JSON list. It then shows a wait dialog and
 * posts a DevicesMessageEvent carrying the text, which the result tab fragments receive. The
 * history panel is reloaded from preferences whenever the soft keyboard appears and hidden when it
 * closes. spHistorySP holds the full stored history, oldest first, while searchStr holds what the
 * panel shows.
 */
package com.lorvatix.ma_remote.qobuz.search;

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

public class QobuzSearchActivity extends BaseSearchActivity {
    @BindView(R.id.search_text)
    EditText searchText;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_toolbar)
    LinearLayout llToolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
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

    /**
     * Tab titles from a string array; their count sets the number of tabs, pages and offscreen
     * pages.
     */
    private String titles[];
    private Unbinder bind;
    /**
     * Full stored history, oldest first; initData replaces it with the list parsed from
     * preferences.
     */
    private ArrayList<String> spHistorySP = new ArrayList<>();
    /**
     * Displayed history: at most the 10 newest entries, newest first; this same instance is handed
     * to the history adapter and refilled in place.
     */
    private final List<String> searchStr = new ArrayList<>();
    private SearchHistoryAdapter historyAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.fragment_search_tab_mymusic);
        bind = ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        titles = getResources().getStringArray(R.array.tidal_qobuz_search_tab);

        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }

        viewPager.setAdapter(new QobuzSearchActivity.MViewPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // Keeping every page offscreen keeps each tab's view alive, and the playlist tab holds its
        // EventBus subscription only while its view exists, so each search reaches it even when it
        // is not visible.
        viewPager.setOffscreenPageLimit(titles.length);


        // Lays history entries out left to right in rows that wrap to the next line.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        recycleSearch.setLayoutManager(flexboxLayoutManager);
        historyAdapter = new SearchHistoryAdapter(this, R.layout.item_search_history, searchStr);
        recycleSearch.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int adapterPosition) {
                searchText.setText(searchStr.get(adapterPosition));
                // Removes any earlier copy of the text before appending it, so the reused entry
                // moves to the newest end instead of appearing twice.
                forMove();
                spHistorySP.add(searchText.getText().toString());
                SPUtils.put(QobuzSearchActivity.this, "HISTORY_QOBUZ_SEARCH", JSON.toJSONString(spHistorySP));
                rlHistory.setVisibility(View.GONE);
                searchText.clearFocus();
                KeyboardUtils.hideInput(QobuzSearchActivity.this);
                showWaitDialog();
                // The wait dialog shown above is dismissed by a result tab once its response
                // arrives.
                DevicesMessageEvent devicesMessageEvent = new DevicesMessageEvent("KEY_ID_UPDATE_GET_QOBUZ_SEARCH_ANY", searchText.getText().toString());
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
                // An empty string marks the history as cleared; initData then empties both lists
                // and refreshes the panel.
                SPUtils.put(QobuzSearchActivity.this, "HISTORY_QOBUZ_SEARCH", "");
                initData();
            }
        });

        searchText.setHint(getResources().getString(R.string.streaming_qobuz_search_place));//搜索框的提示文字
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; other actions return false so the default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    rlHistory.setVisibility(View.GONE);
                    // Empty text is not recorded in history, but the search event below is still
                    // posted with it.
                    if (!TextUtils.isEmpty(searchText.getText().toString())) {
                        forMove();
                        spHistorySP.add(searchText.getText().toString());
                        // Caps stored history at 10 by dropping the oldest entry: with 10 stored,
                        // adding an 11th removes index 0.
                        if (spHistorySP.size() > 10) {
                            spHistorySP.remove(0);
                        }
                        SPUtils.put(QobuzSearchActivity.this, "HISTORY_QOBUZ_SEARCH", JSON.toJSONString(spHistorySP));
                    }
                    searchText.clearFocus();
                    KeyboardUtils.hideInput(QobuzSearchActivity.this);
                    showWaitDialog();
                    DevicesMessageEvent devicesMessageEvent = new DevicesMessageEvent("KEY_ID_UPDATE_GET_QOBUZ_SEARCH_ANY", searchText.getText().toString());
                    EventBus.getDefault().post(devicesMessageEvent);
                    tabLayout.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.VISIBLE);
                    return true;
                }
                return false;
            }
        });

        // Each time the keyboard opens, the panel is reloaded from preferences so it reflects
        // entries saved since it was last shown.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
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
    private void initData() {
        String spHistory = (String) SPUtils.get(this, "HISTORY_QOBUZ_SEARCH", "");
        if (!TextUtils.isEmpty(spHistory)) {
            spHistorySP = GsonUtil.jsonToList(spHistory, String.class);
            searchStr.clear();
            // When the stored list is longer than 10, only the last 10 entries are shown, before
            // the order is reversed.
            if (spHistorySP.size() > 10) {
                // With 12 stored entries this takes indices 2 to 11, which reversal then shows as
                // the twelfth down to the third.
                List<String> subStrs = spHistorySP.subList(spHistorySP.size() - 10, spHistorySP.size());
                searchStr.addAll(subStrs);
            } else {
                searchStr.addAll(spHistorySP);
            }
            Collections.reverse(searchStr); // 倒序排列
        } else {
            // Nothing stored, or a cleared history: both lists are emptied so the panel shows no
            // entries.
            spHistorySP.clear();
            searchStr.clear();
        }
        historyAdapter.notifyDataSetChanged();
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent messageEvent) {
        // Only this event code is handled; it refreshes the progress bar through the inherited
        // updateProgressBar.
        if (messageEvent.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        }
    }

    class MViewPagerAdapter extends FragmentPagerAdapter {
        public MViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Positions 0 to 3 give the track, album, artist and playlist fragments; the playlist
         * fragment relies on being position 3.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new QobuzTrackSearchFragment();
            } else if (position == 1) {
                return new QobuzAlbumSearchFragment();
            } else if (position == 2) {
                return new QobuzArtistSearchFragment();
            } else if (position == 3) {
                return new QobuzPlayListSearchFragment();
            } else {
                return null;
            }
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

    private void forMove() {
        // The iterator's remove is used so entries can be deleted during the loop without a
        // ConcurrentModificationException; every entry equal to the current text is removed.
        Iterator<String> iterator = spHistorySP.iterator();
        while (iterator.hasNext()) {
            String history = iterator.next();
            if (history.equals(searchText.getText().toString())) {
                iterator.remove();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }
}
