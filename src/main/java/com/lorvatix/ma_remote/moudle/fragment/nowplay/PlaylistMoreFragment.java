/*
 * Shows a "more" overlay for the now-playing playlist that can clear the play queue or switch MPD
 * consume mode on or off. onCreateView binds the views, registers with EventBus, then initView
 * sets up the blurred background, the click handlers and a touch listener on the host
 * NowPlayTabActivity. iniData picks which of the two consume rows is visible from
 * MainApplication.getStats(), and it runs again on each "KEY_ID_STATUS_UPDATE" event. Each action
 * clears the shared MPDConnection command list, queues its commands, calls connectToServer and
 * pops this fragment. onDestroyView undoes the touch listener, the EventBus registration and the
 * view bindings, in that order.
 */
package com.lorvatix.ma_remote.moudle.fragment.nowplay;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.mpd.MPDCommands;
import com.lorvatix.ma_remote.mpd.MPDConnection;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.view.BlurDrawable;
import com.navigation.androidx.Style;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlaylistMoreFragment extends BaseFragment {
    @BindView(R.id.iv_blur)
    ImageView ivBlur;
    @BindView(R.id.iv_close)
    TextView ivClose;
    @BindView(R.id.ll_cover)
    LinearLayout llCover;
    @BindView(R.id.ll_sand_lock)
    LinearLayout llSandLock;
    @BindView(R.id.ll_sand_lock_off)
    LinearLayout llSandLockOff;
    @BindView(R.id.ll_delete_playlist)
    LinearLayout llDeletePlaylist;
    @BindView(R.id.ll_playlist_more)
    LinearLayout llPlaylistMore;
    @BindView(R.id.ll_ctrl)
    LinearLayout llCtrl;
    /**
     * First two characters of the default server's serial number, refreshed on every iniData call.
     */
    private String sn_first;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView unbinds it and sets it to null, so a
     * repeated destroy does not unbind twice.
     */
    private Unbinder mBinder;

    @Override
    protected void onCustomStyle(Style style) {
        super.onCustomStyle(style);
        style.setStatusBarColor(Color.TRANSPARENT);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_more_dialog, container, false);
        // Binding must come before initView and iniData because both read the @BindView fields.
        mBinder = ButterKnife.bind(this, mView);
        EventBus.getDefault().register(this);
        initView();
        iniData();
        return mView;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent devicesMessageEvent) {
        // Only status updates re-run iniData; any other event code is ignored.
        if (devicesMessageEvent.getRecode().equals("KEY_ID_STATUS_UPDATE")) {
            iniData();
        }
    }

    private void iniData() {
        // For a serial such as "AB1234" this stores "AB".
        sn_first = SPUtils.getDefaultServer(getContext()).getSn().substring(0, 2);
        // With no stats yet, neither row's visibility is touched and the layout's defaults stay.
        if (null!=MainApplication.getStats()){
            // A consume value of 0 shows the llSandLock row, whose tap sends consume on; any other
            // value shows llSandLockOff, which sends consume off, so exactly one of the two rows
            // is visible.
            if (MainApplication.getStats().getConsume()==0){
                llSandLock.setVisibility(View.VISIBLE);
                llSandLockOff.setVisibility(View.GONE);
            }else {
                llSandLockOff.setVisibility(View.VISIBLE);
                llSandLock.setVisibility(View.GONE);
            }
        }
    }

    private void initView() {
        llCover.setVisibility(View.GONE);
        llPlaylistMore.setVisibility(View.VISIBLE);
        ((NowPlayTabActivity) getActivity()).registerMyTouchListener(myTouchListener);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_track_default);
        BlurDrawable blurDrawable1 = new BlurDrawable(getContext(), getResources(), bitmap);
        // Blurs the default track icon with a strength of 128 to build the background image.
        blurDrawable1.setBlur(128);
        ivBlur.setImageDrawable(blurDrawable1.getBlurDrawable());
        llDeletePlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // commentList lives on the MPDConnection singleton, so it is cleared first to make
                // connectToServer send only this action's command.
                MPDConnection.getInstance(getContext()).commentList.clear();
                MPDConnection.getInstance(getContext()).commentList.add("clear");
                MPDConnection.getInstance(getContext()).connectToServer();
                getNavigationFragment().popFragment();

            }
        });
        llSandLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MPDConnection.getInstance(getContext()).commentList.clear();
                // Commands are queued in list order: single mode off first, then consume on.
                MPDConnection.getInstance(getContext()).commentList.add(MPDCommands.MPD_COMMAND_SET_SINGLE(false));
                MPDConnection.getInstance(getContext()).commentList.add(MPDCommands.MPD_COMMAND_SET_CONSUME(true));
                MPDConnection.getInstance(getContext()).connectToServer();
                requireNavigationFragment().popFragment();
            }
        });
        llSandLockOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MPDConnection.getInstance(getContext()).commentList.clear();
                MPDConnection.getInstance(getContext()).commentList.add(MPDCommands.MPD_COMMAND_SET_CONSUME(false));
                MPDConnection.getInstance(getContext()).connectToServer();
                requireNavigationFragment().popFragment();
            }
        });
        ivClose.setOnClickListener(v -> requireNavigationFragment().popFragment());
    }

    /**
     * On ACTION_DOWN inside llCtrl it pops this fragment and returns true; a down event outside
     * llCtrl, and every other action, returns false.
     */
    NowPlayTabActivity.MyTouchListener myTouchListener = new NowPlayTabActivity.MyTouchListener() {
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                boolean inRangeOfView = ViewUtils.inRangeOfView(llCtrl, ev);
                if (inRangeOfView) {
                    requireNavigationFragment().popFragment();
                }
                return inRangeOfView;
            }
            return false;
        }
    };

    @Override
    public void onDestroyView() {
        ((NowPlayTabActivity) getActivity()).unRegisterMyTouchListener(myTouchListener);
        EventBus.getDefault().unregister(this);
        if (null != mBinder) {
            mBinder.unbind();
            mBinder = null;
        }
        super.onDestroyView();
    }
}
