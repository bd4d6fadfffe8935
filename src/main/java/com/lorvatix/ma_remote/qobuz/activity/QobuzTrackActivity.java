/*
 * Shows one artist's tracks as a paged list and lets the user play or act on any of them. The
 * presenter fetches pages by offset; each successful reply advances the offset by 100, appends the
 * items to the list the adapter reads, and turns load-more on or off. Tapping a row builds a
 * one-track request and enqueues it on the player after 500 ms. The row's "more" button opens a
 * popup screen with the track and the last reply. Bus events close the screen or update the
 * progress bar.
 */
package com.lorvatix.ma_remote.qobuz.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.mpd.MPDControl;
import com.lorvatix.ma_remote.qobuz.adpter.QobuzArtistTrackAdapter;
import com.lorvatix.ma_remote.qobuz.domian.QobuzArtistAlbumBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzPlayTrack;
import com.lorvatix.ma_remote.qobuz.fragment.BaseQobuzActivity;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzArtistDetailPresenter;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzOperationPresenter;
import com.lorvatix.ma_remote.qobuz.view.IQobuzArtistDetailView;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.view.IosAlertDialog;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
*tracks
*/
public class QobuzTrackActivity extends BaseQobuzActivity implements IQobuzArtistDetailView {
    /**
     * Fetches track pages. It is created in initView, and onDestroy unsubscribes it.
     */
    private QobuzArtistDetailPresenter qobuzArtistDetailPresenter;
    private String title;
    /**
     * The same list instance is handed to the adapter, so clearing or appending here followed by
     * notifyDataSetChanged is what updates the rows. Click positions index into it.
     */
    private List<QobuzArtistAlbumBean.TracksBean.ItemsBeanX> artistTracks = new ArrayList<>();
    private QobuzArtistTrackAdapter qobuzArtistTrackAdapter;
    private QobuzOperationPresenter qobuzOperationPresenter;
    private  String artistId;
    /**
     * Last page reply received, forwarded whole to the popup screen by the "more" handler.
     */
    private QobuzArtistAlbumBean trackBean;
    /**
     * Start of the next page to request; it only grows, by 100 per successful reply.
     */
    private int offset = 0;
    private IosAlertDialog loginError;
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent devicesMessageEvent) {
        if (devicesMessageEvent.getRecode().equals("KEY_ID_STATUS_QOBUZ_DETAIL_OUT_LOGIN")) {
            this.finish();
        } else if (devicesMessageEvent.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        }
    }
    /**
     * Creates the presenters before the adapter and its listeners, which call into them, and
     * before initData issues the first request.
     */
    public void initView(){
        super.initView();
        loginError = new IosAlertDialog(this).builder();

        qobuzArtistDetailPresenter = new QobuzArtistDetailPresenter(this, this);
        qobuzOperationPresenter = new QobuzOperationPresenter(this, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The footer is inflated against the list with attachToRoot false, so the list itself adds
        // and lays it out after the last track.
        View copyView = getLayoutInflater().inflate(R.layout.common_margin_120_view, recyclerView, false);
        recyclerView.addFooterView(copyView);

        qobuzArtistTrackAdapter = new QobuzArtistTrackAdapter(this, R.layout.album_detail_qoubuz_item, artistTracks);
        qobuzArtistTrackAdapter.addChildClickViewIds(R.id.iv_more);
        recyclerView.setAdapter(qobuzArtistTrackAdapter);
        qobuzArtistTrackAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {

                showWaitDialog();
                // If the player is currently on the vtuner source, the playlist is cleared before
                // the Qobuz track is added. One device type is checked through MPD's current song
                // and the others through the DAC's streaming source. The nested null checks let
                // missing state skip the clear instead of throwing.
                if (SystemUtils.isDevicesElement1(QobuzTrackActivity.this)) {
                    if (MainApplication.mpd_currentsong != null) {
                        if (MainApplication.mpd_currentsong.getSourcetype() != null) {
                            if (MainApplication.mpd_currentsong.getSourcetype().equals("vtuner"))
                                MPDControl.clearPlayList(QobuzTrackActivity.this);
                        }
                    }
                } else {
                    if (MainApplication.dacinfo != null) {
                        if (MainApplication.dacinfo.getStreaming_source() != null) {
                            if (MainApplication.dacinfo.getStreaming_source().equals("network-vtuner"))
                                MPDControl.clearPlayList(QobuzTrackActivity.this);
                        }
                    }
                }
                // Builds a single-entry play list from the tapped row; the id is turned into a
                // string by concatenation.
                QobuzArtistAlbumBean.TracksBean.ItemsBeanX itemsBeanX = artistTracks.get(position);
                List<QobuzPlayTrack> qobuzPlayTracks = new ArrayList<>();
                QobuzPlayTrack tracksBean = new QobuzPlayTrack();
                tracksBean.setAlbum(itemsBeanX.getTitle());
                tracksBean.setArtist(itemsBeanX.getPerformer().getName());
                tracksBean.setAudioquality("5");
                tracksBean.setCover(itemsBeanX.getAlbum().getImage().getLarge());
                tracksBean.setDuration(String.valueOf(itemsBeanX.getDuration()));
                tracksBean.setId(itemsBeanX.getId() + "");
                tracksBean.setTitle(itemsBeanX.getTitle());
                qobuzPlayTracks.add(tracksBean);
                // The enqueue runs 500 ms after the tap, after any clear request above has been
                // issued; the Handler posts to the thread handling the click.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        // The position is 0 when there are no stats or the state is "stop";
                        // otherwise it is the current song index plus one. For example, while song
                        // 3 plays, p is 4.
                        int p = 0;
                        if (MainApplication.getStats() != null) {
                            if (!MainApplication.getStats().getState().equals("stop")) {
                                p = MainApplication.getStats().getSong() + 1;
                            }
                        }
                        showWaitDialog();
                        qobuzOperationPresenter.addQobuzSongToEnqueue(qobuzPlayTracks, true, p, false);
                    }
                }, 500);
            }
        });
        qobuzArtistTrackAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The tapped track goes in as a Parcelable, so the cast throws ClassCastException
                // if the item type does not implement it.
                Intent intent = new Intent(QobuzTrackActivity.this, PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_QOBUZ_HOME_TRACK_ITEM_MORE");
                intent.putExtra("mpdAlbumDetailBean", (Parcelable) artistTracks.get(position));
                intent.putExtra("tidalData", trackBean);
                intent.putExtra("position",position);
                startActivity(intent);
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });
    }
    /**
     * Reads the artist id and title from the launching intent, then requests the first page with
     * the offset still at 0.
     */
    public void initData(){
        super.initData();
        Intent intent = getIntent();
        artistId=intent.getStringExtra("artistId");
        title=intent.getStringExtra("title");
        tvTitle.setText(title);
        doRequest(true);
    }
    private void doRequest(boolean isRefresh) {
        // Sends the current offset, so each call asks for the page after the last one received.
        qobuzArtistDetailPresenter.getQobuzArtistTrack(isRefresh,artistId,offset);
    }

    @Override
    public void getArtistDetailSuccess(QobuzArtistAlbumBean trackBean) {
        this.trackBean=trackBean;
        // Advances the page offset before the list is updated. For example, after two pages the
        // offset is 200.
        offset += 100;
        // On a refresh the old rows are dropped so the new page replaces them rather than being
        // appended.
        if (refresh) {
            artistTracks.clear();
        }
        artistTracks.addAll(trackBean.getTracks().getItems());
        qobuzArtistTrackAdapter.notifyDataSetChanged();
        // Both indicators are stopped because the reply may answer either a pull-to-refresh or a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Load-more stays enabled while the offset is below the total. For example, with a total
        // of 120, it is disabled after the second page, when the offset reaches 200.
        refreshLayout.setEnableLoadMore(offset < trackBean.getTracks().getTotal());
    }

    @Override
    public void getArtistDetailSuccessForPlay(QobuzArtistAlbumBean trackBean, boolean add) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        this.doRequest(false);
    }

    @Override
    public void requestFailed(String errorCode, String message) {
        // Stops both indicators and the wait dialog, so neither keeps spinning after a failed
        // request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        dismissWaitDialog();
        // The service's error replies may carry no message of their own.
        Toast.makeText(this, TextUtils.isEmpty(message) ? getString(R.string.public_toast_error_netWork) : message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Replies still on the way are dropped: the views they would fill are gone.
        qobuzArtistDetailPresenter.onUnsubscribe();
        // The presenter is unsubscribed before the base class tears the activity down.
        super.onDestroy();
    }
}
