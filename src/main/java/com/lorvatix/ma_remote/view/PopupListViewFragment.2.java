package com.lorvatix.ma_remote.view;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.Utils;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.FileEntryBean;
import com.lorvatix.ma_remote.bean.MpdAlbumBean;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.bean.MpdDisplayBean;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzPlayListBean;
import com.lorvatix.ma_remote.qobuz.domian.NewReleasesBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzArtistAlbumBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzPlaylistBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzSearchPlaylistBean;
import com.lorvatix.ma_remote.qobuz.domian.SceneBean;
import com.lorvatix.ma_remote.qobuz.domian.TrackBean;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzAlbumDetailPresenter;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzFavoritePresneter;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzOperationPresenter;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzPlaylistDetailPresenter;
import com.lorvatix.ma_remote.qobuz.view.IAlbumDetailView;
import com.lorvatix.ma_remote.qobuz.view.IFavoritesView;
import com.lorvatix.ma_remote.qobuz.view.IPlaylistDetaiView;
import com.lorvatix.ma_remote.tidal.domain.TidalAlbum;
import com.lorvatix.ma_remote.tidal.domain.TidalAlbumDetailItem;
import com.lorvatix.ma_remote.tidal.domain.TidalMix;
import com.lorvatix.ma_remote.tidal.domain.TidalMyPlayList;
import com.lorvatix.ma_remote.tidal.domain.TidalPlayList;
import com.lorvatix.ma_remote.tidal.domain.TidalTrack;
import com.lorvatix.ma_remote.tidal.presenter.TidalAlbumDetailPresenter;
import com.lorvatix.ma_remote.tidal.presenter.TidalFavoritePresneter;
import com.lorvatix.ma_remote.tidal.presenter.TidalImagePresenter;
import com.lorvatix.ma_remote.tidal.presenter.TidalOperationPresenter;
import com.lorvatix.ma_remote.tidal.presenter.TidalPlayListDetailPresenter;
import com.lorvatix.ma_remote.tidal.view.INewView;
import com.lorvatix.ma_remote.tidal.view.IPlaylistDetailView;
import com.lorvatix.ma_remote.tidal.view.ITidalAlbumDetailView;
import com.lorvatix.ma_remote.tidal.view.ITidalFavoritesView;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.utils.glide.GlideImageDisplayer;
import com.lorvatix.ma_remote.vtuner.domain.VtunerData;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * One popup shared by the Tidal, Qobuz, vTuner and local-library screens. It implements each
 * presenter's view interface so all the presenters built in iniData can report back to this one
 * instance.
 */
public class PopupListViewFragment extends BaseFragment implements INewView, IPlaylistDetaiView, IAlbumDetailView, IFavoritesView, ITidalFavoritesView, ITidalAlbumDetailView, IPlaylistDetailView {
    @BindView(R.id.iv_tidal_cover)
    ImageView ivTidalCover;

    @BindView(R.id.tv_plat_all)
    TextView tvPlatAll;

    @BindView(R.id.tv_tidal_more_name)
    TextView tvTidalMoreName;

    @BindView(R.id.tv_tidal_more_artist_name)
    TextView tvTidalMoreArtistName;

    @BindView(R.id.ll_track_list_more)
    LinearLayout llTrackAddFavorites;

    @BindView(R.id.ll_user_create_playlist)
    LinearLayout llUserCreatePlaylist;

    @BindView(R.id.ll_go_to_artist)
    LinearLayout llGoToArtist;

    @BindView(R.id.ll_next_song)
    LinearLayout llNextSong;

    @BindView(R.id.ll_addPlayqueueEnd)
    LinearLayout llAddPlayqueueEnd;

    @BindView(R.id.ll_detail_addPlaylist)
    LinearLayout llDetailAddPlaylist;

    @BindView(R.id.ll_track_remove)
    LinearLayout llTrackRemove;

    private TidalOperationPresenter tidalOperationPresenter;

    private TidalFavoritePresneter tidalFavoritePresneter;

    private QobuzOperationPresenter qobuzOperationPresenter;

    private QobuzPlaylistDetailPresenter qobuzPlaylistDetailPresenter;

    private QobuzAlbumDetailPresenter qobuzAlbumDetailPresenter;

    private QobuzFavoritePresneter qobuzFavoritePresneter;

    private TidalAlbumDetailPresenter tidalAlbumDetailPresenter;

    private TidalPlayListDetailPresenter tidalPlayListDetailPresenter;

    private String type;

    private String playlistType;

    /**
     * Held as Object because it may be an MpdAlbumDetailBean or a Qobuz track item; instanceof
     * checks pick the branch.
     */
    private Object mpdAlbumDetailBean;

    private ArrayList<MpdAlbumDetailBean> mpdAlbumDetailBeanArray;

    /**
     * Any of the bean types tested in iniData. A type that matches no branch leaves the header at
     * its layout defaults.
     */
    private Object tidalData;

    private int position;

    /**
     * Builds every presenter, reads the popup arguments, then fills the header (cover, name,
     * artist) and toggles action rows from whatever object was passed. Later blocks run after
     * earlier ones and can overwrite their views, so the order of the three sections matters:
     * tidalData first, then the detail array, then the single detail bean.
     */
    private void iniData() {
        tidalOperationPresenter = new TidalOperationPresenter(getActivity(), this);
        tidalFavoritePresneter = new TidalFavoritePresneter(getContext(), this);

        qobuzOperationPresenter = new QobuzOperationPresenter(getActivity(), this);
        qobuzPlaylistDetailPresenter = new QobuzPlaylistDetailPresenter(getContext(), this);
        qobuzAlbumDetailPresenter = new QobuzAlbumDetailPresenter(getContext(), this);
        qobuzFavoritePresneter = new QobuzFavoritePresneter(getContext(), this);

        tidalAlbumDetailPresenter = new TidalAlbumDetailPresenter(this);
        tidalPlayListDetailPresenter = new TidalPlayListDetailPresenter(this);

        Bundle arguments = getArguments();
        type = arguments.getString("type");
        playlistType = arguments.getString("playlistType");
        mpdAlbumDetailBean = arguments.getParcelable("mpdAlbumDetailBean");
        mpdAlbumDetailBeanArray = arguments.getParcelableArrayList("mpdAlbumDetailBeanArray");
        tidalData = arguments.getParcelable("tidalData");
        // getInt gives 0 when the argument is absent.
        position = arguments.getInt("position");
        // The remove row is shown only for user-owned playlists; for every other type it keeps its
        // layout visibility.
        if (!TextUtils.isEmpty(playlistType) && playlistType.equals("USER")) {
            llTrackRemove.setVisibility(View.VISIBLE);
        }
        if (tidalData instanceof TidalAlbum) {
            tvPlatAll.setText(getResources().getString(R.string.public_album_play));
            // The night flag only chooses the placeholder drawable shown while the image loads or
            // on failure. The URL is the same in both modes; this holds in every branch below.
            if (Boolean.TRUE.equals(SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false))) {
                // The image presenter returns a prefix, and the size suffix completes it, giving a
                // 320 by 320 cover.
                GlideImageDisplayer.display(getContext(), ivTidalCover, new TidalImagePresenter().getImageUrl(((TidalAlbum) tidalData).getCover()) + "320x320.jpg", R.drawable.icon_track_default_night);
            } else {
                GlideImageDisplayer.display(getContext(), ivTidalCover, new TidalImagePresenter().getImageUrl(((TidalAlbum) tidalData).getCover()) + "320x320.jpg", R.drawable.icon_track_default);
            }
            // The title and artist fall back to localized "unknown" strings when null or empty.
            tvTidalMoreName.setText(((TidalAlbum) tidalData).getTitle()!=null && !TextUtils.isEmpty(((TidalAlbum) tidalData).getTitle())?((TidalAlbum) tidalData).getTitle():getActivity().getResources().getString(R.string.public_unknown_album));
            tvTidalMoreArtistName.setText(((TidalAlbum) tidalData).getArtist().getName()!=null && !TextUtils.isEmpty(((TidalAlbum) tidalData).getArtist().getName())?((TidalAlbum) tidalData).getArtist().getName():getActivity().getResources().getString(R.string.public_unknown_artist));
        } else if (tidalData instanceof TidalAlbumDetailItem) {
            if (Boolean.TRUE.equals(SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false))) {
                GlideImageDisplayer.display(getContext(), ivTidalCover, new TidalImagePresenter().getImageUrl(((TidalAlbumDetailItem) tidalData).getTidalAlbum().getCover()) + "320x320.jpg", R.drawable.icon_track_default_night);
            } else {
                GlideImageDisplayer.display(getContext(), ivTidalCover, new TidalImagePresenter().getImageUrl(((TidalAlbumDetailItem) tidalData).getTidalAlbum().getCover()) + "320x320.jpg", R.drawable.icon_track_default);
            }
            tvTidalMoreName.setText(((TidalAlbumDetailItem) tidalData).getTidalAlbum().getTitle()!=null && !TextUtils.isEmpty(((TidalAlbumDetailItem) tidalData).getTidalAlbum().getTitle())?((TidalAlbumDetailItem) tidalData).getTidalAlbum().getTitle():getActivity().getResources().getString(R.string.public_unknown_album));
            tvTidalMoreArtistName.setText(((TidalAlbumDetailItem) tidalData).getTidalAlbum().getArtist().getName()!=null && !TextUtils.isEmpty(((TidalAlbumDetailItem) tidalData).getTidalAlbum().getArtist().getName())?((TidalAlbumDetailItem) tidalData).getTidalAlbum().getArtist().getName():getActivity().getResources().getString(R.string.public_unknown_artist));
        } else if (tidalData instanceof TidalPlayList) {
            if (Boolean.TRUE.equals(SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false))) {
                GlideImageDisplayer.display(getContext(), ivTidalCover, new TidalImagePresenter().getImageUrl(((TidalPlayList) tidalData).getSquareImage()) + "320x320.jpg", R.drawable.icon_track_default_night);
            } else {
                GlideImageDisplayer.display(getContext(), ivTidalCover, new TidalImagePresenter().getImageUrl(((TidalPlayList) tidalData).getSquareImage()) + "320x320.jpg", R.drawable.icon_track_default);
            }
            tvTidalMoreName.setText(((TidalPlayList) tidalData).getTitle()!=null && !TextUtils.isEmpty(((TidalPlayList) tidalData).getTitle())?((TidalPlayList) tidalData).getTitle():getActivity().getResources().getString(R.string.public_unknown_album));
            // The subtitle depends on the playlist type: editorial playlists get a fixed label,
            // artist playlists get the creator's name, and anything else counts as the user's own.
            if(((TidalPlayList) tidalData).getType().equals("EDITORIAL")){
                tvTidalMoreArtistName.setText("by TIDAL");
            }else if(((TidalPlayList) tidalData).getType().equals("ARTIST")){
                tvTidalMoreArtistName.setText("by " + ((TidalPlayList) tidalData).getCreator().getName());
            }else{
                tvTidalMoreArtistName.setText("by MY");
            }
        } else if (tidalData instanceof TidalMyPlayList) {
            if (Boolean.TRUE.equals(SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false))) {
                GlideImageDisplayer.display(getContext(), ivTidalCover, new TidalImagePresenter().getImageUrl(((TidalMyPlayList) tidalData).getItem().getSquareImage()) + "320x320.jpg", R.drawable.icon_track_default_night);
            } else {
                GlideImageDisplayer.display(getContext(), ivTidalCover, new TidalImagePresenter().getImageUrl(((TidalMyPlayList) tidalData).getItem().getSquareImage()) + "320x320.jpg", R.drawable.icon_track_default);
            }
            // Unlike the other branches, an empty title falls back to "" rather than the
            // unknown-album string.
            tvTidalMoreName.setText(((TidalMyPlayList) tidalData).getItem().getTitle()!=null && !TextUtils.isEmpty(((TidalMyPlayList) tidalData).getItem().getTitle())?((TidalMyPlayList) tidalData).getItem().getTitle():"");
            // An ARTIST type sets no subtitle here, so the view keeps its layout text.
            if(((TidalMyPlayList) tidalData).getItem().getType().equals("EDITORIAL")){
                tvTidalMoreArtistName.setText("by TIDAL");
            }else if(!((TidalMyPlayList) tidalData).getItem().getType().equals("ARTIST")){
                tvTidalMoreArtistName.setText("by MY");
            }
        } else if (tidalData instanceof TidalTrack) {
            if (Boolean.TRUE.equals(SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false))) {
                GlideImageDisplayer.display(getContext(), ivTidalCover, new TidalImagePresenter().getImageUrl(((TidalTrack) tidalData).getAlbum().getCover()) + "320x320.jpg", R.drawable.icon_track_default_night);
            } else {
                GlideImageDisplayer.display(getContext(), ivTidalCover, new TidalImagePresenter().getImageUrl(((TidalTrack) tidalData).getAlbum().getCover()) + "320x320.jpg", R.drawable.icon_track_default);
            }
            tvTidalMoreName.setText(((TidalTrack) tidalData).getTitle());
            tvTidalMoreArtistName.setText(((TidalTrack) tidalData).getArtist().getName());
        } else if (tidalData instanceof TidalMix) {
            if (Boolean.TRUE.equals(SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false))) {
                GlideImageDisplayer.display(getContext(), ivTidalCover, ((TidalMix) tidalData).getImages().getM(), R.drawable.icon_track_default_night);
            } else {
                GlideImageDisplayer.display(getContext(), ivTidalCover, ((TidalMix) tidalData).getImages().getM(), R.drawable.icon_track_default);
            }
            tvTidalMoreName.setText(((TidalMix) tidalData).getTitle()!=null && !TextUtils.isEmpty(((TidalMix) tidalData).getTitle())?((TidalMix) tidalData).getTitle():getActivity().getResources().getString(R.string.public_unknown_album));
            StringBuilder builder = new StringBuilder();
            // Joins the artist names with ", "; for example X, Y, Z becomes "X, Y, Z". An empty
            // list gives "".
            for (int i = 0; i < ((TidalMix) tidalData).getArtists().size(); i++) {
                builder.append(((TidalMix.Artists) ((TidalMix) tidalData).getArtists().get(i)).getName());
                if (i != ((TidalMix) tidalData).getArtists().size() - 1) {
                    builder.append(", ");
                }
            }

            tvTidalMoreArtistName.setText(builder.toString());
            // Mixes are the only type that starts a request from this popup. The result returns
            // through one of the implemented view callbacks.
            tidalPlayListDetailPresenter.getMixesItems(true, ((TidalMix) tidalData).getId());
        } else if (tidalData instanceof SceneBean.PlaylistsBean.ItemsBean) {
            // Uses the first rectangle image only.
            if (Boolean.TRUE.equals(SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false))) {
                GlideImageDisplayer.display(getContext(), ivTidalCover, (String) ((SceneBean.PlaylistsBean.ItemsBean) tidalData).getImage_rectangle().get(0), R.drawable.icon_track_default_night);
            } else {
                GlideImageDisplayer.display(getContext(), ivTidalCover, (String) ((SceneBean.PlaylistsBean.ItemsBean) tidalData).getImage_rectangle().get(0), R.drawable.icon_track_default);
            }
            tvTidalMoreName.setText(((SceneBean.PlaylistsBean.ItemsBean) tidalData).getName());
        } else if (tidalData instanceof NewReleasesBean.AlbumsBean.ItemsBean) {
            tvPlatAll.setText(getResources().getString(R.string.public_album_play));
            if (Boolean.TRUE.equals(SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false))) {
                GlideImageDisplayer.display(getContext(), ivTidalCover, ((NewReleasesBean.AlbumsBean.ItemsBean) tidalData).getImage().getLarge(), R.drawable.icon_track_default_night);
            } else {
                GlideImageDisplayer.display(getContext(), ivTidalCover, ((NewReleasesBean.AlbumsBean.ItemsBean) tidalData).getImage().getLarge(), R.drawable.icon_track_default);
            }
            tvTidalMoreName.setText(((NewReleasesBean.AlbumsBean.ItemsBean) tidalData).getTitle());
            tvTidalMoreArtistName.setText(((NewReleasesBean.AlbumsBean.ItemsBean) tidalData).getArtist().getName());
        } else if (tidalData instanceof QobuzArtistAlbumBean.AlbumsBean.ItemsBean) {
            tvPlatAll.setText(getResources().getString(R.string.public_album_play));
            if (Boolean.TRUE.equals(SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false))) {
                GlideImageDisplayer.display(getContext(), ivTidalCover, ((QobuzArtistAlbumBean.AlbumsBean.ItemsBean) tidalData).getImage().getLarge(), R.drawable.icon_track_default_night);
            } else {
                GlideImageDisplayer.display(getContext(), ivTidalCover, ((QobuzArtistAlbumBean.AlbumsBean.ItemsBean) tidalData).getImage().getLarge(), R.drawable.icon_track_default);
            }
            tvTidalMoreName.setText(((QobuzArtistAlbumBean.AlbumsBean.ItemsBean) tidalData).getTitle());
            tvTidalMoreArtistName.setText(((QobuzArtistAlbumBean.AlbumsBean.ItemsBean) tidalData).getArtist().getName());
        } else if (tidalData instanceof TrackBean) {
            // When a Qobuz track item is also passed, the title comes from that track, while the
            // artist and cover come from the parent album bean. The first argument to
            // setStreamThemeDrawable differs between the two cases (1 versus 0).
            if (mpdAlbumDetailBean instanceof TrackBean.TracksBean.ItemsBean) {
                ViewUtils.setStreamThemeDrawable(getActivity(),1,((TrackBean) tidalData).getImage().getLarge(), ivTidalCover);
                tvTidalMoreName.setText(((TrackBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getTitle());
                tvTidalMoreArtistName.setText(((TrackBean) tidalData).getArtist().getName());
            } else {
                tvTidalMoreName.setText(((TrackBean) tidalData).getTitle());
                tvTidalMoreArtistName.setText(((TrackBean) tidalData).getArtist().getName());
                ViewUtils.setStreamThemeDrawable(getActivity(), 0, ((TrackBean) tidalData).getImage().getLarge(),ivTidalCover);
            }
        } else if (tidalData instanceof QobuzPlaylistBean) {
            // The rectangle image is preferred. The 150 image list is used only when the rectangle
            // list is null.
            if (((QobuzPlaylistBean) tidalData).getImage_rectangle() != null) {
                if (Boolean.TRUE.equals(SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false))) {
                    GlideImageDisplayer.display(getContext(), ivTidalCover, (String) ((QobuzPlaylistBean) tidalData).getImage_rectangle().get(0), R.drawable.icon_track_default_night);
                } else {
                    GlideImageDisplayer.display(getContext(), ivTidalCover, (String) ((QobuzPlaylistBean) tidalData).getImage_rectangle().get(0), R.drawable.icon_track_default);
                }
            } else {
                if (Boolean.TRUE.equals(SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false))) {
                    GlideImageDisplayer.display(getContext(), ivTidalCover, (String) ((QobuzPlaylistBean) tidalData).getImages150().get(0), R.drawable.icon_track_default_night);
                } else {
                    GlideImageDisplayer.display(getContext(), ivTidalCover, (String) ((QobuzPlaylistBean) tidalData).getImages150().get(0), R.drawable.icon_track_default);
                }
            }
            tvTidalMoreName.setText(((QobuzPlaylistBean) tidalData).getName());
            // An owner name containing "qobuz" in any case shows the service name; any other
            // non-empty name shows the user label, and an empty one leaves the subtitle unset.
            if (!TextUtils.isEmpty(((QobuzPlaylistBean) tidalData).getOwner().getName())) {
                if (((QobuzPlaylistBean) tidalData).getOwner().getName().toLowerCase().contains("qobuz")) {
                    tvTidalMoreArtistName.setText("Qobuz");
                } else {
                    tvTidalMoreArtistName.setText("MY");
                }
            }
        } else if (tidalData instanceof VtunerData) {
            if (Boolean.TRUE.equals(SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false))) {
                GlideImageDisplayer.display(getContext(), ivTidalCover, ((VtunerData) tidalData).getLogo(), R.drawable.icon_track_default_night);
            } else {
                GlideImageDisplayer.display(getContext(), ivTidalCover, ((VtunerData) tidalData).getLogo(), R.drawable.icon_track_default);
            }
            tvTidalMoreName.setText(((VtunerData) tidalData).getName());

        } else if (tidalData instanceof UserQobuzPlayListBean.PlaylistsBean.ItemsBean) {
            if (!CollectionUtil.isEmpty(((UserQobuzPlayListBean.PlaylistsBean.ItemsBean)tidalData).getImages150())){
                if (Boolean.TRUE.equals(SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false))) {
                    GlideImageDisplayer.display(getContext(), ivTidalCover, (String) ((UserQobuzPlayListBean.PlaylistsBean.ItemsBean)tidalData).getImages150().get(0), R.drawable.icon_track_default_night);
                }else{
                    GlideImageDisplayer.display(getContext(), ivTidalCover, (String) ((UserQobuzPlayListBean.PlaylistsBean.ItemsBean)tidalData).getImages150().get(0), R.drawable.icon_track_default);
                }
            }
            tvTidalMoreName.setText(((UserQobuzPlayListBean.PlaylistsBean.ItemsBean) tidalData).getName());
            if (!TextUtils.isEmpty(((UserQobuzPlayListBean.PlaylistsBean.ItemsBean) tidalData).getOwner().getName())) {
                if (((UserQobuzPlayListBean.PlaylistsBean.ItemsBean) tidalData).getOwner().getName().toLowerCase().contains("qobuz")) {
                    tvTidalMoreArtistName.setText("Qobuz");
                } else {
                    tvTidalMoreArtistName.setText("MY");
                }
            }

            // A fixed owner name hides the add-to-favorites row and shows the user-playlist row
            // instead. Any other owner gets the add-to-favorites row.
            if(((UserQobuzPlayListBean.PlaylistsBean.ItemsBean) tidalData).getOwner() != null) {
                if (!((UserQobuzPlayListBean.PlaylistsBean.ItemsBean) tidalData).getOwner().getName().equals("Matrix Audio")) {
                    llTrackAddFavorites.setVisibility(View.VISIBLE);
                } else {
                    llTrackAddFavorites.setVisibility(View.GONE);
                    llUserCreatePlaylist.setVisibility(View.VISIBLE);
                }
            }

        } else if (tidalData instanceof QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean) {
            if (!CollectionUtil.isEmpty(((QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean)tidalData).getImages150())){
                if (Boolean.TRUE.equals(SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false))) {
                    GlideImageDisplayer.display(getContext(), ivTidalCover, (String) ((QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean)tidalData).getImages150().get(0), R.drawable.icon_track_default_night);
                }else{
                    GlideImageDisplayer.display(getContext(), ivTidalCover, (String) ((QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean)tidalData).getImages150().get(0), R.drawable.icon_track_default);
                }
            }
            tvTidalMoreName.setText(((QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean) tidalData).getName());
            // Search results always offer add-to-favorites.
            llTrackAddFavorites.setVisibility(View.VISIBLE);

        }  else if (tidalData instanceof MpdAlbumBean) {
            tvPlatAll.setText(getResources().getString(R.string.public_album_play));
            // Cover lookup differs by device. On this device a stored path keyed by "Ablum_" plus
            // the album name wins. Otherwise a local "0.png" inside the album folder is tried,
            // then a network-cached "<album>.png". The default album icon is used when none
            // exists.
            if (SystemUtils.isDevicesElement1(getActivity())) {
                if (((String) SPUtils.get(getContext(), "Ablum_" + ((MpdAlbumBean) tidalData).getAlbum(), "")).equals("")) {
                    File dir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    File tempFile = new File(dir + "/" + Constant.AlbumDir_LOCAL);
                    File albumImage = new File(tempFile + "/" + ((MpdAlbumBean) tidalData).getAlbum() + "/0.png");
                    if (!albumImage.exists()) {
                        File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_Net + "/" + ((MpdAlbumBean) tidalData).getAlbum() + ".png");
                        if (file.exists()) {
                            ViewUtils.setMyMusicThemeDrawable(getActivity(), 0,file, ivTidalCover);
                        } else {
                            ivTidalCover.setImageResource(R.drawable.icon_album_default);
                        }
                    } else {
                        ViewUtils.setMyMusicThemeDrawable(getActivity(), 0,albumImage, ivTidalCover);
                    }
                } else {
                    File file1 = new File((String) SPUtils.get(getActivity(), "Ablum_" + ((MpdAlbumBean) tidalData).getAlbum(), ""));
                    if (!file1.exists()) {
                        ivTidalCover.setImageResource(R.drawable.icon_album_default);
                    } else {
                        ViewUtils.setMyMusicThemeDrawable(getActivity(), 0,file1, ivTidalCover);
                    }
                }
            } else {
                // On other devices the cover lives under the pictures dir, in a folder for the
                // default server's serial number when one is set, then the fixed album dir.
                String albumId = ((MpdAlbumBean) tidalData).getAlbum();
                String sn = "";
                ServerInfo serverInfo = SPUtils.getDefaultServer(getActivity());
                if (serverInfo != null && !TextUtils.isEmpty(serverInfo.getSn())) {
                    sn = serverInfo.getSn();
                }
                String coverImagePath = null;
                try {
                    // Both the folder and the file name are the URL-encoded album name, so slashes
                    // and spaces cannot create extra path levels. For example, "A B/C" becomes
                    // ".../A+B%2FC/A+B%2FC.png".
                    coverImagePath = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + (!TextUtils.isEmpty(sn) ? sn + "/" : "") + Constant.EX2_AlbumDir_LOCAL
                            + "/" + URLEncoder.encode(albumId, "utf-8") + "/" + URLEncoder.encode(albumId, "utf-8") + ".png";
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                File tempFile = new File(coverImagePath);
                if (!tempFile.exists()) {
                    ivTidalCover.setImageResource(R.drawable.icon_album_default);
                } else {
                    ViewUtils.setMyMusicThemeDrawable(getActivity(), 0,tempFile, ivTidalCover);
                }
            }
            // An empty album name shows the unknown-album string. The artist is shown as given.
            tvTidalMoreName.setText(((MpdAlbumBean) tidalData).getAlbum().equals("") ? getActivity().getResources().getString(R.string.public_unknown_album) : ((MpdAlbumBean) tidalData).getAlbum());
            tvTidalMoreArtistName.setText(((MpdAlbumBean) tidalData).getAlbumArtist());
        }  else if (tidalData instanceof FileEntryBean) {
            // Shows only the last path segment. For example, "/music/rock/album" has its last
            // slash at index 11 and shows "album". A name with no slash gives -1, so the whole
            // string is shown.
            int span = ((FileEntryBean) tidalData).getDirectory().lastIndexOf("/");
            tvTidalMoreName.setText(((FileEntryBean) tidalData).getDirectory().substring(span+1));
        } else if (tidalData instanceof MpdDisplayBean) {
            tvTidalMoreName.setText(((MpdDisplayBean) tidalData).getPlaylist());
            tvTidalMoreArtistName.setText("");
            // Playlist covers are loaded only on devices other than the one checked by
            // isDevicesElement1.
            if (!SystemUtils.isDevicesElement1(getActivity())) {
                setPlaylistCover(((MpdDisplayBean) tidalData).getPlaylist());
            }
        }

        // Runs after the tidalData chain, so a non-empty detail array replaces the cover and, on
        // the second device path, the title and artist. Only the first element is read; its album
        // names the cover for the whole popup. The generic track icon is set first so a stale
        // cover never shows while a file is looked up.
        if (!CollectionUtil.isEmpty(mpdAlbumDetailBeanArray)) {
            ivTidalCover.setImageResource(R.drawable.icon_track_default);
            if (SystemUtils.isDevicesElement1(getActivity())) {
                // Same lookup order as the album branch above, but the network and local hits pass
                // 1 as the theme argument, while the stored-path hit passes 0.
                if (((String) SPUtils.get(getContext(), "Ablum_" + mpdAlbumDetailBeanArray.get(0).getAlbum(), "")).equals("")) {
                    File dir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    File tempFile = new File(dir + "/" + Constant.AlbumDir_LOCAL);
                    File albumImage = new File(tempFile + "/" + mpdAlbumDetailBeanArray.get(0).getAlbum() + "/0.png");
                    if (!albumImage.exists()) {
                        File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_Net + "/" + mpdAlbumDetailBeanArray.get(0).getAlbum() + ".png");
                        if (file.exists()) {
                            ViewUtils.setMyMusicThemeDrawable(getActivity(), 1,file, ivTidalCover);
                        } else {
                            ivTidalCover.setImageResource(R.drawable.icon_album_default);
                        }
                    } else {
                        ViewUtils.setMyMusicThemeDrawable(getActivity(), 1,albumImage, ivTidalCover);
                    }
                } else {
                    File file2 = new File((String) SPUtils.get(getActivity(), "Ablum_" + mpdAlbumDetailBeanArray.get(0).getAlbum(), ""));
                    if (!file2.exists()) {
                        ivTidalCover.setImageResource(R.drawable.icon_album_default);
                    } else {
                        ViewUtils.setMyMusicThemeDrawable(getActivity(), 0,file2, ivTidalCover);
                    }
                }
            } else {
                // For this popup type the name comes from tidalData as a playlist, not from the
                // array's album. The array is left in place only to reach this block.
                if (type.equals("TYPE_MORE_FAVORITES_MY_MUSIC_DETAIL_PLAYLIST_MORE")) {
                    tvTidalMoreName.setText(((MpdDisplayBean) tidalData).getPlaylist());
                    tvTidalMoreArtistName.setText("");
                    if (!SystemUtils.isDevicesElement1(getActivity())) {
                        setPlaylistCover(((MpdDisplayBean) tidalData).getPlaylist());
                    }
                } else {
                    String albumId = mpdAlbumDetailBeanArray.get(0).getAlbum();
                    String sn = "";
                    ServerInfo serverInfo = SPUtils.getDefaultServer(getActivity());
                    if (serverInfo != null && !TextUtils.isEmpty(serverInfo.getSn())) {
                        sn = serverInfo.getSn();
                    }

                    // An empty album name skips the file lookup and goes straight to the default
                    // icon.
                    if (!TextUtils.isEmpty(albumId)) {
                        String coverImagePath = null;
                        try {
                            coverImagePath = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + (!TextUtils.isEmpty(sn) ? sn + "/" : "") + Constant.EX2_AlbumDir_LOCAL
                                    + "/" + URLEncoder.encode(albumId, "utf-8") + "/" + URLEncoder.encode(albumId, "utf-8") + ".png";
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        File tempFile = new File(coverImagePath);
                        if (!tempFile.exists()) {
                            ivTidalCover.setImageResource(R.drawable.icon_album_default);
                        } else {
                            ViewUtils.setMyMusicThemeDrawable(getActivity(), 0,tempFile, ivTidalCover);
                        }
                    } else {
                        ivTidalCover.setImageResource(R.drawable.icon_album_default);
                    }
                    // Empty album or artist values fall back to the localized unknown strings.
                    tvTidalMoreName.setText(!ObjectUtils.isEmpty(mpdAlbumDetailBeanArray.get(0).getAlbum()) ? mpdAlbumDetailBeanArray.get(0).getAlbum() : getContext().getResources().getString(R.string.public_unknown_album));
                    tvTidalMoreArtistName.setText(!ObjectUtils.isEmpty(mpdAlbumDetailBeanArray.get(0).getArtist()) ? mpdAlbumDetailBeanArray.get(0).getArtist() : getContext().getResources().getString(R.string.public_unknown_artist));
                }
            }
        } else if(type.equals("TYPE_MORE_FAVORITES_MY_MUSIC_DETAIL_PLAYLIST_MORE")) {
            llNextSong.setVisibility(View.GONE);
            llAddPlayqueueEnd.setVisibility(View.GONE);
            llDetailAddPlaylist.setVisibility(View.GONE);
        }
        // Runs after every earlier branch, so for a track item the title, artist and cover set
        // here replace whatever the tidalData or array blocks wrote. The artist row stays as set
        // before when getArtist() is null, and the go-to-artist entry is hidden instead.
        if (mpdAlbumDetailBean instanceof MpdAlbumDetailBean) {
            tvTidalMoreName.setText(((MpdAlbumDetailBean) mpdAlbumDetailBean).getTitle());
            if (((MpdAlbumDetailBean) mpdAlbumDetailBean).getArtist() != null) {
                tvTidalMoreArtistName.setText(((MpdAlbumDetailBean) mpdAlbumDetailBean).getArtist());
            } else {
                llGoToArtist.setVisibility(View.GONE);
            }
            if (SystemUtils.isDevicesElement1(getActivity())) {
                if (((String) SPUtils.get(getContext(), "Ablum_" + ((MpdAlbumDetailBean) mpdAlbumDetailBean).getAlbum(), "")).equals("")) {
                    File dir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    File tempFile = new File(dir + "/" + Constant.AlbumDir_LOCAL);
                    File albumImage = new File(tempFile + "/" + ((MpdAlbumDetailBean) mpdAlbumDetailBean).getAlbum()+"/0.png");
                    if (!albumImage.exists()) {
                        File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_Net + "/" + ((MpdAlbumDetailBean) mpdAlbumDetailBean).getAlbum() + ".png");
                        if (file.exists()) {
                            ViewUtils.setMyMusicThemeDrawable(getActivity(), 1,file, ivTidalCover);
                        } else {
                            ivTidalCover.setImageResource(R.drawable.icon_track_default);
                        }
                    } else {
                        ViewUtils.setMyMusicThemeDrawable(getActivity(), 1,albumImage, ivTidalCover);
                    }
                } else {
                    File file1 = new File((String) SPUtils.get(getActivity(), "Ablum_" + ((MpdAlbumDetailBean) mpdAlbumDetailBean).getAlbum(), ""));
                    if (!file1.exists()) {
                        ivTidalCover.setImageResource(R.drawable.icon_album_default);
                    } else {
                        ViewUtils.setMyMusicThemeDrawable(getActivity(), 0,file1, ivTidalCover);
                    }
                }
            } else {
                // A cover key built from title + "_" + artist is tried first. The encoded album
                // name is used only when that key is empty, and the default icon is used when both
                // are empty.
                String img_path_album = (String) SPUtils.get(getActivity(), ((MpdAlbumDetailBean) mpdAlbumDetailBean).getTitle() + "_" + ((MpdAlbumDetailBean) mpdAlbumDetailBean).getArtist(), "");
               if (!TextUtils.isEmpty(img_path_album)) {
                   String coverImagePath = null;
                   try {
                       // Here the serial folder comes from a constant rather than the default
                       // server, unlike the array and album branches.
                       coverImagePath = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + (TextUtils.isEmpty(Constant.KEY_IS_DEFAULT_DEVICES_SN) ? "" : Constant.KEY_IS_DEFAULT_DEVICES_SN + "/") + Constant.EX2_AlbumDir_LOCAL
                               + "/" + URLEncoder.encode(img_path_album, "utf-8") + "/" + URLEncoder.encode(img_path_album, "utf-8") + ".png";
                   } catch (UnsupportedEncodingException e) {
                       e.printStackTrace();
                   }
                   File tempFile = new File(coverImagePath);
                   if (!tempFile.exists()) {
                       ivTidalCover.setImageResource(R.drawable.icon_album_default);
                   } else {
                       ViewUtils.setMyMusicThemeDrawable(getActivity(),0,tempFile,ivTidalCover);
                   }
               } else if (!TextUtils.isEmpty(((MpdAlbumDetailBean) mpdAlbumDetailBean).getAlbum())) {
                   String coverImagePath = null;
                   try {
                       coverImagePath = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + (TextUtils.isEmpty(Constant.KEY_IS_DEFAULT_DEVICES_SN) ? "" : Constant.KEY_IS_DEFAULT_DEVICES_SN + "/")
                               + Constant.EX2_AlbumDir_LOCAL + "/" + URLEncoder.encode(((MpdAlbumDetailBean) mpdAlbumDetailBean).getAlbum(), "utf-8") + "/"
                               + URLEncoder.encode(((MpdAlbumDetailBean) mpdAlbumDetailBean).getAlbum(), "utf-8") + ".png";
                   } catch (UnsupportedEncodingException e) {
                       e.printStackTrace();
                   }
                   File tempFile = new File(coverImagePath);
                   if (!tempFile.exists()) {
                       ivTidalCover.setImageResource(R.drawable.icon_album_default);
                   } else {
                       ViewUtils.setMyMusicThemeDrawableClearCache(getActivity(),0,tempFile,ivTidalCover,true);
                   }
               } else {
                   ivTidalCover.setImageResource(R.drawable.icon_album_default);
               }
            }
        }
    }
}
