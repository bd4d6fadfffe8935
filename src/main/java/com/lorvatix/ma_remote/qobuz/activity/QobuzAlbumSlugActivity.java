/*
 * Shows a Qobuz album's title, artist and long description on a screen of its own. Title and
 * artist come straight from a Parcelable intent extra, read as whichever of four album or track
 * beans it is. The description comes from QobuzAlbumDetailPresenter: the activity asks it for the
 * album's tracks, and it answers through the IAlbumDetailView callbacks. onCreate fixes the order:
 * layout, view binding, then initView, which creates the presenter, then initData, which uses it.
 * A bus event can refresh the progress bar, and onDestroy releases the view bindings.
 */
package com.lorvatix.ma_remote.qobuz.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzAlbumsBean;
import com.lorvatix.ma_remote.qobuz.domian.NewReleasesBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzArtistAlbumBean;
import com.lorvatix.ma_remote.qobuz.domian.TrackBean;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzAlbumDetailPresenter;
import com.lorvatix.ma_remote.qobuz.view.IAlbumDetailView;
import com.lorvatix.ma_remote.view.SourceHanSansCNTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Only getAlbumTracksSuccess changes the screen; the other view callbacks are empty, so track
 * lists and failures have no visible effect here.
 */
public class QobuzAlbumSlugActivity extends BaseCommonActivity implements IAlbumDetailView {
    @BindView(R.id.album_name)
    SourceHanSansCNTextView albumName;
    @BindView(R.id.album_artist)
    TextView albumArtist;
    @BindView(R.id.album_slug)
    TextView albumSlug;
    /**
     * Returned by ButterKnife.bind and kept so onDestroy can release the bound views once.
     */
    private Unbinder bind;
    private QobuzAlbumDetailPresenter qobuzAlbumDetailPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_qobuz_slug_layout);
        // Binding needs the layout's views, so it comes after initContentView. initView and
        // initData then touch albumSlug and the labels, so they must follow it.
        bind = ButterKnife.bind(this);
        initView();
        // initData calls the presenter that initView creates, so swapping these two calls would
        // throw a NullPointerException.
        initData();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent messageEvent){
        // Only this code is handled; every other event is ignored by this screen.
        if(messageEvent.getRecode().equals("KEY_ID_MADS_UPDATE")){
            updateProgressBar();
        }
    }

    private void initView(){
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        // Lets a description longer than the view scroll inside it rather than being cut off.
        albumSlug.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvTitle.setText(""+getResources().getString(R.string.streaming_qobuz_album_profile));
        qobuzAlbumDetailPresenter = new QobuzAlbumDetailPresenter(this, this);
    }

    private void initData(){
        // Without an albumId no request is made, and the description keeps its layout text.
        String albumId = getIntent().getStringExtra("albumId");
        Parcelable tidalData = getIntent().getParcelableExtra("tidalData");
        if(!TextUtils.isEmpty(albumId)){
            qobuzAlbumDetailPresenter.getAlbumTrack(true,albumId);
        }
        // The extra is tested against four bean types in turn, and a null extra or any other type
        // leaves both labels as laid out. In every branch a label is set only when its value is
        // non-empty, and the artist only when the artist object exists.
        if (tidalData instanceof TrackBean){
            TrackBean trackBean = (TrackBean) tidalData;
            if(!TextUtils.isEmpty(trackBean.getTitle())){
                albumName.setText(trackBean.getTitle());
            }
            if(trackBean.getArtist()!=null && !TextUtils.isEmpty(trackBean.getArtist().getName())){
                albumArtist.setText(trackBean.getArtist().getName());
            }
        }else if(tidalData instanceof  NewReleasesBean.AlbumsBean.ItemsBean){
            NewReleasesBean.AlbumsBean.ItemsBean itemsBean = (NewReleasesBean.AlbumsBean.ItemsBean) tidalData;
            if(!TextUtils.isEmpty(itemsBean.getTitle())){
                albumName.setText(itemsBean.getTitle());
            }
            if(itemsBean.getArtist()!=null && !TextUtils.isEmpty(itemsBean.getArtist().getName())){
                albumArtist.setText(itemsBean.getArtist().getName());
            }
        }else if(tidalData instanceof UserQobuzAlbumsBean.AlbumsBean.ItemsBean){
            UserQobuzAlbumsBean.AlbumsBean.ItemsBean itemsBean = (UserQobuzAlbumsBean.AlbumsBean.ItemsBean) tidalData;
            if(!TextUtils.isEmpty(itemsBean.getTitle())){
                albumName.setText(itemsBean.getTitle());
            }
            if(itemsBean.getArtist()!=null && !TextUtils.isEmpty(itemsBean.getArtist().getName())){
                albumArtist.setText(itemsBean.getArtist().getName());
            }
        }else if(tidalData instanceof QobuzArtistAlbumBean.AlbumsBean.ItemsBean){
            QobuzArtistAlbumBean.AlbumsBean.ItemsBean itemsBean = (QobuzArtistAlbumBean.AlbumsBean.ItemsBean) tidalData;
            if(!TextUtils.isEmpty(itemsBean.getTitle())){
                albumName.setText(itemsBean.getTitle());
            }
            if(itemsBean.getArtist()!=null && !TextUtils.isEmpty(itemsBean.getArtist().getName())){
                albumArtist.setText(itemsBean.getArtist().getName());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset make repeated destroy calls harmless, since unbinding the same
        // binding twice throws.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }

    @Override
    public void getAlbumTracksListSuccess(TrackBean bean) {

    }

    @Override
    public void getAlbumTracksForPlay(TrackBean bean, boolean isPlay) {

    }

    @Override
    public void getAlbumTracksSuccess(TrackBean bean) {
        // A null bean or an empty description leaves the text unchanged.
        if(bean!=null){
            if(!TextUtils.isEmpty(bean.getDescription())){
                // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists from API 24, and
                // older devices use the one-argument form. toString drops any styling, and the two
                // tabs indent the first line: a description of A &amp; B shows as two tabs then A
                // & B.
                if (Build.VERSION.SDK_INT>=24) {
                    albumSlug.setText("\t\t" + Html.fromHtml(bean.getDescription(), Html.FROM_HTML_MODE_LEGACY).toString());
                } else {
                    albumSlug.setText("\t\t" + Html.fromHtml(bean.getDescription()).toString());
                }
            }
        }
    }

    /**
     * Failures are not shown; the screen keeps whatever it already displays.
     */
    @Override
    public void requestFailed(String errCode, String errorMessage) {

    }
}
