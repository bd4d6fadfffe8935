/*
 * Shows the Tidal home screen when login info is stored, and a login prompt when it is not.
 * onCreateView binds the views, registers for EventBus events, then runs initData before initView.
 * initData picks which layout is visible and asks TidalNewPresenter for the featured rows.
 * getFeaturesSuccess puts those rows into newItemList, the list the adapter draws from. Row clicks
 * open detail activities, or enqueue a track on the player through TidalOperationPresenter.
 * EventBus events reload the data or show a logged-out dialog, and onDestroyView undoes the
 * binding and the registration.
 */
package com.lorvatix.ma_remote.moudle.fragment.stream;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.mpd.MPDControl;
import com.lorvatix.ma_remote.tidal.activity.TidalDetailAlbumActivity;
import com.lorvatix.ma_remote.tidal.activity.TidalDetailMixActivity;
import com.lorvatix.ma_remote.tidal.activity.TidalDetailPlaylistActivity;
import com.lorvatix.ma_remote.tidal.activity.TidalSettingActivity;
import com.lorvatix.ma_remote.tidal.adapter.TidalHomeListAdapter;
import com.lorvatix.ma_remote.tidal.domain.TidalAlbum;
import com.lorvatix.ma_remote.tidal.domain.TidalGenresSecondItem;
import com.lorvatix.ma_remote.tidal.domain.TidalLoginInfo;
import com.lorvatix.ma_remote.tidal.domain.TidalMix;
import com.lorvatix.ma_remote.tidal.domain.TidalPlayList;
import com.lorvatix.ma_remote.tidal.domain.TidalSummary;
import com.lorvatix.ma_remote.tidal.domain.TidalTrack;
import com.lorvatix.ma_remote.tidal.fragment.TidalAlbumActivity;
import com.lorvatix.ma_remote.tidal.fragment.TidalGenreActivity;
import com.lorvatix.ma_remote.tidal.fragment.TidalGenreTabActivity;
import com.lorvatix.ma_remote.tidal.fragment.TidalPlaylistActivity;
import com.lorvatix.ma_remote.tidal.fragment.TidalTracksActivity;
import com.lorvatix.ma_remote.tidal.presenter.TidalLoginPresenter;
import com.lorvatix.ma_remote.tidal.presenter.TidalNewPresenter;
import com.lorvatix.ma_remote.tidal.presenter.TidalOperationPresenter;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;
import com.lorvatix.ma_remote.tidal.view.INewView;
import com.lorvatix.ma_remote.tidal.view.OnTidalMultipleLayoutClickListener;
import com.lorvatix.ma_remote.utils.CollectionUtil;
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

/**
 * Receives featured-content results as INewView and login results as IBaseRequestView; only
 * getFeaturesSuccess does any work.
 */
public class TidalHomeFragment extends BaseFragment implements INewView, IBaseRequestView<TidalLoginInfo> {

    private Unbinder bind;
    /**
     * This same list instance is handed to TidalHomeListAdapter in initView, so results must be
     * written into it in place (clear and addAll) rather than by assigning a new list.
     */
    private final List<TidalGenresSecondItem> newItemList = new ArrayList<>();
    private final String quality = "LOW";
    @BindView(R.id.layout_home)
    LinearLayout mLayoutHome;
    @BindView(R.id.layout_login)
    LinearLayout mLayoutLogin;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.bt_login)
    Button btLogin;


    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private TidalHomeListAdapter tidalHomeListAdapter;

    private TidalOperationPresenter tidalOperationPresenter;

    private TidalNewPresenter tidalNewPresenter;

    /**
     * Set back to 0 at the start of each title click and set to 1 once a summary has been taken
     * for its category.
     */
    private int finishedRequestTimes1 = 0;

    private int finishedRequestTimes2 = 0;

    private int finishedRequestTimes3 = 0;

    /**
     * Null means no stored login; it is re-read from AppPreferences on every initData call.
     */
    private TidalLoginInfo mTidalLoginInfo;

    private IosAlertDialog offLineDialog;
    /**
     * Built by createDisplayDialog and shown when the detail-logout event arrives.
     */
    private AlertDialog createDisplayAlertDialog;

    /**
     * Receives this fragment as its callback, so its results reach onRequestSuccess and
     * onRequestFailed.
     */
    private TidalLoginPresenter presenter;
    private IosAlertDialog loginError;


    public TidalHomeFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home_tidal, container, false);
        // Binding must come before initData and initView, since both read the bound views; the
        // Unbinder is kept so onDestroyView can release them.
        bind = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so each created view registers exactly
        // once.
        EventBus.getDefault().register(this);
        // initData runs before initView, so the first featured() request is issued before the
        // adapter and listeners exist.
        initData();
        initView();
        return view;
    }

    /**
     * Runs on the main thread because the branches touch views and dialogs. Events are dispatched
     * on their record code. A token update only re-requests featured rows. The detail-logout event
     * shows the not-logged-in dialog. The replace, logout and status-update events all run
     * initData, which re-reads the login and switches layouts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        if(event.getRecode().equals("KEY_IS_UPDATE_TIDAL_TOKEN_HOME_INFO")){
            tidalNewPresenter.featured();
        }else if(event.getRecode().equals("KEY_ID_STATUS_TIDAL_DETAIL_OUT_LOGIN")){
            createDisplayAlertDialog.show();
        }else if(event.getRecode().equals("KEY_ID_STATUS_REPLACE_TIDAL")){
            initData();
        }else if(event.getRecode().equals("KEY_ID_STATUS_TIDAL_OUT_LOGIN")){
            initData();
        }else if(event.getRecode().equals("KEY_TIDAL_QOBUZ_STATUS_UPDATE")){
            initData();
        }
    }

    private void initView(){
        createDisplayDialog();
        // A pull gesture still reaches the onRefresh listener set below, which re-requests the
        // featured rows.
        refreshLayout.setRefreshHeader(new FalsifyHeader(getActivity()));
        tidalOperationPresenter = new TidalOperationPresenter(getActivity(), this);
        presenter = new TidalLoginPresenter(this);
        loginError = new IosAlertDialog(getActivity()).builder();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Inflated against recyclerView for its layout params but not attached, because
        // addFooterView attaches it.
        View view = getLayoutInflater().inflate(R.layout.common_margin_120_view, recyclerView, false);
        recyclerView.addFooterView(view);
        tidalHomeListAdapter = new TidalHomeListAdapter(newItemList);
        recyclerView.setAdapter(tidalHomeListAdapter);
        tidalHomeListAdapter.setOnItemClickListener(new OnTidalMultipleLayoutClickListener() {
            @Override
            public void onTitleItemClick(View view, int position) {
                // The category summaries come from the application-wide list, not from
                // newItemList; newItemList is only used to read the clicked row's title.
                List<TidalSummary> tidalFeaturedItemList1 = MainApplication.getTidalNewItemList();
                List<TidalSummary> tidalFeaturedItemList2 = new ArrayList<>();
                List<TidalSummary> tidalFeaturedItemList3 = new ArrayList<>();
                List<TidalSummary> tidalFeaturedItemList4 = new ArrayList<>();
                finishedRequestTimes1 = 0;
                finishedRequestTimes2 = 0;
                finishedRequestTimes3 = 0;
                // The three finishedRequestTimes flags let only the first summary with playlists,
                // tracks or albums be added to its list. They are reset at the start of each
                // title click, so every click rebuilds its lists.
                if (!CollectionUtil.isEmpty(tidalFeaturedItemList1)) {
                    // Example: summaries A (playlists), B (playlists and tracks) and C (albums)
                    // give list2=[A], list3=[B] and list4=[C], because B's playlists are skipped
                    // once A is taken.
                    for (int i = 0; i < tidalFeaturedItemList1.size(); i++) {
                        if (tidalFeaturedItemList1.get(i).isHasPlaylists()) {
                            if (finishedRequestTimes1 == 0) {
                                tidalFeaturedItemList2.add(tidalFeaturedItemList1.get(i));
                                finishedRequestTimes1 = 1;
                            }
                        }
                        if (tidalFeaturedItemList1.get(i).isHasTracks()) {
                            if (finishedRequestTimes2 == 0) {
                                tidalFeaturedItemList3.add(tidalFeaturedItemList1.get(i));
                                finishedRequestTimes2 = 1;
                            }
                        }
                        if (tidalFeaturedItemList1.get(i).isHasAlbums()) {
                            if (finishedRequestTimes3 == 0) {
                                tidalFeaturedItemList4.add(tidalFeaturedItemList1.get(i));
                                finishedRequestTimes3 = 1;
                            }
                        }
                    }

                    // The clicked row is matched by comparing its title with localized string
                    // resources, so a title that matches none of these strings opens nothing. The
                    // rising and master variants send an empty featured path, while the new-item
                    // variants send the path of the first summary in list2.
                    if (newItemList.get(position).getTitle().equals(getResources().getString(R.string.streaming_tidal_main_newTracks))) {
                        startActivity(new Intent(getActivity(), TidalTracksActivity.class)
                                .putExtra("title", newItemList.get(position).getTitle())
                                .putExtra("type", "tracks")
                                .putExtra("featured", tidalFeaturedItemList2.get(0).getPath())
                                .putExtra("path", "")
                                .putExtra("artistId", (long) 0)
                        );
                    } else if (newItemList.get(position).getTitle().equals(getResources().getString(R.string.streaming_tidal_main_risingTracks))) {
                        startActivity(new Intent(getActivity(), TidalTracksActivity.class)
                                .putExtra("title", newItemList.get(position).getTitle())
                                .putExtra("type", "rising_track")
                                .putExtra("featured", "")
                                .putExtra("path", "")
                                .putExtra("artistId", 0)
                        );
                    } else if (newItemList.get(position).getTitle().equals(getResources().getString(R.string.streaming_tidal_main_newAlbums))) {
                        startActivity(new Intent(getActivity(), TidalAlbumActivity.class)
                                .putExtra("title", newItemList.get(position).getTitle())
                                .putExtra("type", "albums")
                                .putExtra("featured", tidalFeaturedItemList2.get(0).getPath())
                                .putExtra("path", "")
                                .putExtra("artistId", 0)
                        );
                    } else if (newItemList.get(position).getTitle().equals(getResources().getString(R.string.streaming_tidal_main_risingAlbums))) {
                        startActivity(new Intent(getActivity(), TidalAlbumActivity.class)
                                .putExtra("title", newItemList.get(position).getTitle())
                                .putExtra("type", "rising_album")
                                .putExtra("featured", "")
                                .putExtra("path", "")
                                .putExtra("artistId", 0)
                        );
                    } else if (newItemList.get(position).getTitle().equals(getResources().getString(R.string.streaming_tidal_main_masterAlbums))) {
                        startActivity(new Intent(getActivity(), TidalAlbumActivity.class)
                                .putExtra("title", newItemList.get(position).getTitle())
                                .putExtra("type", "master_album")
                                .putExtra("featured", "")
                                .putExtra("path", "")
                                .putExtra("artistId", 0)
                        );
                    } else if (newItemList.get(position).getTitle().equals(getResources().getString(R.string.streaming_tidal_main_newPlaylists))) {
                        startActivity(new Intent(getActivity(), TidalPlaylistActivity.class)
                                .putExtra("title", newItemList.get(position).getTitle())
                                .putExtra("type", "playlist")
                                .putExtra("featured", tidalFeaturedItemList2.get(0).getPath())
                                .putExtra("path", "")
                        );
                    } else if (newItemList.get(position).getTitle().equals(getResources().getString(R.string.streaming_tidal_main_masterPlaylists))) {
                        startActivity(new Intent(getActivity(), TidalPlaylistActivity.class)
                                .putExtra("title", newItemList.get(position).getTitle())
                                .putExtra("type", "master_playlist")
                                .putExtra("featured", "")
                                .putExtra("path", "")
                        );
                    } else if (newItemList.get(position).getTitle().equals(getResources().getString(R.string.streaming_tidal_main_genres))) {
                        // The genre screen receives only the title and an empty featured path,
                        // with no type or path extras.
                        startActivity(new Intent(getActivity(), TidalGenreActivity.class)
                                .putExtra("title", newItemList.get(position).getTitle())
                                .putExtra("featured", ""));
                    }
                }
            }

            @Override
            public void onTrackItemClick(View view, int position, TidalTrack tidalTrack) {
                // Before a track is queued, the player queue is cleared if the current source is
                // vTuner radio. Which field is checked depends on the device model: on Element1
                // devices it is the current MPD song's source type "vtuner"; on other devices it
                // is the DAC info's streaming source "network-vtuner".
                if (SystemUtils.isDevicesElement1(getActivity())) {
                    if (MainApplication.mpd_currentsong != null && MainApplication.mpd_currentsong.getSourcetype() != null) {
                        if (MainApplication.mpd_currentsong.getSourcetype().equals("vtuner")) {
                            MPDControl.clearPlayList(getContext());
                        }
                    }
                } else {
                    if (MainApplication.dacinfo != null && MainApplication.dacinfo.getStreaming_source() != null) {
                        if (MainApplication.dacinfo.getStreaming_source().equals("network-vtuner")) {
                            MPDControl.clearPlayList(getContext());
                        }
                    }
                }
                // The enqueue call takes a list, so the single clicked track is wrapped in one.
                List<TidalTrack> tidalTrackList = new ArrayList<>();
                tidalTrackList.add(tidalTrack);
                // The Handler binds to the current main-thread looper, and the player stats are
                // read only when the 500 ms delay ends, not at click time.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The insert position depends on the player state. While playing or
                        // paused, the track goes right after the current song: song index 3 gives
                        // id 4. When stopped, it goes at the end: a playlist length of 10 gives id
                        // 10. With no stats available, id stays 0.
                        int id = 0;
                        if (MainApplication.getStats() != null) {
                            if (!MainApplication.getStats().getState().equals("stop")) {
                                id = MainApplication.getStats().getSong() + 1;
                            } else {
                                id = MainApplication.getStats().getPlaylistlength();
                            }
                        }
                        tidalOperationPresenter.addSongToEnqueue(tidalTrackList, true, id, false);
                    }
                }, 500);
            }

            @Override
            public void onTrackItemMoreClick(View view, int position, TidalTrack tidalTrack) {
                // The popup activity decides its menu from the type key and receives the track as
                // the tidalData extra.
                Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_TIDAL_HOME_TRACK_MORE");
                intent.putExtra("tidalData", tidalTrack);
                startActivity(intent);
                // Swaps the default activity transition for a fade in and fade out.
                getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }

            @Override
            public void onAlbumItemClick(View view, int position, Object object) {
                // The row object is dispatched on its runtime type, and any type other than album,
                // playlist or mix is ignored. Albums pass the whole object, playlists pass their
                // uuid and title, and mixes pass the object together with display fields.
                if (object instanceof TidalAlbum) {
                    startActivity(new Intent(getActivity(), TidalDetailAlbumActivity.class).putExtra("album", (TidalAlbum) object));
                } else if (object instanceof TidalPlayList) {
                    startActivity(new Intent(getActivity(), TidalDetailPlaylistActivity.class)
                            .putExtra("playlistId", ((TidalPlayList) object).getUuid())
                            .putExtra("title", ((TidalPlayList) object).getTitle()));
                } else if (object instanceof TidalMix) {
                    // Joins the mix's artist names with a comma and a space, with no trailing
                    // separator: ["A","B","C"] becomes "A, B, C", and an empty artist list gives
                    // "".
                    StringBuilder artist = new StringBuilder();
                    for (int i = 0; i < ((TidalMix) object).getArtists().size(); i++) {
                        artist.append(((TidalMix) object).getArtists().get(i).getName());
                        if (i != ((TidalMix) object).getArtists().size() - 1) {
                            artist.append(", ");
                        }
                    }
                    startActivity(new Intent(getActivity(), TidalDetailMixActivity.class)
                            .putExtra("tidalData", (TidalMix) object)
                            .putExtra("playlistId", ((TidalMix) object).getId())
                            .putExtra("title", ((TidalMix) object).getTitle())
                            .putExtra("artist", artist.toString())
                            .putExtra("image", ((TidalMix) object).getImages().getL())
                    );
                }
            }

            @Override
            public void onAlbumItemLongClick(View view, int position, Object object) {
                // A long press opens the same popup activity for each of the three types, using a
                // different type key for album, playlist and mix. Any other object is ignored.
                if (object instanceof TidalAlbum) {
                    Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
                    intent.putExtra("type", "TYPE_TIDAL_HOME_ALBUM_MORE");
                    intent.putExtra("tidalData", (TidalAlbum) object);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                } else if (object instanceof TidalPlayList) {
                    Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
                    intent.putExtra("type", "TYPE_TIDAL_HOME_PLAYLIST_MORE");
                    intent.putExtra("tidalData", (TidalPlayList) object);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                } else if (object instanceof TidalMix) {
                    Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
                    intent.putExtra("type", "TYPE_TIDAL_HOME_MIX_MORE");
                    intent.putExtra("tidalData", (TidalMix) object);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                }
            }

            @Override
            public void onTagItemClick(int position, TidalSummary tidalSummary) {
                // Only a summary that has albums, playlists, tracks and videos together opens the
                // tabbed genre screen. Any other summary opens a playlist list of type "moods" for
                // the summary's path.
                if (tidalSummary.isHasAlbums() && tidalSummary.isHasPlaylists() && tidalSummary.isHasTracks() && tidalSummary.isHasVideos()) {
                    startActivity(new Intent(getActivity(), TidalGenreTabActivity.class)
                            .putExtra("tidalSummary", tidalSummary)
                    );
                } else {
                    startActivity(new Intent(getActivity(), TidalPlaylistActivity.class)
                            .putExtra("title", tidalSummary.getName())
                            .putExtra("type", "moods")
                            .putExtra("featured", tidalSummary.getPath())
                            .putExtra("path", ""));
                }
            }

            @Override
            public void onSettingItemClick() {
                startActivity(new Intent(getActivity(), TidalSettingActivity.class));
            }
        });
        // Each pull creates a new featured() request on the current presenter, whose result
        // replaces newItemList in getFeaturesSuccess.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                tidalNewPresenter.featured();
            }
        });
        offLineDialog = new IosAlertDialog(getContext()).builder();
        btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login happens in a separate activity. The fragment learns of a successful login
                // through the EventBus events that call initData.
                startActivity(new Intent(getActivity(), TidalOAutoLoginActivity.class));
            }
        });
    }
    /**
     * Can run many times, from onCreateView and from events. A null login shows the login layout
     * and hides the home layout. A stored login does the reverse, replaces tidalNewPresenter with
     * a new instance, and requests the featured rows.
     */
    private void initData(){
        mTidalLoginInfo = AppPreferences.getInstance().getTidalLoginInfo();
        if (mTidalLoginInfo == null) {
            mLayoutLogin.setVisibility(View.VISIBLE);
            mLayoutHome.setVisibility(View.GONE);
        } else {
            mLayoutLogin.setVisibility(View.GONE);
            mLayoutHome.setVisibility(View.VISIBLE);
            recyclerView.scrollTo(0,0);
            // A fresh presenter is created on each call with a login, and the pull-to-refresh and
            // token-update paths use whichever instance was created last.
            tidalNewPresenter = new TidalNewPresenter(getActivity(), this);
            tidalNewPresenter.featured();
        }
    }
    @Override
    public void getFeaturedItemSuccess(int type, String title) {

    }


    /**
     * Replaces the list contents in place so the adapter sees them, redraws everything, and closes
     * BaseFragment's wait dialog 3000 ms later on the main thread.
     */
    @Override
    public void getFeaturesSuccess(List<TidalGenresSecondItem> list) {
        newItemList.clear();
        newItemList.addAll(list);
        tidalHomeListAdapter.notifyDataSetChanged();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissWaitDialog();
            }
        }, 3000);
    }

    @Override
    public void requestFailed(String code, String message) {

    }

    /**
     * Unbinding releases the view references held by the bound fields, and unregistering stops
     * events from reaching views that no longer exist. The next onCreateView binds and registers
     * again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestSuccess(TidalLoginInfo tidalLoginInfo) {

    }

    @Override
    public void onRequestFailed(String errorCode, String message) {

    }
    /**
     * Builds the not-logged-in dialog once, using only a title and an OK button, at 75% of the
     * screen width, and leaves it closed until an event shows it.
     */
    public void createDisplayDialog() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view1 = inflater.inflate(R.layout.view_alert_dialog, null);
        LinearLayout lLayout_bg = (LinearLayout) view1.findViewById(R.id.lLayout_bg);
        // The inner layout is sized from the display width, truncated to an int: a 1080 px wide
        // display gives 810 px.
        FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams((int) (display.getWidth() * 0.75),
                FrameLayout.LayoutParams.WRAP_CONTENT);
        flParams.gravity = Gravity.CENTER;
        lLayout_bg.setLayoutParams(flParams);
        builder.setView(view1);

        Button btn_neg = (Button) view1.findViewById(R.id.btn_neg);
        ImageView img_line = (ImageView) view1.findViewById(R.id.img_line);
        SourceHanSansCNTextView txt_msg = (SourceHanSansCNTextView) view1.findViewById(R.id.txt_msg);
        // The negative button, its divider and the message text are hidden, so the shared dialog
        // layout shows only the title and one button.
        btn_neg.setVisibility(View.GONE);
        img_line.setVisibility(View.GONE);
        txt_msg.setVisibility(View.GONE);
        Button btn_pos = (Button) view1.findViewById(R.id.btn_pos);
        TextView tv_title = (TextView) view1.findViewById(R.id.txt_title);
        tv_title.setText(getResources().getString(R.string.streaming_tidal_alert_TidalNotLogin));
        btn_pos.setText(getResources().getString(R.string.public_oK));
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK dismisses the dialog, clears the stored login, then posts the logout event.
                // This fragment receives that event itself and runs initData, which now finds no
                // login and shows the login layout. A second event is posted to update the user
                // tab.
                createDisplayAlertDialog.dismiss();
                AppPreferences.getInstance().setTidalLoginInfo(null);
                EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_STATUS_TIDAL_OUT_LOGIN"));
                EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_USER_TAB"));

            }
        });

        createDisplayAlertDialog = builder.create();
        Window window = createDisplayAlertDialog.getWindow();
        // The transparent window background lets the inflated layout's own background form the
        // visible dialog shape.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Both back presses and outside taps are blocked, so the OK button, which clears the
        // login, is the only way to close it.
        createDisplayAlertDialog.setCancelable(false);
        createDisplayAlertDialog.setCanceledOnTouchOutside(false);
    }
}
