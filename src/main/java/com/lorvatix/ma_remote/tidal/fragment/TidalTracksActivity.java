/*
 * Shows a paged list of Tidal tracks in an activity, whose kind and parameters come from the
 * launching intent. initData reads the extras, sets the title and makes the first request.
 * doRequest picks a presenter call by type and sends the current offset. onRequestSuccess then
 * fills the list shared with the adapter, moves offset on and turns load-more on or off.
 * Pull-to-refresh resets offset and reloads, and load-more asks for the next page. Tapping a row
 * queues that one track on the player, and the row's more icon opens a popup menu for it.
 */
package com.lorvatix.ma_remote.tidal.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.mpd.MPDControl;
import com.lorvatix.ma_remote.tidal.adapter.TidalTrackAdapter;
import com.lorvatix.ma_remote.tidal.domain.TidalTrack;
import com.lorvatix.ma_remote.tidal.domain.TidalTrackResponse;
import com.lorvatix.ma_remote.tidal.presenter.TidalOperationPresenter;
import com.lorvatix.ma_remote.tidal.presenter.TidalTrackPresenter;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.view.IosAlertDialog;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TidalTracksActivity extends BaseTidalActivity implements IBaseRequestView<TidalTrackResponse> {

    /**
     * Set once in initData from the intent extras; type decides which request doRequest sends, and
     * the other fields are that request's arguments.
     */
    private String title;
    private String type;
    private String feature;
    private String path;
    private long artistId;

    /**
     * Page offset sent with every request; it grows by 50 on each successful response and a
     * pull-to-refresh resets it to 0.
     */
    private int offset = 0;

    /**
     * Shared with the adapter built in initView, so it is changed in place and never replaced;
     * notifyDataSetChanged then redraws from it.
     */
    private final List<TidalTrack> tidalTrackList = new ArrayList<>();
    private TidalTrackAdapter tidalTrackAdapter;

    private TidalTrackPresenter tidalTrackPresenter;
    private TidalOperationPresenter tidalOperationPresenter;
    private IosAlertDialog loginError;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent messageEvent) {
        // A device update event redraws the progress bar, the Tidal logout event closes the
        // screen, and any other code is ignored.
        if (messageEvent.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        } else if (messageEvent.getRecode().equals("KEY_ID_STATUS_TIDAL_DETAIL_OUT_LOGIN")) {
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        loginError = new IosAlertDialog(this).builder();
        tidalTrackPresenter = new TidalTrackPresenter(this);
        tidalOperationPresenter = new TidalOperationPresenter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Blank footer below the last row, added before the adapter is set.
        View addView = getLayoutInflater().inflate(R.layout.common_margin_120_view, recyclerView, false);
        recyclerView.addFooterView(addView);

        tidalTrackAdapter = new TidalTrackAdapter(this, R.layout.tidal_home_track_item, tidalTrackList);
        recyclerView.setAdapter(tidalTrackAdapter);
        // Only the more icon in each row reports child clicks to the listener below.
        tidalTrackAdapter.addChildClickViewIds(R.id.more_image);
        tidalTrackAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // If the current source is a vtuner stream, the playlist is cleared first; one
                // device kind reads the current song's source type, the other reads the DAC's
                // streaming source.
                if (SystemUtils.isDevicesElement1(TidalTracksActivity.this)) {
                    if (null != MainApplication.mpd_currentsong && null != MainApplication.mpd_currentsong.getSourcetype() && MainApplication.mpd_currentsong.getSourcetype().equals("vtuner")) {
                        MPDControl.clearPlayList(TidalTracksActivity.this);
                    }
                } else {
                    if (null != MainApplication.dacinfo && null != MainApplication.dacinfo.getStreaming_source() && MainApplication.dacinfo.getStreaming_source().equals("network-vtuner")) {
                        MPDControl.clearPlayList(TidalTracksActivity.this);
                    }
                }
                // The tapped track is copied into a new one-item list, so later changes to
                // tidalTrackList don't reach the queued request.
                final List<TidalTrack> trackList = new ArrayList<>();
                trackList.add(tidalTrackList.get(position));
                // The enqueue runs 500 ms later on the main thread, after any clear sent above,
                // and reads the player stats as they are at that moment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int index = 0;
                        // Insert position: when stopped it equals the playlist length, just past
                        // the last entry (7 entries give 7); otherwise it is one past the current
                        // song (song 3 gives 4). With no stats it stays 0.
                        if (MainApplication.getStats() != null) {
                            if (MainApplication.getStats().getState().equals("stop")) {
                                index = MainApplication.getStats().getPlaylistlength() + 0;
                            } else {
                                index = MainApplication.getStats().getSong() + 1;
                            }
                        }

                        tidalOperationPresenter.addSongToEnqueue(trackList, true, index, false);
                    }
                }, 500);
            }
        });

        tidalTrackAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent = new Intent(TidalTracksActivity.this, PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_TIDAL_HOME_TRACK_MORE");
                // The track goes to the popup as a Parcelable extra under "tidalData", with the
                // menu type it should show.
                intent.putExtra("tidalData", (Parcelable) tidalTrackList.get(position));
                startActivity(intent);
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });

    }

    @Override
    public void initData() {
        final Intent intent = getIntent();
        title = intent.getStringExtra("title");
        type = intent.getStringExtra("type");
        feature = intent.getStringExtra("featured");
        path = intent.getStringExtra("path");
        // artistId falls back to 0 when the extra is absent.
        artistId = intent.getLongExtra("artistId", 0);
        tvTitle.setTypeface(MainApplication.tf);
        tvTitle.setText(title);
        doRequest(true);
    }

    /**
     * A null or unknown type sends no request; refresh tells the presenter whether this page
     * replaces the list.
     */
    private void doRequest(boolean refresh) {
        if ("tracks".equals(type)) {
            tidalTrackPresenter.featuredTracks(refresh, offset, feature);
        } else if ("rising_track".equals(type)) {
            tidalTrackPresenter.risingNewTracks(offset, refresh);
        } else if ("genres".equals(type)) {
            tidalTrackPresenter.genresTracks(refresh, offset, path);
        } else if ("artist".equals(type)) {
            tidalTrackPresenter.artistTracks(refresh, offset, artistId);
        }
    }

    @Override
    public void onRequestSuccess(TidalTrackResponse body) {
        // Moves by a fixed 50, not by the number of items returned. With 120 items in total, pages
        // start at 0, 50 and 100; after the third, offset is 150 and load-more is switched off.
        offset += 50;
        // With the refresh flag set the old rows are dropped; otherwise the page is appended.
        if (refresh) {
            tidalTrackList.clear();
        }

        tidalTrackList.addAll(body.getItems());
        tidalTrackAdapter.notifyDataSetChanged();

        // Both indicators are stopped, whichever one started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        refreshLayout.setEnableLoadMore(offset < body.getTotalNumberOfItems());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        doRequest(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Reset before the request so the first page is fetched again.
        offset = 0;
        doRequest(true);
    }

    @Override
    public void onRequestFailed(String code, String message) {
        // Stops both indicators so the user can try again; offset is unchanged, so the next
        // load-more asks for the same page.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Replies still on the way are dropped: the views they would fill are gone.
        tidalTrackPresenter.onUnsubscribe();
        super.onDestroy();
    }
}
