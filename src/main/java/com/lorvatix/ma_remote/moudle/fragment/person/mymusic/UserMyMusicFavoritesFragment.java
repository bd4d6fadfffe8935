/*
 * Shows the user's favourites screen: a list of sections for favourite tracks, albums and artists
 * read from the local database, plus the MPD playlists fetched from the player. onCreateView binds
 * the views, registers for EventBus and sends the playlist request. Replies and results from other
 * screens arrive as DevicesMessageEvent codes in refershFavoriteView, which rebuilds the rows
 * through showFavorites. Row clicks open detail screens or the PopupListViewActivity menu, whose
 * actions, such as rename or delete, come back as events. Playlist cover images are downloaded
 * into a per-server folder under the app's pictures directory.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.mymusic;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.CoverPlaylist;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.FavoritesAlbum;
import com.lorvatix.ma_remote.bean.FavoritesArtist;
import com.lorvatix.ma_remote.bean.FavoritesTrack;
import com.lorvatix.ma_remote.bean.MpdAlbumBean;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.bean.MpdDisplayBean;
import com.lorvatix.ma_remote.dbmanage.FavoritesAlbumManage;
import com.lorvatix.ma_remote.dbmanage.FavoritesArtistManage;
import com.lorvatix.ma_remote.dbmanage.FavoritesTrackManage;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.moudle.fragment.mymusic.AlbumDetailActivity;
import com.lorvatix.ma_remote.moudle.fragment.mymusic.ArtistDetailActivity;
import com.lorvatix.ma_remote.moudle.fragment.person.mymusic.adpter.MyMusicHomeFavoritesAdapter;
import com.lorvatix.ma_remote.moudle.fragment.person.mymusic.domain.MyMusicGenresSecondItem;
import com.lorvatix.ma_remote.moudle.fragment.person.mymusic.view.OnUserMyMusicMultipleLayoutClickListener;
import com.lorvatix.ma_remote.mpd.MPDCommands;
import com.lorvatix.ma_remote.mpd.MPDConnection;
import com.lorvatix.ma_remote.mpd.MPDControl;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.SenderName;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserMyMusicFavoritesFragment extends BaseFragment implements OnRefreshListener {

    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Playlists from the last playlist reply. showFavorites hands this same list to the playlist
     * row, so clearing or filling it changes what that row shows at the next redraw.
     */
    private final List<MpdDisplayBean> mpdDisplayBeanList = new ArrayList<>();
    private MyMusicHomeFavoritesAdapter myMusicHomeFavoritesAdapter;
    private Unbinder bind;
    /**
     * Rows given to the adapter, always in pairs: each title row is followed by its content row.
     */
    private final List<MyMusicGenresSecondItem> myMusicGenresSecondItems = new ArrayList<>();
    private AlertDialog createDisplayAlertDialog;
    private final int type = 0;
    /**
     * Name of the playlist whose more menu was opened last. The rename dialog starts with it and
     * sends it as the old name.
     */
    private String playlistName = "";
    /**
     * Set when the first cover task succeeds. After that, refreshPlaylistCover does nothing for
     * the life of this fragment instance.
     */
    private boolean isInitCover = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_tidal, container, false);
        // Views must be bound before initView uses them.
        bind = ButterKnife.bind(this, view);
        // Registration comes before initData so that the reply to the playlist request is
        // delivered here.
        EventBus.getDefault().register(this);
        initView();
        initData();
        return view;
    }

    /**
     * Runs on the main thread because the branches touch views or dialogs. The event's recode
     * picks the branch, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent devicesMessageEvent) {
        // The playlist list reply replaces the playlists and redraws the list; an empty content
        // string leaves them cleared and skips the redraw and the dialog dismissal.
        if (devicesMessageEvent.getRecode().equals("KEY_ID_UPDATE_DISPLAY_PROGRESS")) {
            mpdDisplayBeanList.clear();
            String playlist = devicesMessageEvent.getContent();
            if (!TextUtils.isEmpty(playlist)) {
                List<MpdDisplayBean> temMpdDisplayBeanList = GsonUtil.jsonToList(playlist, MpdDisplayBean.class);
                mpdDisplayBeanList.addAll(temMpdDisplayBeanList);
                showFavorites();
                refreshPlaylistCover();
                dismissWaitDialog();
            }
        } else if (devicesMessageEvent.getRecode().equals("KEY_FAVORITES_MY_MUSIC_RESET_PLAYLIST_NAME")) {
            // The more menu's rename action; the old name is the one saved by
            // onPlaylistItemMoreClick.
            resetNameDisplayDialog(playlistName);
        } else if (devicesMessageEvent.getRecode().equals("KEY_FAVORITES_MY_MUSIC_RESET_DELETE_PLAYLIST")) {
            // After a delete, the playlists are requested again, and the list reply then redraws
            // the screen.
            dismissWaitDialog();
            initData();
        } else if (devicesMessageEvent.getRecode().equals("KEY_MYMUISC_STATUS_UPDATE")) {
            dismissWaitDialog();
            initData();
        } else if (devicesMessageEvent.getRecode().equals("UPDATE_PlAYLIST")) {
            dismissWaitDialog();
            // Only redraws the list; the rows are not rebuilt.
            myMusicHomeFavoritesAdapter.notifyDataSetChanged();
        } else if (devicesMessageEvent.getRecode().equals("KEY_ID_UPDATE_GET_DISPLAY_DETAIL")) {
            // playlistPlayType decides what happens to a playlist's track list. A value of 1 hands
            // the tracks to MPDControl.nextSong, any other nonzero value hands them to
            // MPDControl.endSong, and 0 ignores the reply.
            if (MainApplication.playlistPlayType != 0) {
                String playlistDetail = devicesMessageEvent.getContent();
                if (!TextUtils.isEmpty(playlistDetail)) {
                    List<MpdAlbumDetailBean> temMpdAlbumDetailBeanList = GsonUtil.jsonToList(playlistDetail, MpdAlbumDetailBean.class);
                    if (MainApplication.playlistPlayType == 1) {
                        MPDControl.nextSong(getActivity(), temMpdAlbumDetailBeanList);
                    } else {
                        MPDControl.endSong(getActivity(), temMpdAlbumDetailBeanList);
                    }
                }
            }
            // Reset in every case so a later detail reply is not passed to MPDControl again.
            MainApplication.playlistPlayType = 0;
        }
    }

    private void initView() {
        refreshLayout.setRefreshHeader(new FalsifyHeader(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        View footer = getLayoutInflater().inflate(R.layout.common_margin_120_view, recyclerView, false);
        // The footer is a spacer view inflated after the last row.
        recyclerView.addFooterView(footer);
        myMusicHomeFavoritesAdapter = new MyMusicHomeFavoritesAdapter(myMusicGenresSecondItems);
        recyclerView.setAdapter(myMusicHomeFavoritesAdapter);

        // Clicks are routed by row type, and positions index myMusicGenresSecondItems.
        myMusicHomeFavoritesAdapter.setOnItemClickListener(new OnUserMyMusicMultipleLayoutClickListener() {
            @Override
            public void onTitleItemClick(View view, int position) {
                // Title rows are told apart by their text, so these must stay the same string
                // resources that showFavorites uses for the titles. The playlists title matches
                // but opens nothing.
                if (myMusicGenresSecondItems.get(position).getTitle().equals(getResources().getString(R.string.tracks))) {
                    requireNavigationFragment().pushFragment(new MyMusicFavoritesTrackFragment());
                } else if (myMusicGenresSecondItems.get(position).getTitle().equals(getResources().getString(R.string.search_choice_album))) {
                    requireNavigationFragment().pushFragment(new MyMusicFavoritesAlbumFragment());
                } else if (myMusicGenresSecondItems.get(position).getTitle().equals(getResources().getString(R.string.tidal_artist))) {
                    requireNavigationFragment().pushFragment(new MyMusicFavoritesArtistFragment());
                } else if (myMusicGenresSecondItems.get(position).getTitle().equals(getResources().getString(R.string.library_segment_playlists))) {
                }
            }

            @Override
            public void onTrackItemClick(View view, int position, FavoritesTrack tracksalbum) {
            }

            @Override
            public void onTrackItemMoreClick(View view, int position, FavoritesTrack recentItems) {
                // The popup menu takes an MpdAlbumDetailBean, so the favourite track's fields are
                // copied across one by one. The duration, kept as text, is parsed to a double.
                MpdAlbumDetailBean mpdAlbumDetailBean = new MpdAlbumDetailBean();
                mpdAlbumDetailBean.setFile(recentItems.getFile());
                mpdAlbumDetailBean.setLastModified(recentItems.getLastModified());
                mpdAlbumDetailBean.setFormat(recentItems.getFormat());
                mpdAlbumDetailBean.setTime(recentItems.getTime());
                mpdAlbumDetailBean.setDuration(Double.parseDouble(recentItems.getDuration()));
                mpdAlbumDetailBean.setAlbumArtist(recentItems.getAlbumArtist());
                mpdAlbumDetailBean.setAlbum(recentItems.getAlbum());
                mpdAlbumDetailBean.setArtist(recentItems.getArtist());
                mpdAlbumDetailBean.setComposer(recentItems.getComposer());
                mpdAlbumDetailBean.setDate(recentItems.getDate());
                mpdAlbumDetailBean.setGenre(recentItems.getGenre());
                mpdAlbumDetailBean.setTrack(recentItems.getTrack());
                mpdAlbumDetailBean.setTitle(recentItems.getTitle());
                mpdAlbumDetailBean.setPos(recentItems.getPos());
                Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
                intent.putExtra("type", "KEY_ID_UPDATE_TRACK_MORE");
                intent.putExtra("mpdAlbumDetailBean", mpdAlbumDetailBean);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }

            @Override
            public void onAlbumItemClick(View view, int position, FavoritesAlbum albumitems) {
                startActivity(new Intent(getActivity(), AlbumDetailActivity.class).putExtra("albumName",albumitems.getAlbum()));
            }

            @Override
            public void onAlbumItemLongClick(View view, int position, FavoritesAlbum albumitems) {
                // Only the album name and artist are copied into the bean sent to the album menu.
                MpdAlbumBean mpdAlbumBean = new MpdAlbumBean();
                mpdAlbumBean.setAlbum(albumitems.getAlbum());
                mpdAlbumBean.setAlbumArtist(albumitems.getArtist());
                Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_MORE_ALBUM_DETAIL");
                intent.putExtra("tidalData", mpdAlbumBean);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }

            @Override
            public void onArtistItemClick(View view, int position, FavoritesArtist artistitems) {
                startActivity(new Intent(getActivity(), ArtistDetailActivity.class).putExtra("artistName",artistitems.getArtist()));
            }

            @Override
            public void onPlaylistItemClick(View view, int position, MpdDisplayBean playlistitems) {
                // Cleared before opening the page so that a detail reply arriving later is not
                // passed to MPDControl by refershFavoriteView.
                MainApplication.playlistPlayType = 0;
                startActivity(new Intent(getActivity(), UserFavoritesPlayListDetailActivity.class).putExtra("playlistId",playlistitems));
            }

            @Override
            public void onPlaylistItemMoreClick(View view, int position, MpdDisplayBean mpdDisplayBean) {
                // Saved for the rename dialog, which the menu's rename event opens later.
                playlistName = mpdDisplayBean.getPlaylist();
                Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_MORE_FAVORITES_MY_MUSIC_PLAYLIST_MORE");
                intent.putExtra("tidalData", mpdDisplayBean);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull re-requests the playlists from MPD. The whole list, including the
                // database sections, is redrawn when a non-empty reply arrives.
                initData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Favourites are changed on other screens (the detail pages' hearts, the more menu), so
        // the list is rebuilt from the database whenever this screen comes back.
        showFavorites();
    }

    /**
     * Each section is a title row carrying the count and one row holding the first few items:
     * the default device's favourite tracks, albums and artists, then the playlists last listed
     * by MPD.
     */
    private void showFavorites() {
        // The rows are rebuilt from scratch on each call, so calling it again never duplicates
        // sections.
        myMusicGenresSecondItems.clear();
        // The full lists give the counts on the title rows, and the limited queries give the
        // preview. For example, 12 favourite tracks give a title row with "12" and a content row
        // holding 3 of them.
        List<FavoritesTrack> tracks = FavoritesTrackManage.queryListTracks();
        if (!tracks.isEmpty()) {
            myMusicGenresSecondItems.add(new MyMusicGenresSecondItem(getString(R.string.tracks), "title", String.valueOf(tracks.size())));
            // The preview list is wrapped in a one-element list, so the content row holds a single
            // item that is itself the list.
            myMusicGenresSecondItems.add(new MyMusicGenresSecondItem(Collections.singletonList(FavoritesTrackManage.queryLimitListTracks(3)), "tracks"));
        }
        List<FavoritesAlbum> albums = FavoritesAlbumManage.queryListAlbum();
        if (!albums.isEmpty()) {
            myMusicGenresSecondItems.add(new MyMusicGenresSecondItem(getString(R.string.search_choice_album), "title", String.valueOf(albums.size())));
            myMusicGenresSecondItems.add(new MyMusicGenresSecondItem(Collections.singletonList(FavoritesAlbumManage.queryLimitListAlbum(5)), "albums"));
        }
        List<FavoritesArtist> artists = FavoritesArtistManage.queryListArtist();
        if (!artists.isEmpty()) {
            myMusicGenresSecondItems.add(new MyMusicGenresSecondItem(getString(R.string.tidal_artist), "title", String.valueOf(artists.size())));
            myMusicGenresSecondItems.add(new MyMusicGenresSecondItem(Collections.singletonList(FavoritesArtistManage.queryLimitListArtist(5)), "artist"));
        }
        // Playlists are not read from the database. They stay empty until the first playlist
        // reply, and the row holds the live list rather than a copy.
        if (!mpdDisplayBeanList.isEmpty()) {
            myMusicGenresSecondItems.add(new MyMusicGenresSecondItem(getString(R.string.library_segment_playlists), "title", String.valueOf(mpdDisplayBeanList.size())));
            myMusicGenresSecondItems.add(new MyMusicGenresSecondItem(Collections.singletonList(mpdDisplayBeanList), "playlist"));
        }
        // With no sections at all, the empty-state view replaces the list.
        recyclerView.setVisibility(myMusicGenresSecondItems.isEmpty() ? View.GONE : View.VISIBLE);
        llNoData.setVisibility(myMusicGenresSecondItems.isEmpty() ? View.VISIBLE : View.GONE);
        myMusicHomeFavoritesAdapter.notifyDataSetChanged();
    }

    private void initData() {
        // The wait dialog is closed by refershFavoriteView when the playlist reply arrives with
        // content.
        showWaitDialog();
        // Asks MPD for the playlists. The list is applied in refershFavoriteView when the
        // KEY_ID_UPDATE_DISPLAY_PROGRESS event arrives.
        MPDControl.getMyMusicDisplay(getContext());
    }

    /**
     * Shows a rename dialog prefilled with name. Confirming sends an MPD rename from name to the
     * typed text, and the outcome is not handled in this method.
     */
    public void resetNameDisplayDialog(String name){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View layout = inflater.inflate(R.layout.view_alert_edit_dialog, null);
        builder.setView(layout);

        Button tvCancel = layout.findViewById(R.id.tv_cancel);
        Button tvConfirm = layout.findViewById(R.id.tv_confirm);
        EditText etDisplayName = layout.findViewById(R.id.et_display_name);
        etDisplayName.setText(name);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // createDisplayAlertDialog is assigned below before show, so it is set by the time
                // a button can be pressed.
                createDisplayAlertDialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDisplayAlertDialog.dismiss();
                showWaitDialog();
                // Empty input sends nothing, and the wait dialog just opened is closed again.
                if(!TextUtils.isEmpty(etDisplayName.getText().toString())){
                    String mName = etDisplayName.getText().toString();
                    // commentList is cleared first so that only the rename command is queued
                    // before connectToServer.
                    MPDConnection.getInstance(getActivity()).commentList.clear();
                    MPDConnection.getInstance(getActivity()).commentList.add(MPDCommands.MPD_COMMAND_RENAME_DISPLAY(name,mName));
                    MPDConnection.getInstance(getActivity()).connectToServer();
                }else{
                    dismissWaitDialog();
                }
            }
        });
        createDisplayAlertDialog = builder.create();
        // The transparent window background means only the inflated layout is drawn.
        createDisplayAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Neither the back key nor an outside tap closes the dialog; only its two buttons do.
        createDisplayAlertDialog.setCancelable(false);
        createDisplayAlertDialog.setCanceledOnTouchOutside(false);
        createDisplayAlertDialog.show();
    }

    private void refreshPlaylistCover(){
        // No covers are fetched when SystemUtils.isDevicesElement1 returns true.
        if(SystemUtils.isDevicesElement1(getContext())){
            return;
        }
        if(isInitCover){
            return;
        }
        // One cover request is sent per playlist. Each reply is processed on an IO thread because
        // the Glide download below blocks until the file is ready.
        for(MpdDisplayBean mpdDisplayBean1: mpdDisplayBeanList){
            MadsSingleSocket.getInstance().sendCallbackMsg(new SenderName("cover-playlist", mpdDisplayBean1.getPlaylist()), s -> {
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                    @Override
                    public Object doInBackground() throws Throwable {
                        CoverPlaylist coverPlaylist = JSONObject.parseObject(s, CoverPlaylist.class);
                        // Only a reply with error code 0 and at least one cover path changes any
                        // files.
                        if(coverPlaylist.getErrorcode() == 0){
                            List<String> covers = coverPlaylist.getCovers();
                            if(ObjectUtils.isEmpty(covers)){
                                return null;
                            }
                            File serverDir = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                                    + "/" + SPUtils.getDefaultServer(getActivity()).getSn());
                            File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                                    + "/" + SPUtils.getDefaultServer(getActivity()).getSn() + "/" + mpdDisplayBean1.getPlaylist());
                            // The playlist name comes from the player and becomes a path segment.
                            // If the resulting canonical path leaves the server folder, for
                            // example with a name such as "../x", the playlist is skipped.
                            if(!isInsideDir(serverDir, file)){
                                return null;
                            }
                            // Old covers for the playlist are removed first so that a shorter
                            // cover list leaves no stale images.
                            if(FileUtils.isFileExists(file)){
                                FileUtils.deleteAllInDir(file);
                            }
                            // Files are named by their index in covers, so skipped empty entries
                            // leave gaps: ["a", "", "c"] gives 0.png and 2.png.
                            for (int i=0; i< covers.size(); i++){
                                if(StringUtils.isEmpty(covers.get(i))){
                                    continue;
                                }
                                // Fetches the original-size image from the default device on port
                                // 8899, with the cover path URL-encoded as a query parameter.
                                File f = Glide.with(getActivity())
                                        .load("http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME +  ":8899/getCover?path=" + Uri.encode(covers.get(i)))
                                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                        .get();

                                File playlistPicture = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + SPUtils.getDefaultServer(getActivity()).getSn() + "/" + mpdDisplayBean1.getPlaylist());
                                // The folder is created before the copy, since it may not exist
                                // yet for this playlist.
                                if(!playlistPicture.exists()){
                                    playlistPicture.mkdir();
                                }
                                if(!ObjectUtils.isEmpty(f)){
                                    FileUtils.copy(f, new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                                            + "/" + SPUtils.getDefaultServer(getContext()).getSn() + "/" + mpdDisplayBean1.getPlaylist() + "/" + i + ".png"));
                                }
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // Runs on the main thread after a task completes without throwing. The
                        // first playlist to finish sets isInitCover, so later calls skip fetching
                        // entirely.
                        myMusicHomeFavoritesAdapter.notifyDataSetChanged();
                        dismissWaitDialog();
                        isInitCover = true;
                    }
                });
            }, null);
        }
    }

    /**
     * The separator is appended so that a sibling sharing the prefix is not counted: base /p/A1
     * gives the prefix /p/A1/, which /p/A12/x fails, and the base folder itself fails too.
     * Canonical paths resolve "..", and an IO failure throws out of the cover task so onSuccess is
     * not called.
     */
    private static boolean isInsideDir(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(basePath);
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in onCreateView, so no events reach the fragment once its views
        // are gone.
        EventBus.getDefault().unregister(this);
        // Guarded and nulled because the binding throws if it is cleared twice.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void showWaitDialog() {
        super.showWaitDialog();
    }

    @Override
    public void dismissWaitDialog() {
        super.dismissWaitDialog();
    }
}
