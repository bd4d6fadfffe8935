/*
 * Shows paged track search results fetched from an MPD server. A query arrives as a
 * KEY_ID_UPDATE_TO_SEARCH_TITLE EventBus event, and search() queues one title-search command for
 * the range offset to offset+limit on the shared MPDConnection. The reply comes back as a
 * KEY_ID_UPDATE_GET_SEARCH_TITLE event with a JSON list, which updateList merges into
 * musicTrackBeans, the list the adapter displays. Load-more repeats search() with the offset
 * updateList advanced. Tapping a row plays its file, and tapping its more icon opens a popup
 * activity. EventBus registration in onCreateView is paired with unregistration in onDestroyView.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.bean.TrackLoadImgBean;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.mpd.MPDCommands;
import com.lorvatix.ma_remote.mpd.MPDConnection;
import com.lorvatix.ma_remote.mpd.MPDControl;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.DensityUtil;
import com.lorvatix.ma_remote.utils.FileUtils;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.view.MyLetterListView;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.lorvatix.ma_remote.view.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchTrackFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView swipeRecycler;
    @BindView(R.id.letter_list)
    MyLetterListView letterList;
    @BindView(R.id.ll_no_search_data)
    LinearLayout llNoData;

    private Unbinder bind;
    /**
     * Passed to TrackSortAdapter as its data, so changes made here appear in the list after
     * notifyDataSetChanged, and clearing the adapter's data also empties it.
     */
    private final List<MpdAlbumDetailBean> musicTrackBeans = new ArrayList<>();
    private TrackSortAdapter albumDetailAdapter;
    /**
     * Start index of the next page to request; it advances by limit only when a full page arrives.
     */
    private int offset = 0;
    private int limit = 100;
    /**
     * Query currently shown; compared with each incoming query to tell a new search from a repeat.
     */
    private String content;
    private File pictures;
    private File imageFileDirctory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music, container, false);
        // Views must be bound before initView, which uses them straight away.
        bind = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        initData();
        return view;
    }

    /**
     * Runs on the main thread because it touches views, for both the search reply and the search
     * request events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent devicesMessageEvent) {
        if (devicesMessageEvent.getRecode().equals("KEY_ID_UPDATE_GET_SEARCH_TITLE")) {
            // Closes the load-more spinner and the wait dialog for any reply, empty or not.
            refreshLayout.finishLoadMore();
            dismissWaitDialog();
            EditText searchText = getActivity().findViewById(R.id.search_text);
            String content = devicesMessageEvent.getContent();
            if (!TextUtils.isEmpty(content)) {
                String s = searchText.getText().toString();
                // Rows of the JSON reply become track beans; updateList also handles the case
                // where this list comes back empty.
                ArrayList<MpdAlbumDetailBean> arrayList = GsonUtil.jsonToList(content, MpdAlbumDetailBean.class);
                updateList(arrayList, s);
            }else if (!musicTrackBeans.isEmpty()) {
                // An empty reply after earlier pages ends paging and keeps the loaded tracks.
                refreshLayout.setEnableLoadMore(false);
            }else {
                // An empty reply with nothing loaded shows the no-data view.
                swipeRecycler.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }
        } else if (devicesMessageEvent.getRecode().equals("KEY_ID_UPDATE_TO_SEARCH_TITLE")) {

            // StringUtils.equals accepts nulls, so the first query, when content is still null,
            // also resets the state.
            if (!StringUtils.equals(content,devicesMessageEvent.getContent())){
                content = devicesMessageEvent.getContent();
                offset = 0;
                albumDetailAdapter.getData().clear();
                albumDetailAdapter.notifyDataSetChanged();
            }

            // Searches only from the start with nothing shown, so sending the same query again
            // after results are listed changes nothing, while repeating one that returned nothing
            // runs it again.
            if (offset == 0 && CollectionUtils.isEmpty(albumDetailAdapter.getData())){
                search();
            }

        }
    }

    /**
     * Shows the wait dialog, then sends a request for the current page; for example, offset 100
     * and limit 100 ask for range 100 to 200.
     */
    private void search() {
        showWaitDialog();
        // Clearing first leaves just this one command in the list when connectToServer is called.
        MPDConnection.getInstance(getActivity()).commentList.clear();
        MPDConnection.getInstance(getActivity()).commentList.add(MPDCommands.MPD_COMMAND_SEARCH_TITLE(content, offset, (offset + limit)));
        MPDConnection.getInstance(getActivity()).connectToServer();
    }

    private void initView() {
        pictures = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        imageFileDirctory = new File(pictures + "/" + Constant.TrackDir_Q);


        // The letter index bar is hidden for track results.
        letterList.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        swipeRecycler.setLayoutManager(linearLayoutManager);
        // A blank spacer layout is added as a footer below the last row.
        View header = getLayoutInflater().inflate(R.layout.common_margin_120_view, swipeRecycler, false);
        swipeRecycler.addFooterView(header);
        // Gap of 16dp converted to pixels for the item spacing.
        swipeRecycler.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(16)));
        albumDetailAdapter = new TrackSortAdapter(R.layout.item_track_info, musicTrackBeans);
        // Taps on more_image go to the child-click listener below instead of playing the track.
        albumDetailAdapter.addChildClickViewIds(R.id.more_image);
        albumDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // When the current source is vtuner, the playlist is cleared before the track is
                // added; one device type reads this from the current song's source type and the
                // others from the DAC streaming source.
                if (SystemUtils.isDevicesElement1(getActivity())) {
                    if (MainApplication.mpd_currentsong != null && MainApplication.mpd_currentsong.getSourcetype() != null && MainApplication.mpd_currentsong.getSourcetype().equals("vtuner")) {
                        MPDControl.clearPlayList(getContext());
                    }
                } else {
                    if (MainApplication.dacinfo != null && MainApplication.dacinfo.getStreaming_source() != null && MainApplication.dacinfo.getStreaming_source().equals("network-vtuner")) {
                        MPDControl.clearPlayList(getContext());
                    }
                }

                // Insert after the current song unless playback is stopped
                int songid = 0;
                // With the song at queue index 4 playing, songid is 5, so the track goes in right
                // after it; missing stats or a stopped state leave it at 0.
                if (MainApplication.getStats() != null && !MainApplication.getStats().getState().equals("stop")) {
                    songid = MainApplication.getStats().getSong() + 1;
                }
                MPDControl.playTrack(getContext(), musicTrackBeans.get(position).getFile(), songid);
            }
        });
        albumDetailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_MORE_ALBUM_DETAIL_ITEM");
                // The cast needs MpdAlbumDetailBean to implement Parcelable, otherwise this throws
                // ClassCastException.
                intent.putExtra("mpdAlbumDetailBean", (Parcelable) musicTrackBeans.get(position));
                startActivity(intent);
                // Fade transition for the popup.
                getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });
        swipeRecycler.setAdapter(albumDetailAdapter);

        refreshLayout.setEnableLoadMore(true);
        // Pages on with the offset updateList already advanced and the same query.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                search();
            }
        });
    }

    /**
     * Merges one reply page into the list and sets paging and the empty view. Example: a first
     * page of 100 rows sets offset to 100 and keeps load-more on; a next page of 37 rows turns it
     * off and leaves offset at 100.
     */
    private void updateList(ArrayList<MpdAlbumDetailBean> arrayList,String content) {
        if (!CollectionUtil.isEmpty(arrayList)) {
            swipeRecycler.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            // An offset of 0 means the first page of a query, so earlier results are dropped; this
            // check must run before offset is advanced below.
            if (offset == 0) {
                musicTrackBeans.clear();
            }
            if (arrayList.size() < limit) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                // Offset advances by the size of the request, not by the rows kept after removing
                // duplicates, so removing duplicates does not shift later pages.
                offset += limit;
                refreshLayout.setEnableLoadMore(true);
            }
            // Drop duplicates with the same title and artist
            ArrayList<MpdAlbumDetailBean> collect = arrayList.stream()
                    .collect(Collectors.collectingAndThen(
                            Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing((MpdAlbumDetailBean o) -> o.getTitle() + o.getArtist()))),
                            ArrayList::new));
            musicTrackBeans.addAll(collect);
            albumDetailAdapter.notifyDataSetChanged();
            if (CollectionUtil.isEmpty(musicTrackBeans)) {
                swipeRecycler.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }
        } else if (!musicTrackBeans.isEmpty()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            swipeRecycler.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }

    }



    @Override
    public void onDestroyView() {
        // The null check keeps a second call from reaching unbind, which throws if called twice.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        // Stops events from reaching this fragment once its views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initData() {

    }

    /**
     * Inner class so convert can reach the fragment's context and activity.
     */
    public class TrackSortAdapter extends BaseQuickAdapter<MpdAlbumDetailBean, BaseViewHolder> {
        public TrackSortAdapter(int layoutResId, List<MpdAlbumDetailBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MpdAlbumDetailBean item) {
            helper.setText(R.id.track_title, item.getTitle());
            helper.setText(R.id.artist, item.getArtist());
            helper.setGone(R.id.tag, true);
            ImageView iv_track_cover = helper.getView(R.id.iv_track_cover);
            if (SystemUtils.isDevicesElement1(SearchTrackFragment.this.getContext())) {
                String json = FileUtils.readTxtFile(getContext(), item.getTitle() + ".txt");
                // An empty file text means no stored info, so the default icon is shown.
                if (json.equals("")) {
                    helper.setImageResource(R.id.iv_track_cover, R.drawable.icon_track_default);
                } else {
                    try {
                        TrackLoadImgBean trackLoadImgBean = JSON.parseObject(json, TrackLoadImgBean.class);
                        if (trackLoadImgBean != null) {
                            // A missing key yields the empty default, whose File does not exist,
                            // so the default icon is shown.
                            String path = (String) SPUtils.get(SearchTrackFragment.this.getContext(), "Ablum_" + trackLoadImgBean.getAlbum(), "");
                            File file = new File(path);
                            if (file.exists()) {
                                ViewUtils.setMyMusicThemeDrawable(getActivity(), 0, file, iv_track_cover);
                            } else {
                                helper.setImageResource(R.id.iv_track_cover, R.drawable.icon_track_default);
                            }
                        } else {
                            helper.setImageResource(R.id.iv_track_cover, R.drawable.icon_track_default);
                        }
                    } catch (JSONException e) {

                    }
                }


            } else {
                String spPath = (String) SPUtils.get(SearchTrackFragment.this.getContext(), item.getTitle() + "_" + item.getArtist(), "");
                // utf-8 is always supported, so the catch below is not reached in practice.
                String Str = null;
                try {
                    Str = URLEncoder.encode(spPath, "utf-8");
                    Log.e("TrackSortAdapter", "convert: " + Str);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                File pictures = SearchTrackFragment.this.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // For example, a saved value "A B" encodes to "A+B", giving
                // pictures/[SN/]EX2_AlbumDir_LOCAL/A+B/A+B.png; the SN folder appears only when
                // KEY_IS_DEFAULT_DEVICES_SN is non-empty.
                String filePath = pictures + "/" + (!TextUtils.isEmpty(Constant.KEY_IS_DEFAULT_DEVICES_SN) ? Constant.KEY_IS_DEFAULT_DEVICES_SN + "/" : "") + Constant.EX2_AlbumDir_LOCAL + "/"
                        + Str + "/" + Str + ".png";
                File fileImg = new File(filePath);
                if (!fileImg.exists()) {
                    helper.setImageResource(R.id.iv_track_cover, R.drawable.icon_track_default);
                } else {

                    ViewUtils.setMyMusicThemeDrawable(getActivity(), 1, fileImg, iv_track_cover);
                }
            }
        }
    }

}
