/*
 * Vertical list of the user's favorite Qobuz playlists, fetched through the playlist presenter in
 * pages of 100 with the current sort key and offset. Each resume reloads from offset 0, and the
 * inherited refresh flag decides whether a successful page replaces the list or is appended to it.
 * Tapping a row's more icon records that playlist's name and id and opens a popup. A later
 * event-bus message then opens a rename dialog, which sends the new name through the favorites
 * presenter. A successful rename triggers a delayed reload and broadcasts an update event.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.qobuz;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.adapter.UserQobuzPlaylistAdapter;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzPlayListBean;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.presenter.UserQobuzFavoritesPresenter;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.presenter.UserQobuzPlaylistPresenter;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.view.IUserHomeQobuzView;
import com.lorvatix.ma_remote.qobuz.activity.QobuzPlaylistDetailActivity;
import com.lorvatix.ma_remote.qobuz.domian.QobuzConstants;
import com.lorvatix.ma_remote.qobuz.domian.QobuzGenresSecondItem;
import com.lorvatix.ma_remote.qobuz.fragment.BaseQobuzActivity;
import com.lorvatix.ma_remote.tidal.activity.TidalSoftActivity;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QobuzMinePlaylistActivity extends BaseQobuzActivity implements IBaseRequestView<UserQobuzPlayListBean>, IUserHomeQobuzView {

    private UserQobuzPlaylistPresenter userQobuzPlaylistPresenter;
    private UserQobuzFavoritesPresenter userQobuzFavoritesPresenter;

    public List<UserQobuzPlayListBean.PlaylistsBean.ItemsBean> itemsBeanList = new ArrayList<>();
    private UserQobuzPlaylistAdapter userQobuzPlaylistAdapter;

    /**
     * Sent with every playlist request. It is "position" by default and becomes "updated_at" only
     * when the sort screen returns ORDER_NAME "DATE".
     */
    private String sort = "position";//注意api的排序逻辑
    /**
     * Next server offset. It grows by 100 per successful page and is reset to 0 on resume, on a
     * sort change and after a rename.
     */
    private int offset = 0;
    /**
     * Both fields stay null until a row's more icon is tapped. The rename dialog and the resetName
     * call read whatever the last tap stored.
     */
    private String playlistName;
    private String playlistUUID;
    /**
     * Kept as a field so the dialog's own button listeners can dismiss it. A new dialog replaces
     * it on each resetNameDisplayDialog call.
     */
    private AlertDialog createDisplayAlertDialog;

    /**
     * Sticky subscription: a matching sticky event that was already posted is also delivered when
     * this subscriber registers, not only events posted afterwards.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    @Override
    public void refershFavoriteView(DevicesMessageEvent event) {
        if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        } else if(event.getRecode().equals("KEY_FAVORITES_QOBUZ_RESET_PLAYLIST_MORE_NAME")) {
            // Prefills the dialog with the name saved by the most recent more-icon tap.
            resetNameDisplayDialog(playlistName);
        } else if(event.getRecode().equals("KEY_ID_STATUS_QOBUZ_DETAIL_OUT_LOGIN")) {
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        ivControl.setVisibility(View.VISIBLE);
        apFavSort.setVisibility(View.GONE);
        apFavSort.setColorFilter(getResources().getColor(R.color.ui_primary));
        // The playlist presenter loads pages, while the favorites presenter is used here only for
        // renaming.
        userQobuzFavoritesPresenter = new UserQobuzFavoritesPresenter(this,this);
        userQobuzPlaylistPresenter = new UserQobuzPlaylistPresenter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        View view = getLayoutInflater().inflate(R.layout.common_margin_120_view,recyclerView,false);
        recyclerView.addFooterView(view);
        userQobuzPlaylistAdapter = new UserQobuzPlaylistAdapter(this, R.layout.item_user_home_favorites_playlist, itemsBeanList);
        // Registering iv_more as a child click view sends its taps to the child click listener
        // below instead of the row click listener.
        userQobuzPlaylistAdapter.addChildClickViewIds(R.id.iv_more);
        recyclerView.setAdapter(userQobuzPlaylistAdapter);
        userQobuzPlaylistAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                startActivity(new Intent(QobuzMinePlaylistActivity.this,
                        QobuzPlaylistDetailActivity.class)
                        .putExtra("title",itemsBeanList.get(position).getName())
                        .putExtra(QobuzConstants.PLAYLISTID, itemsBeanList.get(position).getId()));
            }
        });
        userQobuzPlaylistAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // Remembered because the rename runs later, from an event, and needs to know which
                // playlist was chosen.
                playlistName = itemsBeanList.get(i).getName();
                playlistUUID = itemsBeanList.get(i).getId();
                MainApplication.isQobuzPlaylistMore = "0";
                Intent intent = new Intent(QobuzMinePlaylistActivity.this, PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_QOBUZ_FAVOTRITES_PLAYLIST_MORE");
                intent.putExtra("mpdAlbumDetailBean", "");
                // The whole item bean travels as an extra, so it has to be Serializable or
                // Parcelable for putExtra to accept it.
                intent.putExtra("tidalData", itemsBeanList.get(i));
                intent.putExtra("position", i);
                QobuzMinePlaylistActivity.this.startActivity(intent);
                QobuzMinePlaylistActivity.this.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });

        apFavSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sortIntent = new Intent(QobuzMinePlaylistActivity.this, TidalSoftActivity.class);
                sortIntent.putExtra("type", "TidalMine");
                // Request code 1 is never checked in onActivityResult; any non-cancelled result
                // that carries data triggers a re-sort.
                QobuzMinePlaylistActivity.this.startActivityForResult(sortIntent, 1);
                QobuzMinePlaylistActivity.this.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result code of 0 is RESULT_CANCELED, so only a confirmed choice with data re-sorts the
        // list.
        if (resultCode != 0 && data != null) {
            // Cleared here because this reload does not set refresh, so onRequestSuccess may
            // append rather than clear. With the list already empty, the first page becomes the
            // whole list either way.
            itemsBeanList.clear();
            String orderName = data.getStringExtra("ORDER_NAME");
            // For example, "DATE" maps to "updated_at", and any other value maps back to
            // "position".
            if (orderName.equals("DATE")) {
                sort = "updated_at";
            } else {
                sort = "position";
            }
            Log.d("Navigation", "排序onActivityResult: " + orderName);
            offset = 0;
            userQobuzPlaylistPresenter.getFavoritesPlaylist(true,sort,offset);
        }
    }

    /**
     * Only load-more calls this helper, passing false, so it fetches the page at the current
     * offset with the current sort.
     */
    private void doRequest(boolean isRefresh){
        userQobuzPlaylistPresenter.getFavoritesPlaylist(isRefresh,sort,offset);
    }

    @Override
    public void onRequestSuccess(UserQobuzPlayListBean o) {
        // Offset moves by the presenter's page size of 100. With 150 playlists, the second page
        // takes offset to 200 and load-more is switched off.
        offset += 100;
        // The shared refresh field picks clear-or-append; the resume request below sets it.
        if (refresh) {
            itemsBeanList.clear();
        }
        itemsBeanList.addAll(o.getPlaylists().getItems());
        userQobuzPlaylistAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(offset < o.getPlaylists().getTotal());
    }

    /**
     * Offset is left unchanged on failure, so the next load-more asks for the same page again.
     */
    @Override
    public void onRequestFailed(String requestUrl, String requestFailedStr) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        Toast.makeText(this, requestFailedStr, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        doRequest(false);
    }

    /**
     * Builds the rename dialog. It can only be closed with its buttons, because back-press and
     * outside-touch cancellation are both disabled below.
     */
    public void resetNameDisplayDialog(String name) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = LayoutInflater.from(this).inflate(R.layout.view_alert_edit_dialog, null);
        builder.setView(v);

        final Button cancelDialogShare = (Button) v.findViewById(R.id.tv_cancel);
        final Button confirmDialogShare = (Button) v.findViewById(R.id.tv_confirm);
        final EditText etDisplayName = (EditText) v.findViewById(R.id.et_display_name);

        // Starts from the current name so the user edits it instead of retyping it.
        etDisplayName.setText(name);

        cancelDialogShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDisplayAlertDialog.dismiss();
            }
        });

        confirmDialogShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the field's text as it is, together with the UUID stored by the last
                // more-icon tap, and shows a wait dialog while the request runs.
                createDisplayAlertDialog.dismiss();
                showWaitDialog();
                userQobuzFavoritesPresenter.resetName(true,playlistUUID,etDisplayName.getText().toString());
            }
        });

        createDisplayAlertDialog = builder.create();
        Window dialogWindow = createDisplayAlertDialog.getWindow();
        // A transparent window background lets only the inflated layout's own background show.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        createDisplayAlertDialog.setCancelable(false);
        createDisplayAlertDialog.setCanceledOnTouchOutside(false);
        createDisplayAlertDialog.show();
    }

    @Override
    public void resetNameSuccess() {
        // Waits 500 ms, then reloads from offset 0 and posts KEY_ID_UPDATE_QOBUZ_FAVORITES for
        // other subscribers. The refresh flag is not set here, so its current value decides
        // whether the reloaded page clears or appends.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                offset = 0;
                userQobuzPlaylistPresenter.getFavoritesPlaylist(true,sort,offset);
                DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_QOBUZ_FAVORITES");
                EventBus.getDefault().post(event);
            }
        }, 500);
    }

    /**
     * Left empty because this screen makes no features request.
     */
    @Override
    public void getFeaturesSuccess(List<QobuzGenresSecondItem> list) {

    }

    /**
     * Left empty, so a failed rename has no handling on this screen.
     */
    @Override
    public void requestFailed() {

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Restarting at 0 with refresh set means the first page replaces anything that load-more
        // appended earlier.
        offset = 0;
        refresh = true;
        // Also the first start's request. Unlike the album and artist screens it passes false as
        // its first argument, so no wait dialog is shown.
        userQobuzPlaylistPresenter.getFavoritesPlaylist(false,sort,offset);
    }

    @Override
    protected void onDestroy() {
        // Replies still on the way are dropped: the views they would fill are gone.
        userQobuzPlaylistPresenter.onUnsubscribe();
        // The favorites presenter is unsubscribed too, so a rename reply arriving after
        // destruction is dropped.
        userQobuzFavoritesPresenter.onUnsubscribe();
        super.onDestroy();
    }
}
