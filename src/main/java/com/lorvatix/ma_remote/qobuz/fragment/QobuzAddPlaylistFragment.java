/*
 * Lists the signed-in user's own playlists and adds a pending set of tracks to the one the user
 * picks. The track ids and playlist id come from static state in MainApplication. initView wires
 * the list, a header row that opens a create dialog, and the back button. initData then asks the
 * presenter for playlists, and the presenter answers through the IMyPlaylistView callbacks.
 * Tapping a row adds the tracks to that playlist. Creating a playlist first makes it, then adds
 * the tracks to it in createPlaylistSuccess. A successful add posts a refresh event, shows a toast
 * and closes the screen.
 */
package com.lorvatix.ma_remote.qobuz.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.qobuz.domian.MyPlayListBean;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzMyPlaylistPresenter;
import com.lorvatix.ma_remote.qobuz.view.IMyPlaylistView;
import com.lorvatix.ma_remote.utils.DensityUtil;
import com.lorvatix.ma_remote.utils.KeyboardUtils;
import com.lorvatix.ma_remote.utils.ToastUtil;
import com.lorvatix.ma_remote.common.glide.GlideImageDisplayer;
import com.lorvatix.ma_remote.view.SpacesItemDecoration;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the IMyPlaylistView for its own presenter, so results come back through
 * getMyPlaylistSuccess, createPlaylistSuccess and addTrackPlaylistSuccess.
 */
public class QobuzAddPlaylistFragment extends BaseCommonActivity implements IMyPlaylistView {

    @BindView(R.id.display_list)
    SwipeRecyclerView displayList;

    private QobuzMyPlaylistPresenter qobuzMyPlaylistPresenter;
    private DisplayAdapter displayAdapter;
    /**
     * Backing list shared with the adapter, so the row position from a click indexes straight into
     * it.
     */
    private final ArrayList<MyPlayListBean.PlaylistsBean.ItemsBean> listFilesnum = new ArrayList<>();
    private Unbinder bind;

    /**
     * Kept as a field because the dialog's button listeners are attached before the dialog is
     * created and still need to dismiss it.
     */
    private AlertDialog createDisplayAlertDialog;
    private String[] addToPlaylistTrackIds;
    /**
     * Name shown in the success toast; it is set from the tapped row or from the typed name before
     * the request is sent.
     */
    private String displayName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, or display_list would not be found.
        initContentView(R.layout.fragment_add_playlist);
        bind = ButterKnife.bind(this);
        // initView must run before initData because it creates the presenter that initData calls.
        initView();
        initData();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        // Only this event code triggers a refresh; any other event is ignored.
        if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        }
    }

    @Override
    public void requestFailed(String apiName, String error) {

    }

    private void initView() {
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        qobuzMyPlaylistPresenter = new QobuzMyPlaylistPresenter(this, this);
        displayList.setLayoutManager(new LinearLayoutManager(this));
        displayList.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(16.0F)));
        // The header row holds the "add playlist" entry, so creating a playlist sits above the
        // existing ones in the same list.
        View headerView = getLayoutInflater().inflate(R.layout.playlist_list_header, displayList, false);
        displayList.addHeaderView(headerView);
        LinearLayout addPlayList = (LinearLayout) headerView.findViewById(R.id.add_play_list);
        displayAdapter = new DisplayAdapter(R.layout.playlist_item, listFilesnum);
        displayAdapter.addChildClickViewIds(R.id.iv_more);
        displayList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Tracks are added only while the stored playlist id is the empty string. The
                // comma-separated id string is passed on unchanged, so "12,34" sends both tracks
                // in one request.
                if (MainApplication.getQobuzAddPlaylistPlaylistId().equals("")) {
                    String result = MainApplication.getQobuzAddPlaylistTrackIds();
                    addToPlaylistTrackIds = result.split(",");
                    displayName = listFilesnum.get(position).getName();
                    qobuzMyPlaylistPresenter.addTrackIdsPlaylist(listFilesnum.get(position).getId(), result);
                }
            }
        });
        addPlayList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 弹出添加播放列表对话框
                createDisplayDialog();
            }
        });


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        displayList.setAdapter(displayAdapter);
    }


    private void initData() {
        // The reply lands in getMyPlaylistSuccess, which fills the list.
        qobuzMyPlaylistPresenter.featured();
    }

    @Override
    public void getMyPlaylistSuccess(MyPlayListBean result) {
        // Clearing first keeps a repeated load from showing each playlist twice.
        listFilesnum.clear();
        for (int i = 0; i < result.getPlaylists().getItems().size(); i++) {
            // Only the signed-in user's own playlists are listed; every other playlist returned
            // is dropped, and a null owner or name would throw.
            if (result.getPlaylists().getItems().get(i).getOwner().getName().equals(AppPreferences.getInstance().getQobuzLoginInfo().getUser().getLogin())) {
                listFilesnum.add(result.getPlaylists().getItems().get(i));
            }
        }
        displayAdapter.notifyDataSetChanged();
    }

    @Override
    public void addTrackPlaylistSuccess() {
        // Other screens listening for this code refresh their Qobuz data; the toast then names the
        // playlist from displayName before this screen closes.
        DevicesMessageEvent messageEvent = new DevicesMessageEvent("KEY_ID_UPDATE_QOBUZ_FAVORITES");
        EventBus.getDefault().post(messageEvent);
        new ToastUtil(this, getResources().getString(R.string.public_toast_addTo) + "\n" + displayName, 3).show();
        finish();
    }

    @Override
    public void createPlaylistSuccess(MyPlayListBean.PlaylistsBean.ItemsBean itemsBean) {
        // Uses the same guard as a row tap, but takes the id from the new playlist, so creating a
        // playlist also fills it.
        if (MainApplication.getQobuzAddPlaylistPlaylistId().equals("")) {
            String result = MainApplication.getQobuzAddPlaylistTrackIds();
            addToPlaylistTrackIds = result.split(",");
            qobuzMyPlaylistPresenter.addTrackIdsPlaylist(itemsBean.getId(), result);
        }
    }

    public void createDisplayDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View displayView = LayoutInflater.from(this).inflate(R.layout.view_alert_edit_dialog, null);
        builder.setView(displayView);

        Button tvCancel = (Button) displayView.findViewById(R.id.tv_cancel);
        Button tvConfirm = (Button) displayView.findViewById(R.id.tv_confirm);
        EditText etDisplayName = (EditText) displayView.findViewById(R.id.et_display_name);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDisplayAlertDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideInput(QobuzAddPlaylistFragment.this);
                createDisplayAlertDialog.dismiss();
                // A blank name sends no request; the dialog is still dismissed, so the user must
                // reopen it to try again.
                if (!TextUtils.isEmpty(etDisplayName.getText().toString())) {
                    displayName = etDisplayName.getText().toString();
                    qobuzMyPlaylistPresenter.createPlaylist(etDisplayName.getText().toString());
                }

            }
        });
        createDisplayAlertDialog = builder.create();
        // The transparent window background lets the inflated layout draw its own shape instead of
        // the default dialog frame.
        createDisplayAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // With back and outside taps disabled, only the two buttons can close the dialog.
        createDisplayAlertDialog.setCancelable(false);
        createDisplayAlertDialog.setCanceledOnTouchOutside(false);
        createDisplayAlertDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding drops the bound view reference once the screen is gone; the null check and
        // reset keep a second call from unbinding twice.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }


    class DisplayAdapter extends
            BaseQuickAdapter<MyPlayListBean.PlaylistsBean.ItemsBean, BaseViewHolder> {
        public DisplayAdapter(int layoutResId, ArrayList<MyPlayListBean.PlaylistsBean.ItemsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, MyPlayListBean.PlaylistsBean.ItemsBean itemsBean) {
            ImageView cover = (ImageView) baseViewHolder.getView(R.id.iv_playlist_cover);
            baseViewHolder.setText(R.id.playlist_name, itemsBean.getName());
            // The first 150-size image is loaded only when the list exists and is non-empty;
            // otherwise nothing is loaded into the cover.
            if (itemsBean.getImages150() != null && !itemsBean.getImages150().isEmpty()) {
                GlideImageDisplayer.display(getContext(), cover, itemsBean.getImages150().get(0));
            }
        }
    }

}
