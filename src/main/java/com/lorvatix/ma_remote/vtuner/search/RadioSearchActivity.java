/*
 * Search screen for radio stations. The user types a query or taps a past one; the text is saved
 * as JSON in shared preferences and posted on EventBus. A single-page ViewPager holds the results
 * fragment. The history panel is shown while the soft keyboard is up and hidden when the keyboard
 * closes or a search starts. spHistorySP mirrors the stored history oldest first, while searchStr
 * holds the newest ten, newest first, for the adapter; initData rebuilds both from preferences.
 */
package com.lorvatix.ma_remote.vtuner.search;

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

public class RadioSearchActivity extends BaseSearchActivity {
    /**
     * Holds the Unbinder returned by ButterKnife.bind so onDestroy can clear the bound views.
     */
    private Unbinder bind;
    @BindView(R.id.search_text)
    public EditText searchText;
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
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Holds the full stored history, oldest first. It is not final because initData replaces it
     * with the parsed list.
     */
    private ArrayList<String> spHistorySP = new ArrayList<>();
    /**
     * The adapter was given this instance, so it is changed in place with clear and addAll and
     * never reassigned.
     */
    private final List<String> searchStr = new ArrayList<>();
    private SearchHistoryAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. The content view must exist before ButterKnife binds it, initView
        // uses the bound fields, and initData needs the historyAdapter that initView creates.
        initContentView(R.layout.fragment_search_tab_mymusic);
        bind = ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // There is only one page, so the tabs are hidden.
        tabLayout.setVisibility(View.GONE);
        viewPager.setAdapter(new MViewPagerAdapter(getSupportFragmentManager()));
        // Lays history entries out left to right, wrapping onto new rows when a row fills.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager.setAlignItems(AlignItems.CENTER);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        recycleSearch.setLayoutManager(layoutManager);
        historyAdapter = new SearchHistoryAdapter(this, R.layout.item_search_history, searchStr);
        recycleSearch.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The text is set first because forMove and the history add both read searchText.
                // The tapped entry is removed wherever it sits and appended again, which makes it
                // the newest.
                searchText.setText(searchStr.get(position));
                forMove();
                spHistorySP.add(searchText.getText().toString());
                SPUtils.put(RadioSearchActivity.this, "HISTORY_VTUNER_SEARCH", JSON.toJSONString(spHistorySP));
                rlHistory.setVisibility(View.GONE);
                searchText.clearFocus();
                KeyboardUtils.hideInput(RadioSearchActivity.this);
                // The activity hands the query to the results side through this EventBus event
                // rather than calling the fragment directly.
                DevicesMessageEvent msg = new DevicesMessageEvent("KEY_ID_UPDATE_GET_QOBUZ_SEARCH_ANY", searchText.getText().toString());
                EventBus.getDefault().post(msg);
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
                // Storing an empty string makes initData take its empty branch and clear both
                // lists.
                SPUtils.put(RadioSearchActivity.this, "HISTORY_VTUNER_SEARCH", "");
                initData();
            }
        });
        searchText.setHint(getResources().getString(R.string.vtuner_search_place));
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME search action is handled here; returning false for any other action
                // leaves it to default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    rlHistory.setVisibility(View.GONE);
                    // Empty text is not saved to history, but the event below is still posted with
                    // the empty string.
                    if (!TextUtils.isEmpty(searchText.getText().toString())) {
                        forMove();
                        // Removes duplicates, appends, then caps the list at ten. For example, ten
                        // stored entries plus a new one make eleven, and the oldest at index 0 is
                        // dropped.
                        spHistorySP.add(searchText.getText().toString());
                        if (spHistorySP.size() > 10) {
                            spHistorySP.remove(0);
                        }
                        SPUtils.put(RadioSearchActivity.this, "HISTORY_VTUNER_SEARCH", JSON.toJSONString(spHistorySP));
                    }
                    searchText.clearFocus();
                    KeyboardUtils.hideInput(RadioSearchActivity.this);
                    DevicesMessageEvent msg = new DevicesMessageEvent("KEY_ID_UPDATE_GET_QOBUZ_SEARCH_ANY", searchText.getText().toString());
                    EventBus.getDefault().post(msg);
                    viewPager.setVisibility(View.VISIBLE);
                    return true;
                }
                return false;
            }
        });
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Reloads the history from preferences each time the keyboard opens, so searches
                // saved since the last load appear.
                initData();
                rlHistory.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                rlHistory.setVisibility(View.GONE);
            }
        });
    }

    public void initData() {
        // SPUtils.get returns an Object; this key is only ever written as a String in this class.
        String history = (String) SPUtils.get(RadioSearchActivity.this, "HISTORY_VTUNER_SEARCH", "");
        if (!TextUtils.isEmpty(history)) {
            // Parses the JSON array of strings that fastjson wrote back into a list.
            spHistorySP = GsonUtil.jsonToList(history, String.class);
            searchStr.clear();
            // With more than ten stored, only the last (newest) ten are shown; e.g. twelve
            // entries show entries 2 to 11, reversed.
            if (spHistorySP.size() > 10) {
                List<String> subList = spHistorySP.subList(spHistorySP.size() - 10, spHistorySP.size());
                searchStr.addAll(subList);
            } else {
                searchStr.addAll(spHistorySP);
            }
            // Reversing puts the newest search first in the displayed list.
            Collections.reverse(searchStr);
        } else {
            spHistorySP.clear();
            searchStr.clear();
        }
        // The adapter is notified after both branches, so a cleared history also empties the list.
        historyAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent msgEvent) {
        // Only events whose code is KEY_ID_MADS_UPDATE are acted on; all others are ignored here.
        if (msgEvent.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        }
    }

    // Removes every history entry equal to the current search text
    private void forMove() {
        // Iterator.remove avoids the ConcurrentModificationException that removing inside a
        // for-each loop would throw. Matching is exact and case-sensitive.
        Iterator<String> iterator = spHistorySP.iterator();
        while (iterator.hasNext()) {
            String index = iterator.next();
            if (index.equals(searchText.getText().toString())) {
                iterator.remove();
            }
        }
    }

    /**
     * Supplies the single results page; because getCount returns 1, getItem is only asked for
     * position 0.
     */
    class MViewPagerAdapter extends FragmentPagerAdapter {

        public MViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new RadioSearchTrackFragment();
            } else {
                return null;
            }
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title is empty because the tab layout is hidden.
            return "";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the Unbinder makes any later pass skip unbind, which throws once the bindings
        // have already been cleared.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }
}
