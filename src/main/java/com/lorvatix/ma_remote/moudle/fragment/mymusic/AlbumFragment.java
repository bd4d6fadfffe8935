/*
 * Shows the album library as a two-column grid grouped under first-letter headers, with a side
 * letter index for jumping between groups. initData reads albums from AlbumManage on an IO thread
 * and sorts them. filledData makes copies tagged with a section, and contrlData builds the index
 * letters and the header-plus-album rows. Those rows are swapped into the list the adapter holds,
 * on the main thread. When albums exist, onSuccess shows the grid and downloadImg asks MPDControl
 * for the covers. EventBus events reload the data or redraw rows; registration in getLayoutId is
 * paired with unregistration in onDestroyView.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.adpter.AlbumSectionQuickAdapter;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.MpdAlbumBean;
import com.lorvatix.ma_remote.bean.SortAlbumSection;
import com.lorvatix.ma_remote.dbmanage.AlbumManage;
import com.lorvatix.ma_remote.moudle.fragment.BaseLazyFragment;
import com.lorvatix.ma_remote.mpd.MPDControl;
import com.lorvatix.ma_remote.utils.AlbumPinyinComparator;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.PinyinComparator;
import com.lorvatix.ma_remote.utils.PinyinUtils;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.utils.fragmentutils.Channel;
import com.lorvatix.ma_remote.view.IosAlertDialog;
import com.lorvatix.ma_remote.view.MyLetterListView;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.lorvatix.ma_remote.view.SpacesMyAlbumItemDecoration;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumFragment extends BaseLazyFragment {

    @BindView(R.id.recyclerView)
    SwipeRecyclerView swipeRecycler;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.letter_list)
    MyLetterListView letterList;
    private Unbinder bind;
    private GridLayoutManager gridLayoutManager;
    private AlbumSectionQuickAdapter albumSectionQuickAdapter;
    private boolean mStoragePermissionGranted;
    private ArrayList<MpdAlbumBean> mpdAlbumBeans;
    private boolean isfirst;
    private SharedPreferences isFirstSp;
    private MpdAlbumBean clickLongAlbum;
    /**
     * Section-tagged copies of the loaded albums, built off the main thread and re-sorted in place
     * by contrlData.
     */
    private List<MpdAlbumBean> mpdAlbumBeansSort = new ArrayList<>();
    private List<MpdAlbumBean> downMpdAlbumBeansSort = new ArrayList<>();
    /**
     * Distinct section letters, replaced as a whole on the UI thread by contrlData.
     */
    private List<String> sectionList = new ArrayList<>();
    /**
     * Section letters with a "•" marker after each group of four; this is the list handed to the
     * letter index.
     */
    private List<String> editSectionList = new ArrayList<>();
    /**
     * Rows shared with the adapter, which was built on this exact list, so it is only ever cleared
     * and refilled.
     */
    private List<SortAlbumSection> sortAlbumSections = new ArrayList<>();
    private IosAlertDialog offLineDialog;
    private Runnable runnable;
    private int flag = 0;
    private Handler handler = new Handler();

    public static AlbumFragment newInstance(Channel channel) {

        AlbumFragment playListFragment = new AlbumFragment();
        Bundle bundle = new Bundle();
        // The channel travels as a Serializable argument under the key "channel".
        bundle.putSerializable("channel", channel);
        playListFragment.setArguments(bundle);
        return playListFragment;
    }

    @Override
    public int getLayoutId() {
        // Registering here means the subscriber methods below receive events from view creation
        // until onDestroyView unregisters.
        EventBus.getDefault().register(this);
        return R.layout.fragment_album_layout;
    }

    @Override
    public void getViewData() {

        // initView must run first, because it creates the adapter and preferences that initData's
        // callbacks use.
        initView();
        initData();
    }

    /**
     * 数据请求
     */
    private void initData() {
        showWaitDialog();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<MpdAlbumBean>>() {

            @Override
            public List<MpdAlbumBean> doInBackground() throws Throwable {
                // 在子线程执行操作
                // 查询数据
                mpdAlbumBeans = (ArrayList<MpdAlbumBean>) AlbumManage.queryStats();

                // A null or empty result skips this block, so sortAlbumSections keeps whatever
                // rows it held before.
                if (!CollectionUtil.isEmpty(mpdAlbumBeans)) {
                        AlbumPinyinComparator albumPinyinComparator = new AlbumPinyinComparator();
                    // Sorting happens in place, so the list returned below and later given to
                    // downloadImg is already in pinyin order.
                    Collections.sort(mpdAlbumBeans, albumPinyinComparator);//排序
                    // Albums whose pinyin is empty, or whose conversion throws, are left out of
                    // this copy.
                    mpdAlbumBeansSort = filledData(mpdAlbumBeans);
                    // Called off the main thread, contrlData posts all of its view and list
                    // changes to the UI thread itself.
                    contrlData(mpdAlbumBeansSort);


                }

                return mpdAlbumBeans;
            }

            @Override
            public void onSuccess(List<MpdAlbumBean> albumBeans) {
                // 在主线程使用
                if (!CollectionUtil.isEmpty(albumBeans)) {
                    albumSectionQuickAdapter.notifyDataSetChanged();
                }

                // A non-empty result shows the grid and starts the cover requests; an empty one
                // shows the no-data placeholder and hides both the grid and the letter index.
                if (mpdAlbumBeans.size() > 0) {
                    llNoData.setVisibility(View.GONE);
                    swipeRecycler.setVisibility(View.VISIBLE);
                    // A missing "isFirstApp" entry reads as false.
                    isfirst = isFirstSp.getBoolean("isFirstApp", false);
                    downloadImg(mpdAlbumBeans);

                } else {
                    dismissWaitDialog();
                    llNoData.setVisibility(View.VISIBLE);//无数据背景提示可见
                    letterList.setVisibility(View.GONE);
                    swipeRecycler.setVisibility(View.GONE);
                }
                dismissWaitDialog();
            }
        });

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        // The event code decides the action. KEY_ID_UPDATE_CHANGE_ALBUM clears the COMAND_LIST
        // preference and reloads. DEFAULT_IMG redraws every row.
        if (event.getRecode().equals("KEY_IS_LETTER_LISTVIEW")) {
            Log.d("Navigation","refershFavoriteView: 调用专辑列表更新");
            ViewUtils.setLetterView(getActivity(), letterList,"KEY_IS_LETTER_LISTVIEW");
        } else if (event.getRecode().equals("KEY_ID_UPDATE_CHANGE_ALBUM")) {
            Log.d("Navigation","update值有变化: 专辑数据更新");
            SPUtils.put(getActivity(), "COMAND_LIST", "");
            initData();
        } else if (event.getRecode().equals("DEFAULT_IMG")) {
            albumSectionQuickAdapter.notifyDataSetChanged();
        }else if (event.getRecode().equals("KEY_ID_UPDATE_ALBUM_DEFAULT_COVER")) {
            if (CollectionUtil.isEmpty(sortAlbumSections)) {
                return;
            }
            String content = event.getContent();
            if (!TextUtils.isEmpty(content)) {
                // The content is an adapter position, for example "5" redraws row 5. The call is
                // skipped when no rows are loaded or the content is empty.
                albumSectionQuickAdapter.notifyItemChanged(Integer.parseInt(content));

            }
        }

    }
    /**
     * Runs on an EventBus worker thread; EventBus delivers each DevicesMessageEvent to both
     * subscriber methods, and this one reacts only to KEY_ID_UPDATE_MUSIC_INFO.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void refershFavoriteViews(DevicesMessageEvent event) {
        if(event.getRecode().equals("KEY_ID_UPDATE_MUSIC_INFO")){
            SPUtils.put(getActivity(), "COMAND_LIST", "");
            initData();
        }

    }


    private void initView() {
        if (isFirstSp == null) {
            isFirstSp = getActivity().getSharedPreferences("first", Context.MODE_PRIVATE);
        }
        offLineDialog = new IosAlertDialog(getContext()).builder();
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        /*设置recycler的间距*/
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_8);
        swipeRecycler.addItemDecoration(new SpacesMyAlbumItemDecoration(spacingInPixels));
        swipeRecycler.setLayoutManager(gridLayoutManager);
        // The footer is inflated with attachToRoot false and then added as the list's footer,
        // which leaves space below the last row.
        View view = getLayoutInflater().inflate(R.layout.common_margin_120_view, swipeRecycler, false);
        swipeRecycler.addFooterView(view);
        albumSectionQuickAdapter = new AlbumSectionQuickAdapter(getActivity(), R.layout.album_heard_layout, R.layout.item_album_info, sortAlbumSections);
        albumSectionQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // With no device in MainApplication.dacinfo, a dialog is shown and nothing opens.
                if (MainApplication.dacinfo == null) {
                    offLineDialog.setGone().setCancelable(false).setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound))
                            .setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                    return;
                }
                // The bounds check and the type check limit navigation to rows that hold an
                // MpdAlbumBean; any other row is ignored.
                if (sortAlbumSections.size() > position) {
                    if (sortAlbumSections.get(position).getObject() instanceof MpdAlbumBean) {
                        MpdAlbumBean mpdAlbumBean = (MpdAlbumBean) sortAlbumSections.get(position).getObject();
                        // The adapter position is passed as updateCoverPosition, the same kind of
                        // position that KEY_ID_UPDATE_ALBUM_DEFAULT_COVER later carries back for a
                        // single-row redraw.
                        startActivity(new Intent(getActivity(), AlbumDetailActivity.class).putExtra("albumName", mpdAlbumBean.getAlbum()).putExtra("artist", mpdAlbumBean.getAlbumArtist())
                                .putExtra("updateCoverPosition", position));//传递专辑名给详情页显示

                    }

                }

            }
        });

        //长按跳转播放的弹框
        albumSectionQuickAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (MainApplication.dacinfo == null) {
                    offLineDialog.setGone().setCancelable(false).setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound))
                            .setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                    // Returning false leaves the long press unconsumed when no device is known.
                    return false;
                }

                if (sortAlbumSections.size() > position) {
                    if (sortAlbumSections.get(position).getObject() instanceof MpdAlbumBean) {
                        clickLongAlbum = (MpdAlbumBean) sortAlbumSections.get(position).getObject();
                        Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
                        intent.putExtra("type", "TYPE_MORE_ALBUM_DETAIL");
                        // The pressed album is kept in clickLongAlbum and sent whole under
                        // "tidalData", with type TYPE_MORE_ALBUM_DETAIL selecting the popup's
                        // content.
                        intent.putExtra("tidalData", clickLongAlbum);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);

                    }


                }
                // The long press is consumed even when the position fell outside the rows.
                return true;
            }
        });

        swipeRecycler.setAdapter(albumSectionQuickAdapter);
        //注册字母监听
        letterList.setOnTouchingLetterChangedListener(new MyLetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // A result of -1, such as for a letter with no matching row, leaves the scroll
                // position unchanged; otherwise that row is scrolled to the top.
                int position = getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    gridLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }

            @Override
            public void onUntouched() {

            }
        });
        // This applies the same letter-index setting that the KEY_IS_LETTER_LISTVIEW event
        // reapplies later.
        ViewUtils.setLetterView(getActivity(), letterList,"KEY_IS_LETTER_LISTVIEW");
    }
    //根据解析数据下载封面图
    private void downloadImg(ArrayList<MpdAlbumBean> mpdAlbumBeans) {
        // Cover requests get their own fresh copies, sorted by PinyinComparator, apart from the
        // rows on screen.
        downMpdAlbumBeansSort = filledData(mpdAlbumBeans);
        PinyinComparator pinyinComparator = new PinyinComparator();
        Collections.sort(downMpdAlbumBeansSort, pinyinComparator);
        MPDControl.requestAlbum(context, downMpdAlbumBeansSort);
    }

    /**
     * Builds one copy per input album, keeping only the name, the artist and a section, in input
     * order. The section is the upper-cased first pinyin letter when it is A–Z, otherwise "#". For
     * example, pinyin "zhongguo" gives "Z", and "1989" gives "#".
     */
    private List<MpdAlbumBean> filledData(List<MpdAlbumBean> data) {

        List<MpdAlbumBean> mpdAlbumBeans = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            MpdAlbumBean mpdAlbumBean = new MpdAlbumBean();
            mpdAlbumBean.setAlbum(data.get(i).getAlbum());
            mpdAlbumBean.setAlbumArtist(data.get(i).getAlbumArtist());

            try {
                String pingYin = PinyinUtils.getPingYin(data.get(i).getAlbum());
                if (!TextUtils.isEmpty(pingYin)) {
                    String sortString = pingYin.substring(0, 1).toUpperCase();
                    // 正则表达式，判断首字母是否是英文字母
                    if (sortString.matches("[A-Z]")) {

                        mpdAlbumBean.setSection(sortString.toUpperCase());
                    } else {
                        mpdAlbumBean.setSection("#");
                    }
                    mpdAlbumBeans.add(mpdAlbumBean);
                }

            } catch (Exception e) {
            }
        }
        return mpdAlbumBeans;
    }

    /**
     * method desc：专辑按首字母分组
     */
    private List<SortAlbumSection> mulitAlbumList(Map<String, List<MpdAlbumBean>> map) {

        List<SortAlbumSection> stringList = new ArrayList<>();
        for (Map.Entry<String, List<MpdAlbumBean>> entry : map.entrySet()) {
            Log.d("hsd", "handlermsg: key= " + entry.getKey() + "  value=" + entry.getValue());
            stringList.add(new SortAlbumSection(true, entry.getKey(), entry.getKey()));
            for (MpdAlbumBean item : entry.getValue()) {
                stringList.add(new SortAlbumSection(false, item, entry.getKey()));
            }
        }
        return stringList;
    }

    /**
     * 根据首字母 找到他的position
     */
    public int getPositionForSection(int index) {
        for (int i = 0; i < sortAlbumSections.size(); i++) {
            String sortName = sortAlbumSections.get(i).getString();
            char firstChar = sortName.toUpperCase().charAt(0);
            if (firstChar == index) {
                return i;
            }
        }
        return -1;
    }
   //字母切割列表
    private void contrlData(List<MpdAlbumBean> mpdAlbumBeansSort) {

        // This sorts the caller's list in place, which here is the mpdAlbumBeansSort field.
        Collections.sort(mpdAlbumBeansSort, new PinyinComparator());
        List<String> sectionList = new ArrayList<>();
        List<String> editSectionList = new ArrayList<>();
        for (int i = 0; i < mpdAlbumBeansSort.size(); i++) {
            String section = mpdAlbumBeansSort.get(i).getSection();
            // The first album is compared with " ", which never equals "#" or A–Z, so its section
            // is always recorded. Later sections are added only where neighbours differ, so a
            // section stays unique only if the sort keeps it contiguous.
            String previousSection = i - 1 >= 0 ? mpdAlbumBeansSort.get(i - 1).getSection() : " ";
            if (!previousSection.equalsIgnoreCase(section)) {
                sectionList.add(section);
            }
        }
        Collections.sort(sectionList, new MpdAlbumBean.MPDAlbumComparator());
        for (int i = 0; i < sectionList.size(); i++) {
            editSectionList.add(sectionList.get(i));
            // A marker follows positions 3, 7, 11 and so on, but never the last letter. Nine
            // sections give A B C D • E F G H • I. Eight give A B C D • E F G H.
            if (i > 0 && ((i + 1) % 4) == 0 && i != sectionList.size() - 1) {
                editSectionList.add("•");
                continue;
            }
        }
        // This code runs on the IO thread, so the field updates and view changes are posted to the
        // UI thread; the local lists shadow the fields, hence AlbumFragment.this.
        if (letterList != null && getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlbumFragment.this.sectionList.clear();
                    AlbumFragment.this.sectionList.addAll(sectionList);
                    AlbumFragment.this.editSectionList.clear();
                    AlbumFragment.this.editSectionList.addAll(editSectionList);
                    // The index appears only with more than three albums; with three, for example,
                    // it stays hidden.
                    if (mpdAlbumBeansSort != null && mpdAlbumBeansSort.size() > 3) {
                        letterList.setVisibility(View.VISIBLE);
                        letterList.setLetter(AlbumFragment.this.editSectionList);
                    } else {
                        letterList.setVisibility(View.GONE);
                    }
                }
            });

        }

        List<MpdAlbumBean> stringList = mpdAlbumBeansSort;
        // The LinkedHashMap keeps groups in their first-appearance order in the pinyin-sorted
        // list, so the row order follows PinyinComparator and not the sectionList order.
        List<SortAlbumSection> sortAlbumSection = mulitAlbumList(stringList.stream().collect(Collectors.groupingBy(MpdAlbumBean::getSection, () -> new LinkedHashMap<>(), Collectors.toList())));
        // The adapter was built on this same list, so it is cleared and refilled rather than
        // replaced. The refill runs on the main thread, and the adapter is told about the change
        // right away.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sortAlbumSections.clear();
                sortAlbumSections.addAll(sortAlbumSection);
                albumSectionQuickAdapter.notifyDataSetChanged();
            }
        });

    }


    @Override
    public void onDestroyView() {

        // This pairs with the registration in getLayoutId.
        EventBus.getDefault().unregister(this);
        // bind is nulled after unbinding, so a later call skips it.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroyView();
    }

}
