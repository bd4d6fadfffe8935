/*
 * Binds each row of a list of Tidal domain objects to its views, picking the binding first by the
 * mode string fixed at construction ("albums", "genres", "tracks", "artist", "playlist",
 * "tidalplaylist") and then by the runtime class of the item. Cover URLs are built from
 * TidalImagePresenter.getImageUrl plus a size suffix and loaded either through GlideImageDisplayer
 * or through ViewUtils.setStreamThemeDrawable. Audio quality strings are mapped to one of four
 * badge drawables, and the badge is hidden for any other value. The layout passed in must contain
 * every view id used by the branch its mode selects, and a mode string matching no branch binds
 * nothing.
 */
package com.lorvatix.ma_remote.tidal.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.tidal.domain.TidalAlbum;
import com.lorvatix.ma_remote.tidal.domain.TidalMix;
import com.lorvatix.ma_remote.tidal.domain.TidalMyAlbum;
import com.lorvatix.ma_remote.tidal.domain.TidalMyArtist;
import com.lorvatix.ma_remote.tidal.domain.TidalMyPlayList;
import com.lorvatix.ma_remote.tidal.domain.TidalMyTrack;
import com.lorvatix.ma_remote.tidal.domain.TidalPlayList;
import com.lorvatix.ma_remote.tidal.domain.TidalQuality;
import com.lorvatix.ma_remote.tidal.domain.TidalSummary;
import com.lorvatix.ma_remote.tidal.domain.TidalTrack;
import com.lorvatix.ma_remote.tidal.presenter.TidalImagePresenter;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.common.glide.GlideImageDisplayer;
import com.lorvatix.ma_remote.view.ImageViewPlus;
import com.lorvatix.ma_remote.view.SquareImageView;

import java.util.List;

/**
 * Items are held as plain Object, so each branch casts on its own; in "albums", "tracks" and
 * "playlist" modes an item of an unmatched class leaves its row unbound.
 */
public class TidalHomeAlbumAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    /**
     * Read once from preferences under KEY_LANGUAGE, with an empty string as the default.
     */
    private final String languageType;
    /**
     * Compared with equals in convert, so it must be non-null; it must also name a layout that
     * fits the branch it selects.
     */
    private final String type;
    /**
     * Used for drawables, strings and image loading; the tracks, artist, playlist and
     * tidalplaylist branches cast it to Activity, so in those modes it must be an Activity.
     */
    private final Context context;

    // 构造函数，传入 Activity 上下文
    public TidalHomeAlbumAdapter(Context context, int layoutResId, List<Object> dataList, String type) {
        // BaseQuickAdapter keeps the layout id and the list; rows are inflated from that one
        // layout whatever the item class.
        super(layoutResId, dataList);
        this.type = type;
        this.context = context;
        // Read only here, so a later change to the stored language is not seen by an existing
        // adapter.
        languageType = (String) SPUtils.get(MainApplication.INSTANCE, "KEY_LANGUAGE", "");
    }

    /**
     * Called for every row as it is bound; views are recycled, so each branch sets visibility,
     * line count and placeholders again rather than relying on layout defaults.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        if (type.equals("albums")) {
            if (item instanceof TidalAlbum) {
                TidalAlbum album = (TidalAlbum) item;
                helper.setText(R.id.tv_album_name, album.getTitle());
                helper.setText(R.id.tv_artist_name, album.getArtist().getName());
                // The year is the first four characters of the release date, for example
                // "2019-05-03" gives "2019"; a null or empty date hides the field, and a non-empty
                // date must have at least four characters or substring throws.
                helper.setGone(R.id.tv_date_and_tracknum, album.getReleaseDate() == null || TextUtils.isEmpty(album.getReleaseDate()));
                helper.setText(R.id.tv_date_and_tracknum, album.getReleaseDate() == null || TextUtils.isEmpty(album.getReleaseDate()) ? "" : album.getReleaseDate().substring(0, 4));
                helper.setGone(R.id.tv_explicit, !album.isExplicit());
                SquareImageView imageView = helper.getView(R.id.iv_item_cover);
                // The placeholder is set before the async load, so a recycled row does not show
                // the previous item's cover while the new one loads.
                imageView.setImageResource(R.drawable.icon_album_default);
                GlideImageDisplayer.display(context, imageView,
                        new TidalImagePresenter().getImageUrl(album.getCover()) + "640x640.jpg");
                String audioQuality = album.getAudioQuality();
                // The badge is made visible first because an earlier binding of this recycled row
                // may have hidden it; only the final else hides it again.
                helper.setGone(R.id.tv_quality, false);
                // The quality is matched against the TidalQuality values in order: HI_RES,
                // LOSSLESS, HIGH, LOW; a null quality would throw on equals.
                if (audioQuality.equals(TidalQuality.HI_RES.getValue())) {
                    helper.setImageDrawable(R.id.tv_quality, context.getDrawable(R.drawable.ic_master));
                } else if (audioQuality.equals(TidalQuality.LOSSLESS.getValue())) {
                    helper.setImageDrawable(R.id.tv_quality, context.getDrawable(R.drawable.ic_hifi));
                } else if (audioQuality.equals(TidalQuality.HIGH.getValue())) {
                    helper.setImageDrawable(R.id.tv_quality, context.getDrawable(R.drawable.ic_high));
                } else if (audioQuality.equals(TidalQuality.LOW.getValue())) {
                    helper.setImageDrawable(R.id.tv_quality, context.getDrawable(R.drawable.ic_normal));
                } else {
                    helper.setGone(R.id.tv_quality, true);
                }
                TextView textView = helper.getView(R.id.tv_artist_name);
                // End ellipsis and one line are set again here because the mix branch switches the
                // same view to marquee and two lines.
                textView.setEllipsize(TextUtils.TruncateAt.END);
                // 设置TextView的行数
                textView.setLines(1);
                // The info group is shown again here because the mix branch hides it.
                helper.setGone(R.id.ll_tidal_ablum_info, false);
            } else if (item instanceof TidalMyAlbum) {
                // TidalMyAlbum wraps an album in getItem() and gets the same bindings, except that
                // no placeholder is set before the cover loads.
                TidalMyAlbum album = (TidalMyAlbum) item;
                helper.setText(R.id.tv_album_name, album.getItem().getTitle());
                helper.setText(R.id.tv_artist_name, album.getItem().getArtist().getName());
                helper.setGone(R.id.tv_date_and_tracknum, album.getItem().getReleaseDate() == null || TextUtils.isEmpty(album.getItem().getReleaseDate()));
                helper.setText(R.id.tv_date_and_tracknum, album.getItem().getReleaseDate() == null || TextUtils.isEmpty(album.getItem().getReleaseDate()) ? "" : album.getItem().getReleaseDate().substring(0, 4));
                helper.setGone(R.id.tv_explicit, !album.getItem().isExplicit());
                ImageView imageView = helper.getView(R.id.iv_item_cover);
                GlideImageDisplayer.display(context, imageView,
                        new TidalImagePresenter().getImageUrl(album.getItem().getCover()) + "640x640.jpg");
                String audioQuality = album.getItem().getAudioQuality();
                helper.setGone(R.id.tv_quality, false);
                if (audioQuality.equals(TidalQuality.HI_RES.getValue())) {
                    helper.setImageDrawable(R.id.tv_quality, context.getDrawable(R.drawable.ic_master));
                } else if (audioQuality.equals(TidalQuality.LOSSLESS.getValue())) {
                    helper.setImageDrawable(R.id.tv_quality, context.getDrawable(R.drawable.ic_hifi));
                } else if (audioQuality.equals(TidalQuality.HIGH.getValue())) {
                    helper.setImageDrawable(R.id.tv_quality, context.getDrawable(R.drawable.ic_high));
                } else if (audioQuality.equals(TidalQuality.LOW.getValue())) {
                    helper.setImageDrawable(R.id.tv_quality, context.getDrawable(R.drawable.ic_normal));
                } else {
                    helper.setGone(R.id.tv_quality, true);
                }
                TextView textView = helper.getView(R.id.tv_artist_name);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                // 设置TextView的行数
                textView.setLines(1);
                helper.setGone(R.id.ll_tidal_ablum_info, false);
            } else if (item instanceof TidalPlayList) {
                ImageView imageView = helper.getView(R.id.iv_item_cover);
                imageView.setImageResource(R.drawable.icon_playlist_default);
                GlideImageDisplayer.display(context, imageView,
                        new TidalImagePresenter().getImageUrl(((TidalPlayList) item).getSquareImage()) + "640x640.jpg");
                // Playlists never show a quality badge.
                helper.setGone(R.id.tv_quality, true);
                helper.setText(R.id.tv_album_name, ((TidalPlayList) item).getTitle());
                String playlistType = ((TidalPlayList) item).getType();
                // The byline follows the playlist type: EDITORIAL gives "by TIDAL", ARTIST gives
                // "by ", and any other type gives "by MY"; a null type would throw.
                if (playlistType.equals("EDITORIAL")) {
                    helper.setText(R.id.tv_artist_name, "by TIDAL");
                } else if (playlistType.equals("ARTIST")) {
                    helper.setText(R.id.tv_artist_name, "by ");
                } else {
                    helper.setText(R.id.tv_artist_name, "by MY");
                }
                // The count is written with a fixed English suffix and no singular form, for
                // example 12 gives "12 Tracks" and 1 gives "1 Tracks".
                helper.setText(R.id.tv_date_and_tracknum, ((TidalPlayList) item).getNumberOfTracks() + " Tracks");
                TextView textView = helper.getView(R.id.tv_artist_name);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setLines(1);
                helper.setGone(R.id.ll_tidal_ablum_info, false);
            } else if (item instanceof TidalMix) {
                ImageView imageView = helper.getView(R.id.iv_item_cover);
                imageView.setImageResource(R.drawable.icon_playlist_default);
                // The mix image URL is used exactly as returned by getImages().getM(), with no
                // size suffix.
                GlideImageDisplayer.display(context, imageView, ((TidalMix) item).getImages().getM());
                helper.setText(R.id.tv_album_name, ((TidalMix) item).getTitle());

                TextView textView = helper.getView(R.id.tv_artist_name);
                // Mixes list several artists, so the view is switched to marquee with two lines;
                // the album and playlist branches switch it back.
                textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                // 设置TextView的行数
                textView.setLines(2);
                StringBuilder artistSB = new StringBuilder();

                // The names are joined with ", " and no separator after the last one, for example
                // A, B, C gives "A, B, C"; an empty artist list leaves the text empty.
                for (int i = 0; i < ((TidalMix) item).getArtists().size(); i++) {
                    artistSB.append(((TidalMix) item).getArtists().get(i).getName());
                    if (i == ((TidalMix) item).getArtists().size() - 1) {
                        continue;
                    }
                    artistSB.append(", ");
                }
                helper.setText(R.id.tv_artist_name, artistSB.toString());
                // Hides the date, explicit and quality group, which a mix does not fill.
                helper.setGone(R.id.ll_tidal_ablum_info, true);

            }
        } else if (type.equals("genres")) {
            // Every item in this mode is cast to TidalSummary, and only its name is shown on the
            // button.
            Button btn = helper.getView(R.id.bt_selector);
            String name = ((TidalSummary) item).getName();
            btn.setText(name);
        } else if (type.equals("tracks")) {
            if (item instanceof TidalTrack) {
                TidalTrack track = (TidalTrack) item;
                // A non-empty version is joined to the title with a hyphen, for example "Song" and
                // "Remix" give "Song-Remix".
                if (!TextUtils.isEmpty(track.getVersion())) {
                    helper.setText(R.id.track_title, track.getTitle() + "-" + track.getVersion());
                } else {
                    helper.setText(R.id.track_title, track.getTitle());
                }
                helper.setText(R.id.artist, track.getArtist().getName());
                String audioQuality = track.getAudioQuality();
                ImageView imageView = helper.getView(R.id.iv_track_cover);
                // Unlike the TidalMyTrack branch, no placeholder is set before the cover loads, so
                // a recycled row can briefly show the previous cover.
                ViewUtils.setStreamThemeDrawable((Activity) context, 1, new TidalImagePresenter().getImageUrl(track.getAlbum().getCover()) + "640x640.jpg", imageView);
                helper.setGone(R.id.tv_quality, false);
                if (audioQuality.equals(TidalQuality.HI_RES.getValue())) {
                    helper.setImageDrawable(R.id.tv_quality, context.getDrawable(R.drawable.ic_master));
                } else if (audioQuality.equals(TidalQuality.LOSSLESS.getValue())) {
                    helper.setImageDrawable(R.id.tv_quality, context.getDrawable(R.drawable.ic_hifi));
                } else if (audioQuality.equals(TidalQuality.HIGH.getValue())) {
                    helper.setImageDrawable(R.id.tv_quality, context.getDrawable(R.drawable.ic_high));
                } else if (audioQuality.equals(TidalQuality.LOW.getValue())) {
                    helper.setImageDrawable(R.id.tv_quality, context.getDrawable(R.drawable.ic_normal));
                } else {
                    helper.setGone(R.id.tv_quality, true);
                }
                // The explicit badge is visible only for explicit tracks and is reset on every
                // bind.
                helper.setGone(R.id.tv_explicit, !track.isExplicit());
            } else if (item instanceof TidalMyTrack) {
                // TidalMyTrack wraps a track in getItem() and gets the same title, artist, cover
                // and badge rules as TidalTrack.
                TidalMyTrack track = (TidalMyTrack) item;
                if (!TextUtils.isEmpty(track.getItem().getVersion())) {
                    helper.setText(R.id.track_title, track.getItem().getTitle() + "-" + track.getItem().getVersion());
                } else {
                    helper.setText(R.id.track_title, track.getItem().getTitle());
                }
                helper.setText(R.id.artist, track.getItem().getArtist().getName());
                String audioQuality = track.getItem().getAudioQuality();
                ImageView imageView = helper.getView(R.id.iv_track_cover);
                imageView.setImageResource(R.drawable.icon_track_default);
                ViewUtils.setStreamThemeDrawable((Activity) context, 1, new TidalImagePresenter().getImageUrl(track.getItem().getAlbum().getCover()) + "640x640.jpg", imageView);
                helper.setGone(R.id.tv_quality, false);
                if (audioQuality.equals(TidalQuality.HI_RES.getValue())) {
                    helper.setImageDrawable(R.id.tv_quality, context.getDrawable(R.drawable.ic_master));
                } else if (audioQuality.equals(TidalQuality.LOSSLESS.getValue())) {
                    helper.setImageDrawable(R.id.tv_quality, context.getDrawable(R.drawable.ic_hifi));
                } else if (audioQuality.equals(TidalQuality.HIGH.getValue())) {
                    helper.setImageDrawable(R.id.tv_quality, context.getDrawable(R.drawable.ic_high));
                } else if (audioQuality.equals(TidalQuality.LOW.getValue())) {
                    helper.setImageDrawable(R.id.tv_quality, context.getDrawable(R.drawable.ic_normal));
                } else {
                    helper.setGone(R.id.tv_quality, true);
                }
                helper.setGone(R.id.tv_explicit, !track.getItem().isExplicit());
            }
        }else if (type.equals("artist")) {

            // Every item in this mode is cast to TidalMyArtist, and its picture is requested at
            // 160x160 rather than 640x640.
            ImageViewPlus imageView = helper.getView(R.id.item_image);
            imageView.setImageResource(R.drawable.icon_artist_default);
            // The more button is hidden in every artist row.
            helper.setGone(R.id.iv_more, true);
            ViewUtils.setStreamThemeDrawable((Activity) context, 2, new TidalImagePresenter().getImageUrl(((TidalMyArtist) item).getItem().getPicture()) + "160x160.jpg", imageView);
            helper.setText(R.id.artist_name, ((TidalMyArtist) item).getItem().getName());
            // The album count field is cleared, so no count from a recycled row stays visible.
            helper.setText(R.id.artist_album_num, "");

        } else if (type.equals("playlist")) {
            if (item instanceof TidalMyPlayList) {
                ImageView playlistSource = helper.getView(R.id.playlist_source);
                AppCompatImageView imageView = helper.getView(R.id.item_image);
                imageView.setImageResource(R.drawable.icon_playlist_default);
                // In this mode both item classes get the same source badge; only the TidalPlayList
                // branch also sets the badge's visibility.
                playlistSource.setImageResource(R.drawable.ic_favorites_playlist_me);
                ViewUtils.setStreamThemeDrawable((Activity) context, 3, new TidalImagePresenter().getImageUrl(((TidalMyPlayList) item).getItem().getSquareImage()) + "160x160.jpg", imageView);
                helper.setText(R.id.playlist_name, ((TidalMyPlayList) item).getItem().getTitle());
                // This branch always uses the plural tracks string, even for a count of one.
                helper.setText(R.id.playlist_num, ((TidalMyPlayList) item).getItem().getNumberOfTracks() + " " + context.getResources().getString(R.string.public_number_tracks));
            } else if (item instanceof TidalPlayList) {
                helper.setGone(R.id.playlist_source, false);
                ImageView playlistSource = helper.getView(R.id.playlist_source);
                playlistSource.setImageResource(R.drawable.ic_favorites_playlist_me);
                AppCompatImageView imageView = helper.getView(R.id.item_image);
                ViewUtils.setStreamThemeDrawable((Activity) context, 3, new TidalImagePresenter().getImageUrl(((TidalPlayList) item).getSquareImage()) + "160x160.jpg", imageView);
                helper.setText(R.id.playlist_name, ((TidalPlayList) item).getTitle());
                // Only a count above one takes the plural string, so 5 gives plural while 1 and 0
                // both take the singular string.
                if (((TidalPlayList) item).getNumberOfTracks() > 1) {
                    helper.setText(R.id.playlist_num, ((TidalPlayList) item).getNumberOfTracks() + " " + context.getResources().getString(R.string.public_number_tracks));
                } else {
                    helper.setText(R.id.playlist_num, ((TidalPlayList) item).getNumberOfTracks() + " " + context.getResources().getString(R.string.public_number_track));
                }
            }

        } else if (type.equals("tidalplaylist")) {
            // Every item in this mode is cast to TidalMyPlayList, and the row gets the Tidal
            // source badge instead of the personal one.
            helper.setGone(R.id.playlist_source, false);
            ImageView playlistSource = helper.getView(R.id.playlist_source);
            playlistSource.setImageResource(R.drawable.ic_favorites_playlist_tidal);
            AppCompatImageView imageView = helper.getView(R.id.item_image);
            imageView.setImageResource(R.drawable.icon_playlist_default);
            ViewUtils.setStreamThemeDrawable((Activity) context, 3, new TidalImagePresenter().getImageUrl(((TidalMyPlayList) item).getItem().getSquareImage()) + "160x160.jpg", imageView);
            helper.setText(R.id.playlist_name, ((TidalMyPlayList) item).getItem().getTitle());
            // Same singular and plural rule as above: a count of 1 or 0 takes the singular string,
            // and 2 or more the plural.
            if (((TidalMyPlayList) item).getItem().getNumberOfTracks() > 1) {
                helper.setText(R.id.playlist_num, ((TidalMyPlayList) item).getItem().getNumberOfTracks() + " " + context.getResources().getString(R.string.public_number_tracks));
            } else {
                helper.setText(R.id.playlist_num, ((TidalMyPlayList) item).getItem().getNumberOfTracks() + " " + context.getResources().getString(R.string.public_number_track));
            }
        }
    }
}
