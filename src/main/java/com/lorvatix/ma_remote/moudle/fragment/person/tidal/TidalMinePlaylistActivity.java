/*
 * Shows a list of Tidal playlists and lets the user open, sort and rename them. initView sets up
 * the list, the click handlers and the stored sort order; initData sets the title from the intent
 * and asks UserTidalPlaylistPresenter for the playlists. onRequestSuccess then replaces
 * newItemList wholesale with the result. The sort screen returns a new order through
 * onActivityResult, which refetches. EventBus keys drive the rest: a rename key opens an edit
 * dialog for the playlist whose more menu was opened last, a delete key refetches, and a logout
 * key closes the screen.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.tidal;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvatix.ma_remote.AppContext;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.fragment.person.tidal.adapter.UserTidalHomeFavoritesAdapter;
import com.lorvatix.ma_remote.moudle.fragment.person.tidal.adapter.UserTidalPlaylistAdapter;
import com.lorvatix.ma_remote.moudle.fragment.person.tidal.presenter.UserTidalFavoritesPresenter;
import com.lorvatix.ma_remote.moudle.fragment.person.tidal.presenter.UserTidalPlaylistPresenter;
import com.lorvatix.ma_remote.moudle.fragment.person.tidal.view.IUserHomeTidalView;
import com.lorvatix.ma_remote.moudle.fragment.person.tidal.view.OnUserTidalMultipleLayoutClickListener;
import com.lorvatix.ma_remote.tidal.activity.TidalDetailPlaylistActivity;
import com.lorvatix.ma_remote.tidal.activity.TidalSoftActivity;
import com.lorvatix.ma_remote.tidal.domain.TidalGenresSecondItem;
import com.lorvatix.ma_remote.tidal.domain.TidalMyAlbum;
import com.lorvatix.ma_remote.tidal.domain.TidalMyArtist;
import com.lorvatix.ma_remote.tidal.domain.TidalMyPlayList;
import com.lorvatix.ma_remote.tidal.domain.TidalMyTrack;
import com.lorvatix.ma_remote.tidal.domain.TidalPlayList;
import com.lorvatix.ma_remote.tidal.fragment.BaseTidalActivity;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;
import com.lorvatix.ma_remote.utils.DensityUtil;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.lorvatix.ma_remote.view.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TidalMinePlaylistActivity extends BaseTidalActivity implements IBaseRequestView<List<TidalGenresSecondItem>>, IUserHomeTidalView {
    private final List<TidalMyPlayList> tidalMyPlayLists = new ArrayList<>();
    /**
     * Backs the list adapter; onRequestSuccess clears and refills this same list object, then
     * notifies the adapter.
     */
    private final List<TidalGenresSecondItem> newItemList = new ArrayList<>();
    private UserTidalPlaylistPresenter userTidalPlaylistPresenter;
    private UserTidalHomeFavoritesAdapter userTidalHomeFavoritesAdapter;
    private UserTidalPlaylistAdapter userTidalPlaylistAdapter;
    /**
     * Start position sent with each playlist request. Nothing in this class moves it past 0; it is
     * only reset to 0, so every request asks from the start.
     */
    protected int offset = 0;
    /**
     * Kept as a field so the dialog's button listeners, which are built before create(), can
     * dismiss it.
     */
    private AlertDialog createDisplayAlertDialog;
    private UserTidalFavoritesPresenter userTidalFavoritesPresenter;
    /**
     * Set only when a TidalPlayList row's more button is tapped. The rename dialog and resetName
     * read them, so both are still null if a rename event arrives before any such tap.
     */
    private String playlistName, playlistUUID;
    /**
     * Overwritten in initView by the stored sort preference; "DATE" is only the fallback.
     */
    private String order_name = "DATE";
    
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        // Each event is matched on its recode string, and at most one branch runs per event;
        // unmatched keys are ignored.
        if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        } else if (event.getRecode().equals("KEY_FAVORITES_TIDAL_RESET_PLAYLIST_MORE_NAME")) {
            // Prefills the dialog with the title saved by the last onPlaylistItemMoreClick, not
            // with any value carried by the event.
            resetNameDisplayDialog(playlistName);
        } else if (event.getRecode().equals("KEY_FAVORITES_TIDAL_DELETE_PLAYLIST_MORE")) {
            // After a delete, this refetches with the current sort order, including one picked in
            // the sort screen during this session.
            userTidalPlaylistPresenter.playlistDetail(true, offset, order_name);
        } else if (event.getRecode().equals("KEY_ID_STATUS_TIDAL_DETAIL_OUT_LOGIN")) {
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Reading the preference here means a sort chosen earlier applies on the first load;
        // "DATE" is used when nothing is stored.
        order_name = (String) SPUtils.get(this, "KEY_TIDAL_ID_SORT_PLAYLIST", "DATE");
        ivControl.setVisibility(View.GONE);
        apFavSort.setVisibility(View.VISIBLE);
        apFavSort.setColorFilter(getResources().getColor(R.color.ui_primary));
        // Load-more is turned off, so the playlists arrive as a single page that each success
        // replaces.
        refreshLayout.setEnableLoadMore(false);
        userTidalFavoritesPresenter = new UserTidalFavoritesPresenter(AppContext.getContext(), this);
        userTidalPlaylistPresenter = new UserTidalPlaylistPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.VERTICAL, false));
        View inflate = getLayoutInflater().inflate(R.layout.common_margin_120_view, recyclerView, false);
        // The inflated footer goes after the last row; it is created with recyclerView as parent
        // but not attached to it (false).
        recyclerView.addFooterView(inflate);
        // Row spacing of 16 dp, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(16)));
        userTidalHomeFavoritesAdapter = new UserTidalHomeFavoritesAdapter(newItemList);
        recyclerView.setAdapter(userTidalHomeFavoritesAdapter);
        // Only the playlist callbacks act; the title, album, artist and track callbacks are left
        // empty on this screen.
        userTidalHomeFavoritesAdapter.setOnItemClickListener(new OnUserTidalMultipleLayoutClickListener() {
            @Override
            public void onTitleItemClick(View view, int position) {

            }

            @Override
            public void onTidalPlaylistItemClick(View view, int position, TidalMyPlayList item) {
                // For a wrapped TidalMyPlayList, uuid and title come from its inner item.
                startActivity(new Intent(TidalMinePlaylistActivity.this, TidalDetailPlaylistActivity.class).
                        putExtra("playlistId", item.getItem().getUuid())
                        .putExtra("title", item.getItem().getTitle()));
            }

            @Override
            public void onTidalPlaylistItemMoreClick(View view, int position, TidalMyPlayList item) {
                // Unlike onPlaylistItemMoreClick, this does not record playlistName or
                // playlistUUID, so a rename started from this popup uses whatever was stored
                // before.
                Intent intent = new Intent(TidalMinePlaylistActivity.this, PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_TIDAL_FAVOTRITES_PLAYLIST_MORE");
                intent.putExtra("tidalData", item);
                startActivity(intent);
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }

            @Override
            public void onAlbumItemClick(View view, int position, TidalMyAlbum item) {

            }

            @Override
            public void onAlbumItemLongClick(View view, int position, TidalMyAlbum item) {

            }

            @Override
            public void onArtistItemClick(View view, int position, TidalMyArtist item) {

            }

            @Override
            public void onTrackItemClick(View view, int position, TidalMyTrack item) {

            }

            @Override
            public void onTrackItemMoreClick(View view, int position, TidalMyTrack item) {

            }

            @Override
            public void onPlaylistItemClick(View view, int position, TidalPlayList item) {
                startActivity(new Intent(TidalMinePlaylistActivity.this, TidalDetailPlaylistActivity.class).
                        putExtra("playlistId", item.getUuid())
                        .putExtra("title", item.getTitle()));
            }

            @Override
            public void onPlaylistItemMoreClick(View view, int position, TidalPlayList item) {
                playlistName = item.getTitle();
                playlistUUID = item.getUuid();
                // Sets the shared flag on MainApplication to "0" before the popup opens, so the
                // flag is in place by the time that screen starts.
                MainApplication.isTidalPlaylistMore = "0";
                Intent intent = new Intent(TidalMinePlaylistActivity.this, PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_TIDAL_FAVOTRITES_CREATE_PLAYLIST_MORE");
                intent.putExtra("tidalData", item);
                startActivity(intent);
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });

        apFavSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TidalMinePlaylistActivity.this, TidalSoftActivity.class);
                intent.putExtra("type", "TidalMinePlaylist");
                // Request code 1 is sent, but onActivityResult does not check requestCode; any
                // non-cancelled result carrying data is taken as a new sort order.
                startActivityForResult(intent,1);
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // First load, using order_name as read from preferences in initView and offset 0.
        userTidalPlaylistPresenter.playlistDetail(true, offset, order_name);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 0 is RESULT_CANCELED, so backing out of the sort screen changes nothing. If
        // the ORDER_NAME extra is missing, order_name becomes null and is sent on as is.
        if (resultCode != 0&&data != null) {
            String ORDER_NAME = data.getStringExtra("ORDER_NAME");
            Log.d("Navigation", "排序onActivityResult: "+ORDER_NAME);
            offset = 0;
            // The new order is kept in order_name, so later refreshes, load-more requests and
            // delete refetches use it too.
            order_name = ORDER_NAME;
            userTidalPlaylistPresenter.playlistDetail(true, offset, order_name);
        }
    }

    private void doRequest(boolean isRefresh) {
        // Both callers pass false for isRefresh.
        userTidalPlaylistPresenter.playlistDetail(isRefresh, offset, order_name);
    }

    @Override
    public void getFeaturesSuccess(List<TidalGenresSecondItem> itemList) {

    }

    @Override
    public void onRequestFailed(String failCode, String failMsg) {
        // Only the refresh indicator is stopped; the list keeps its previous contents.
        refreshLayout.finishRefresh();
    }

    @Override
    public void requestFailed() {

    }

    @Override
    public void onRequestSuccess(List<TidalGenresSecondItem> itemList) {
        newItemList.clear();
        newItemList.addAll(itemList);
        userTidalHomeFavoritesAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        dismissWaitDialog();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        doRequest(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Resets offset before refetching; the request still goes out with isRefresh false.
        offset = 0;
        doRequest(false);
    }

    /**
     * Builds a new dialog on each call and stores it in createDisplayAlertDialog. The parameter
     * shadows the field of the same name, but both hold the same title when called from the event
     * handler.
     */
    public void resetNameDisplayDialog(String playlistName) {
        AlertDialog.Builder createDisplayBuilder = new AlertDialog.Builder(TidalMinePlaylistActivity.this);
        View createDisplayDialogView = LayoutInflater.from(TidalMinePlaylistActivity.this).inflate(R.layout.view_alert_edit_dialog, null);
        //设置我们自己定义的布局文件作为弹出框的Content
        createDisplayBuilder.setView(createDisplayDialogView);
        Button tvCancel = createDisplayDialogView.findViewById(R.id.tv_cancel);
        Button tvConfirm = createDisplayDialogView.findViewById(R.id.tv_confirm);
        EditText etDisplayName = createDisplayDialogView.findViewById(R.id.et_display_name);
        etDisplayName.setText(playlistName);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createDisplayAlertDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createDisplayAlertDialog.dismiss();
                showWaitDialog();
                // The rename targets the playlistUUID field, not anything from the dialog. The
                // edited text is sent as typed, so an empty name is passed through unchanged.
                userTidalFavoritesPresenter.resetName(true, playlistUUID, etDisplayName.getText().toString());
            }
        });
        createDisplayAlertDialog = createDisplayBuilder.create();
        // A transparent window background lets the custom layout's own background and shape show
        // instead of the default dialog frame.
        createDisplayAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Neither back nor an outside tap closes the dialog; only Cancel or Confirm do.
        createDisplayAlertDialog.setCancelable(false);
        createDisplayAlertDialog.setCanceledOnTouchOutside(false);
        createDisplayAlertDialog.show();
    }

    @Override
    public void resetNameSuccess() {
        // initData also resets the title and reloads the list with the current offset and current
        // order.
        initData();
        DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_TIDAL_FAVORITES");
        // TidalMineTrackActivity subscribes to this key and reloads its first page, so a rename is
        // reflected there too.
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onDestroy() {
        // Replies still on the way are dropped: the views they would fill are gone.
        userTidalPlaylistPresenter.onUnsubscribe();
        userTidalFavoritesPresenter.onUnsubscribe();
        super.onDestroy();
    }
}
