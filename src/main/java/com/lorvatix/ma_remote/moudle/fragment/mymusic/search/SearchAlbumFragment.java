/*
 * Shows the albums that match a search text in a paged vertical list that is driven by EventBus
 * messages. A DevicesMessageEvent keyed KEY_ID_UPDATE_TO_SEARCH_ALBUM sets the text. When nothing
 * is loaded yet, it also sends one search command through MPDConnection for limit rows starting at
 * offset. An event keyed KEY_ID_UPDATE_GET_SEARCH_ALBUM carries a JSON page, which updateList
 * parses, dedupes and appends. The offset, the backing list and the refresh layout's load-more
 * switch are the state these steps share; pulling up for more repeats search at the current
 * offset, and tapping a row opens AlbumDetailActivity for that album.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.adpter.ArtistDetailAdapter;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.moudle.fragment.mymusic.AlbumDetailActivity;
import com.lorvatix.ma_remote.mpd.MPDCommands;
import com.lorvatix.ma_remote.mpd.MPDConnection;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.DensityUtil;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.view.MyLetterListView;
import com.lorvatix.ma_remote.view.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchAlbumFragment extends BaseFragment {

    private Unbinder bind;
    private ArtistDetailAdapter artistDetailAdapter;

    /**
     * Backing list handed to the adapter in initView. Item clicks index into it by adapter
     * position, so its order must match what the adapter shows.
     */
    public ArrayList<MpdAlbumDetailBean> mpdArtistAlbumDetailBeans = new ArrayList<>();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;


    @BindView(R.id.letter_list)
    MyLetterListView letterList;

    @BindView(R.id.ll_no_search_data)
    LinearLayout llNoData;

    /**
     * Index of the first row the next search asks for. A new search text resets it to 0, and it
     * only moves forward by limit after a full page comes back.
     */
    private int offset = 0;
    /**
     * Page size: with offset 200, the next request covers rows 200 to 300.
     */
    private int limit = 100;
    /**
     * Text of the current query, compared with each incoming request to tell a new search from a
     * repeat.
     */
    private String content = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music, container, false);
        bind = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so the handler only runs while the
        // bound views exist.
        EventBus.getDefault().register(this);
        initView();
        initData();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        // On a search reply, the load-more spinner and the wait dialog close first, whatever the
        // reply holds, so neither stays up after an empty page.
        if (event.getRecode().equals("KEY_ID_UPDATE_GET_SEARCH_ALBUM")) {
            refreshLayout.finishLoadMore();
            dismissWaitDialog();
            EditText editText = getActivity().findViewById(R.id.search_text);
            String mString = event.getContent();
            // An empty or null reply for the first page means no matches at all, so the
            // empty-state view takes the place of the list; for a later page it ends paging.
            if(!TextUtils.isEmpty(mString)) {
                // The typed text is read from the host activity's search_text field at the moment
                // the reply arrives.
                String string = editText.getText().toString();
                updateList(GsonUtil.jsonToList(mString, MpdAlbumDetailBean.class), string);
            }else if(offset > 0){
                refreshLayout.setEnableLoadMore(false);
            }else{
                recyclerView.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }
        }else if(event.getRecode().equals("KEY_ID_UPDATE_TO_SEARCH_ALBUM")){
            // a new search text restarts paging from the first page
            if(!StringUtils.equals(this.content, event.getContent())){
                this.content = event.getContent();
                this.offset = 0;
                artistDetailAdapter.getData().clear();
                artistDetailAdapter.notifyDataSetChanged();
            }
            // Only a fresh, empty result set triggers a request, so repeating the current text
            // while results are shown sends nothing; later pages come from the load-more listener.
            if(this.offset == 0 && CollectionUtils.isEmpty(this.artistDetailAdapter.getData())){
                search();

            }
        }
    }

    /**
     * Shows the wait dialog and sends one album search for rows offset to offset + limit. Offset
     * itself is not changed here, only in updateList once a page is merged.
     */
    private void search(){
        showWaitDialog();
        // The shared command list is cleared first so that it holds just this command when
        // connectToServer runs.
        MPDConnection.getInstance(getActivity()).commentList.clear();
        MPDConnection.getInstance(getActivity()).commentList.add(MPDCommands.MPD_COMMAND_SEARCH_ALBUM(content, offset, offset + limit));
        MPDConnection.getInstance(getActivity()).connectToServer();
    }

    private void initView() {
        // The shared fragment_music layout has a letter index that this list does not use, so it
        // is hidden.
        letterList.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        View footView = getLayoutInflater().inflate(R.layout.common_margin_120_view, recyclerView, false);
        recyclerView.addFooterView(footView);
        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(16)));
        artistDetailAdapter = new ArtistDetailAdapter(getContext(), R.layout.item_artist_detail, mpdArtistAlbumDetailBeans);
        artistDetailAdapter.addChildClickViewIds(R.id.rl_view);
        artistDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the album title of the tapped row as the albumName extra.
                startActivity(new Intent(getActivity(), AlbumDetailActivity.class).putExtra("albumName", mpdArtistAlbumDetailBeans.get(position).getAlbum()));
            }
        });
        recyclerView.setAdapter(artistDetailAdapter);
        refreshLayout.setEnableLoadMore(true);
        // Pulling up requests the next window at the current offset; updateList turns this off
        // after a short page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                search();
            }
        });
    }

    private void initData() {
    }


    /**
     * Merges one parsed page into the list and sets the paging state. A first page (offset 0)
     * replaces the old rows. A page of 100 rows moves offset from 0 to 100 and keeps load-more on;
     * a page of 37 leaves offset as it is and turns load-more off.
     */
    private void updateList(ArrayList<MpdAlbumDetailBean> mpdAlbumDetailBeans, String allStr) {
        if (!CollectionUtil.isEmpty(mpdAlbumDetailBeans)) {
            recyclerView.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            if(offset==0){
                mpdArtistAlbumDetailBeans.clear();
            }
            if(mpdAlbumDetailBeans.size() < limit){
                refreshLayout.setEnableLoadMore(false);
            }else {
                offset = offset + limit;
                refreshLayout.setEnableLoadMore(true);
            }

            // drop entries with the same album and artist, sorted by that key
            ArrayList<MpdAlbumDetailBean> newBeanAlbums = mpdAlbumDetailBeans.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(o -> o.getAlbum()+o.getArtist()))), ArrayList::new));

            // Duplicates are removed only within this page: (Blue, Ann), (Blue, Ann), (Red, Bob)
            // append two rows, ordered BlueAnn then RedBob.
            mpdArtistAlbumDetailBeans.addAll(newBeanAlbums);
            artistDetailAdapter.notifyDataSetChanged();
            if(CollectionUtil.isEmpty(mpdArtistAlbumDetailBeans)){
                recyclerView.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }
        }else if(offset > 0){
            refreshLayout.setEnableLoadMore(false);
        }else {
            recyclerView.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroyView() {
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    private static List<MpdAlbumDetailBean> removeDuplicateOrder(List<MpdAlbumDetailBean> list) {
        Set set = new TreeSet(new Comparator<MpdAlbumDetailBean>() {
            @Override
            public int compare(MpdAlbumDetailBean o1, MpdAlbumDetailBean o2) {
                if(o1.getAlbum() != null && o2.getAlbum() != null){
                    return o1.getAlbum().compareTo(o2.getAlbum());
                }
                return 1;
            }
        });
        set.addAll(list);
        return new ArrayList<>(set);
    }
}
