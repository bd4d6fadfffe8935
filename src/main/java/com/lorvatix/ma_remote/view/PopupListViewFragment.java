package com.lorvatix.ma_remote.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.qobuz.domian.QobuzPlayTrack;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzAlbumDetailPresenter;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzFavoritePresneter;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzOperationPresenter;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzPlaylistDetailPresenter;
import com.lorvatix.ma_remote.qobuz.view.IAlbumDetailView;
import com.lorvatix.ma_remote.qobuz.view.IFavoritesView;
import com.lorvatix.ma_remote.qobuz.view.IPlaylistDetaiView;
import com.lorvatix.ma_remote.tidal.domain.TidalPlaylistDetailItem;
import com.lorvatix.ma_remote.tidal.presenter.TidalAlbumDetailPresenter;
import com.lorvatix.ma_remote.tidal.presenter.TidalFavoritePresneter;
import com.lorvatix.ma_remote.tidal.presenter.TidalOperationPresenter;
import com.lorvatix.ma_remote.tidal.presenter.TidalPlayListDetailPresenter;
import com.lorvatix.ma_remote.tidal.view.INewView;
import com.lorvatix.ma_remote.tidal.view.IPlaylistDetailView;
import com.lorvatix.ma_remote.tidal.view.ITidalAlbumDetailView;
import com.lorvatix.ma_remote.tidal.view.ITidalFavoritesView;
import com.lorvatix.ma_remote.utils.ToastUtil;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.navigation.androidx.Style;
import java.util.ArrayList;
import java.util.List;

public class PopupListViewFragment extends BaseFragment implements INewView, IPlaylistDetaiView, IAlbumDetailView, IFavoritesView, ITidalFavoritesView, ITidalAlbumDetailView, IPlaylistDetailView {

    private Unbinder mBinder;

    @BindView(R.id.ll_ctrl)
    LinearLayout llCtrl;
    @BindView(R.id.iv_blur)
    ImageView ivBlur;
    @BindView(R.id.ll_cover)
    LinearLayout llCover;

    @BindView(R.id.ll_detail_album)
    LinearLayout llDetailAlbum;
    @BindView(R.id.ll_add_playlist)
    LinearLayout llAddPlaylist;
    @BindView(R.id.ll_play_all)
    LinearLayout llPlayAll;
    @BindView(R.id.ll_play_random)
    LinearLayout llPlayRandom;
    @BindView(R.id.ll_addPlayqueueEnd)
    LinearLayout llAddPlayqueueEnd;
    @BindView(R.id.ll_playlist_more)
    LinearLayout llPlaylistMore;
    @BindView(R.id.ll_detail_addPlaylist)
    LinearLayout llDetailAddPlaylist;
    @BindView(R.id.ll_user_create_playlist)
    LinearLayout llUserCreatePlaylist;
    @BindView(R.id.ll_delete_playlist)
    LinearLayout llDeletePlaylist;
    @BindView(R.id.ll_sand_lock)
    LinearLayout llSandLock;
    @BindView(R.id.ll_sand_lock_off)
    LinearLayout llSandLockOff;
    @BindView(R.id.ll_introduce)
    LinearLayout llIntroduce;
    @BindView(R.id.ll_reset_name)
    LinearLayout llResetName;

    @BindView(R.id.ll_play)
    LinearLayout llPlay;
    @BindView(R.id.ll_track_list_more)
    LinearLayout llTrackAddFavorites;
    @BindView(R.id.ll_go_to_album)
    LinearLayout llGoToAlbum;
    @BindView(R.id.ll_go_to_artist)
    LinearLayout llGoToArtist;
    @BindView(R.id.ll_track_remove)
    LinearLayout llTrackRemove;
    @BindView(R.id.ll_track_info)
    LinearLayout llTrackInfo;

    @BindView(R.id.ll_delete_display)
    LinearLayout llDeleteDisplay;
    @BindView(R.id.ll_now_play_more)
    LinearLayout llNowPlayMore;
    @BindView(R.id.ll_next_song)
    LinearLayout llNextSong;

    @BindView(R.id.iv_tidal_cover)
    ImageView ivTidalCover;
    @BindView(R.id.iv_favorites)
    AppCompatImageView ivFavorites;
    @BindView(R.id.tv_favorites)
    TextView tvFavorites;


    @BindView(R.id.tv_plat_all)
    TextView tvPlatAll;
    @BindView(R.id.tv_tidal_more_name)
    TextView tvTidalMoreName;
    @BindView(R.id.tv_tidal_more_artist_name)
    TextView tvTidalMoreArtistName;
    @BindView(R.id.iv_close)
    TextView ivClose;

    private String type;
    private String playlistType;

    private ArrayList<MpdAlbumDetailBean> mpdAlbumDetailBeanArray;
    private List<TidalPlaylistDetailItem> tidalPlayListDetail;

    private Object tidalData;
    private Object mpdAlbumDetailBean;
    private boolean isFavorites = false;
    private ToastUtil toastUtil;
    private IosAlertDialog offLineDialog;
    private IosAlertDialog loginError;

    private QobuzAlbumDetailPresenter qobuzAlbumDetailPresenter;
    private QobuzFavoritePresneter qobuzFavoritePresneter;
    private QobuzOperationPresenter qobuzOperationPresenter;
    private QobuzPlaylistDetailPresenter qobuzPlaylistDetailPresenter;
    private TidalAlbumDetailPresenter tidalAlbumDetailPresenter;
    private TidalFavoritePresneter tidalFavoritePresneter;
    private TidalOperationPresenter tidalOperationPresenter;
    private TidalPlayListDetailPresenter tidalPlayListDetailPresenter;

    private final List<QobuzPlayTrack> qobuzPlayTrack = new ArrayList<>();
    private final List<Bitmap> bitmapsImg = new ArrayList<>();

    private int position;
    private int albumPosition;

    /**
     * The bundle keys do not match the parameter names. bean is stored under "tidalData",
     * mpdAlbumDetailBeanArray under "mpdAlbumDetailBean", and the tidalData list under
     * "mpdAlbumDetailBeanArray". Whatever reads these keys back must use this mapping. Both Object
     * arguments are cast to Parcelable, so passing a non-Parcelable object throws
     * ClassCastException, while null passes through. albumPosition is not set here.
     */
    public static PopupListViewFragment newInstance(int position, String type,  Object mpdAlbumDetailBeanArray, Object bean, ArrayList<Parcelable> tidalData, String playlistType) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("playlistType", playlistType);
        args.putParcelable("tidalData", (Parcelable) bean);
        args.putParcelable("mpdAlbumDetailBean", (Parcelable) mpdAlbumDetailBeanArray);
        args.putParcelableArrayList("mpdAlbumDetailBeanArray", tidalData);
        args.putInt("position", position);
        PopupListViewFragment fragment = new PopupListViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A status bar colour of 0 is fully transparent, so the popup content draws under the status
     * bar.
     */
    @Override
    protected void onCustomStyle(Style style) {
        //透明沉浸式背景
        style.setStatusBarColor(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View viewMain = inflater.inflate(R.layout.fragment_more_dialog, container, false);
        // Binding must come before iniData and initView so the @BindView fields are non-null when
        // those methods run. mBinder is kept so the bindings can be released later.
        mBinder = ButterKnife.bind(this, viewMain);
        iniData();
        initView();
        return viewMain;
    }

    /**
     * 点击遮罩层，外围layout关闭
     */
    PopupListViewActivity.MyTouchListener myTouchListener = new PopupListViewActivity.MyTouchListener() {
        // Only ACTION_DOWN is examined. Every other action returns false and is left to normal
        // dispatch.
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // The activity closes when the press lands inside the bounds of llCtrl, as
                // reported by ViewUtils.inRangeOfView.
                boolean dispatchTouchEvent = ViewUtils.inRangeOfView(llCtrl, ev);
                if (dispatchTouchEvent) {
                    // getActivity() returns null once the fragment is detached, so this listener
                    // must only be registered while the fragment is attached.
                    getActivity().finish();
                }
                // Returning true marks a press inside llCtrl as consumed. A press outside returns
                // false and reaches the views normally.
                return dispatchTouchEvent;
            }
            return false;
        }
    };

}
