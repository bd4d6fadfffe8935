/*
 * Shows the same paged Tidal track list as a fragment, whose kind and parameters come from the
 * arguments that newInstance stores. initData reads them, sets the title and makes the first
 * request. doRequest picks the presenter call by type and sends the current offset.
 * onRequestSuccess fills the list shared with the adapter, adds 50 to offset and turns load-more
 * on or off. Tapping a row queues that one track, and the more icon opens the popup menu for it.
 */
package com.lorvatix.ma_remote.tidal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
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

public class TidalTracksFragment extends BaseTidalFragment implements IBaseRequestView<TidalTrackResponse> {

    private String title;
    private String type;
    private String feature;
    private String path;
    private long artistId;

    /**
     * Page offset sent with each request; it goes up by 50 after each success and back to 0 on
     * pull-to-refresh.
     */
    private int offset = 0;

    /**
     * Shared with the adapter, so it is filled in place and never replaced.
     */
    private final List<TidalTrack> tidalTrackList = new ArrayList<>();
    private TidalTrackAdapter tidalTrackAdapter;

    private TidalTrackPresenter tidalTrackPresenter;
    private TidalOperationPresenter tidalOperationPresenter;
    private IosAlertDialog loginError;

    /**
     * Stores the arguments under the keys initData reads back; feature is kept under "featured".
     */
    public static TidalTracksFragment newInstance(String title, String type, String feature, String path, long artistId) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("type", type);
        bundle.putString("featured", feature);
        bundle.putString("path", path);
        bundle.putLong("artistId", artistId);

        TidalTracksFragment tidalTracksFragment = new TidalTracksFragment();
        tidalTracksFragment.setArguments(bundle);

        return tidalTracksFragment;
    }

    @Override
    public void initView() {
        super.initView();
        loginError = new IosAlertDialog(getActivity()).builder();
        tidalTrackPresenter = new TidalTrackPresenter(this);
        tidalOperationPresenter = new TidalOperationPresenter(getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        View addView = getLayoutInflater().inflate(R.layout.common_margin_120_view, recyclerView, false);
        recyclerView.addFooterView(addView);

        tidalTrackAdapter = new TidalTrackAdapter(getContext(), R.layout.tidal_home_track_item, tidalTrackList);
        recyclerView.setAdapter(tidalTrackAdapter);
        // Only the more icon in each row reports child clicks.
        tidalTrackAdapter.addChildClickViewIds(R.id.more_image);
        tidalTrackAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // If the current source is a vtuner stream, the playlist is cleared before the
                // track is queued; the device kind decides whether the current song or the DAC
                // info is checked.
                if (SystemUtils.isDevicesElement1(getActivity())) {
                    if (null != MainApplication.mpd_currentsong && null != MainApplication.mpd_currentsong.getSourcetype() && MainApplication.mpd_currentsong.getSourcetype().equals("vtuner")) {
                        MPDControl.clearPlayList(getContext());
                    }
                } else {
                    if (null != MainApplication.dacinfo && null != MainApplication.dacinfo.getStreaming_source() && MainApplication.dacinfo.getStreaming_source().equals("network-vtuner")) {
                        MPDControl.clearPlayList(getContext());
                    }
                }
                // One-item copy of the tapped track, so later list changes don't reach the queued
                // request.
                final List<TidalTrack> trackList = new ArrayList<>();
                trackList.add(tidalTrackList.get(position));
                // Runs 500 ms later, after any clear above, and reads the player stats only then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // While not stopped the track goes one past the current song (song 3 gives
                        // 4); when stopped or with no stats, index stays 0.
                        int index = 0;
                        if (MainApplication.getStats() != null && !MainApplication.getStats().getState().equals("stop")) {
                            index = MainApplication.getStats().getSong() + 1;
                        }

                        tidalOperationPresenter.addSongToEnqueue(trackList, true, index, false);
                    }
                }, 500);
            }
        });

        tidalTrackAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_TIDAL_HOME_TRACK_MORE");
                intent.putExtra("tidalData", (Parcelable) tidalTrackList.get(position));
                startActivity(intent);
                // The transition is set on the host activity, which runs the started popup.
                getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });

    }

    @Override
    public void initData() {
        final Bundle bundle = getArguments();
        title = bundle.getString("title");
        type = bundle.getString("type");
        feature = bundle.getString("featured");
        path = bundle.getString("path");
        // getLong gives 0 when the key is missing.
        artistId = bundle.getLong("artistId");

        tvTitleName.setTypeface(MainApplication.tf);
        tvTitleName.setText(title);
        // With a non-empty path, the divider line is hidden and the list's padding removed.
        if (!TextUtils.isEmpty(path)) {
            tvLine.setVisibility(View.GONE);
            recyclerView.setPadding(0, 0, 0, 0);
        }
        doRequest(true);
    }

    /**
     * A null or unknown type sends no request; refresh says whether the page replaces the list.
     */
    private void doRequest(boolean refresh) {
        if ("tracks".equals(type)) {
            tidalTrackPresenter.featuredTracks(refresh, offset, feature);
        } else if ("rising_track".equals(type)) {
            tidalTrackPresenter.risingNewTracks(offset, refresh);
        } else if ("genres".equals(type)) {
            tidalTrackPresenter.genresTracks(refresh, offset, path);
        } else if("artist".equals(type)) {
            tidalTrackPresenter.artistTracks(refresh, offset, artistId);
        }
    }

    @Override
    public void onRequestSuccess(TidalTrackResponse body) {
        // Fixed step of 50: with 70 items in total, the second success gives offset 100, so
        // load-more is turned off.
        offset += 50;
        // The refresh flag decides whether old rows are dropped or the page is appended.
        if (refresh) {
            tidalTrackList.clear();
        }

        tidalTrackList.addAll(body.getItems());
        tidalTrackAdapter.notifyDataSetChanged();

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
        // Reset before the request so page one is fetched again.
        offset = 0;
        doRequest(true);
    }

    @Override
    public void onRequestFailed(String code, String message) {
        // Only the indicators are stopped; offset stays, so a later load-more asks for the same
        // page.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroyView() {
        // Replies still on the way are dropped: the views they would fill are gone.
        tidalTrackPresenter.onUnsubscribe();
        super.onDestroyView();
    }
}
