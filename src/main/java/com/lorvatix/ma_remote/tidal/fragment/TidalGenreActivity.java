/*
 * Shows the TIDAL genre list that TidalGenresPresenter fetches, and opens a tapped genre in
 * TidalGenreTabActivity. initView creates the presenter and binds the adapter to genreList, and
 * initData starts the request, so initView must run first or the presenter is still null. A
 * successful response refills genreList in place and redraws the list. The event handler refreshes
 * the progress bar on one event code and closes the screen on the other.
 */
package com.lorvatix.ma_remote.tidal.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.tidal.adapter.TidalGenreAdapter;
import com.lorvatix.ma_remote.tidal.domain.TidalSummary;
import com.lorvatix.ma_remote.tidal.presenter.TidalGenresPresenter;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The TIDAL genre list; a tapped genre opens its albums, playlists and tracks in
 * TidalGenreTabActivity.
 */
public class TidalGenreActivity extends BaseTidalActivity implements IBaseRequestView<List<TidalSummary>> {

    /**
     * This is the adapter's backing list. It is final and only cleared and refilled, so the
     * adapter always reads this same object.
     */
    private final List<TidalSummary> genreList = new ArrayList<>();
    private TidalGenreAdapter tidalGenreAdapter;
    private TidalGenresPresenter tidalGenresPresenter;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        } else if (event.getRecode().equals("KEY_ID_STATUS_TIDAL_DETAIL_OUT_LOGIN")) {
            // On the second event code the whole screen closes instead of updating.
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The genre list comes whole in one response: nothing to page or pull.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        tidalGenresPresenter = new TidalGenresPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // attachToRoot is false, so the footer gets the list's layout params without being added
        // to it here; addFooterView attaches it.
        View footerView = getLayoutInflater().inflate(R.layout.common_margin_120_view, recyclerView, false);
        recyclerView.addFooterView(footerView);
        tidalGenreAdapter = new TidalGenreAdapter(R.layout.fragment_tidal_genre_item, genreList);
        recyclerView.setAdapter(tidalGenreAdapter);
        // The position indexes genreList directly, since the adapter was built on that list. The
        // TidalSummary travels as a parcelable extra, which TidalGenreTabActivity reads back under
        // the same key.
        tidalGenreAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(new Intent(this, TidalGenreTabActivity.class)
                        .putExtra("tidalSummary", genreList.get(position))));
    }

    @Override
    public void initData() {
        tvTitle.setTypeface(MainApplication.tf);
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Starts the request; the result comes back through onRequestSuccess or onRequestFailed.
        tidalGenresPresenter.genres(true);
    }

    @Override
    public void onRequestSuccess(List<TidalSummary> list) {
        // Clearing first replaces the rows, so a repeated response does not append the genres a
        // second time.
        genreList.clear();
        genreList.addAll(list);
        tidalGenreAdapter.notifyDataSetChanged();
    }

    /**
     * On failure the list keeps whatever it showed before.
     */
    @Override
    public void onRequestFailed(String errorCode, String message) {

    }
}
