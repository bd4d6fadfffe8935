/*
 * Shows the signed-in user's favourite Qobuz tracks as a paged list, using UserQobuzTrackPresenter
 * to fetch pages and the IBaseRequestView callbacks to append them to itemsBeanList with an
 * advancing offset. Tapping a row sends that track to the player's queue through
 * QobuzOperationPresenter. Tapping a row's more icon fetches the track's album through
 * QobuzAlbumDetailPresenter, and getAlbumTracksSuccess then opens PopupListViewActivity for it.
 * EventBus events either reload the list from the start or close the screen.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.qobuz;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.adapter.UserQobuzTrackAdapter;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzTracksBean;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.presenter.UserQobuzTrackPresenter;
import com.lorvatix.ma_remote.mpd.MPDControl;
import com.lorvatix.ma_remote.qobuz.domian.QobuzPlayTrack;
import com.lorvatix.ma_remote.qobuz.domian.TrackBean;
import com.lorvatix.ma_remote.qobuz.fragment.BaseQobuzActivity;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzAlbumDetailPresenter;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzOperationPresenter;
import com.lorvatix.ma_remote.qobuz.view.IAlbumDetailView;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.view.IosAlertDialog;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QubozMineTrackActivity extends BaseQobuzActivity implements IBaseRequestView<UserQobuzTracksBean>, IAlbumDetailView {


    /**
     * The list the adapter was built with; click handlers and the popup lookup read rows from it
     * by adapter position, so it must stay in step with what the adapter shows.
     */
    public List<UserQobuzTracksBean.TracksBean.ItemsBean> itemsBeanList = new ArrayList<>();
    private UserQobuzTrackAdapter userQobuzTrackAdapter;
    /**
     * Paging cursor sent to the presenter; it starts at 0, is reset to 0 when favourites change,
     * and is advanced only in onRequestSuccess.
     */
    protected int offset = 0;
    private UserQobuzTrackPresenter userQobuzTrackPresenter;
    private IosAlertDialog loginError;
    private QobuzOperationPresenter qobuzOperationPresenter;
    /**
     * Set by the more-icon click and read later in getAlbumTracksSuccess to know which favourite
     * the album reply belongs to.
     */
    private int trackPosition;
    private TrackBean trackBean;
    private TrackBean.TracksBean.ItemsBean addTrackItemBean;

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        // Being a sticky subscriber, it can also receive the last posted event of this type when
        // it registers, not only events posted while it is open.
        if (event.getRecode().equals("KEY_ID_UPDATE_QOBUZ_FAVORITES")) {
            // The list and offset are both cleared before the reload, so the reply starts again
            // from the first page instead of appending after old rows.
            itemsBeanList.clear();
            offset = 0;
            userQobuzTrackPresenter.getFavoritesTrack(true, offset);
        } else if (event.getRecode().equals("KEY_ID_STATUS_QOBUZ_DETAIL_OUT_LOGIN")) {
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        ivControl.setVisibility(View.GONE);
        loginError = new IosAlertDialog(this).builder();
        userQobuzTrackPresenter = new UserQobuzTrackPresenter(this, this);
        qobuzOperationPresenter = new QobuzOperationPresenter(this, this);
        // Kept as a local because only the more-icon listener below uses it; that closure holds
        // the reference.
        QobuzAlbumDetailPresenter qobuzAlbumDetailPresenter = new QobuzAlbumDetailPresenter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        userQobuzTrackAdapter = new UserQobuzTrackAdapter(this, R.layout.tidal_home_track_item, itemsBeanList);
        recyclerView.setAdapter(userQobuzTrackAdapter);
        userQobuzTrackAdapter.addChildClickViewIds(R.id.more_image);
        //点击事件
        userQobuzTrackAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The current source is read from the MPD current song on devices that match
                // isDevicesElement1, and from the DAC info on other devices. Either way, a vtuner
                // source clears the playlist before the Qobuz track is added.
                if (SystemUtils.isDevicesElement1(QubozMineTrackActivity.this)) {
                    if (MainApplication.mpd_currentsong != null && MainApplication.mpd_currentsong.getSourcetype() != null && MainApplication.mpd_currentsong.getSourcetype().equals("vtuner")) {
                        MPDControl.clearPlayList(QubozMineTrackActivity.this);
                    }
                } else {
                    if (MainApplication.dacinfo != null && MainApplication.dacinfo.getStreaming_source() != null && MainApplication.dacinfo.getStreaming_source().equals("network-vtuner")) {
                        MPDControl.clearPlayList(QubozMineTrackActivity.this);
                    }
                }
                List<QobuzPlayTrack> tracks = new ArrayList<>();
                // The enqueue runs 500 ms after the tap. The closure reads itemsBeanList by the
                // captured position at that moment, so the row must still be at that index when it
                // runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Insert position: 0 when there are no stats or playback is stopped,
                        // otherwise the slot after the current song. For example, current song 3
                        // gives 4.
                        int song = 0;
                        if (MainApplication.getStats() != null && !MainApplication.getStats().getState().equals("stop")) {
                            song = MainApplication.getStats().getSong() + 1;
                        }
                        // A single-item list is built from the tapped favourite's album title,
                        // performer name, small cover, duration, id and title.
                        QobuzPlayTrack qobuzPlayTracks = new QobuzPlayTrack();
                        qobuzPlayTracks.setAlbum(itemsBeanList.get(position).getAlbum().getTitle());
                        qobuzPlayTracks.setArtist(itemsBeanList.get(position).getPerformer().getName());
                        qobuzPlayTracks.setAudioquality("5");
                        qobuzPlayTracks.setCover(itemsBeanList.get(position).getAlbum().getImage().getSmall());
                        qobuzPlayTracks.setDuration(itemsBeanList.get(position).getDuration());
                        qobuzPlayTracks.setId(itemsBeanList.get(position).getId()+"");
                        qobuzPlayTracks.setTitle(itemsBeanList.get(position).getTitle());
                        tracks.add(qobuzPlayTracks);
                        qobuzOperationPresenter.addQobuzSongToEnqueue(tracks, true, song, false);
                    }
                }, 500);
            }
        });
        userQobuzTrackAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is stored because the album reply arrives later through
                // getAlbumTracksSuccess, not in this callback.
                trackPosition = position;
                String album_id = itemsBeanList.get(position).getAlbum().getId();
                qobuzAlbumDetailPresenter.getAlbumTrack(true, album_id);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // The screen title comes from the launching intent's "title" extra.
        String title = intent.getStringExtra("title");
        tvTitle.setText(title);
        // Requests the first page with clear set to true while offset is still 0.
        userQobuzTrackPresenter.getFavoritesTrack(true, offset);
    }

    /**
     * 请求数据
     */
    private void doRequest(boolean clear) {
        // Passes clear through to the presenter together with the current offset. Load-more calls
        // it with false.
        userQobuzTrackPresenter.getFavoritesTrack(clear, offset);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        doRequest(false);
    }

    /**
     * offset advances by a fixed 100 per successful page, the presenter's page size; a failed
     * request leaves it unchanged, so the next load-more retries the same page.
     */
    @Override
    public void onRequestSuccess(UserQobuzTracksBean result) {
        offset = (offset + 100);// 下次请求的偏移量
        // When the inherited refresh flag is set, the page replaces the list instead of being
        // appended to it.
        if (refresh) {
            itemsBeanList.clear();
        }
        itemsBeanList.addAll(result.getTracks().getItems());
        userQobuzTrackAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Load-more stays enabled only while the advanced offset is below the server's total, e.g.
        // offset 100 with total 120 allows one more page, and offset 200 with total 120 stops
        // paging.
        refreshLayout.setEnableLoadMore(offset < result.getTracks().getTotal());
    }

    @Override
    public void onRequestFailed(String methods, String message) {
        // Both indicators are stopped because the failure could come from either a pull-to-refresh
        // or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getAlbumTracksSuccess(TrackBean trackBean) {
        this.trackBean = trackBean;
        // Finds the tapped favourite inside the album by id. If nothing matches, index stays 0 and
        // addTrackItemBean keeps whatever it held before this reply.
        int index = 0;
        for (int i = 0; i < trackBean.getTracks().getItems().size(); i++) {
            if (trackBean.getTracks().getItems().get(i).getId().equals(itemsBeanList.get(trackPosition).getId())) {
                addTrackItemBean = trackBean.getTracks().getItems().get(i);
                index = i;
                break;
            }
        }
        // The popup gets the matched track, the whole album reply and the track's index within
        // that album. This lets it act on the single track with its album as context.
        Intent intent = new Intent(this, PopupListViewActivity.class);
        intent.putExtra("type", "TYPE_QOBUZ_HOME_TRACK_ITEM_MORE");
        intent.putExtra("mpdAlbumDetailBean", addTrackItemBean);
        intent.putExtra("tidalData", this.trackBean);
        intent.putExtra("position", index);
        startActivity(intent);
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    @Override
    public void getAlbumTracksForPlay(TrackBean trackBean, boolean isPlay) {

    }

    @Override
    public void getAlbumTracksListSuccess(TrackBean trackBean) {

    }

    @Override
    public void requestFailed(String methods, String message) {

    }

    /**
     * Shows a non-cancelable dialog. Its OK button clears the stored Qobuz login info, posts the
     * logged-out and user-tab update events, and closes this screen.
     */
    public void qobuzLoginOutStatus() {
        loginError.setGone().setCancelable(false).setTitle(getString(R.string.streaming_tidal_alert_QobuzNotLogin)).setPositiveButton(getResources().getString(R.string.public_oK), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPreferences.getInstance().setQobuzLoginInfo("");
                EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_STATUS_QOBUZ_OUT_LOGIN"));
                EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_USER_TAB"));
                finish();
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        // Replies still on the way are dropped: the views they would fill are gone.
        userQobuzTrackPresenter.onUnsubscribe();
        super.onDestroy();
    }
}
