/*
 * Shows paged Qobuz track search results for one query and lets the user play a track or open a
 * more-options popup for it. A query arrives as an event bus message, which resets the offset and
 * the list. The search presenter's reply comes back through onRequestSuccess, which appends the
 * items and enables load-more while fewer items are held than the reported total. Load-more moves
 * the offset on by 20 and searches again, and a failure moves it back. Tapping a row enqueues that
 * one track after a 500 ms delay, while tapping its more icon asks for the album's tracks and
 * opens a popup once getAlbumTracksSuccess replies.
 */
package com.lorvatix.ma_remote.qobuz.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseSearchActivity;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.mpd.MPDControl;
import com.lorvatix.ma_remote.qobuz.domian.QobuzPlayTrack;
import com.lorvatix.ma_remote.qobuz.domian.QobuzSearchTrackBean;
import com.lorvatix.ma_remote.qobuz.domian.TrackBean;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzAlbumDetailPresenter;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzOperationPresenter;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzSearchPresenter;
import com.lorvatix.ma_remote.qobuz.search.adapter.QobuzSearchTrackAdapter;
import com.lorvatix.ma_remote.qobuz.view.IAlbumDetailView;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.view.IosAlertDialog;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QobuzTrackSearchFragment extends BaseFragment implements IBaseRequestView<QobuzSearchTrackBean>, OnLoadMoreListener, IAlbumDetailView {

    private Unbinder bind;
    private QobuzSearchPresenter qobuzSearchPresenter;
    private String queryStr;
    private IosAlertDialog loginError;
    private QobuzOperationPresenter qobuzOperationPresenter;
    private QobuzAlbumDetailPresenter qobuzAlbumDetailPresenter;
    /**
     * Row index of the last more-icon tap, read later by getAlbumTracksSuccess to find the tapped
     * track in the album reply; a second tap before that reply replaces it.
     */
    private int trackPosition;
    /**
     * Album track whose id matched the tapped row; if no id matches, it keeps its earlier value,
     * which is null before the first match.
     */
    private TrackBean.TracksBean.ItemsBean addTrackItemBean;


    @BindView(R.id.recyclerView)
    SwipeRecyclerView swipeRecycler;
    // 下拉刷新的布局
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Backing list shared with the adapter, so each change must be followed by
     * notifyDataSetChanged; pages pile up here until a new query clears it.
     */
    private final List<QobuzSearchTrackBean.TracksBean.ItemsBean> tidalTrackList = new ArrayList<>();
    private QobuzSearchTrackAdapter qobuzSearchTrackAdapter;
    /**
     * Start index of the page last asked for, moving in steps of 20 and reset to 0 for each new
     * query.
     */
    private int offset = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tidal_search, container, false);
        bind = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so events arrive only while the views
        // exist.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent messageEvent) {
        // Only these two codes are acted on; any other message is ignored. The list is cleared and
        // the adapter notified before the new search, so rows from the previous query do not stay
        // on screen.
        if (messageEvent.getRecode().equals("KEY_ID_UPDATE_GET_QOBUZ_SEARCH_ANY")) {
            offset = 0;
            queryStr = messageEvent.getContent();
            tidalTrackList.clear();
            qobuzSearchTrackAdapter.notifyDataSetChanged();
            // The first page is asked for with false, while later pages in onLoadMore pass true.
            getSearch(false, queryStr);

        } else if (messageEvent.getRecode().equals("KEY_ID_STATUS_QOBUZ_DETAIL_OUT_LOGIN")) {
            qobuzLoginOutStatus();
        }
    }

    private void initView() {
        loginError = new IosAlertDialog(getActivity()).builder();
        qobuzOperationPresenter = new QobuzOperationPresenter(getActivity(), this);
        qobuzAlbumDetailPresenter = new QobuzAlbumDetailPresenter(getContext(), this);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off for good, and load-more stays off until a reply shows that more
        // items remain.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        qobuzSearchPresenter = new QobuzSearchPresenter(getContext(), this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        swipeRecycler.setLayoutManager(manager);
        // Spacer added as a footer below the last row.
        View emptyView = getLayoutInflater().inflate(R.layout.common_margin_120_view, swipeRecycler, false);
        swipeRecycler.addFooterView(emptyView);
        qobuzSearchTrackAdapter = new QobuzSearchTrackAdapter(getContext(), R.layout.tidal_home_track_item, tidalTrackList);
        // Only the more_image view raises onItemChildClick.
        qobuzSearchTrackAdapter.addChildClickViewIds(R.id.more_image);
        qobuzSearchTrackAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // If the current source is vtuner, the play queue is cleared first. This is read
                // from mpd_currentsong when isDevicesElement1 holds, and from the dacinfo
                // streaming source otherwise.
                if (SystemUtils.isDevicesElement1(getActivity())) {
                    if (MainApplication.mpd_currentsong != null) {
                        if (MainApplication.mpd_currentsong.getSourcetype() != null && MainApplication.mpd_currentsong.getSourcetype().equals("vtuner")) {
                            MPDControl.clearPlayList(getActivity());
                        }
                    }
                } else if (MainApplication.dacinfo != null) {
                    if (MainApplication.dacinfo.getStreaming_source() != null && MainApplication.dacinfo.getStreaming_source().equals("network-vtuner")) {
                        MPDControl.clearPlayList(getActivity());
                    }
                }
                // The enqueue is posted 500 ms later on this thread's looper, after any queue
                // clear above has been issued.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List<QobuzPlayTrack> playTrackList = new ArrayList<>();
                        int songPosition;
                        // Inserts right after the current song: with stats reporting song 3 while
                        // not stopped, songPosition is 4; with no stats or a stopped state it is
                        // 0.
                        if (MainApplication.getStats() == null || MainApplication.getStats().getState().equals("stop")) {
                            songPosition = 0;
                        } else {
                            songPosition = MainApplication.getStats().getSong() + 1;
                        }
                        QobuzPlayTrack playTrackBean = new QobuzPlayTrack();
                        playTrackBean.setAlbum(tidalTrackList.get(position).getAlbum().getTitle());
                        playTrackBean.setArtist(tidalTrackList.get(position).getPerformer().getName());
                        playTrackBean.setAudioquality("5");
                        playTrackBean.setCover(tidalTrackList.get(position).getAlbum().getImage().getLarge());
                        playTrackBean.setDuration(String.valueOf(tidalTrackList.get(position).getDuration()));
                        playTrackBean.setId(tidalTrackList.get(position).getId() + "");
                        playTrackBean.setTitle(tidalTrackList.get(position).getTitle());
                        playTrackList.add(playTrackBean);
                        // A list of exactly one track, the tapped row.
                        qobuzOperationPresenter.addQobuzSongToEnqueue(playTrackList, true, songPosition, false);
                    }
                }, 500);

            }
        });
        qobuzSearchTrackAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                trackPosition = position;
                // Only asks for the album; the popup opens from the success callback, and
                // requestFailed does nothing, so a failed request opens no popup.
                String albumID = tidalTrackList.get(position).getAlbum().getId();
                qobuzAlbumDetailPresenter.getAlbumTrack(true, albumID);
            }
        });
        swipeRecycler.setAdapter(qobuzSearchTrackAdapter);
    }

    public void getSearch(boolean isplay, String str) {
        qobuzSearchPresenter.searchTrack(isplay, str, offset);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pages go 0, 20, 40 and so on; onRequestFailed steps back if this request fails.
        offset = offset + 20;
        getSearch(true, queryStr);
    }

    @Override
    public void onRequestSuccess(QobuzSearchTrackBean data) {
        // The wait dialog is dismissed only when the pager is on page 0. This needs the host to be
        // a BaseSearchActivity with a view_pager.
        ViewPager viewPager = getActivity().findViewById(R.id.view_pager);
        if (viewPager.getCurrentItem() == 0) {
            BaseSearchActivity activity = (BaseSearchActivity) getActivity();
            activity.dismissWaitDialog();
        }
        // Any reply without items, including a later page, hides the list and shows the no-data
        // view.
        if (data.getTracks() != null && !CollectionUtil.isEmpty(data.getTracks().getItems())) {
            swipeRecycler.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            tidalTrackList.addAll(data.getTracks().getItems());
            qobuzSearchTrackAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore();
            // With a total of 45, load-more stays on after holding 20 and then 40 items, and turns
            // off once 45 are held.
            if (tidalTrackList.size() < data.getTracks().getTotal()) {
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            swipeRecycler.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestFailed(String code, String message) {
        ViewPager viewPager = getActivity().findViewById(R.id.view_pager);
        if (viewPager.getCurrentItem() == 0) {
            BaseSearchActivity activity = (BaseSearchActivity) getActivity();
            activity.dismissWaitDialog();
        }
        refreshLayout.finishLoadMore();
        // A failed load-more hands its page back, so the next load-more asks for it again.
        if (offset > 0) {
            offset = offset - 20;
        }
    }

    @Override
    public void onDestroyView() {
        // Replies still on the way are dropped: the views they would fill are gone.
        qobuzSearchPresenter.onUnsubscribe();
        // Nulling bind means the binding's unbind runs only once, since a second call throws.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void getAlbumTracksSuccess(TrackBean mpdAlbumDetailBean) {
        // Falls back to index 0 if no album track id matches. The album ids are strings, so the
        // row's id is turned into a string before comparing.
        int position = 0;
        for (int i = 0; i < mpdAlbumDetailBean.getTracks().getItems().size(); i++) {
            if (mpdAlbumDetailBean.getTracks().getItems().get(i).getId().equals(String.valueOf(tidalTrackList.get(trackPosition).getId()))) {
                position = i;
                addTrackItemBean = mpdAlbumDetailBean.getTracks().getItems().get(i);
                break;
            }
        }

        // The popup gets the matched track, the whole album reply and the matched index.
        Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
        intent.putExtra("type", "TYPE_QOBUZ_HOME_TRACK_ITEM_MORE");
        intent.putExtra("mpdAlbumDetailBean", addTrackItemBean);
        intent.putExtra("tidalData", mpdAlbumDetailBean);
        intent.putExtra("position", position);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    /**
     * Left empty: only getAlbumTracksSuccess from IAlbumDetailView is used here.
     */
    @Override
    public void getAlbumTracksForPlay(TrackBean mpdAlbumDetailBean, boolean modify) {

    }
    @Override
    public void getAlbumTracksListSuccess(TrackBean mpdAlbumDetailBean) {

    }
    /**
     * Album-detail failures are ignored.
     */
    @Override
    public void requestFailed(String code, String message) {

    }
    /**
     * Shown when the logout-status event arrives, and it cannot be cancelled. Pressing OK clears
     * the stored login, posts the logout and user-tab events, then finishes the host activity.
     */
    public void qobuzLoginOutStatus() {
        loginError.setGone().setCancelable(false).setTitle(getString(R.string.streaming_tidal_alert_QobuzNotLogin)).setPositiveButton(getResources().getString(R.string.public_oK), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppPreferences.getInstance().setQobuzLoginInfo("");
                EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_STATUS_QOBUZ_OUT_LOGIN"));
                EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_USER_TAB"));
                getActivity().finish();
            }
        }).show();
    }
}
