/*
 * Shows the tracks of one genre in a vertical list and turns taps into player commands. The list
 * is filled only by a sticky DevicesMessageEvent with code KEY_ID_UPDATE_GENRE_DETAIL_PROGRESS,
 * which replaces the list contents and refreshes the adapter. Tapping a row queues an
 * add-at-position-0 command and a play-position-0 command on the shared MPDConnection and
 * connects. Tapping a row's more icon opens PopupListViewActivity for that track. Views and the
 * EventBus subscription are set up in onCreateView and released in onDestroyView.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.adpter.TrackAdapter;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.mpd.MPDCommands;
import com.lorvatix.ma_remote.mpd.MPDConnection;
import com.lorvatix.ma_remote.utils.DensityUtil;
import com.lorvatix.ma_remote.view.MyLetterListView;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.lorvatix.ma_remote.view.SpacesItemDecoration;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GenreDetailTrackFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    SwipeRecyclerView swipeRecycler;
    @BindView(R.id.letter_list)
    MyLetterListView letterList;
    private TrackAdapter trackAdapter;
    /**
     * The list the adapter was built with; the event handler refills it in place instead of
     * assigning a new list.
     */
    public List<MpdAlbumDetailBean> mpdAlbumDetailBeanList = new ArrayList<>();
    private Unbinder bind;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_music, container, false);
        bind = ButterKnife.bind(this, inflate);
        // initView must run before register: a sticky event posted earlier is delivered as soon as
        // registration happens, and the handler needs trackAdapter to exist.
        initView();
        //注册
        EventBus.getDefault().register(this);
        Log.d("MPDConnection","tab2注册eventbus");
        initData();
        return inflate;
    }

    /**
     * Sticky, so the last event of this type posted before this fragment registered is still
     * delivered, and each new view refills from it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        // Other event codes are ignored; a matching event replaces the whole list, so an empty
        // event list empties the view.
        if (event.getRecode().equals("KEY_ID_UPDATE_GENRE_DETAIL_PROGRESS")) {
            ArrayList<MpdAlbumDetailBean> mpdAlbumBeans = event.getMpdAlbumDetailBeanList();
            mpdAlbumDetailBeanList.clear();
            mpdAlbumDetailBeanList.addAll(mpdAlbumBeans);
            trackAdapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        // The shared layout contains a letter index that this track list does not use.
        letterList.setVisibility(View.GONE);
        LinearLayoutManager swipeRecyclerLayoutManager = new LinearLayoutManager(getContext());
        swipeRecycler.setLayoutManager(swipeRecyclerLayoutManager);
        swipeRecycler.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(16)));
        View inflate = getLayoutInflater().inflate(R.layout.common_margin_120_view, swipeRecycler, false);
        swipeRecycler.addFooterView(inflate);
        trackAdapter = new TrackAdapter(getActivity(), R.layout.item_track_info, mpdAlbumDetailBeanList);
        // Only the more_image child is registered, so onItemChildClick fires just for that icon.
        trackAdapter.addChildClickViewIds(R.id.more_image);
        trackAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clearing first leaves exactly these two commands to send, so the tapped track is
                // inserted at queue position 0 and that position is played.
                MPDConnection.getInstance(getActivity()).commentList.clear();
                String addFileFourParameter = MPDCommands.MPD_COMMAND_ADD_FILE_AT_INDEX(mpdAlbumDetailBeanList.get(position).getFile(), 0);
                MPDConnection.getInstance(getActivity()).commentList.add(addFileFourParameter);
                String playFourParameter = MPDCommands.MPD_COMMAND_PLAY_SONG_INDEX(0);
                MPDConnection.getInstance(getActivity()).commentList.add(playFourParameter);
                // Sends the queued commands; without this call the list is only filled.
                MPDConnection.getInstance(getActivity()).connectToServer();
            }
        });
        trackAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_MORE_ALBUM_DETAIL_ITEM");
                // position is the tapped row's index, so the popup gets that row's track bean
                // under the key mpdAlbumDetailBean.
                intent.putExtra("mpdAlbumDetailBean", mpdAlbumDetailBeanList.get(position));
                startActivity(intent);
                // Replaces the default activity transition with a fade in and fade out.
                getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });
        swipeRecycler.setAdapter(trackAdapter);
    }

    private void initData() {

    }

    @Override
    public void onDestroyView() {
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        //解注册
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

}
