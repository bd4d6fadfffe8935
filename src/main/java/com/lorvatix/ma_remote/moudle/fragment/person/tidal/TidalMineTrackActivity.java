/*
 * Lists Tidal tracks fifty per page and plays a tapped one. Each request goes through
 * UserTidalTrackPresenter with the current offset and sort order. onRequestSuccess moves offset on
 * by 50, appends the page (clearing first when the inherited refresh flag is set), and turns
 * load-more off once offset reaches the reported total. A tap enqueues that single track through
 * TidalOperationPresenter after the current song, clearing the queue first when vtuner is the
 * current source. A sticky update event, posted among others after a playlist rename, empties the
 * list and reloads page one.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.tidal;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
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
import com.lorvatix.ma_remote.moudle.fragment.person.tidal.adapter.UserTidalTrackAdapter;
import com.lorvatix.ma_remote.moudle.fragment.person.tidal.presenter.UserTidalTrackPresenter;
import com.lorvatix.ma_remote.mpd.MPDControl;
import com.lorvatix.ma_remote.tidal.activity.TidalSoftActivity;
import com.lorvatix.ma_remote.tidal.domain.TidalMyTrack;
import com.lorvatix.ma_remote.tidal.fragment.BaseTidalActivity;
import com.lorvatix.ma_remote.tidal.presenter.TidalMyTrackResponse;
import com.lorvatix.ma_remote.tidal.presenter.TidalOperationPresenter;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.view.IosAlertDialog;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TidalMineTrackActivity extends BaseTidalActivity implements IBaseRequestView<TidalMyTrackResponse> {
    /**
     * Grows by one page per successful request; it is cleared only on the refresh flag or the
     * update event.
     */
    private final List<TidalMyTrack> tidalTrackList = new ArrayList<>();
    private UserTidalTrackAdapter tidalTrackAdapter;
    private UserTidalTrackPresenter tidalTrackPresenter;
    /**
     * Start of the next page to request: 0 for the first page, then advanced by 50 per success.
     */
    protected int offset = 0;
    /**
     * Built once here and reused each time tidalLoginOutStatus shows it.
     */
    private IosAlertDialog loginError;
    private TidalOperationPresenter tidalOperationPresenter;
    private String order_name = "DATE";

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        if (event.getRecode().equals("KEY_ID_UPDATE_TIDAL_FAVORITES")) {
            // The list is emptied and the adapter notified before the request, so old rows vanish
            // even if the reload fails.
            tidalTrackList.clear();
            tidalTrackAdapter.notifyDataSetChanged();
            offset = 0;
            tidalTrackPresenter.trackDetail(true, offset, order_name);
        } else if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        } else if (event.getRecode().equals("KEY_ID_STATUS_TIDAL_DETAIL_OUT_LOGIN")) {
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        loginError = new IosAlertDialog(this).builder();
        ivControl.setVisibility(View.GONE);
        apFavSort.setVisibility(View.VISIBLE);
        apFavSort.setColorFilter(getResources().getColor(R.color.ui_primary));
        // Tracks use their own preference key, separate from the playlist screen's sort.
        order_name = (String) SPUtils.get(this, "KEY_TIDAL_ID_SORT_TRACKS", "DATE");
        tidalTrackPresenter = new UserTidalTrackPresenter(this);
        tidalOperationPresenter = new TidalOperationPresenter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        View inflate = getLayoutInflater().inflate(R.layout.common_margin_120_view, recyclerView, false);
        recyclerView.addFooterView(inflate);
        tidalTrackAdapter = new UserTidalTrackAdapter(this, R.layout.tidal_home_track_item, tidalTrackList);
        recyclerView.setAdapter(tidalTrackAdapter);
        // Only taps on more_image reach onItemChildClick; a tap elsewhere in the row goes to
        // onItemClick.
        tidalTrackAdapter.addChildClickViewIds(R.id.more_image);
        tidalTrackAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                boolean isElement1 = SystemUtils.isDevicesElement1(TidalMineTrackActivity.this);
                // 当前播放的是vtuner时先清空播放列表
                if (isElement1) {
                    // The vtuner check differs by device: Element1 devices read the current MPD
                    // song's source type, others read the DAC's streaming source
                    // ("network-vtuner"). Each null check stops the chain before equals is called.
                    if ((MainApplication.mpd_currentsong != null) && (MainApplication.mpd_currentsong.getSourcetype() != null) && MainApplication.mpd_currentsong.getSourcetype().equals("vtuner")) {
                        MPDControl.clearPlayList(TidalMineTrackActivity.this);
                    }
                } else {
                    if ((MainApplication.dacinfo != null) && (MainApplication.dacinfo.getStreaming_source() != null) && MainApplication.dacinfo.getStreaming_source().equals("network-vtuner")) {
                        MPDControl.clearPlayList(TidalMineTrackActivity.this);
                    }
                }
                // A one-element list, so only the tapped track is enqueued, not the rest of the
                // page.
                List trackList = new ArrayList<>();
                trackList.add(tidalTrackList.get(position).getItem());
                // The enqueue runs 500 ms later on the handler of the thread running the click,
                // whether or not the queue was cleared.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int playOrder = 0;
                        // Insert position is just after the current song: stats reporting song 3
                        // while not in state "stop" gives playOrder 4. A null stats object or
                        // state "stop" gives 0.
                        if (MainApplication.getStats() != null && !MainApplication.getStats().getState().equals("stop")) {
                            playOrder = MainApplication.getStats().getSong() + 1;
                        }
                        tidalOperationPresenter.addSongToEnqueue(trackList, true, playOrder, false);
                    }
                }, 500);
            }
        });
        tidalTrackAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(TidalMineTrackActivity.this, PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_TIDAL_HOME_TRACK_MORE");
                // Passes the inner track item, not the TidalMyTrack wrapper, to the popup.
                intent.putExtra("tidalData", tidalTrackList.get(position).getItem());
                startActivity(intent);
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });
        apFavSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TidalMineTrackActivity.this, TidalSoftActivity.class);
                intent.putExtra("type", "TidalMineTrack");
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
        tidalTrackPresenter.trackDetail(true, offset, order_name);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same rule as the playlist screen: a cancelled result (0) or null data leaves the order
        // and list unchanged.
        if (resultCode != 0&&data != null) {
            String ORDER_NAME = data.getStringExtra("ORDER_NAME");
            Log.d("Navigation", "排序onActivityResult: "+ORDER_NAME);
            offset = 0;
            // The chosen order is kept in order_name, so later load-more pages use the same sort.
            order_name = ORDER_NAME;
            // Asks for page one from offset 0 with the new order.
            tidalTrackPresenter.trackDetail(true, offset, order_name);
        }
    }

    private void doRequest(boolean isRefresh) {
        tidalTrackPresenter.trackDetail(isRefresh, offset, order_name);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        doRequest(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Restarts paging at 0; whether the old rows are dropped depends on the inherited refresh
        // flag read in onRequestSuccess.
        offset = 0;
        doRequest(false);
    }

    @Override
    public void onRequestSuccess(TidalMyTrackResponse tidalMyTrackResponse) {
        // Advanced by a fixed 50 before the items are added, regardless of how many the page held.
        offset = offset + 50;
        if (refresh) {
            tidalTrackList.clear();
        }
        tidalTrackList.addAll(tidalMyTrackResponse.getItems());
        tidalTrackAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // With 120 tracks in total, offset goes 50, 100, 150; load-more stays on after the first
        // two pages and turns off after the third.
        refreshLayout.setEnableLoadMore(offset < tidalMyTrackResponse.getTotalNumberOfItems());
    }

    @Override
    public void onRequestFailed(String failCode, String failMsg) {
        // Both indicators are stopped so neither spins forever; the server's failMsg is shown as
        // is.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        Toast.makeText(this, failMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The dialog cannot be dismissed except through its single OK button.
     */
    public void tidalLoginOutStatus() {
        loginError.setGone().setCancelable(false).
                setTitle(getString(R.string.streaming_tidal_alert_TidalNotLogin)).
                setPositiveButton(getResources().getString(R.string.public_oK), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears the stored login, then tells other screens via two EventBus keys
                        // before closing this one.
                        AppPreferences.getInstance().setTidalLoginInfo(null);
                        EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_STATUS_TIDAL_OUT_LOGIN"));
                        EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_USER_TAB"));
                        finish();
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        // Replies still on the way are dropped: the views they would fill are gone.
        tidalTrackPresenter.onUnsubscribe();
        super.onDestroy();
    }
}
