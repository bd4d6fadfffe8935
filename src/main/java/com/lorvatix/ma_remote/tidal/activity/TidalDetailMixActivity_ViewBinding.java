/*
 * Connects each @BindView field of TidalDetailMixActivity to its view by resource ID and later
 * releases those fields. The constructor looks up each ID under a source view, cast to the field's
 * declared class, and unbind clears the same fields and its own target reference. It is the
 * Unbinder that TidalDetailMixActivity stores from ButterKnife.bind and releases in onDestroy, and
 * it can be unbound only once.
 */
package com.lorvatix.ma_remote.tidal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.view.DrawableButton;
import com.navigation.androidx.AwesomeToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Holds the target only between construction and unbind; a null target marks the binding as
 * already released.
 */
public class TidalDetailMixActivity_ViewBinding implements Unbinder {
    private TidalDetailMixActivity target;

    public TidalDetailMixActivity_ViewBinding(TidalDetailMixActivity target) {
        // With no source view given, the window's decor view becomes the search root, so any ID in
        // the activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing ID or a view of the wrong type makes Utils throw, and the
     * quoted description names the field in that error.
     */
    public TidalDetailMixActivity_ViewBinding(TidalDetailMixActivity target, View source) {
        this.target = target;

        target.ivBlur = Utils.findRequiredViewAsType(source, R.id.iv_blur, "field 'ivBlur'", ImageView.class);
        // ivBlurTop is declared as a plain View, so it is looked up without a typed cast.
        target.ivBlurTop = Utils.findRequiredView(source, R.id.iv_blur_top, "field 'ivBlurTop'");
        target.ivDetailCover = Utils.findRequiredViewAsType(source, R.id.iv_detail_cover, "field 'ivDetailCover'", ImageView.class);
        target.tvAlbumName = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'tvAlbumName'", TextView.class);
        target.tvArtistName = Utils.findRequiredViewAsType(source, R.id.tv_artist_name, "field 'tvArtistName'", TextView.class);
        target.tvDateGenre = Utils.findRequiredViewAsType(source, R.id.tv_date_genre, "field 'tvDateGenre'", TextView.class);
        target.tvTrackNum = Utils.findRequiredViewAsType(source, R.id.tv_track_num, "field 'tvTrackNum'", TextView.class);
        target.ivDetailMore = Utils.findRequiredViewAsType(source, R.id.iv_detail_more, "field 'ivDetailMore'", AppCompatImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AwesomeToolbar.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
        target.btAllPlay = Utils.findRequiredViewAsType(source, R.id.bt_all_play, "field 'btAllPlay'", DrawableButton.class);
        target.btRandom = Utils.findRequiredViewAsType(source, R.id.bt_random, "field 'btRandom'", DrawableButton.class);
        target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'swipeRecycler'", SwipeRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivFavorites = Utils.findRequiredViewAsType(source, R.id.iv_favorites, "field 'ivFavorites'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        TidalDetailMixActivity target = this.target;
        // A second unbind finds target null and throws, so the owner must release the binding
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same sixteen fields the constructor assigned, so the activity holds no
        // references into the view tree afterwards.
        target.ivBlur = null;
        target.ivBlurTop = null;
        target.ivDetailCover = null;
        target.tvAlbumName = null;
        target.tvArtistName = null;
        target.tvDateGenre = null;
        target.tvTrackNum = null;
        target.ivDetailMore = null;
        target.toolbar = null;
        target.toolbarLayout = null;
        target.appbarLayout = null;
        target.btAllPlay = null;
        target.btRandom = null;
        target.swipeRecycler = null;
        target.refreshLayout = null;
        target.ivFavorites = null;
    }
}
