/*
 * Shows the signed-in user's Qobuz favorites as a list of titled sections and routes taps on them
 * to detail screens, popup menus or the playback queue. initData asks UserQobuzFavoritesPresenter
 * for the data, and the presenter answers through getFeaturesSuccess, which replaces the shared
 * newItemList and refreshes the adapter. A track's "more" action first fetches that track's album
 * through QobuzAlbumDetailPresenter, and only getAlbumTracksSuccess opens the menu. Sticky
 * EventBus events can trigger a reload, the rename dialog or the logout dialog. The rename dialog
 * renames the playlist whose more-button was last tapped, so onPlaylistItemMoreClick must run
 * before it.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.qobuz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.adapter.UserQobuzHomeFavoritesAdapter;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzAlbumsBean;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzArtistsBean;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzPlayListBean;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzTracksBean;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.presenter.UserQobuzFavoritesPresenter;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.view.IUserHomeQobuzView;
import com.lorvatix.ma_remote.mpd.MPDControl;
import com.lorvatix.ma_remote.qobuz.activity.QobuzAlbumDetailActivity;
import com.lorvatix.ma_remote.qobuz.activity.QobuzPlaylistDetailActivity;
import com.lorvatix.ma_remote.qobuz.domian.QobuzConstants;
import com.lorvatix.ma_remote.qobuz.domian.QobuzGenresSecondItem;
import com.lorvatix.ma_remote.qobuz.domian.QobuzLoginUser;
import com.lorvatix.ma_remote.qobuz.domian.QobuzPlayTrack;
import com.lorvatix.ma_remote.qobuz.domian.TrackBean;
import com.lorvatix.ma_remote.qobuz.fragment.QobuzArtistDetailActivity;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzAlbumDetailPresenter;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzOperationPresenter;
import com.lorvatix.ma_remote.qobuz.view.IAlbumDetailView;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.view.IosAlertDialog;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.lorvatix.ma_remote.view.SourceHanSansCNTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserQobuzFavoritesFragment extends BaseFragment implements IUserHomeQobuzView, IAlbumDetailView {

    /**
     * Both views are filled in by ButterKnife.bind in onCreateView and set to null again by unbind
     * in onDestroyView.
     */
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the binding so that onDestroyView can release the views.
     */
    private Unbinder bind;
    private IosAlertDialog loginError;
    private UserQobuzFavoritesPresenter userQobuzFavoritesPresenter;
    private UserQobuzHomeFavoritesAdapter userHomeFavoritesAdapter;
    /**
     * Backing list that the adapter holds by reference, so it is changed in place (cleared, then
     * refilled) and never replaced.
     */
    private final List<QobuzGenresSecondItem> newItemList = new ArrayList<>();
    /**
     * Paging offset sent with each favorites request; it starts at 0 and this class never changes
     * it.
     */
    protected int offset = 0;
    private QobuzOperationPresenter qobuzOperationPresenter;
    private QobuzAlbumDetailPresenter qobuzAlbumDetailPresenter;
    /**
     * The track row whose more-button was tapped; getAlbumTracksSuccess compares ids against it to
     * find the same track in the album response.
     */
    private UserQobuzTracksBean.TracksBean.ItemsBean clickAddTrackItemBean;
    /**
     * The matching track found in the album response; it is passed to the popup as
     * "mpdAlbumDetailBean".
     */
    private TrackBean.TracksBean.ItemsBean addTrackItemBean;
    private TrackBean trackBean;
    private int trackPosition;
    private AlertDialog createDisplayAlertDialog;
    /**
     * Name and id of the playlist whose more-button was last tapped; resetNameDisplayDialog shows
     * the name and sends the id with the rename request.
     */
    private String playlistName;
    private String playlistUUID;
    /**
     * Built once in createDisplayDialog and only shown later, when the logout event arrives.
     */
    private AlertDialog qobuzLogoutDialog;


    /**
     * 获取Fragment实例
     */
    public static UserQobuzFavoritesFragment newInstance(String tags){
        // The tag is stored in the arguments bundle under "tags"; nothing in this class reads it
        // back.
        Bundle bundle = new Bundle();
        bundle.putString("tags",tags);
        UserQobuzFavoritesFragment fragment = new UserQobuzFavoritesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_tidal,container,false);
        // Fills in the @BindView fields, so it must run before initView uses recyclerView or
        // refreshLayout.
        bind = ButterKnife.bind(this,view);
        // Registering for sticky events delivers the most recent matching event right away, before
        // initView runs on the next line.
        EventBus.getDefault().register(this);
        initView();
        initData();
        return view;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent messageEvent){
        // The event's code string chooses the action: reload favorites, open the rename dialog, or
        // show the logout dialog.
        if (messageEvent.getRecode().equals("KEY_ID_UPDATE_QOBUZ_FAVORITES")){
            initData();
        }else if(messageEvent.getRecode().equals("KEY_FAVORITES_QOBUZ_RESET_PLAYLIST_NAME")){
            resetNameDisplayDialog(playlistName);
        }else if(messageEvent.getRecode().equals("KEY_ID_STATUS_QOBUZ_DETAIL_OUT_LOGIN")){
            qobuzLogoutDialog.show();
        }
    }


    private void initView(){
        // loginError is built here but not shown anywhere in this class.
        loginError = new IosAlertDialog(getActivity()).builder();
        createDisplayDialog();
        // FalsifyHeader gives the pull gesture without a visible refresh header; a pull still
        // calls onRefresh below.
        refreshLayout.setRefreshHeader(new FalsifyHeader(getActivity()));
        userQobuzFavoritesPresenter = new UserQobuzFavoritesPresenter(getContext(), this);
        qobuzOperationPresenter = new QobuzOperationPresenter(getActivity(), this);
        qobuzAlbumDetailPresenter = new QobuzAlbumDetailPresenter(getContext(),this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // A footer view is added below the last item so that it is not hidden at the bottom of the
        // screen.
        View layout = getLayoutInflater().inflate(R.layout.common_margin_120_view,recyclerView,false);
        recyclerView.addFooterView(layout);
        userHomeFavoritesAdapter = new UserQobuzHomeFavoritesAdapter(getActivity(),newItemList);
        recyclerView.setAdapter(userHomeFavoritesAdapter);
        userHomeFavoritesAdapter.setOnItemClickListener(new OnUserQobuzMultipleLayoutClickListener() {
            @Override
            public void onTitleItemClick(View v, int position) {
                // Each section title is compared with the localized strings to pick the activity
                // for the full list. A title that matches none of the four does nothing.
                if (newItemList.get(position).getTitle().equals(getResources().getString(R.string.public_favorite_track))){
                    startActivity(new Intent(getActivity(), QubozMineTrackActivity.class).putExtra("title",getResources().getString(R.string.public_favorite_track)));
                }else if (newItemList.get(position).getTitle().equals(getResources().getString(R.string.public_favorite_album))){
                    startActivity(new Intent(getActivity(), QobuzMineAlbumActivity.class).putExtra("title",getResources().getString(R.string.public_favorite_album)));
                }else if (newItemList.get(position).getTitle().equals(getResources().getString(R.string.public_favorite_artist))){
                    startActivity(new Intent(getActivity(), QobuzMineArtistActivity.class).putExtra("title",getResources().getString(R.string.public_favorite_artist)));
                }else if (newItemList.get(position).getTitle().equals(getResources().getString(R.string.library_segment_playlists))){
                    startActivity(new Intent(getActivity(), QobuzMinePlaylistActivity.class).putExtra("title",getResources().getString(R.string.library_segment_playlists)));
                }
            }

            @Override
            public void onTrackItemClick(View v, int position, UserQobuzTracksBean.TracksBean.ItemsBean tidalTrack) {
                //If it is Vtuner, clear the play queue
                if (SystemUtils.isDevicesElement1(getActivity())) {
                    // The queue is cleared only when vtuner is the current source. The device type
                    // decides where that is read: from the current MPD song's source type, or else
                    // from the DAC's streaming source.
                    if (MainApplication.mpd_currentsong != null && MainApplication.mpd_currentsong.getSourcetype() != null && MainApplication.mpd_currentsong.getSourcetype().equals("vtuner")){
                        MPDControl.clearPlayList(getActivity());
                    }
                }else{
                    if (MainApplication.dacinfo != null && MainApplication.dacinfo.getStreaming_source() != null && MainApplication.dacinfo.getStreaming_source().equals("network-vtuner")){
                        MPDControl.clearPlayList(getActivity());
                    }
                }

                // The enqueue runs 500 ms later on this thread's Looper, after any queue clear has
                // been issued.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List<QobuzPlayTrack> qobuzPlayTrackList = new ArrayList<>();
                        int position = 0;
                        //Get the current queue location
                        if (MainApplication.getStats() != null && !MainApplication.getStats().getState().equals("stop")){
                            // If playback is not stopped, the track goes right after the current
                            // song. For example, with current song index 3 the track is inserted
                            // at 4. When stopped or with no stats, it goes to 0.
                            position =  MainApplication.getStats().getSong() + 1;
                        }else{
                            position = 0;
                        }
                        QobuzPlayTrack qobuzPlayTrack = new QobuzPlayTrack();
                        // Album, performer and image are dereferenced without checks, so the track
                        // item must carry all three.
                        qobuzPlayTrack.setAlbum(tidalTrack.getAlbum().getTitle());
                        qobuzPlayTrack.setArtist(tidalTrack.getPerformer().getName());
                        qobuzPlayTrack.setAudioquality("5");
                        qobuzPlayTrack.setCover(tidalTrack.getAlbum().getImage().getSmall());
                        qobuzPlayTrack.setDuration(tidalTrack.getDuration());
                        qobuzPlayTrack.setId(tidalTrack.getId()+"");
                        qobuzPlayTrack.setTitle(tidalTrack.getTitle());
                        qobuzPlayTrackList.add(qobuzPlayTrack);

                        // A single-track list is sent to the queue at the chosen position.
                        qobuzOperationPresenter.addQobuzSongToEnqueue(qobuzPlayTrackList,true,position,false);
                    }
                },500);
            }

            @Override
            public void onTrackItemMoreClick(View v, int position, UserQobuzTracksBean.TracksBean.ItemsBean tidalTrack) {
                // These values are saved because the album request answers later through
                // getAlbumTracksSuccess, which reads them.
                trackPosition = position;
                clickAddTrackItemBean = tidalTrack;
                String albumId =tidalTrack.getAlbum().getId();
                // The album's full track list is fetched so the popup can receive the whole album,
                // not only the tapped row.
                qobuzAlbumDetailPresenter.getAlbumTrack(true,albumId);
            }

            @Override
            public void onAlbumItemClick(View v, int position, UserQobuzAlbumsBean.AlbumsBean.ItemsBean tidalAlbum) {
                startActivity(new Intent(getActivity(), QobuzAlbumDetailActivity.class).putExtra("title",tidalAlbum.getTitle()).putExtra("albumId",tidalAlbum.getId()));
            }

            @Override
            public void onAlbumItemLongClick(View v, int position, UserQobuzAlbumsBean.AlbumsBean.ItemsBean tidalAlbum) {
                Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_QOBUZ_HOME_ALBUM_MORE");
                // An empty string is passed for "mpdAlbumDetailBean", and the album travels as
                // "tidalData".
                intent.putExtra("mpdAlbumDetailBean","");
                intent.putExtra("tidalData", tidalAlbum);
                intent.putExtra("position", position);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.alpha_in,R.anim.alpha_out);
            }

            @Override
            public void onArtistItemClick(View v, int position, UserQobuzArtistsBean.ArtistsBean.ItemsBean tidalArtist) {
                startActivity(new Intent(getActivity(), QobuzArtistDetailActivity.class).putExtra("title",tidalArtist.getName()).putExtra(QobuzConstants.ARTISTID,tidalArtist.getId()));
            }

            @Override
            public void onPlaylistItemClick(View v, int position, UserQobuzPlayListBean.PlaylistsBean.ItemsBean tidalPlaylist) {
                startActivity(new Intent(getActivity(), QobuzPlaylistDetailActivity.class).putExtra("title",tidalPlaylist.getName()).putExtra(QobuzConstants.PLAYLISTID,tidalPlaylist.getId()));
            }

            @Override
            public void onPlaylistItemMoreClick(View v, int position, UserQobuzPlayListBean.PlaylistsBean.ItemsBean tidalPlaylist) {
                // These values are saved for the rename dialog, which opens later when a
                // KEY_FAVORITES_QOBUZ_RESET_PLAYLIST_NAME event arrives.
                playlistName = tidalPlaylist.getName();
                playlistUUID = tidalPlaylist.getId();
                // Sets a global marker that this playlist popup was opened from favorites.
                MainApplication.isQobuzPlaylistMore = "1";
                Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_QOBUZ_FAVOTRITES_PLAYLIST_MORE");
                intent.putExtra("mpdAlbumDetailBean","");
                intent.putExtra("tidalData", tidalPlaylist);
                intent.putExtra("position", position);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.alpha_in,R.anim.alpha_out);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh repeats the same request as initData, with the same offset, but
                // does not refresh the auth token.
                userQobuzFavoritesPresenter.favoritesRequest(true,offset);
            }
        });

    }


    private void initData(){
        // The saved login, if there is one, sets the global Qobuz auth token before the request is
        // made. Without a saved login, the request goes out with whatever token is already set.
        QobuzLoginUser loginUser = AppPreferences.getInstance().getQobuzLoginInfo();
        if (loginUser != null) {
            MainApplication.setQobuz_user_auth_token(loginUser.getUser_auth_token());
        }
        userQobuzFavoritesPresenter.favoritesRequest(true,offset);
    }

    @Override
    public void getFeaturesSuccess(List<QobuzGenresSecondItem> qobuzGenresSecondItemList) {
        // The list is cleared and refilled instead of replaced, because the adapter keeps a
        // reference to this same list.
        newItemList.clear();
        newItemList.addAll(qobuzGenresSecondItemList);
        userHomeFavoritesAdapter.notifyDataSetChanged();
        // Closes the wait dialog opened by a rename confirm. The same call also runs after a plain
        // load.
        dismissWaitDialog();
    }

    @Override
    public void resetNameSuccess() {
        // After a successful rename, the favorites are reloaded 500 ms later so the new name
        // appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        },500);
    }



    @Override
    public void getAlbumTracksSuccess(TrackBean tracks) {
        this.trackBean = tracks;
        int position = 0;
        // A linear search by id for the tapped track in the album. If nothing matches, position
        // stays 0 and addTrackItemBean keeps its earlier value.
        for (int i = 0; i < tracks.getTracks().getItems().size(); i++) {
            //Find song information
            if (tracks.getTracks().getItems().get(i).getId().equals(clickAddTrackItemBean.getId())){
                addTrackItemBean = tracks.getTracks().getItems().get(i);
                position = i;
                break;
            }
        }

        // The popup gets the matched track, the whole album response, and the track's index within
        // the album.
        Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
        intent.putExtra("type", "TYPE_QOBUZ_HOME_TRACK_ITEM_MORE");
        intent.putExtra("mpdAlbumDetailBean",addTrackItemBean);
        intent.putExtra("tidalData", trackBean);
        intent.putExtra("position", position);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.alpha_in,R.anim.alpha_out);

    }

    @Override
    public void getAlbumTracksForPlay(TrackBean tracks, boolean isAll) {

    }

    /**
     * 重命名
     */
    public void resetNameDisplayDialog(String name){
        // A new dialog is built on every call and stored in createDisplayAlertDialog, so its
        // buttons always dismiss the latest one.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.view_alert_edit_dialog,null);
        builder.setView(v);
        Button btnCancel = v.findViewById(R.id.tv_cancel);
        Button btnConfirm = v.findViewById(R.id.tv_confirm);
        EditText etDisplayName = v.findViewById(R.id.et_display_name);
        // The field starts with the current playlist name so the user can edit it.
        etDisplayName.setText(name);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDisplayAlertDialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDisplayAlertDialog.dismiss();
                showWaitDialog();
                // Sends the playlist id saved by the last more-click along with the typed name.
                // Success arrives in resetNameSuccess.
                userQobuzFavoritesPresenter.resetName(true,playlistUUID,etDisplayName.getText().toString());
            }
        });
        createDisplayAlertDialog = builder.create();
        createDisplayAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The dialog can only be closed with its buttons.
        createDisplayAlertDialog.setCancelable(false);
        createDisplayAlertDialog.setCanceledOnTouchOutside(false);
        createDisplayAlertDialog.show();

    }

    @Override
    public void requestFailed() {

    }

    @Override
    public void requestFailed(String code, String msg) {

    }

    @Override
    public void getAlbumTracksListSuccess(TrackBean tracks) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters here because registration happened in onCreateView, which keeps the two
        // calls paired with the view's lifetime.
        EventBus.getDefault().unregister(this);
        if (bind != null){
            bind.unbind();
            bind = null;
        }
    }

    public void createDisplayDialog(){
        // The display's width in pixels sets the width of the dialog box.
        Display display = ((WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        AlertDialog.Builder altdlg = new AlertDialog.Builder(getActivity());
        View alertDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.view_alert_dialog,null);
        LinearLayout bgLayout = (LinearLayout)alertDialogView.findViewById(R.id.lLayout_bg);
        // The dialog box is 75% of the screen width, cast down to an int. For example, a 1080 px
        // wide screen gives 810 px.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int)(display.getWidth()*0.75),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        bgLayout.setLayoutParams(layoutParams);
        altdlg.setView(alertDialogView);
        Button btNegative = (Button)alertDialogView.findViewById(R.id.btn_neg);
        ImageView line = (ImageView)alertDialogView.findViewById(R.id.img_line);
        SourceHanSansCNTextView msg = (SourceHanSansCNTextView)alertDialogView.findViewById(R.id.txt_msg);
        // The negative button, divider and message are hidden, so only the title and one OK button
        // show.
        btNegative.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        msg.setVisibility(View.GONE);
        Button btPositive = (Button)alertDialogView.findViewById(R.id.btn_pos);
        TextView title = (TextView)alertDialogView.findViewById(R.id.txt_title);
        title.setText(getResources().getString(R.string.streaming_tidal_alert_QobuzNotLogin));
        btPositive.setText(getResources().getString(R.string.public_oK));
        btPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qobuzLogoutDialog.dismiss();
                // OK clears the saved Qobuz login. It then posts events that announce the logout
                // and ask for the user tab to update.
                AppPreferences.getInstance().setQobuzLoginInfo("");
                EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_STATUS_QOBUZ_OUT_LOGIN"));
                EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_USER_TAB"));
            }
        });
        qobuzLogoutDialog = altdlg.create();
        qobuzLogoutDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        qobuzLogoutDialog.setCancelable(false);
        // The dialog is only created here; refershFavoriteView shows it when the logout event
        // arrives.
        qobuzLogoutDialog.setCanceledOnTouchOutside(false);

    }
}
