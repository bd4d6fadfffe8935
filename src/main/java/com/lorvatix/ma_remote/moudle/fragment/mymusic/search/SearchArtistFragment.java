/*
 * Shows the artists that match a search text as a two-column grid of cards, driven by EventBus
 * messages. A DevicesMessageEvent keyed KEY_ID_UPDATE_TO_SEARCH_ARTIST sets the text, and with
 * nothing loaded it sends an artist search through MPDConnection for limit rows from offset. One
 * keyed KEY_ID_UPDATE_GET_SEARCH_ARTIST carries a JSON page of album rows, which updateList folds
 * into one card per matching artist with an album count. Offset, the card list and the load-more
 * switch are shared across these steps. Card images come from PNG files named after each artist,
 * and tapping a card opens ArtistDetailActivity.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.ArtistsBean;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.bean.NewAlbumBean;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.moudle.fragment.mymusic.ArtistDetailActivity;
import com.lorvatix.ma_remote.mpd.MPDCommands;
import com.lorvatix.ma_remote.mpd.MPDConnection;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.DensityUtil;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.view.ImageViewPlus;
import com.lorvatix.ma_remote.view.MyLetterListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchArtistFragment extends BaseFragment {

    private Unbinder bind;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    SwipeRecyclerView swipeRecycler;

    @BindView(R.id.letter_list)
    MyLetterListView letterList;

    @BindView(R.id.ll_no_search_data)
    LinearLayout llNoData;


    /**
     * Cards shown by the adapter, one per artist with an album count; item clicks index into it by
     * position.
     */
    private final List<ArtistsBean> artistsBeanArrayList = new ArrayList<>();
    private final List<MpdAlbumDetailBean> allArtistAlbum = new ArrayList<>();
    //去重后的集合
    private final List<NewAlbumBean> newArtistAlbumS = new ArrayList<>();
    /**
     * Artists of the current page whose names contain the typed text, in first-seen order; rebuilt
     * for every reply.
     */
    private final List<String> allArtistStr = new ArrayList<>();
    private SearchArtistAdapter searchArtistAdapter;
    /**
     * Folder holding the artist images, set in initView as the app's external pictures directory
     * plus Constant.Artist_Net.
     */
    private File imageFileDirctory;
    /**
     * First row of the next request. A new search text resets it to 0, and it moves forward by
     * limit after a full page.
     */
    private int offset = 0;
    private String content;
    /**
     * Page size: with offset 100, the next request covers rows 100 to 200.
     */
    private int limit = 100;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music, container, false);
        bind = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        initData();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        // On a search reply, the spinner and the wait dialog close first, whatever the content
        // holds.
        if (event.getRecode().equals("KEY_ID_UPDATE_GET_SEARCH_ARTIST")) {
            refreshLayout.finishLoadMore();
            dismissWaitDialog();
            EditText editText = getActivity().findViewById(R.id.search_text);
            String mString = event.getContent();
            if(!TextUtils.isEmpty(mString)) {
                String string = editText.getText().toString();
                updateList(GsonUtil.jsonToList(mString, MpdAlbumDetailBean.class), string);
            }else {
                swipeRecycler.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }
        }else if(event.getRecode().equals("KEY_ID_UPDATE_TO_SEARCH_ARTIST")){
            // a new search text restarts paging from the first page
            if(!StringUtils.equals(this.content, event.getContent())){
                this.content = event.getContent();
                this.offset = 0;
                searchArtistAdapter.getData().clear();
                searchArtistAdapter.notifyDataSetChanged();
            }
            // Only a fresh, empty card list triggers a request, so repeating the current text
            // while cards are shown sends nothing.
            if(this.offset == 0 && CollectionUtils.isEmpty(this.searchArtistAdapter.getData())){
                search();

            }
        }
    }

    /**
     * Shows the wait dialog and sends one artist search for rows offset to offset + limit; offset
     * only changes in updateList.
     */
    private void search(){
        showWaitDialog();
        // The shared command list is cleared first so that it holds just this command when
        // connectToServer runs.
        MPDConnection.getInstance(getActivity()).commentList.clear();
        MPDConnection.getInstance(getActivity()).commentList.add(MPDCommands.MPD_COMMAND_SEARCH_ARTIST(content, offset, offset + limit));
        MPDConnection.getInstance(getActivity()).connectToServer();
    }

    private void initView() {
        // The image folder path is fixed once here and then read by the adapter for every card it
        // binds.
        File dir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        imageFileDirctory = new File(dir + "/" + Constant.Artist_Net);
        letterList.setVisibility(View.GONE);
        // Two columns; convert sizes each card to fit this grid.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        swipeRecycler.setLayoutManager(manager);
        View footView = getLayoutInflater().inflate(R.layout.common_margin_120_view, swipeRecycler, false);
        swipeRecycler.addFooterView(footView);
        searchArtistAdapter = new SearchArtistAdapter(R.layout.item_artist, artistsBeanArrayList);
        searchArtistAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the name of the tapped card's artist as the artistName extra.
                startActivity(new Intent(getActivity(), ArtistDetailActivity.class).putExtra("artistName", artistsBeanArrayList.get(position).getArtist()));
            }
        });
        swipeRecycler.setAdapter(searchArtistAdapter);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                search();
            }
        });
    }

    private void initData() {}


    /**
     * An inner class, so each card can use the fragment's activity for screen metrics, strings and
     * Glide, and can read its image folder.
     */
    public class SearchArtistAdapter extends BaseQuickAdapter<ArtistsBean, BaseViewHolder> {

        public SearchArtistAdapter(int layoutResId, List<ArtistsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ArtistsBean musicBean) {
            DisplayMetrics metrics = new DisplayMetrics();
            // The real display size, including any system bar areas, drives the card width.
            getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

            // Half of the screen width that remains after taking off 64 dp and 46 dp sets both the
            // card width and the square image side. If those two come to 330 px on a 1080 px
            // screen, each is (1080 - 330) / 2 = 375 px.
            int padding = (metrics.widthPixels - (DensityUtil.dp2px(64) +  + DensityUtil.dp2px(46))) / 2;
            LinearLayout mLlView = baseViewHolder.getView(R.id.ll_view);
            ViewGroup.LayoutParams parentLayout = mLlView.getLayoutParams();
            parentLayout.width = padding;
            mLlView.setLayoutParams(parentLayout);

            ImageViewPlus itemImage = baseViewHolder.getView(R.id.item_image);
            ViewGroup.LayoutParams layoutParams = itemImage.getLayoutParams();
            layoutParams.width = padding;
            layoutParams.height = padding;
            itemImage.setLayoutParams(layoutParams);

            baseViewHolder.setText(R.id.tv_artist_name, musicBean.getArtist());
            // An empty count leaves the label untouched. Otherwise a count above 1 uses the plural
            // string and 1 or 0 uses the singular one, so "3" shows 3 followed by the albums
            // string.
            if(!TextUtils.isEmpty(musicBean.getAlbumNum())){
                if(Integer.parseInt(musicBean.getAlbumNum()) > 1){
                    baseViewHolder.setText(R.id.tv_album_num, musicBean.getAlbumNum() + " " + getActivity().getString(R.string.public_number_albums));
                }else {
                    baseViewHolder.setText(R.id.tv_album_num, musicBean.getAlbumNum() + " " + getActivity().getString(R.string.public_number_album));
                }
            }

            // The image is looked up as the artist name plus .png in the folder. With no file the
            // default icon is set, so a recycled card never keeps another artist's picture.
            File file = new File(imageFileDirctory + "/" + musicBean.getArtist() + ".png");
            if(file.exists()){
                Glide.with(getActivity()).load(file).into(itemImage);
            }else {
                itemImage.setImageResource(R.drawable.icon_artist_default);
            }
        }
    }


    /**
     * Turns one page of album rows into artist cards. A first page (offset 0) replaces the cards.
     * A page of exactly 100 rows moves offset from 0 to 100 and keeps load-more on; any other size
     * turns it off.
     */
    private void updateList(ArrayList<MpdAlbumDetailBean> mpdAlbumDetailBeans, String allStr) {
        if (!CollectionUtil.isEmpty(mpdAlbumDetailBeans)) {
            swipeRecycler.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            if(offset==0){
                artistsBeanArrayList.clear();
            }
            if(mpdAlbumDetailBeans.size() == limit){
                offset = offset + limit;
                refreshLayout.setEnableLoadMore(true);
            }else {
                refreshLayout.setEnableLoadMore(false);
            }
            // The working lists are cleared on every reply, so every album count covers only the
            // page just received.
            allArtistStr.clear();
            allArtistAlbum.clear();
            newArtistAlbumS.clear();

            allArtistAlbum.addAll(mpdAlbumDetailBeans);
            List<ArtistsBean> artistsBeans = new ArrayList<>();
            List<NewAlbumBean> newAlbumBeans = new ArrayList<>();
            for (int i = 0; i < mpdAlbumDetailBeans.size(); i++) {
                NewAlbumBean newAlbumBean = new NewAlbumBean();
                newAlbumBean.setAlbumTrack(mpdAlbumDetailBeans.get(i).getAlbum());
                newAlbumBean.setArtist(mpdAlbumDetailBeans.get(i).getArtist());
                newAlbumBeans.add(newAlbumBean);
            }
            // The HashSet drops repeated artist and album pairs using NewAlbumBean's equals and
            // hashCode, and keeps no order.
            Set<NewAlbumBean> set = new HashSet<>();
            set.addAll(newAlbumBeans);
            newArtistAlbumS.addAll(set);

            // Distinct artist names in order of first appearance; a null artist is kept once here
            // and then skipped by the name filter below.
            List<String> newArtist = new ArrayList<>();
            for (int i = 0; i < mpdAlbumDetailBeans.size(); i++) {
                if (!newArtist.contains(mpdAlbumDetailBeans.get(i).getArtist())) {
                    newArtist.add(mpdAlbumDetailBeans.get(i).getArtist());
                }
            }

            // keep only artists whose name contains the typed text, ignoring case
            for (int i = 0; i < newArtist.size(); i++) {
                // With the text "an", Ann and Diana pass while Bob does not.
                if(newArtist.get(i) != null && newArtist.get(i).toLowerCase().contains(allStr.toLowerCase())){
                    allArtistStr.add(newArtist.get(i));
                }
            }

            // count the distinct albums of each matching artist
            for (int i = 0; i < allArtistStr.size(); i++) {
                // Rows (Ann, X), (Ann, Y), (Bob, Z) searched with "an" give one card: Ann, with
                // count "2".
                int albumCount = 0;
                for (int j = 0; j < newArtistAlbumS.size(); j++) {
                    if (allArtistStr.get(i).equals(newArtistAlbumS.get(j).getArtist())) {
                        albumCount++;
                    }
                }
                ArtistsBean info = new ArtistsBean();
                info.setArtist(allArtistStr.get(i));
                info.setAlbumNum(String.valueOf(albumCount));
                artistsBeans.add(info);
            }
            artistsBeanArrayList.addAll(artistsBeans);
            searchArtistAdapter.notifyDataSetChanged();
            // If no artist in the page passes the name filter and no earlier cards remain, the
            // grid gives way to the empty-state view.
            if(CollectionUtil.isEmpty(artistsBeanArrayList)){
                swipeRecycler.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }
        }else {
            // An empty parse result always stops paging; only on the first page does it also show
            // the empty state.
            refreshLayout.setEnableLoadMore(false);
            if(offset == 0){
                swipeRecycler.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }
        }
    }


    //List集合去重
    private List<NewAlbumBean> getRemoveList(List<NewAlbumBean> list) {
        Set<NewAlbumBean> set = new HashSet<>();  //去重set
        List<NewAlbumBean> newList = new ArrayList<>();
        for (NewAlbumBean element : list) {
            if (set.add(element))  //set中重复的数据不会被插入
                newList.add(element);  //返回的不是false才加入新的List
        }
        return newList;
    }

    private ArrayList<MpdAlbumDetailBean> removeDuplicateOrder(ArrayList<MpdAlbumDetailBean> list) {
        Set set = new TreeSet(new Comparator<MpdAlbumDetailBean>() {
            @Override
            public int compare(MpdAlbumDetailBean o1, MpdAlbumDetailBean o2) {
                if(o1.getArtist() != null && o2.getArtist() != null){
                    return o1.getArtist().compareTo(o2.getArtist());
                }
                return 1;
            }
        });
        set.addAll(list);
        return new ArrayList<>(set);
    }

    private int countArtistAlbum(List<MpdAlbumDetailBean> mpdAlbumDetailBeans,String artist){
        int count = 0;
        if(!CollectionUtil.isEmpty(mpdAlbumDetailBeans)){
            for (int i = 0; i < mpdAlbumDetailBeans.size(); i++) {
                if(artist.equals(mpdAlbumDetailBeans.get(i).getArtist())){
                    count++;
                }
            }
        }
        return count;
    }


    @Override
    public void onDestroyView() {
        // Releases the bound views and leaves EventBus before the base class tears down, so no
        // later event reaches the nulled view fields.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
