/*
 * Shows the library's artists as a two-column grid grouped under letter headers, with a side
 * letter index that scrolls to a section. Loading runs on an IO thread: artists are queried,
 * collapsed by name, sorted, given a section letter from the pinyin of the name, grouped, and then
 * handed to the UI thread, where the adapter's row list sortAlbumSections is refilled and the
 * index is redrawn. EventBus events reload the data or refresh the index; registration happens
 * when the layout id is requested and is undone in onDestroyView. Tapping an artist opens its
 * detail screen only when a current device is known.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.adpter.ArtistSectionQuickAdapter;
import com.lorvatix.ma_remote.bean.ArtistsBean;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.MpdAlbumBean;
import com.lorvatix.ma_remote.bean.SortAlbumSection;
import com.lorvatix.ma_remote.dbmanage.ArtistsManage;
import com.lorvatix.ma_remote.moudle.fragment.BaseLazyFragment;
import com.lorvatix.ma_remote.utils.ArtistPinyinComparator;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.DownUtil;
import com.lorvatix.ma_remote.utils.PinyinUtils;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.utils.fragmentutils.Channel;
import com.lorvatix.ma_remote.view.IosAlertDialog;
import com.lorvatix.ma_remote.view.MyLetterListView;
import com.lorvatix.ma_remote.view.SpacesMyAlbumItemDecoration;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArtistFragment extends BaseLazyFragment {
    private Unbinder bind;
    /**
     * Section letters in index order, and the same letters with "•" separators inserted;
     * contrlData clears and refills both on the UI thread.
     */
    private final List<String> sectionList = new ArrayList<>();
    private final List<String> editSectionList = new ArrayList<>();
    private boolean mStoragePermissionGranted;
    /**
     * Rows given to the adapter: a header row per section followed by its artists. They are
     * changed only on the UI thread, right before notifyDataSetChanged.
     */
    private final List<SortAlbumSection> sortAlbumSections = new ArrayList<>();
    private ArtistSectionQuickAdapter artistSectionQuickAdapter;
    private Intent intent;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView swipeRecycler;
    @BindView(R.id.letter_list)
    MyLetterListView letterList;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private GridLayoutManager gridLayoutManager;
    private SharedPreferences isFirstSp;
    private boolean isfirst;
    private IosAlertDialog offLineDialog;
    /**
     * Both are written by the IO task in initData; removeDuplicateOrderBeans is also read on the
     * UI thread to start image downloads.
     */
    private List<ArtistsBean> artistsBeansSort = new ArrayList<>();
    private ArrayList<ArtistsBean> removeDuplicateOrderBeans = new ArrayList<>();

    /**
     * Makes a fragment instance with the channel assigned.
     *
     * @param channel channel stored in the arguments
     * @return fragment
     */
    public static ArtistFragment newInstance(Channel channel) {
        ArtistFragment artistFragment = new ArtistFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("channel", channel);
        artistFragment.setArguments(bundle);
        return artistFragment;
    }

    /**
     * Collapses artists that share a name, keeping the first one met in list order, and returns
     * them ordered by name. Rows where either album is null never compare equal, so all of them
     * are kept.
     */
    private static ArrayList<ArtistsBean> removeDuplicateOrder(List<ArtistsBean> artistsBeanList) {
        Set<ArtistsBean> set = new TreeSet<ArtistsBean>(new Comparator<ArtistsBean>() {
            @Override
            public int compare(ArtistsBean list1, ArtistsBean list2) {

                if (list1.getAlbum() != null && list2.getAlbum() != null) {
                    // Only the artist name decides equality here, so rows with the same name but
                    // different albums count as duplicates.
                    return list1.getArtist().compareTo(list2.getArtist());
                } else {
                    return 1;
                }
            }
        });
        set.addAll(artistsBeanList);
        return new ArrayList<ArtistsBean>(set);
    }

    @Override
    public int getLayoutId() {
        // Pairs with the unregister in onDestroyView; events reach this fragment from here until
        // its view is destroyed.
        EventBus.getDefault().register(this);
        return R.layout.fragment_music;
    }

    @Override
    public void getViewData() {
        initView();
        initData();
    }

    /**
     * Runs on the main thread: one event code redraws the letter index from its saved setting,
     * another starts a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent devicesMessageEvent) {
        if (devicesMessageEvent.getRecode().equals("KEY_IS_LETTER_LISTVIEW")) {
            ViewUtils.setLetterView(getActivity(), letterList, "KEY_IS_LETTER_LISTVIEW");
        } else if (devicesMessageEvent.getRecode().equals("KEY_ID_UPDATE_CHANGE_ARTIST")) {
            // 刷新艺人数据
            initData();
            Log.d("Navigation", "update值有变化: 艺人数据更新");
        }
    }

    /**
     * Delivered on a background thread; initData hands its work to the IO pool anyway, so the
     * calling thread does not matter.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void refershFavoriteViews(DevicesMessageEvent devicesMessageEvent) {
        if (devicesMessageEvent.getRecode().equals("KEY_ID_UPDATE_MUSIC_INFO")) {
            // 刷新艺人数据
            initData();
        }
    }

    private void initView() {
        if (isFirstSp == null) {
            // Fetched once; after each non-empty load it is read to refresh isfirst.
            isFirstSp = getActivity().getSharedPreferences("first", Context.MODE_PRIVATE);
        }
        offLineDialog = new IosAlertDialog(getContext()).builder();
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        int spacing = getResources().getDimensionPixelSize(R.dimen.dp_16);
        swipeRecycler.addItemDecoration(new SpacesMyAlbumItemDecoration(spacing));
        swipeRecycler.setLayoutManager(gridLayoutManager);
        View footView = getLayoutInflater().inflate(R.layout.common_margin_120_view, swipeRecycler, false);
        swipeRecycler.addFooterView(footView);
        // The adapter is given sortAlbumSections; contrlData refills that same list and then
        // notifies.
        artistSectionQuickAdapter = new ArtistSectionQuickAdapter(getActivity(), R.layout.item_heard, R.layout.item_artist, sortAlbumSections);
        artistSectionQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // With no current device, a non-cancelable alert is shown and nothing is opened.
                if (MainApplication.dacinfo == null) {
                    offLineDialog.setGone().setCancelable(false)
                            .setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound))
                            .setPositiveButton(getResources().getString(R.string.public_oK), null)
                            .show();
                } else {
                    // Header rows hold the section string as their object, so the instanceof test
                    // lets only artist rows through; the size check guards a position past the row
                    // list.
                    if (sortAlbumSections.size() > position && sortAlbumSections.get(position).getObject() instanceof ArtistsBean) {
                        ArtistsBean artistsBean = (ArtistsBean) sortAlbumSections.get(position).getObject();
                        {
                            if (!TextUtils.isEmpty(artistsBean.getArtist())) {
                                startActivity(new Intent(getActivity(), ArtistDetailActivity.class)
                                        .putExtra("artistName", artistsBean.getArtist()));
                            }
                        }
                    }
                }
            }
        });
        swipeRecycler.setAdapter(artistSectionQuickAdapter);
        letterList.setOnTouchingLetterChangedListener(new MyLetterListView.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched entry is matched; an entry with no
                // matching row gives -1 and no scroll.
                int position = getPositionForSection(s.charAt(0));
                if (position != -1) {
                    gridLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }

            @Override
            public void onUntouched() {

            }
        });
        // Applies the saved letter index setting; the same call runs again when the matching event
        // arrives.
        ViewUtils.setLetterView(getActivity(), letterList, "KEY_IS_LETTER_LISTVIEW");
    }

    /**
     * Reloads on the IO pool. contrlData posts the row replacement to the UI thread before the
     * notify below is posted, and the empty-state toggle is posted last.
     */
    private void initData() {

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // 1. 获取数据
                List<ArtistsBean> artistsBeans = ArtistsManage.queryArtist();
                // 2. 数据处理
                removeDuplicateOrderBeans = removeDuplicateOrder(artistsBeans);
                // When nothing is left after collapsing, the rows and index from the previous load
                // stay as they were.
                if (!CollectionUtil.isEmpty(removeDuplicateOrderBeans)) {
                    Comparator pinyinComparator = new ArtistPinyinComparator();
                    Collections.sort(removeDuplicateOrderBeans, pinyinComparator);
                    // filledData builds new beans that carry a section letter; contrlData then
                    // sorts and groups them by that letter.
                    artistsBeansSort = filledData(removeDuplicateOrderBeans);
                    contrlData(artistsBeansSort);
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            artistSectionQuickAdapter.notifyDataSetChanged();
                            downloadImg(removeDuplicateOrderBeans);
                            isfirst = isFirstSp.getBoolean("isFirstApp", false);
                        }
                    });
                }
                // 3. 加载显示
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Visibility follows the raw query count, not the count after collapsing
                        // or filtering. With no artists the letter index is hidden too; otherwise
                        // contrlData has already set its visibility.
                        if (artistsBeans.size() > 0) {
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
     * Copies only the name and album count into new beans and gives each a section: the first
     * pinyin character uppercased if it is A–Z, otherwise "#". A pinyin starting with "z" gives Z,
     * one starting with "7" gives "#". Names whose pinyin is empty, or whose conversion throws,
     * are left out.
     */
    private List<ArtistsBean> filledData(List<ArtistsBean> artistsBeans) {
        List<ArtistsBean> filterDataList = new ArrayList<>();
        for (int i = 0; i < artistsBeans.size(); i++) {
            ArtistsBean artistsBean = new ArtistsBean();
            artistsBean.setArtist(artistsBeans.get(i).getArtist());
            artistsBean.setAlbumNum(artistsBeans.get(i).getAlbumNum());
            try {
                String pingyin = PinyinUtils.getPingYin(artistsBeans.get(i).getArtist());
                if (TextUtils.isEmpty(pingyin)) {
                    continue;
                } else {
                    String sortString = pingyin.substring(0, 1).toUpperCase();
                    if (sortString.matches("[A-Z]")) {
                        artistsBean.setSection(sortString.toUpperCase());
                    } else {
                        artistsBean.setSection("#");
                    }
                    filterDataList.add(artistsBean);
                }
            } catch (Exception e) {

            }
        }
        return filterDataList;
    }

    /**
     * Flattens the groups in map order into one row list: a header row carrying the key, then one
     * row per artist tagged with the key. Groups A:[x,y] and B:[z] give five rows: A, x, y, B, z.
     */
    private List<SortAlbumSection> mulitAlbumList(Map<String, List<ArtistsBean>> map) {
        List<SortAlbumSection> recyclerViewEntities = new ArrayList<>();
        for (Map.Entry<String, List<ArtistsBean>> entry : map.entrySet()) {
            Log.d("hsd", "handlermsg: key= " + entry.getKey() + "  value=" + entry.getValue());
            recyclerViewEntities.add(new SortAlbumSection(true, entry.getKey(), entry.getKey()));
            for (ArtistsBean b : entry.getValue()) {
                recyclerViewEntities.add(new SortAlbumSection(false, b, entry.getKey()));
            }
        }
        return recyclerViewEntities;
    }

    /**
     * Linear scan returning the index of the first row whose uppercased string starts with the
     * given character, or -1 when none does.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < sortAlbumSections.size(); i++) {
            String sortStr = sortAlbumSections.get(i).getString().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public void onDestroyView() {
        // Balances the register in getLayoutId.
        EventBus.getDefault().unregister(this);
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroyView();
    }

    /**
     * Passes the collapsed, name-sorted list to DownUtil; called on the UI thread after each
     * non-empty load.
     */
    private void downloadImg(ArrayList<ArtistsBean> artistsBeans) {
        new DownUtil(getActivity(), artistsBeans).downLoad(getActivity());
    }

    /**
     * Must be called off the UI thread. It rebuilds the letter index and posts the replacement of
     * the rows shown by the adapter, with its notification, to the UI thread.
     */
    private void contrlData(List<ArtistsBean> mpdArtistBeans) {
        // Sorting by section makes equal sections adjacent, which the distinct-section loop below
        // needs, and it sets the group order kept by the LinkedHashMap.
        Collections.sort(mpdArtistBeans, new ArtistsBean.MPDArtistSectionComparator());
        List<String> sectionList = new ArrayList<>();
        List<String> editSectionList = new ArrayList<>();
        for (int i = 0; i < mpdArtistBeans.size(); i++) {
            String str = mpdArtistBeans.get(i).getSection();

            String str2;
            if ((i - 1) >= 0) {
                str2 = mpdArtistBeans.get(i - 1).getSection();
            } else {
                // Using a blank as the previous section for index 0 means the first section is
                // always recorded, since sections are only letters or "#".
                str2 = " ";
            }
            if (!str2.equalsIgnoreCase(str)) {
                sectionList.add(str);
            }
        }
        Collections.sort(sectionList, new MpdAlbumBean.MPDAlbumComparator());
        for (int j = 0; j < sectionList.size(); j++) {
            editSectionList.add(sectionList.get(j));
            // Adds a "•" after every fourth letter except the last: A–F gives A B C D • E F, while
            // exactly A–D gives no dot.
            if (j > 0 && (j + 1) % 4 == 0 && j != sectionList.size() - 1) {
                editSectionList.add("•");
            }
        }
        // Skipped when the view is gone or the activity is finishing; the row update below is
        // still posted.
        if (letterList != null && getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ArtistFragment.this.sectionList.clear();
                    ArtistFragment.this.sectionList.addAll(sectionList);
                    ArtistFragment.this.editSectionList.clear();
                    ArtistFragment.this.editSectionList.addAll(editSectionList);
                    // The index is shown only when there is at least one artist.
                    if (mpdArtistBeans != null && mpdArtistBeans.size() > 0) {
                        letterList.setVisibility(View.VISIBLE);
                        letterList.setLetter(ArtistFragment.this.editSectionList);
                    } else {
                        letterList.setVisibility(View.GONE);
                    }
                }
            });
        }
        // The LinkedHashMap keeps groups in the order of their first row, which is the sorted
        // section order.
        Map<String, List<ArtistsBean>> collectListMap = mpdArtistBeans.stream()
                .collect(Collectors.groupingBy(ArtistsBean::getSection, () -> new LinkedHashMap<String, List<ArtistsBean>>(), Collectors.toList()));
        List<SortAlbumSection> mulitAlbumList = mulitAlbumList(collectListMap);

        // The list is refilled and the adapter notified together on the UI thread, so the adapter
        // never draws from a half-filled list.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sortAlbumSections.clear();
                sortAlbumSections.addAll(mulitAlbumList);
                artistSectionQuickAdapter.notifyDataSetChanged();
            }
        });
    }

    private void checkPermission() {
        // True only if both write and read storage permissions are granted.
        mStoragePermissionGranted = (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

    }

}
