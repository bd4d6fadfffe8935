/*
 * Shows the signed-in Tidal user's favorites (section titles, tracks, albums, artists and
 * playlists) in a pull-to-refresh list and routes each tap to a detail screen, a popup action menu
 * or a play-queue insert. onCreateView binds the views and registers on the event bus. initView
 * then builds the dialogs, presenters and adapter, and initData asks the presenter for favorites.
 * The presenter answers through getFeaturesSuccess, which refills the list the adapter renders.
 * Event bus messages rerun the same request, open a rename dialog for the playlist remembered by
 * the last playlist "more" tap, or show the not-logged-in dialog.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.tidal;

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

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.moudle.fragment.person.tidal.adapter.UserTidalHomeFavoritesAdapter;
import com.lorvatix.ma_remote.moudle.fragment.person.tidal.presenter.UserTidalFavoritesPresenter;
import com.lorvatix.ma_remote.moudle.fragment.person.tidal.view.IUserHomeTidalView;
import com.lorvatix.ma_remote.moudle.fragment.person.tidal.view.OnUserTidalMultipleLayoutClickListener;
import com.lorvatix.ma_remote.mpd.MPDControl;
import com.lorvatix.ma_remote.tidal.activity.TidalDetailAlbumActivity;
import com.lorvatix.ma_remote.tidal.activity.TidalDetailPlaylistActivity;
import com.lorvatix.ma_remote.tidal.domain.TidalGenresSecondItem;
import com.lorvatix.ma_remote.tidal.domain.TidalLoginInfo;
import com.lorvatix.ma_remote.tidal.domain.TidalMyAlbum;
import com.lorvatix.ma_remote.tidal.domain.TidalMyArtist;
import com.lorvatix.ma_remote.tidal.domain.TidalMyPlayList;
import com.lorvatix.ma_remote.tidal.domain.TidalMyTrack;
import com.lorvatix.ma_remote.tidal.domain.TidalPlayList;
import com.lorvatix.ma_remote.tidal.fragment.TidalArtistDetailActivity;
import com.lorvatix.ma_remote.tidal.presenter.TidalOperationPresenter;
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
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserTidalFavoritesFragment extends BaseFragment implements IUserHomeTidalView {
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * createDisplayAlertDialog is rebuilt on every rename request, while tidalLogoutDialog is
     * built once in createDisplayDialog and only shown later.
     */
    private AlertDialog tidalLogoutDialog, createDisplayAlertDialog;
    private IosAlertDialog loginError;
    private Unbinder bind;
    /**
     * playlistName and playlistUUID hold the playlist from the last onPlaylistItemMoreClick; the
     * rename event and the confirm button read them, so they stay null until such a tap.
     */
    private String tags, playlistName, playlistUUID;
    private long userId;
    /**
     * Sort order passed with every favorites request.
     */
    private final String order_name = "DATE";
    private TidalOperationPresenter tidalOperationPresenter;
    private UserTidalFavoritesPresenter userTidalFavoritesPresenter;
    private UserTidalHomeFavoritesAdapter userTidalHomeFavoritesAdapter;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced; the click callbacks also index into it by adapter position.
     */
    private final List<TidalGenresSecondItem> newItemList = new ArrayList<>();
    /**
     * Snapshot of the stored login, read once in initView; the logout dialog clears the stored
     * value but not this field.
     */
    private TidalLoginInfo tidalLoginInfo;
    /**
     * Passed as the start offset of every favorites request; nothing in this class changes it from
     * 0.
     */
    protected int offset = 0;

    public static UserTidalFavoritesFragment newInstance(String tags) {
        Bundle bundle = new Bundle();
        bundle.putString("tags", tags);
        UserTidalFavoritesFragment myFragment = new UserTidalFavoritesFragment();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    /**
     * Runs on the main thread; the event's record code picks the action, and codes not listed here
     * are ignored. The token-update branch refreshes even when no login snapshot was found, unlike
     * the first two branches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent devicesMessageEvent) {
        if(devicesMessageEvent.getRecode().equals("KEY_TIDAL_QOBUZ_STATUS_UPDATE")){
            if(tidalLoginInfo != null){
                userTidalFavoritesPresenter.favoritesRequest(true, offset, order_name);
            }
        }else if(devicesMessageEvent.getRecode().equals("KEY_ID_UPDATE_TIDAL_FAVORITES")){
            if(tidalLoginInfo != null){
                userTidalFavoritesPresenter.favoritesRequest(true, offset, order_name);
            }
        }else if(devicesMessageEvent.getRecode().equals("KEY_IS_UPDATE_TIDAL_TOKEN_HOME_INFO")){
            userTidalFavoritesPresenter.favoritesRequest(true, offset, order_name);
        }else if(devicesMessageEvent.getRecode().equals("KEY_FAVORITES_TIDAL_RESET_PLAYLIST_NAME")){
            // Prefills the dialog with the title saved by the last playlist "more" tap.
            resetNameDisplayDialog(playlistName);
        }else if(devicesMessageEvent.getRecode().equals("KEY_ID_STATUS_TIDAL_DETAIL_OUT_LOGIN")){
            // The dialog stays null if createDisplayDialog found no WindowManager, hence the
            // check.
            if (ObjectUtils.isNotEmpty(tidalLogoutDialog)) {
                tidalLogoutDialog.show();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_tidal, container, false);
        // Binding must come before initView, which configures recyclerView and refreshLayout;
        // initView must come before initData, which uses the presenter it creates.
        bind = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // Built up front so the logout event can simply show it.
        createDisplayDialog();
        tidalLoginInfo = AppPreferences.getInstance().getTidalLoginInfo();
        refreshLayout.setRefreshHeader(new FalsifyHeader(getActivity()));
        userTidalFavoritesPresenter = new UserTidalFavoritesPresenter(getContext(), this);
        tidalOperationPresenter = new TidalOperationPresenter(getActivity(), this);
        loginError = new IosAlertDialog(getActivity()).builder();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        View view = getLayoutInflater().inflate(R.layout.common_margin_120_view, recyclerView, false);
        recyclerView.addFooterView(view);
        userTidalHomeFavoritesAdapter = new UserTidalHomeFavoritesAdapter(newItemList);
        recyclerView.setAdapter(userTidalHomeFavoritesAdapter);
        userTidalHomeFavoritesAdapter.setOnItemClickListener(new OnUserTidalMultipleLayoutClickListener() {
            @Override
            public void onTitleItemClick(View view, int position) {
                // Sections are told apart by comparing their title with localized string
                // resources, so titles must come from the same resources; a title matching none of
                // them opens nothing.
                if(newItemList.get(position).getTitle().equals(getResources().getString(R.string.public_favorite_track))){
                    startActivity(new Intent(getActivity(), TidalMineTrackActivity.class).putExtra("title", getResources().getString(R.string.public_favorite_track)));
                }else if(newItemList.get(position).getTitle().equals(getResources().getString(R.string.public_favorite_album))){
                    startActivity(new Intent(getActivity(), TidalMineAlbumActivity.class).putExtra("title", getResources().getString(R.string.public_favorite_album)));
                }else if(newItemList.get(position).getTitle().equals(getResources().getString(R.string.public_favorite_artist))){
                    startActivity(new Intent(getActivity(), TidalMineArtistActivity.class).putExtra("title", getResources().getString(R.string.public_favorite_artist)));
                }else if(newItemList.get(position).getTitle().equals(getResources().getString(R.string.library_segment_playlists))){
                    startActivity(new Intent(getActivity(), TidalMinePlaylistActivity.class).putExtra("title", getResources().getString(R.string.library_segment_playlists)));
                }
            }

            @Override
            public void onTrackItemClick(View view, int position, TidalMyTrack tidalMyTrack) {
                // If the player is currently on a vtuner source, the queue is cleared before the
                // track is added. Element1 devices detect this from the current MPD song's source
                // type; other devices detect it from the DAC streaming source.
                if (SystemUtils.isDevicesElement1(getActivity())){
                    if(MainApplication.mpd_currentsong != null
                            && MainApplication.mpd_currentsong.getSourcetype() != null
                            && MainApplication.mpd_currentsong.getSourcetype().equals("vtuner")){
                        MPDControl.clearPlayList(getActivity());
                    }
                }else if(MainApplication.dacinfo != null) {
                    if (MainApplication.dacinfo.getStreaming_source() != null
                            && MainApplication.dacinfo.getStreaming_source().equals("network-vtuner")) {
                        MPDControl.clearPlayList(getActivity());
                    }
                }
                List tidalTrackItems = new ArrayList<>();
                tidalTrackItems.add(tidalMyTrack.getItem());
                // The insert is posted 500 ms later on the main looper, so it runs after the clear
                // request above has been issued.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int index;
                        // Insert position: while the player is not stopped, the slot after the
                        // current song (song 3 gives index 4); when stopped or with no stats,
                        // index 0.
                        if(MainApplication.getStats() != null
                                && !MainApplication.getStats().getState().equals("stop")){
                            index = MainApplication.getStats().getSong()+1;
                        }else{
                            index = 0;
                        }
                        tidalOperationPresenter.addSongToEnqueue(tidalTrackItems, true, index, false);
                    }
                }, 500);
            }

            @Override
            public void onTrackItemMoreClick(View view, int position, TidalMyTrack tidalMyTrack) {
                // Each "more" action opens the popup screen with a type string that selects the
                // menu, passes the item as "tidalData", and uses a fade transition.
                Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_TIDAL_HOME_TRACK_MORE");
                intent.putExtra("tidalData", tidalMyTrack.getItem());
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }

            @Override
            public void onAlbumItemClick(View view, int position, TidalMyAlbum tidalMyAlbum) {
                startActivity(new Intent(getActivity(), TidalDetailAlbumActivity.class)
                        .putExtra("album", tidalMyAlbum.getItem()));
            }

            @Override
            public void onAlbumItemLongClick(View view, int position, TidalMyAlbum tidalMyAlbum) {
                Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_TIDAL_HOME_ALBUM_MORE");
                intent.putExtra("tidalData", tidalMyAlbum.getItem());
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }

            @Override
            public void onArtistItemClick(View view, int position, TidalMyArtist tidalMyArtist) {
                startActivity(new Intent(getActivity(), TidalArtistDetailActivity.class)
                        .putExtra("title", tidalMyArtist.getItem().getName())
                        .putExtra("artistId", tidalMyArtist.getItem().getId()));
            }

            @Override
            public void onPlaylistItemClick(View view, int position, TidalPlayList tidalPlayList) {
                startActivity(new Intent(getActivity(), TidalDetailPlaylistActivity.class)
                        .putExtra("playlistId", tidalPlayList.getUuid())
                        .putExtra("title", tidalPlayList.getTitle()));
            }

            @Override
            public void onPlaylistItemMoreClick(View view, int position, TidalPlayList tidalPlayList) {
                // Remembered so that the rename flow, started later by the
                // KEY_FAVORITES_TIDAL_RESET_PLAYLIST_NAME event, knows which playlist to rename.
                playlistName = tidalPlayList.getTitle();
                playlistUUID = tidalPlayList.getUuid();
                // Sets the application-wide isTidalPlaylistMore flag before the menu opens.
                MainApplication.isTidalPlaylistMore = "1";
                Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_TIDAL_FAVOTRITES_CREATE_PLAYLIST_MORE");
                intent.putExtra("tidalData", tidalPlayList);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }

            @Override
            public void onTidalPlaylistItemClick(View view, int position, TidalMyPlayList tidalMyPlayList) {
                startActivity(new Intent(getActivity(), TidalDetailPlaylistActivity.class)
                        .putExtra("playlistId", tidalMyPlayList.getItem().getUuid())
                        .putExtra("title", tidalMyPlayList.getItem().getTitle()));
            }

            @Override
            public void onTidalPlaylistItemMoreClick(View view, int position, TidalMyPlayList tidalMyPlayList) {
                Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_TIDAL_FAVOTRITES_PLAYLIST_MORE");
                intent.putExtra("tidalData", tidalMyPlayList);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh repeats the initial load request.
                userTidalFavoritesPresenter.favoritesRequest(true, offset, order_name);
            }
        });
    }

    private void initData() {
        // getString returns null when the argument is missing, and the equals calls below would
        // then throw. Of the recognized tags only "TIDAL" triggers a request; the others, and
        // unknown values, load nothing.
        tags = getArguments().getString("tags");
        // newInstance stores only "tags", so fragments created there read Bundle's default of 0
        // here.
        userId = getArguments().getLong("userId");
        if (tags.equals(getResources().getString(R.string.tabbar_title_myMusic))) {

        } else if (tags.equals("TIDAL")){
            userTidalFavoritesPresenter.favoritesRequest(true, offset, order_name);
        } else if (tags.equals("QOBUZ")){

        } else if (tags.equals(getResources().getString(R.string.tabbar_title_vtuner))){

        }
    }

    @Override
    public void getFeaturesSuccess(List<TidalGenresSecondItem> genresItemList) {
        // Replaces the whole list with the latest result, then closes any wait dialog, such as the
        // one shown by the rename confirm button.
        newItemList.clear();
        newItemList.addAll(genresItemList);
        userTidalHomeFavoritesAdapter.notifyDataSetChanged();
        dismissWaitDialog();
    }

    @Override
    public void resetNameSuccess() {
        // Reloads through initData, so the list is only refetched when tags is "TIDAL".
        initData();
    }

    /**
     * Builds a fresh dialog on each call and stores it in createDisplayAlertDialog, which both
     * button listeners dismiss.
     */
    public void resetNameDisplayDialog(String name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.view_alert_edit_dialog, null);
        builder.setView(mView);
        Button tv_cancel = mView.findViewById(R.id.tv_cancel);
        Button tv_confirm = mView.findViewById(R.id.tv_confirm);
        EditText et_display_name = mView.findViewById(R.id.et_display_name);
        et_display_name.setText(name);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDisplayAlertDialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDisplayAlertDialog.dismiss();
                showWaitDialog();
                // Sends the playlist UUID saved by the last "more" tap together with the edited
                // text exactly as typed.
                userTidalFavoritesPresenter.resetName(true, playlistUUID, et_display_name.getText().toString());
            }
        });
        createDisplayAlertDialog = builder.create();
        // A transparent window background lets only the inflated layout's own background show.
        createDisplayAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back presses and outside touches are ignored, so only the two buttons close the dialog.
        createDisplayAlertDialog.setCancelable(false);
        createDisplayAlertDialog.setCanceledOnTouchOutside(false);
        createDisplayAlertDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, the event bus would keep a reference to the fragment and deliver events
        // after its views are gone.
        EventBus.getDefault().unregister(this);
        if (bind != null) {
            bind.unbind();
            // Nulling the binder prevents a second unbind, which would throw
            // IllegalStateException.
            bind = null;
        }
    }

    @Override
    public void requestFailed() {

    }

    /**
     * requireNonNull throws if the fragment is not attached to an activity. The dialog content is
     * sized to 75% of the display width, so a 1080-pixel-wide display gives 810 pixels.
     */
    public void createDisplayDialog() {
        WindowManager wm = (WindowManager) Objects.requireNonNull(getActivity()).getSystemService(Context.WINDOW_SERVICE);
        if (ObjectUtils.isNotEmpty(wm)) {
            Display d = wm.getDefaultDisplay();
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            View views = LayoutInflater.from(getActivity()).inflate(R.layout.view_alert_dialog, null);
            LinearLayout lLayout_bg = views.findViewById(R.id.lLayout_bg);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (d.getWidth() * 0.75), FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            lLayout_bg.setLayoutParams(params);

            builder.setView(views);
            Button btn_neg = views.findViewById(R.id.btn_neg);
            ImageView img_line = views.findViewById(R.id.img_line);
            SourceHanSansCNTextView txt_msg = views.findViewById(R.id.txt_msg);
            // Hides the negative button, the divider and the message, leaving only the title and
            // the OK button.
            btn_neg.setVisibility(View.GONE);
            img_line.setVisibility(View.GONE);
            txt_msg.setVisibility(View.GONE);
            Button btn_pos = views.findViewById(R.id.btn_pos);
            TextView txt_title = views.findViewById(R.id.txt_title);
            txt_title.setText(getResources().getString(R.string.streaming_tidal_alert_TidalNotLogin));
            btn_pos.setText(getResources().getString(R.string.public_oK));
            btn_pos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ObjectUtils.isNotEmpty(tidalLogoutDialog)) {
                        tidalLogoutDialog.dismiss();
                    }
                    // Clears the stored login and posts the logout and user-tab update events;
                    // this fragment's own handler ignores both codes.
                    AppPreferences.getInstance().setTidalLoginInfo(null);
                    EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_STATUS_TIDAL_OUT_LOGIN"));
                    EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_USER_TAB"));
                }
            });
            // Created here but not shown; the logout event shows it.
            tidalLogoutDialog = builder.create();
            tidalLogoutDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            tidalLogoutDialog.setCancelable(false);
            tidalLogoutDialog.setCanceledOnTouchOutside(false);
        }
    }
}
