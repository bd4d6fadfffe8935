/*
 * Shows the library's genres as a two-column grid grouped under letter headers, with a side letter
 * index for jumping between groups. initData reads genres from GenreManage on an IO thread.
 * filledData gives each genre a letter section from its pinyin, and contrlData sorts the genres,
 * builds the index letters and the header-plus-item list, then hands both to the UI thread.
 * EventBus events reload the data or refresh the letter bar. Tapping a genre opens
 * GenreDetailTabActivity, or shows a warning dialog when MainApplication.dacinfo is null.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.adpter.GenreSectionQuickAdapter;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.MpdAlbumBean;
import com.lorvatix.ma_remote.bean.MpdGenreBean;
import com.lorvatix.ma_remote.bean.SortAlbumSection;
import com.lorvatix.ma_remote.dbmanage.GenreManage;
import com.lorvatix.ma_remote.moudle.fragment.BaseLazyFragment;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.PinyinUtils;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.utils.fragmentutils.Channel;
import com.lorvatix.ma_remote.view.IosAlertDialog;
import com.lorvatix.ma_remote.view.MyLetterListView;
import com.lorvatix.ma_remote.view.SpacesMyAlbumItemDecoration;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GenreFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerView)
    SwipeRecyclerView swipeRecycler;
    @BindView(R.id.letter_list)
    MyLetterListView letterList;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private GenreSectionQuickAdapter genreSectionQuickAdapter;
    private Unbinder bind;
    /**
     * Distinct section letters in display order, for example A, B, R, #.
     */
    private final List<String> sectionList = new ArrayList<>();
    /**
     * sectionList with a "•" separator after every fourth letter; this is what the letter bar
     * shows.
     */
    private final List<String> editSectionList = new ArrayList<>();
    /**
     * Adapter data, made of header entries and genre entries; it is only replaced on the UI
     * thread.
     */
    private final List<SortAlbumSection> sortAlbumSections = new ArrayList<>();
    private IosAlertDialog offLineDialog;
    /**
     * Holds the last non-empty query result; an empty query leaves it unchanged.
     */
    public List<MpdGenreBean> mpdGenreBeans = new ArrayList<>();
    private List<MpdGenreBean> mpdGenreBeanSort = new ArrayList<>();
    private GridLayoutManager gridLayoutManager;

    /**
     * Stores the channel under the "channel" argument key.
     */
    public static GenreFragment newInstance(Channel channel) {
        GenreFragment albumFragment = new GenreFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("channel", channel);
        albumFragment.setArguments(bundle);
        return albumFragment;
    }

    @Override
    public int getLayoutId() {
        //注册
        EventBus.getDefault().register(this);
        return R.layout.fragment_album_layout;
    }

    @Override
    public void getViewData() {
        // initView comes first so the adapter and views exist before initData's posted UI updates
        // run.
        initView();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        // Both subscriber methods take the same event type, so EventBus calls each of them for
        // every event, and each one acts only on its own codes.
        if (event.getRecode().equals("KEY_IS_LETTER_LISTVIEW")) {
            ViewUtils.setLetterView(getActivity(), letterList, "KEY_IS_LETTER_LISTVIEW");
        } else if (event.getRecode().equals("KEY_ID_UPDATE_CHANGE_GENRE")) {
            initData();
            Log.d("Navigation", "update值有变化: 风格数据更新");
        }
    }

    /**
     * Runs on a background thread; initData only schedules IO work, so calling it from here does
     * not touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void refershFavoriteViews(DevicesMessageEvent event) {
        if (event.getRecode().equals("KEY_ID_UPDATE_MUSIC_INFO")) {
            initData();
        }
    }

    private void initView() {
        offLineDialog = new IosAlertDialog(getContext()).builder();
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        int spaceList = getResources().getDimensionPixelSize(R.dimen.dp_8);
        swipeRecycler.addItemDecoration(new SpacesMyAlbumItemDecoration(spaceList));
        swipeRecycler.setLayoutManager(gridLayoutManager);
        View inflate = getLayoutInflater().inflate(R.layout.common_margin_120_view, swipeRecycler, false);
        swipeRecycler.addFooterView(inflate);
        genreSectionQuickAdapter = new GenreSectionQuickAdapter(getActivity(),
                R.layout.album_heard_layout, R.layout.item_genre,
                sortAlbumSections);
        genreSectionQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // With no device info, every tap shows the not-found dialog, and no genre is
                // opened.
                if (MainApplication.dacinfo == null) {
                    offLineDialog.setGone()
                            .setCancelable(false)
                            .setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound))
                            .setPositiveButton(getResources().getString(R.string.public_oK), null)
                            .show();
                    return;
                }
                // Guards against a position that lies outside the section list.
                if (sortAlbumSections.size() <= position) return;
                // Header entries hold their key string rather than an MpdGenreBean, so tapping a
                // header does nothing.
                if (!(sortAlbumSections.get(position).getObject() instanceof MpdGenreBean))
                    return;
                MpdGenreBean mpdGenreBean = (MpdGenreBean) sortAlbumSections.get(position).getObject();
                if (mpdGenreBean != null && !TextUtils.isEmpty(mpdGenreBean.getGenre())) {
                    startActivity(new Intent(getActivity(), GenreDetailTabActivity.class)
                            .putExtra("type","TYPE_DETAIL_GENRE")
                            .putExtra("requestName",mpdGenreBean.getGenre()));
                }
            }
        });
        swipeRecycler.setAdapter(genreSectionQuickAdapter);
//      MyLetterListView触摸监听字母回调
        letterList.setOnTouchingLetterChangedListener(new MyLetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched label is used. When no entry starts with
                // it, as with a "•" separator, the result is -1 and the list does not scroll.
                int position = getPositionForSection(s.charAt(0));
                if (position != -1) {
                    // An offset of 0 puts the matched entry at the top of the grid.
                    gridLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }

            @Override
            public void onUntouched() {

            }
        });
        // Same helper that the KEY_IS_LETTER_LISTVIEW event calls, applied once at setup.
        ViewUtils.setLetterView(getActivity(), letterList, "KEY_IS_LETTER_LISTVIEW");
    }

    /**
     * Queries and sorts off the UI thread, then posts view updates. sortAlbumSections is built
     * on the IO thread and swapped in on the UI thread, and notify follows afterwards.
     */
    private void initData() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // This local shadows the field of the same name, and the visibility runnable below
                // reads this local.
                List<MpdGenreBean> mpdGenreBeans = GenreManage.queryGenre();
                // When the result is empty, the rebuild is skipped and sortAlbumSections keeps its
                // previous rows; only the visibility switch below runs.
                if (!CollectionUtil.isEmpty(mpdGenreBeans)) {
                    GenreFragment.this.mpdGenreBeans.clear();
                    GenreFragment.this.mpdGenreBeans.addAll(mpdGenreBeans);
                    // Sorting works on the filtered copies that filledData returns, not on the
                    // queried beans.
                    mpdGenreBeanSort = filledData(GenreFragment.this.mpdGenreBeans);
                    contrlData(mpdGenreBeanSort);
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            genreSectionQuickAdapter.notifyDataSetChanged();
                        }
                    });
                }
                // Posted after the notify above, so the list is refreshed before the views switch
                // between the grid and the no-data panel.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mpdGenreBeans.size() > 0) {
                            llNoData.setVisibility(View.GONE);
                            swipeRecycler.setVisibility(View.VISIBLE);
                        } else {
                            llNoData.setVisibility(View.VISIBLE);
                            letterList.setVisibility(View.GONE);
                            swipeRecycler.setVisibility(View.GONE);
                        }
                    }
                });
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }
        });
    }

    /**
     * 汉字转换成汉语拼音，然后首字母转大写英语字母
     */
    private List<MpdGenreBean> filledData(List<MpdGenreBean> data) {
        // Returns new beans that carry only the genre and its section; other fields of the queried
        // beans are not copied.
        List<MpdGenreBean> mSortList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Genres with an empty name are dropped.
            if (StringUtils.isEmpty(data.get(i).getGenre())) continue;
            MpdGenreBean sortModel = new MpdGenreBean();
            sortModel.setGenre(data.get(i).getGenre());
            try {
                String pinyin = PinyinUtils.getPingYin(data.get(i).getGenre());
                if (TextUtils.isEmpty(pinyin)) continue;
                // Only the first character of the pinyin decides the section. For example, a
                // pinyin starting with "r" gives "R", and one starting with "8" fails the A–Z
                // match and gives "#".
                String sortString = pinyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSection(sortString.toUpperCase());
                } else {
                    sortModel.setSection("#");
                }
                mSortList.add(sortModel);
            }catch (Exception ignored){
            }
        }
        return mSortList;
    }

    /**
     * 多type布局内部将重复的元素组合为一个新的list
     */
    private List<SortAlbumSection> mulitGenreList(Map<String, List<MpdGenreBean>> map) {
        List<SortAlbumSection> multiItemEntities = new ArrayList<>();
        Set<Map.Entry<String, List<MpdGenreBean>>> entries = map.entrySet();
        Iterator<Map.Entry<String, List<MpdGenreBean>>> iterator = entries.iterator();
        Map.Entry<String, List<MpdGenreBean>> entry;
        String key;
        List<MpdGenreBean> values;
        while (iterator.hasNext()) {
            entry = iterator.next();
            key = entry.getKey();
            values = entry.getValue();
            Log.d("hsd", "handlermsg: key= " + key + " " + " value=" + values);
            // Each key produces one header entry, which holds the key as both its object and its
            // string, followed by one entry per genre. For example, {A:[Acoustic, Ambient],
            // B:[Blues]} becomes five entries: A, Acoustic, Ambient, B, Blues.
            multiItemEntities.add(new SortAlbumSection(true, key, key));
            for (MpdGenreBean value : values) {
                multiItemEntities.add(new SortAlbumSection(false, value, key));
            }
        }
        return multiItemEntities;
    }


    /**
     * Linear scan that returns the index of the first entry whose string starts, after
     * uppercasing, with the given character code, or -1 when none does.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < sortAlbumSections.size(); i++) {
            String sortStr = sortAlbumSections.get(i).getString();
            char ch = sortStr.toUpperCase().charAt(0);
            if (ch == section) {
                return i;
            }
        }
        return -1;
    }

    private void contrlData(List<MpdGenreBean> data) {
        // The sort places equal sections next to each other, which the comparison with the
        // previous item below depends on.
        Collections.sort(data, new MpdGenreBean.MpdGenreSectionComparator());
        List<String> sectionList = new ArrayList<>();
        List<String> editSectionList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            String section = data.get(i).getSection();
            // A single space stands in for the previous section at i = 0, so the first section is
            // always added, because sections are never blank.
            String lastValue = i - 1 >= 0 ? data.get(i - 1).getSection() :
                    " ";// 排序要先排序后才能判断
            String value = section;
            if (!lastValue.equalsIgnoreCase(value)) {//相同的字母只需要一个关键值
                sectionList.add(section);
            }
        }
        // The distinct letters are then ordered again with the album comparator.
        Collections.sort(sectionList, new MpdAlbumBean.MPDAlbumComparator());// 字母排序
//        每4个字母后插入占位符（最后一个除外）
        for (int i = 0; i < sectionList.size(); i++) {
            editSectionList.add(sectionList.get(i));
            // For letters A, B, C, D, E, F the list becomes A B C D • E F. With exactly four
            // letters, i = 3 is the last index, so no separator is added at the end.
            if (i > 0 && (i + 1) % 4 == 0 && i != sectionList.size() - 1) {
                editSectionList.add("•");
            }
        }
        // Views and the letter lists are changed only on the UI thread; the letter bar is hidden
        // when data is empty.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GenreFragment.this.sectionList.clear();
                GenreFragment.this.sectionList.addAll(sectionList);
                GenreFragment.this.editSectionList.clear();
                GenreFragment.this.editSectionList.addAll(editSectionList);
                if (null != letterList) {
                    if (data != null && data.size() > 0) {
                        letterList.setVisibility(View.VISIBLE);
                        letterList.setLetter(GenreFragment.this.editSectionList);
                    } else {
                        letterList.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Grouping into a LinkedHashMap keeps the keys in their order of first appearance in the
        // sorted data, so headers come out in sorted order.
        List<SortAlbumSection> sortAlbumSectionsTemp = mulitGenreList(data.stream().collect(Collectors.groupingBy(MpdGenreBean::getSection, LinkedHashMap::new, Collectors.toList())));
        // This swap is posted before initData posts its notifyDataSetChanged, so the adapter is
        // refreshed after the new entries are in place.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sortAlbumSections.clear();
                sortAlbumSections.addAll(sortAlbumSectionsTemp);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in getLayoutId, before the bound views are cleared.
        EventBus.getDefault().unregister(this);
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroyView();
    }
}
