/*
 * Lists playlists in a vertical list whose data arrives through EventBus rather than a local
 * query. onCreateView binds views, registers for events and builds the list in initView; initData
 * then sets the title and calls MPDControl.getMyMusicDisplay. The list is only filled by
 * refershFavoriteView, when a matching DevicesMessageEvent arrives with JSON content. A tap opens
 * UserFavoritesPlayListDetailActivity with the row's playlist value. onDestroyView unregisters
 * before releasing the view bindings, pairing the registration made in onCreateView.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.mymusic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.MpdDisplayBean;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.moudle.fragment.person.mymusic.adpter.FavoritesHomePlaylistAdapter;
import com.lorvatix.ma_remote.mpd.MPDControl;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMusicFavoritesPlayListFragment extends BaseFragment {
    private Unbinder bind;

    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_remote)
    ImageButton ivRemote;
    @BindView(R.id.rl_toolbar_view)
    LinearLayout rlToolbarView;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;


    private final List<MpdDisplayBean> mpdDisplayBeanList = new ArrayList<>();
    private FavoritesHomePlaylistAdapter favoritesHomePlaylistAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_my_musci_track, container, false);
        bind = ButterKnife.bind(this, view);
        appendStatusBarPadding(rlToolbarView);
        // Registered before initData makes its call, so the subscriber is already in place.
        // EventBus rejects registering the same object twice, so the unregister in onDestroyView
        // is needed before the view is created again.
        EventBus.getDefault().register(this);
        initView();
        initData();
        return view;
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the adapter can be notified
     * directly. Only events whose recode is KEY_ID_UPDATE_DISPLAY_PROGRESS are handled; all others
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        if (event.getRecode().equals("KEY_ID_UPDATE_DISPLAY_PROGRESS")) {
            // Cleared before parsing, so a null or empty content leaves the list empty. The notify
            // below then shows no playlists instead of stale ones.
            mpdDisplayBeanList.clear();
            String displayData = event.getContent();
            if (!TextUtils.isEmpty(displayData)) {
                List<MpdDisplayBean> list = GsonUtil.jsonToList(displayData, MpdDisplayBean.class);
                mpdDisplayBeanList.addAll(list);
            }
            favoritesHomePlaylistAdapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Passing the list as parent with attachToRoot false gives the footer its layout params
        // without attaching it directly. addFooterView then places it after the rows.
        View footerView = getLayoutInflater().inflate(R.layout.common_margin_120_view, recyclerView, false);
        recyclerView.addFooterView(footerView);
        favoritesHomePlaylistAdapter = new FavoritesHomePlaylistAdapter(this.getContext(), R.layout.item_user_home_favorites_playlist, mpdDisplayBeanList);
        recyclerView.setAdapter(favoritesHomePlaylistAdapter);
        favoritesHomePlaylistAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                startActivity(new Intent(getActivity(), UserFavoritesPlayListDetailActivity.class)
                        .putExtra("playlistId", mpdDisplayBeanList.get(position).getPlaylist()));
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireNavigationFragment().popFragment();
            }
        });
    }

    private void initData() {
        tvTitleName.setText(R.string.tidal_playlist);
        MPDControl.getMyMusicDisplay(getContext());
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroyView();
    }
}
