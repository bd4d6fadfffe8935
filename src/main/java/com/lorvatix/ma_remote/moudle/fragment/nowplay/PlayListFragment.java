/*
 * Shows the current playback queue as a swipeable, draggable list and turns taps, swipe-deletes
 * and drops into commands sent through the shared MPDConnection. onCreateView binds the views,
 * registers with EventBus, builds the list in initView, then fills it in iniData; onDestroyView
 * undoes the registration and the binding. mpdAlbumDetailListInfo backs the adapter. It is
 * refilled from MainApplication when a queue event arrives, and reordered locally while a drag
 * runs. Each gesture clears commentList, adds one command and calls connectToServer, so the list
 * holds just that command when the connection starts.
 */
package com.lorvatix.ma_remote.moudle.fragment.nowplay;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.adpter.PlayListAdapter;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.bean.Stats;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.mpd.MPDCommands;
import com.lorvatix.ma_remote.mpd.MPDConnection;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.DensityUtil;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.view.IosAlertDialog;
import com.lorvatix.ma_remote.view.SpacesItemDecoration;
import com.navigation.androidx.Style;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 播放列表
 */
public class PlayListFragment extends BaseFragment {

    /**
     * Kept so onDestroyView can release the bindings; it is nulled afterwards so a second destroy
     * skips unbind.
     */
    private Unbinder mBinder;
    @BindView(R.id.tv_track_number)
    TextView tvTrackNumber;
    @BindView(R.id.swipe_recycler)
    SwipeRecyclerView swipeRecycler;
    @BindView(R.id.ib_playlist_more)
    ImageButton ibPlaylistMore;
    /**
     * Bound as a TextView. updateSandLockAndOverlap shows it only when playback isn't stopped and
     * the consume value is non-zero.
     */
    @BindView(R.id.iv_sand_lock)
    TextView ivSandLock;
    /**
     * Built once in initView and reused for every delete confirmation.
     */
    private IosAlertDialog deleteDialog;
    private PlayListAdapter playListAdapter;
    @BindView(R.id.iv_overlap)
    ImageView ivOverlap;
    @BindView(R.id.view_margin)
    View viewMargin;
    @BindView(R.id.rl_margin)
    RelativeLayout rlMargin;
    @BindView(R.id.view_margin2)
    View viewMargin2;
    @BindView(R.id.ll_playlist_empty)
    LinearLayout llPlaylistEmpty;
    /**
     * Final and only changed in place, by clear, addAll, swap and remove; the adapter receives
     * this list and is notified after each change.
     */
    private final ArrayList<MpdAlbumDetailBean> mpdAlbumDetailListInfo = new ArrayList<>();

    @Override
    protected void onCustomStyle(Style style) {
        style.setScreenBackgroundColor(getResources().getColor(R.color.transparent));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playlist, container, false);
        mBinder = ButterKnife.bind(this, view);
        // Unregistered in onDestroyView, so events reach the fragment only while its views are
        // bound.
        EventBus.getDefault().register(this);
        // initView must run before iniData, because iniData calls notifyDataSetChanged on the
        // adapter that initView creates.
        initView();
        iniData();
        return view;
    }

    /**
     * Chooses between the queue and the empty placeholder from device state held in
     * MainApplication. When isDevicesElement1 holds, the queue is shown only if the DAC info's
     * chsel equals "18" and a current song exists whose source type isn't "vtuner". Otherwise
     * ex2DacStatus's streaming source must be one of the three network-ma values. Every other
     * case, including missing status objects, falls to showEmptyView.
     */
    private void iniData() {
        if (SystemUtils.isDevicesElement1(getActivity())) {
            if (ObjectUtils.isNotEmpty(MainApplication.getDacinfo()) && !StringUtils.isEmpty(MainApplication.getDacinfo().getChsel())) {
                if (StringUtils.equals(MainApplication.getDacinfo().getChsel(), "18")) {
                    if (ObjectUtils.isNotEmpty(MainApplication.mpd_currentsong) && !StringUtils.equals(MainApplication.mpd_currentsong.getSourcetype(), "vtuner"))
                        showPlayList();
                    else
                        showEmptyView();
                } else
                    showEmptyView();
            } else
                showEmptyView();
        } else {
            if (ObjectUtils.isNotEmpty(MainApplication.ex2DacStatus) && !StringUtils.isEmpty(MainApplication.ex2DacStatus.getStreaming_source())) {
                String mStreaming_source = MainApplication.ex2DacStatus.getStreaming_source();
                if (StringUtils.equals(mStreaming_source, "network-ma") ||
                        StringUtils.equals(mStreaming_source, "network-ma-tidal") ||
                        StringUtils.equals(mStreaming_source, "network-ma-qobuz"))
                    showPlayList();
                else
                    showEmptyView();
            } else
                showEmptyView();
        }

    }

    /**
     * Copies MainApplication's queue into the backing list, toggles the placeholder and the
     * header, and picks the singular or plural label. For example, 3 entries give "3 " followed by
     * the plural string, while exactly 1 uses the singular string.
     */
    private void showPlayList() {
        List<MpdAlbumDetailBean> listSonginfo = MainApplication.getMpdAlbumDetailListInfo();
        // A null list from MainApplication is handled like an empty one: the backing list is
        // cleared and the placeholder shown.
        if (listSonginfo != null && !listSonginfo.isEmpty()) {
            this.mpdAlbumDetailListInfo.clear();
            mpdAlbumDetailListInfo.addAll(listSonginfo);
            llPlaylistEmpty.setVisibility(View.GONE);

        } else {
            this.mpdAlbumDetailListInfo.clear();
            llPlaylistEmpty.setVisibility(View.VISIBLE);
        }
        playListAdapter.notifyDataSetChanged();
        // With no entries the count and the more button are hidden; ivSandLock is left as it is
        // here, unlike in showEmptyView.
        if (mpdAlbumDetailListInfo.size() == 0) {
            tvTrackNumber.setVisibility(View.INVISIBLE);
            ibPlaylistMore.setVisibility(View.INVISIBLE);
        } else {
            tvTrackNumber.setVisibility(View.VISIBLE);
            ibPlaylistMore.setVisibility(View.VISIBLE);
            if (this.mpdAlbumDetailListInfo.size() > 1)
                tvTrackNumber.setText(this.mpdAlbumDetailListInfo.size() + " " + getResources().getString(R.string.playing_playqueue_header_tracksnumber_phones));
            else
                tvTrackNumber.setText(this.mpdAlbumDetailListInfo.size() + " " + getResources().getString(R.string.playing_playqueue_header_tracksnumber_phone));
        }

    }

    /**
     * Empties the list and hides every header control. updateSandLockAndOverlap also lands here
     * when stats or their state are missing.
     */
    private void showEmptyView() {
        this.mpdAlbumDetailListInfo.clear();
        playListAdapter.notifyDataSetChanged();
        llPlaylistEmpty.setVisibility(View.VISIBLE);
        tvTrackNumber.setVisibility(View.INVISIBLE);
        ivSandLock.setVisibility(View.INVISIBLE);
        ibPlaylistMore.setVisibility(View.INVISIBLE);
    }

    /**
     * Delivered on the main thread, so views can be touched directly. A status update refreshes
     * ivSandLock, a queue change re-runs iniData, and a current-song change only redraws the rows.
     * Any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        if (event.getRecode().equals("KEY_ID_STATUS_UPDATE")) {
            updateSandLockAndOverlap();
        } else if (event.getRecode().equals("KEY_ID_CURRENT_PLAYLIST")) {
            iniData();
        } else if (event.getRecode().equals("KEY_ID_CURRENT_SONG_UPDATE")) {
            playListAdapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        deleteDialog = new IosAlertDialog(getActivity()).builder();
        // Long-press drag drives mItemMoveListener for each step and the state listener at the
        // start and end of the drag.
        swipeRecycler.setLongPressDragEnabled(true);
        swipeRecycler.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // The right menu holds the red delete item at position 0, which showDeleteDialog
                // checks, followed by a spacer. The delete width is 68 dp converted to pixels,
                // while the spacer's 40 is passed unconverted.
                SwipeMenuItem swipeDeleteItem = new SwipeMenuItem(getActivity())
                        .setBackground(R.color.colors_red)
                        .setImage(R.drawable.ic_icon_delete)
                        .setWidth(DensityUtil.dp2px(68))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(swipeDeleteItem);
                SwipeMenuItem blankItem = new SwipeMenuItem(getActivity())
                        .setWidth(40)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(blankItem);
            }
        });
        swipeRecycler.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // The menu closes at once; the song is deleted only if the dialog is confirmed.
                menuBridge.closeMenu();
                showDeleteDialog(menuBridge, adapterPosition);
            }
        });
        swipeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        swipeRecycler.setLayoutManager(linearLayoutManager);
        // Adds 16 dp, converted to pixels, of spacing between rows.
        swipeRecycler.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(16)));
        playListAdapter = new PlayListAdapter(
                getContext(), R.layout.item_playlist_info, mpdAlbumDetailListInfo);
        swipeRecycler.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int adapterPosition) {
                // The play command runs 500 ms later on this thread's Handler. The size check
                // inside covers the list shrinking in the meantime, for example when a queue event
                // empties it.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mpdAlbumDetailListInfo.size() > adapterPosition) {
                            Log.d("Navigation", "run: 播放列表点击播放");
                            MPDConnection.getInstance(getContext()).commentList.clear();
                            // Plays by the entry's own getPos value, not by adapterPosition.
                            MPDConnection.getInstance(getContext()).commentList.add(MPDCommands.MPD_COMMAND_PLAY_SONG_INDEX(mpdAlbumDetailListInfo.get(adapterPosition).getPos()));
                            MPDConnection.getInstance(getContext()).connectToServer();
                        }
                    }
                }, 500);
            }
        });
        swipeRecycler.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

            }
        });
        // Each drag step only reorders the local list; the server is told once, when the drag
        // ends.
        swipeRecycler.setOnItemMoveListener(mItemMoveListener);
        swipeRecycler.setAdapter(playListAdapter);
        swipeRecycler.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            // The id of the song being dragged, set when the drag starts and read when it ends. It
            // keeps its value between drags because this one listener instance is reused.
            private int id;

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                Log.d("Navigation", "onSelectedChanged: " + actionState);
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    // The drop position is where the dragged song now sits in the local list,
                    // which the swaps keep in the shown order. The holder can't tell it once a
                    // queue refresh during the drag has unbound it (-1), and MPD reads a negative
                    // position as relative to the current song.
                    int toPosition = viewHolder.getAdapterPosition();
                    // The last index whose id matches wins; with no match, toPosition keeps the
                    // holder's position. Example: dragging id 42 from index 0 past two rows leaves
                    // it at index 2, so MOVE_TRACK(42, 2) is sent.
                    for (int i = 0; i < mpdAlbumDetailListInfo.size(); i++) {
                        if (mpdAlbumDetailListInfo.get(i).getId() == id) toPosition = i;
                    }
                    Log.d("Navigation", "onSelectedChanged:ACTION_STATE_IDLE---闲置" + viewHolder.getAdapterPosition());
                    MPDConnection.getInstance(getContext()).commentList.clear();
                    MPDConnection.getInstance(getContext()).commentList.add(MPDCommands.MPD_COMMAND_MOVE_TRACK(id,
                            toPosition));
                    MPDConnection.getInstance(getContext()).connectToServer();
                    Log.d("Navigation", "onItemMove: " + id + "=======" + toPosition);
                } else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    Log.d("Navigation", "onSelectedChanged:ACTION_STATE_DRAG---拖动" + viewHolder.getAdapterPosition());
                    // Records the id under the finger at drag start. With an empty list, id keeps
                    // the value from the previous drag.
                    int fromPosition = viewHolder.getAdapterPosition();
                    if (!CollectionUtil.isEmpty(mpdAlbumDetailListInfo)) {
                        id = mpdAlbumDetailListInfo.get(fromPosition).getId();
                    }
                }
            }
        });
        ibPlaylistMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds PlaylistMoreFragment on top in the parent's navigation_content container,
                // with alpha_in on enter and alpha_out on pop exit. It goes onto the back stack
                // under its scene id, so Back removes it.
                PlaylistMoreFragment fragment = new PlaylistMoreFragment();
                requireParentFragment().getFragmentManager().beginTransaction()
                        .setReorderingAllowed(true)
                        .setCustomAnimations(
                                R.anim.alpha_in,
                                0,
                                0,
                                R.anim.alpha_out
                        )
                        .add(R.id.navigation_content, fragment, fragment.getSceneId())
                        .addToBackStack(fragment.getSceneId())
                        .commit();
            }
        });

    }

    /**
     * Shows ivSandLock when the state isn't "stop" and consume is non-zero, and hides it when
     * stopped. Missing stats or a null state clear the whole list through showEmptyView instead.
     */
    private void updateSandLockAndOverlap() {
        if (MainApplication.getStats() != null) {
            Stats stats = MainApplication.getStats();
            if (stats.getState()!=null) {
                if (!stats.getState().equals("stop")) {
                    if (stats.getConsume() == 0) {
                        ivSandLock.setVisibility(View.GONE);
                    } else {
                        ivSandLock.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivSandLock.setVisibility(View.GONE);
                }
            }else showEmptyView();
        }else showEmptyView();
    }

    private void stopPlayAdapter() {
        Stats stats = MainApplication.getStats();

        if (stats.getState() != null && stats.getState().equals("stop")) {
            playListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps the local list in the order on screen while dragging, by swapping the two rows and
     * notifying a move; nothing is sent to the server here. Example: dragging from 2 to 0 swaps
     * (2,1) and then (1,0), which moves the song to index 0.
     */
    OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {

            int fromPosition = srcHolder.getAdapterPosition();
            int toPosition = targetHolder.getAdapterPosition();

            Collections.swap(mpdAlbumDetailListInfo, fromPosition, toPosition);
            playListAdapter.notifyItemMoved(fromPosition, toPosition);

            // 返回true，表示可以交换
            return true;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            // Removes the row only from the local list; server-side deletion goes through
            // showDeleteDialog.
            int position = srcHolder.getAdapterPosition();
            mpdAlbumDetailListInfo.remove(position);
            playListAdapter.notifyItemRemoved(position);
        }
    };

    /**
     * The dialog can't be dismissed without a choice, and Cancel does nothing. Delete sends
     * MPD_COMMAND_DELETE with the entry's id, but only if the tapped menu item is position 0 and
     * adapterPosition still falls inside the list.
     */
    public void showDeleteDialog(SwipeMenuBridge menuBridge, final int adapterPosition) {
        deleteDialog.setCancelable(false);
        deleteDialog.setGone()
                .setTitle(getResources().getString(R.string.playing_playqueue_deletealert_content))
                .setNegativeButton(getResources().getString(R.string.public_alert_cancel), null)
                .setPositiveButton(getResources().getString(R.string.public_alert_delete), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menuBridge.getPosition() == 0 && mpdAlbumDetailListInfo.size() > adapterPosition) {
                            MPDConnection.getInstance(getContext()).commentList.clear();
                            MPDConnection.getInstance(getContext()).commentList.add(MPDCommands.MPD_COMMAND_DELETE(mpdAlbumDetailListInfo.get(adapterPosition).getId()));
                            MPDConnection.getInstance(getContext()).connectToServer();
                        }
                    }
                })
                .show();
    }

    @Override
    public void onDestroyView() {
        // Unregistering first keeps event handlers from running on views that unbind is about to
        // null.
        EventBus.getDefault().unregister(this);
        if (mBinder != null) {
            mBinder.unbind();
            mBinder = null;
        }
        super.onDestroyView();
    }
}
