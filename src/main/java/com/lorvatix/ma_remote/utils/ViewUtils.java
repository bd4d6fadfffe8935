/*
 * Static helpers that push app state into Android views. They pick device artwork from the first
 * two characters of a serial number, load cover images through Glide with a day or night
 * placeholder, and refresh a mini player bar (cover, title, artist, progress, play and next
 * buttons) from status objects held in static fields of MainApplication. The theme choice reads
 * SPUtils preferences; when no theme config string is stored it follows the system night-mode bit
 * and sets KEY_SYSTEM_THEME. setProgressBaInfo is the entry point for the player bar: it picks a
 * branch by device check and stream source, then hands the view updates to the private
 * showPlayInfo, show*Data and stopView helpers. The class keeps no state of its own, so every call
 * reads whatever MainApplication and the preferences hold at that moment, and the view calls must
 * run on the UI thread.
 */
package com.lorvatix.ma_remote.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.bean.Stats;
import com.lorvatix.ma_remote.bean.VtunerInfo;
import com.lorvatix.ma_remote.tidal.presenter.TidalImagePresenter;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ViewUtils {
    // 触摸点在 view 范围之外时返回 true
    public static boolean inRangeOfView(View view, MotionEvent ev){
        // getLocationOnScreen fills location with the view's top-left corner in screen pixels. The
        // test below compares the event's getX()/getY() directly against that corner, so the event
        // coordinates need to be in the same screen frame.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // Each test is strict, so a point exactly on an edge counts as inside. Example: a view at
        // screen (100, 200) sized 50x40 spans x 100..150 and y 200..240; a touch at (150, 220)
        // returns false and one at (151, 220) returns true.
        return ev.getX() < x || ev.getX() > (x + view.getWidth()) || ev.getY() < y || ev.getY() > (y + view.getHeight());
    }

    /**
     * Returns the colors as "#RRGGBB" strings. Some values appear more than once, so a uniform
     * random pick over the array lands on those values more often.
     */
    public static String[] randomColors() {
        String[] mRandomColors = {"#1E65A6", "#3D9CD8", "#1282A2", "#586475", "#2B50AA", "#4559D0", "#246EB9", "#A5B5DE", "#5876BE", "#0077B6",
                "#6B7AD9", "#7790CE", "#1C5195", "#0077B6", "#00B4DB", "#3FCEF6", "#2A6F97", "#01BAEF", "#5182C0", "#0096C7", "#0962A1",
                "#4090BE", "#66AED8", "#34A0A4", "#197278", "#1DA7C3", "#3BBCC0", "#48CAE4", "#49896D", "#699C86", "#69A297", "#71BA9A",
                "#34A0A4", "#52B788", "#74C69D", "#95D5B2", "#1EACB6", "#4B8D71", "#84A195", "#71BA9A", "#358F80", "#84A98C", "#A3C9A8",
                "#40916C", "#0CBABA", "#85AA7D", "#52B69A", "#76C893", "#197278", "#0CBABA", "#B5C99A", "#98B998", "#2D6A4F", "#718355",
                "#97A97C", "#AFBE78", "#718355", "#87986A", "#97A97C", "#AFBE78", "#616535", "#83865F", "#9B9E79", "#818739", "#938936", "#999F52",
                "#B6BC69", "#B5B898", "#A49B4B", "#B7AE60", "#C2BC86", "#BDB464", "#A07D23", "#C29E3F", "#A7A277", "#D0AD52", "#D0AD52",
                "#DBC386", "#DDCB9C", "#DBD1C1",};

        // The initializer builds a fresh array on each call, so a caller that shuffles or edits
        // the result does not change what later callers get.
        return mRandomColors;
    }

    /**
     * Shows the view only when the preference stored under key is true; a missing key reads as
     * false. GONE also removes the view from layout rather than just hiding it. The stored value
     * is cast to Boolean, so the key must hold a boolean.
     */
    public static void setLetterView(Activity activity, View view, String key){
        if((Boolean) SPUtils.get(activity, key, false)){
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a serial number's first two characters, compared case-insensitively, to a device icon.
     * sn must be non-null and longer than two characters, so a serial of exactly two characters
     * such as "VA" is ignored. When no prefix matches, the image view keeps whatever it showed
     * before.
     */
    public static void setDevicesModeImg(ImageView imageView, String sn){
        // 获取序列号的前两位
        if(sn.length() > 2){
            // sub has exactly two characters, so each indexOf test below is true only when sub
            // equals that two-letter code. Example: "Ub0012" lowercases to "ub", fails the first
            // five tests and gets ic_element_m2.
            String sub = sn.substring(0, 2);
            if(sub.toLowerCase().indexOf("va") != -1){
                imageView.setImageResource(R.drawable.ic_element_x);
            }else if(sub.toLowerCase().indexOf("sa") != -1){
                imageView.setImageResource(R.drawable.ic_element_p);
            }else if(sub.toLowerCase().indexOf("wa") != -1){
                imageView.setImageResource(R.drawable.ic_element_i);
            }else if(sub.toLowerCase().indexOf("ua") != -1){
                imageView.setImageResource(R.drawable.ic_element_m);
            }else if(sub.toLowerCase().indexOf("vb") != -1){
                imageView.setImageResource(R.drawable.ic_element_x2);
            }else if(sub.toLowerCase().indexOf("ub") != -1){
                imageView.setImageResource(R.drawable.ic_element_m2);
            }else if(sub.toLowerCase().indexOf("wb") != -1){
                imageView.setImageResource(R.drawable.ic_element_i2);
            }
        }
    }

    /**
     * Uses the same prefix rule as setDevicesModeImg but with the larger "both" artwork set. "hd"
     * is accepted as a second prefix for element_x2. Serials that match nothing or are too short
     * leave the image unchanged.
     */
    public static void setDevicesBothImg(ImageView imageView, String sn){
        // 获取序列号的前两位
        if(sn.length() > 2){
            String sub = sn.substring(0, 2);
            // Each test is an exact two-letter match, so the order of the tests does not change
            // which drawable is chosen. Example: "hd7" gives "hd" and element_x2.
            if(sub.toLowerCase().indexOf("vb") != -1 || sub.toLowerCase().indexOf("hd") != -1){
                imageView.setImageResource(R.drawable.element_x2);
            } else if(sub.toLowerCase().indexOf("ub") != -1){
                imageView.setImageResource(R.drawable.element_m2);
            } else if(sub.toLowerCase().indexOf("wb") != -1){
                imageView.setImageResource(R.drawable.element_i2);
            }else if(sub.toLowerCase().indexOf("va") != -1){
                imageView.setImageResource(R.drawable.element_x_both);
            }else if(sub.toLowerCase().indexOf("sa") != -1){
                imageView.setImageResource(R.drawable.element_p_both);
            }else if(sub.toLowerCase().indexOf("wa") != -1){
                imageView.setImageResource(R.drawable.element_i_both);
            }else if(sub.toLowerCase().indexOf("ua") != -1){
                imageView.setImageResource(R.drawable.element_m_both);
            }
        }
    }


    // 读取默认图片  my music 图片
    // type 0-专辑  1-曲目  2-艺术家  3-播单列表
    public static void setMyMusicThemeDrawable(Activity activity, int type, File file, ImageView imageView){
        // 先判断是否是白天黑夜模式
        if(!TextUtils.isEmpty((String) SPUtils.get(activity, "KEY_THEME_CONFIG_EMPTY", ""))) {
            // Picks a placeholder drawable by type, using the mapping in the comment above, in a
            // day or night variant, then lets Glide load file into imageView. The night flag comes
            // from the KEY_IS_NIGHT preference when a theme config string is stored, and from the
            // system configuration otherwise. Any other type value leaves drawable null, so Glide
            // runs with no placeholder.
            Drawable drawable = null;
            if ((Boolean) SPUtils.get(activity, "KEY_IS_NIGHT", false)) {
                // The day and night switches differ only in the drawable variant. A new type has
                // to be added to every switch in this method and in the two sibling themed
                // loaders, or it loads with no placeholder.
                switch (type) {
                    case 0:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_album_default_night);
                        break;
                    case 1:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_track_default_night);
                        break;
                    case 2:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_artist_default_night);
                        break;
                    case 3:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_playlist_default_night);
                        break;
                    default:
                        break;
                }
            } else {
                switch (type) {
                    case 0:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_album_default);
                        break;
                    case 1:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_track_default);
                        break;
                    case 2:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_artist_default);
                        break;
                    case 3:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_playlist_default);
                        break;
                    default:
                        break;
                }
            }
            // Glide ties the request to the activity's lifecycle and replaces any earlier request
            // on the same imageView; the placeholder shows until the file decodes. No signature is
            // set, so the cache key depends on the File alone. A file rewritten at the same path
            // can therefore come back from cache; setMyMusicThemeDrawableClearCache with cache
            // true avoids that.
            Glide.with(activity)
                    .load(file)
                    .placeholder(drawable)
                    .into(imageView);
        } else {
            // Sets the KEY_SYSTEM_THEME preference to true on every load in this branch, before
            // the system night bit is checked. The write happens even when the value is already
            // true.
            SPUtils.put(activity, "KEY_SYSTEM_THEME", true);
            // uiMode packs several bit fields. Masking with UI_MODE_NIGHT_MASK isolates the night
            // bits, so the test is true only for UI_MODE_NIGHT_YES and false for NO or UNDEFINED.
            if ((activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES){
                Drawable drawable = null;
                switch (type) {
                    case 0:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_album_default_night);
                        break;
                    case 1:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_track_default_night);
                        break;
                    case 2:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_artist_default_night);
                        break;
                    case 3:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_playlist_default_night);
                        break;
                    default:
                        break;
                }
                Glide.with(activity)
                        .load(file)
                        .placeholder(drawable)
                        .into(imageView);
            } else {
                Drawable drawable = null;
                switch (type) {
                    case 0:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_album_default);
                        break;
                    case 1:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_track_default);
                        break;
                    case 2:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_artist_default);
                        break;
                    case 3:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_playlist_default);
                        break;
                    default:
                        break;
                }
                Glide.with(activity)
                        .load(file)
                        .placeholder(drawable)
                        .into(imageView);
            }
        }
    }

    /**
     * Chooses the placeholder exactly as setMyMusicThemeDrawable does; the extra flag only changes
     * the cache key. With cache true, the request gets a signature built from the current time in
     * milliseconds, so each call forms a new key and Glide decodes the file again. A file
     * rewritten at the same path then shows its new content. With cache false this method behaves
     * like setMyMusicThemeDrawable.
     */
    public static void setMyMusicThemeDrawableClearCache(Activity activity, int type, File file, ImageView imageView, boolean cache){
        // 先判断是否是白天黑夜模式
        if(!TextUtils.isEmpty((String) SPUtils.get(activity, "KEY_THEME_CONFIG_EMPTY", ""))) {
            Drawable drawable = null;
            if ((Boolean) SPUtils.get(activity, "KEY_IS_NIGHT", false)) {
                switch (type) {
                    case 0:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_album_default_night);
                        break;
                    case 1:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_track_default_night);
                        break;
                    case 2:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_artist_default_night);
                        break;
                    case 3:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_playlist_default_night);
                        break;
                    default:
                        break;
                }
            } else {
                switch (type) {
                    case 0:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_album_default);
                        break;
                    case 1:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_track_default);
                        break;
                    case 2:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_artist_default);
                        break;
                    case 3:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_playlist_default);
                        break;
                    default:
                        break;
                }
            }

            // Because a timestamp signature is never requested again, repeated calls with cache
            // true add new cache entries rather than reusing one.
            if(cache){
                Glide.with(activity)
                        .load(file)
                        .signature(new ObjectKey(System.currentTimeMillis()))
                        .placeholder(drawable)
                        .into(imageView);
            } else {
                Glide.with(activity)
                        .load(file)
                        .placeholder(drawable)
                        .into(imageView);
            }
        } else {
            SPUtils.put(activity, "KEY_SYSTEM_THEME", true);
            if ((activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES){
                Drawable drawable = null;
                switch (type) {
                    case 0:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_album_default_night);
                        break;
                    case 1:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_track_default_night);
                        break;
                    case 2:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_artist_default_night);
                        break;
                    case 3:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_playlist_default_night);
                        break;
                    default:
                        break;
                }
                // The cache flag is checked again inside each theme branch. Any change to the load
                // options has to be made in all three pairs of Glide calls in this method.
                if(cache){
                    Glide.with(activity)
                            .load(file)
                            .signature(new ObjectKey(System.currentTimeMillis()))
                            .placeholder(drawable)
                            .into(imageView);
                } else {
                    Glide.with(activity)
                            .load(file)
                            .placeholder(drawable)
                            .into(imageView);
                }
            } else {
                Drawable drawable = null;
                switch (type) {
                    case 0:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_album_default);
                        break;
                    case 1:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_track_default);
                        break;
                    case 2:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_artist_default);
                        break;
                    case 3:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_playlist_default);
                        break;
                    default:
                        break;
                }
                if(cache){
                    Glide.with(activity)
                            .load(file)
                            .signature(new ObjectKey(System.currentTimeMillis()))
                            .placeholder(drawable)
                            .into(imageView);
                } else {
                    Glide.with(activity)
                            .load(file)
                            .placeholder(drawable)
                            .into(imageView);
                }
            }
        }
    }

    /**
     * A themed load for a string model: it uses the same placeholder and theme rules as the file
     * variant, with url handed to Glide unchanged.
     */
    public static void setStreamThemeDrawable(Activity activity, int type, String url, ImageView imageView){
        // 先判断是否是白天黑夜模式
        if(!TextUtils.isEmpty((String) SPUtils.get(activity, "KEY_THEME_CONFIG_EMPTY", ""))) {
            Drawable drawable = null;
            if ((Boolean) SPUtils.get(activity, "KEY_IS_NIGHT", false)) {
                switch (type) {
                    case 0:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_album_default_night);
                        break;
                    case 1:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_track_default_night);
                        break;
                    case 2:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_artist_default_night);
                        break;
                    case 3:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_playlist_default_night);
                        break;
                    default:
                        break;
                }
            } else {
                switch (type) {
                    case 0:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_album_default);
                        break;
                    case 1:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_track_default);
                        break;
                    case 2:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_artist_default);
                        break;
                    case 3:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_playlist_default);
                        break;
                    default:
                        break;
                }
            }
            // No signature is set, so Glide keys this load by the url string. An image that
            // changes behind an unchanged URL can keep coming back from cache.
            Glide.with(activity)
                    .load(url)
                    .placeholder(drawable)
                    .into(imageView);
        } else {
            // Has the same side effect as the file variants: KEY_SYSTEM_THEME is set to true
            // before the system night bit picks the placeholder.
            SPUtils.put(activity, "KEY_SYSTEM_THEME", true);
            if ((activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES){
                Drawable drawable = null;
                switch (type) {
                    case 0:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_album_default_night);
                        break;
                    case 1:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_track_default_night);
                        break;
                    case 2:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_artist_default_night);
                        break;
                    case 3:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_playlist_default_night);
                        break;
                    default:
                        break;
                }
                Glide.with(activity)
                        .load(url)
                        .placeholder(drawable)
                        .into(imageView);
            } else {
                Drawable drawable = null;
                switch (type) {
                    case 0:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_album_default);
                        break;
                    case 1:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_track_default);
                        break;
                    case 2:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_artist_default);
                        break;
                    case 3:
                        drawable = activity.getResources().getDrawable(R.drawable.icon_playlist_default);
                        break;
                    default:
                        break;
                }
                Glide.with(activity)
                        .load(url)
                        .placeholder(drawable)
                        .into(imageView);
            }
        }
    }

    /**
     * Marks the default server as offline in the UI. Its serial picks the device icon, and the
     * status text switches to the not-online string in the warning color. When no default server
     * is stored, nothing changes. setDevicesModeImg reads the serial's length, so a stored server
     * must carry a non-null serial.
     */
    public static void setOffLineInfo(Activity activity, AppCompatImageView devicesModeView, TextView statusText){
        ServerInfo serverInfo = SPUtils.getDefaultServer(activity);
        if(serverInfo != null) {
            setDevicesModeImg(devicesModeView, serverInfo.getSn());
            statusText.setText(activity.getResources().getString(R.string.myDevices_list_notOnline));
            statusText.setTextColor(activity.getResources().getColor(R.color.colors_special_warning));
        }
    }

    /**
     * Refreshes the mini player bar from shared state on MainApplication along one of two paths.
     * When isDevicesElement1 is false, it switches on the ex2DacStatus streaming source and reads
     * the status object for that source. Otherwise it reads dacinfo's chsel, mpd_currentsong, the
     * stats object and the chsel-specific beans. Throughout, the play button gets ic_music_stop
     * for a playing state and ic_music_play for paused or stopped states.
     */
    public static void setProgressBaInfo(Activity activity, AppCompatImageView progressView,
                                         AppCompatImageView playStatusView, AppCompatImageView nextView,
                                         TextView songNameView, TextView musicianView,
                                         ProgressBar progressBar, AppCompatImageView coverView) {
        // 非 Element I 设备
        if (!SystemUtils.isDevicesElement1(activity)) {
            // Without the DAC status there is no source to switch on, so the bar is left as it was
            // instead of being reset.
            if(MainApplication.ex2DacStatus == null) return;
            // 当前是否有音源
            switch (MainApplication.ex2DacStatus.getStreaming_source()) {
                // Each source case checks that its status object exists before reading its state,
                // and an absent object resets the bar through stopView. The state strings differ
                // by source ("playing"/"paused" here, "play"/"pause" for the ex2MpdStatus
                // sources), so a new source needs its own case.
                case "network-spotify":
                    // 判断是否有数据
                    if (!ObjectUtils.isEmpty(MainApplication.ex2SpotifyStatus)) {
                        // 播放状态
                        String status = MainApplication.ex2SpotifyStatus.getStatus();
                        // 播放、暂停
                        switch (status) {
                            // The play icon is set before showSpotifyData runs. Both playing and
                            // paused fill title, artist and progress from the same status object.
                            case "playing":
                                playStatusView.setImageResource(R.drawable.ic_music_stop);
                                showSpotifyData(activity, nextView, songNameView, musicianView, progressBar);
                                break;
                            case "paused":
                                playStatusView.setImageResource(R.drawable.ic_music_play);
                                showSpotifyData(activity, nextView, songNameView, musicianView, progressBar);
                                break;
                            // "stopped" and any unknown status share the default, so an unexpected
                            // value also clears the bar rather than leaving stale text.
                            case "stopped":
                            default:
                                stopView(activity, progressView, playStatusView, nextView, songNameView, musicianView, progressBar, coverView);
                                break;
                        }
                    } else {
                        stopView(activity, progressView, playStatusView, nextView, songNameView, musicianView, progressBar, coverView);
                    }
                    break;
                case "network-airplay":
                    if (!ObjectUtils.isEmpty(MainApplication.ex2AirPlayStatus)) {
                        String status = MainApplication.ex2AirPlayStatus.getStatus();
                        // 播放、暂停
                        switch (status) {
                            // Status values are numeric strings for this source. "0" gets the play
                            // icon used for paused states, "1" gets the stop icon used for playing
                            // states, and anything else resets the bar.
                            case "0":
                                playStatusView.setImageResource(R.drawable.ic_music_play);
                                showAirplayData(activity, nextView, songNameView, musicianView, progressBar);
                                break;
                            case "1":
                                playStatusView.setImageResource(R.drawable.ic_music_stop);
                                showAirplayData(activity, nextView, songNameView, musicianView, progressBar);
                                break;
                            default:
                                stopView(activity, progressView, playStatusView, nextView, songNameView, musicianView, progressBar, coverView);
                                break;
                        }
                    } else {
                        stopView(activity, progressView, playStatusView, nextView, songNameView, musicianView, progressBar, coverView);
                    }
                    break;
                // Both source strings read ex2MpdStatus and show the MPD current song through
                // showPlayInfo.
                case "network-tidal":
                case "network-ma-tidal":
                    if (!ObjectUtils.isEmpty(MainApplication.ex2MpdStatus)) {
                        String state = MainApplication.ex2MpdStatus.getState();
                        switch (state) {
                            case "play":
                                playStatusView.setImageResource(R.drawable.ic_music_stop);
                                showPlayInfo(activity, nextView, songNameView, musicianView, progressBar);
                                break;
                            case "pause":
                                playStatusView.setImageResource(R.drawable.ic_music_play);
                                showPlayInfo(activity, nextView, songNameView, musicianView, progressBar);
                                break;
                            case "stop":
                            default:
                                stopView(activity, progressView, playStatusView, nextView, songNameView, musicianView, progressBar, coverView);
                                break;
                        }
                    } else {
                        stopView(activity, progressView, playStatusView, nextView, songNameView, musicianView, progressBar, coverView);
                    }
                    break;
                case "network-ma-qobuz":
                    if (!ObjectUtils.isEmpty(MainApplication.ex2MpdStatus)) {
                        // The labelled block lets an empty or null state skip the switch and leave
                        // the bar untouched. Unlike the other ex2MpdStatus sources, an empty state
                        // here does not reach stopView.
                        If:
                        {
                            String state = MainApplication.ex2MpdStatus.getState();
                            if (TextUtils.isEmpty(state)) break If;
                            switch (state) {
                                case "play":
                                    playStatusView.setImageResource(R.drawable.ic_music_stop);
                                    showPlayInfo(activity, nextView, songNameView, musicianView, progressBar);
                                    break;
                                case "pause":
                                    playStatusView.setImageResource(R.drawable.ic_music_play);
                                    showPlayInfo(activity, nextView, songNameView, musicianView, progressBar);
                                    break;
                                case "stop":
                                default:
                                    stopView(activity, progressView, playStatusView, nextView, songNameView, musicianView, progressBar, coverView);
                                    break;
                            }
                        }
                    } else {
                        stopView(activity, progressView, playStatusView, nextView, songNameView, musicianView, progressBar, coverView);
                    }
                    break;
                case "network-ma":
                    if (!ObjectUtils.isEmpty(MainApplication.ex2MpdStatus)) {
                        // This guard covers null only. A null state exits the block with the bar
                        // unchanged, while an empty string still reaches the switch, where the
                        // default resets the bar.
                        If:
                        {
                            String state = MainApplication.ex2MpdStatus.getState();
                            if (state == null) break If;
                            switch (state) {
                                case "play":
                                    playStatusView.setImageResource(R.drawable.ic_music_stop);
                                    showPlayInfo(activity, nextView, songNameView, musicianView, progressBar);
                                    break;
                                case "pause":
                                    playStatusView.setImageResource(R.drawable.ic_music_play);
                                    showPlayInfo(activity, nextView, songNameView, musicianView, progressBar);
                                    break;
                                case "stop":
                                default:
                                    stopView(activity, progressView, playStatusView, nextView, songNameView, musicianView, progressBar, coverView);
                                    break;
                            }
                        }
                    } else {
                        stopView(activity, progressView, playStatusView, nextView, songNameView, musicianView, progressBar, coverView);
                    }
                    break;
                // This status object uses "playing"/"paused"/"stopped" and keeps title, artist and
                // length under getNow_playing(), which showRoonData reads.
                case "network-roon":
                    if (!ObjectUtils.isEmpty(MainApplication.ex2RoonStatus)) {
                        String state = MainApplication.ex2RoonStatus.getState();
                        switch (state) {
                            case "playing":
                                playStatusView.setImageResource(R.drawable.ic_music_stop);
                                showRoonData(activity, nextView, songNameView, musicianView, progressBar);
                                break;
                            case "paused":
                                playStatusView.setImageResource(R.drawable.ic_music_play);
                                showRoonData(activity, nextView, songNameView, musicianView, progressBar);
                                break;
                            case "stopped":
                            default:
                                stopView(activity, progressView, playStatusView, nextView, songNameView, musicianView, progressBar, coverView);
                                break;
                        }
                    } else {
                        stopView(activity, progressView, playStatusView, nextView, songNameView, musicianView, progressBar, coverView);
                    }
                    break;
                // Play and pause here show the item name from vtunerInfo rather than the MPD song.
                // showVtunerData also zeroes the progress and disables next.
                case "network-vtuner":
                    if (!ObjectUtils.isEmpty(MainApplication.ex2MpdStatus)) {
                        String state = MainApplication.ex2MpdStatus.getState();
                        switch (state) {
                            case "play":
                                playStatusView.setImageResource(R.drawable.ic_music_stop);
                                showVtunerData(activity, nextView, songNameView, musicianView, progressBar);
                                break;
                            case "pause":
                                playStatusView.setImageResource(R.drawable.ic_music_play);
                                showVtunerData(activity, nextView, songNameView, musicianView, progressBar);
                                break;
                            case "stop":
                            default:
                                stopView(activity, progressView, playStatusView, nextView, songNameView, musicianView, progressBar, coverView);
                                break;
                        }
                    } else {
                        stopView(activity, progressView, playStatusView, nextView, songNameView, musicianView, progressBar, coverView);
                    }
                    break;
                // network-dlna
                case "network-dlna":
                    // Uses showPlayInfo like the other MPD-backed sources, but next ends up
                    // disabled in every outcome.
                    if (!ObjectUtils.isEmpty(MainApplication.ex2MpdStatus)) {
                        String state = MainApplication.ex2MpdStatus.getState();
                        switch (state) {
                            case "play":
                                playStatusView.setImageResource(R.drawable.ic_music_stop);
                                showPlayInfo(activity, nextView, songNameView, musicianView, progressBar);
                                break;
                            case "pause":
                                playStatusView.setImageResource(R.drawable.ic_music_play);
                                showPlayInfo(activity, nextView, songNameView, musicianView, progressBar);
                                break;
                            case "stop":
                            default:
                                stopView(activity, progressView, playStatusView, nextView, songNameView, musicianView, progressBar, coverView);
                                break;
                        }
                    } else {
                        stopView(activity, progressView, playStatusView, nextView, songNameView, musicianView, progressBar, coverView);
                    }
                    // These two lines must stay after the state switch. showPlayInfo enables next
                    // with the normal icon, and these lines override that, so the button stays
                    // grey and not clickable for this source.
                    nextView.setClickable(false);
                    nextView.setImageResource(R.drawable.ic_icon_next_gray);
                    break;
                // An unknown source string resets the bar via stopView.
                default:
                    stopView(activity, progressView, playStatusView, nextView, songNameView, musicianView, progressBar, coverView);
                    break;
            }
        } else {
            // On this path, the next button and the artist line depend on the current song's
            // sourcetype. "vtuner" disables next and makes the artist INVISIBLE, which keeps its
            // space in the layout; any other non-null sourcetype enables both. A null song or
            // sourcetype leaves them as they were.
            if(MainApplication.mpd_currentsong != null)
                if(MainApplication.mpd_currentsong.getSourcetype() != null)
                {
                    if(MainApplication.mpd_currentsong.getSourcetype().equals("vtuner")){
                        nextView.setClickable(false);
                        nextView.setImageResource(R.drawable.ic_icon_next_gray);
                        musicianView.setVisibility(View.INVISIBLE);
                    } else {
                        nextView.setClickable(true);
                        nextView.setImageResource(R.drawable.ic_icon_next);
                        musicianView.setVisibility(View.VISIBLE);
                    }
                }

                // songName and musician start empty. If the bean a branch needs is missing and the
                // view still shows text, the comparison below sets the title to an empty string.
                String songName = "";
            String musician = "";
            if(MainApplication.dacinfo != null) {
                // chsel selects the bean that supplies title and artist: "19" reads mpdsRoonBean's
                // now-playing entry, "22" reads madsSpotifyBean, and any other value reads
                // mpd_currentsong. StringUtils.equals accepts a null chsel, which falls through to
                // the last branch.
                if (StringUtils.equals(MainApplication.dacinfo.getChsel(), "19")) {
                    if (MainApplication.mpdsRoonBean != null) {
                        if (MainApplication.mpdsRoonBean.getNow_playing() != null) {
                            songName = MainApplication.mpdsRoonBean.getNow_playing().getTitle();
                            musician = MainApplication.mpdsRoonBean.getNow_playing().getArtist();
                        }
                    }
                } else if (StringUtils.equals(MainApplication.dacinfo.getChsel(), "22")) {
                    if (MainApplication.madsSpotifyBean != null) {
                        songName = MainApplication.madsSpotifyBean.getTitle();// 歌曲名称
                        musician = MainApplication.madsSpotifyBean.getArtist();// 歌手名称
                    }
                } else {
                    // When the song has no title, its file name is shown instead. A null or empty
                    // artist becomes the localized unknown-artist text.
                    if (MainApplication.mpd_currentsong != null) {
                        if (MainApplication.mpd_currentsong.getTitle() == null) {
                            if (MainApplication.mpd_currentsong.getFile() != null) {
                                // lastIndexOf returns -1 when there is no slash, so substring(0)
                                // keeps the whole path. Example: "usb/Jazz/Take Five.flac" gives
                                // index 8 and songName "Take Five.flac".
                                int index = MainApplication.mpd_currentsong.getFile().lastIndexOf("/");
                                songName = MainApplication.mpd_currentsong.getFile().substring(index + 1);
                            }
                        } else {
                            // 歌曲名称
                            songName = MainApplication.mpd_currentsong.getTitle();
                        }
                        if (MainApplication.mpd_currentsong.getArtist() == null || TextUtils.isEmpty(MainApplication.mpd_currentsong.getArtist())) {
                            musician = activity.getResources().getString(R.string.public_unknown_artist);
                        } else {
                            musician = MainApplication.mpd_currentsong.getArtist(); // 歌手名字
                        }
                    }
                }
            }

            // The text is reassigned only when the title differs, so a refresh with an unchanged
            // title skips setText and the artist updates below. setSelected(true) is the state a
            // marquee-ellipsized TextView needs in order to scroll.
            if (!songNameView.getText().toString().equals(songName)) {
                songNameView.setSelected(true);
                songNameView.setText(songName);
                // This runs after the vtuner check above, so a title change makes the artist line
                // visible again even for that sourcetype.
                musicianView.setVisibility(View.VISIBLE);
                // The artist text is written only when mpd_currentsong exists, even on the "19"
                // and "22" branches, whose artist comes from another bean. Without a current song
                // the artist line keeps its old text.
                if(MainApplication.mpd_currentsong != null)
                    musicianView.setText(musician);
            }

            // A second chsel dispatch sets the play icon, text color and progress for the same
            // source chosen above.
            if(MainApplication.dacinfo != null) {
                if (StringUtils.equals(MainApplication.dacinfo.getChsel(), "19")) {
                    // Only the three known state strings change the icon and color; any other
                    // value leaves them as they were, though the progress lines after this still
                    // run.
                    if(MainApplication.mpdsRoonBean != null && MainApplication.mpdsRoonBean.getState() != null){
                        if(MainApplication.mpdsRoonBean.getState().equals("paused")){
                            playStatusView.setImageResource(R.drawable.ic_music_play);
                            songNameView.setTextColor(activity.getColor(R.color.text_default));
                        } else if(MainApplication.mpdsRoonBean.getState().equals("playing")){
                            playStatusView.setImageResource(R.drawable.ic_music_stop);
                            songNameView.setTextColor(activity.getColor(R.color.text_default));
                        } else if(MainApplication.mpdsRoonBean.getState().equals("stopped")){
                            // A stopped state replaces the title with the not-playing string,
                            // greys it and disables next. It does not clear the artist or the
                            // cover.
                            progressBar.setProgress(0);
                            songNameView.setText(R.string.playing_playing_NotPlay);
                            songNameView.setTextColor(activity.getColor(R.color.text_lighter));
                            playStatusView.setImageResource(R.drawable.ic_music_play);
                            nextView.setClickable(false);
                            nextView.setImageResource(R.drawable.ic_icon_next_gray);
                        }

                        if (MainApplication.mpdsRoonBean != null) {
                            if (MainApplication.mpdsRoonBean.getNow_playing() != null) {
                                // setMax runs before setProgress, so the seek value is clamped to
                                // the new range. Example: length 300 and seek 45 leave the bar at
                                // 15 percent.
                                progressBar.setMax(MainApplication.mpdsRoonBean.getNow_playing().getLength()); // 进度条最大值
                            }
                        }
                        // The seek value is applied even when getNow_playing() is null; in that
                        // case the bar keeps its previous max.
                        progressBar.setProgress(MainApplication.mpdsRoonBean.getSeek());
                    }

                } else if (StringUtils.equals(MainApplication.dacinfo.getChsel(), "22")) {

                    // Nothing more is updated until madsSpotifyBean has been received.
                    if (MainApplication.madsSpotifyBean == null) return;
                    // A null status skips the state handling, but the progress lines below still
                    // run.
                    if(MainApplication.madsSpotifyBean.getStatus() != null){
                        if(MainApplication.madsSpotifyBean.getStatus().equals("paused")){
                            playStatusView.setImageResource(R.drawable.ic_music_play);
                            songNameView.setTextColor(activity.getColor(R.color.text_default));
                        } else if(MainApplication.madsSpotifyBean.getStatus().equals("playing")){
                            playStatusView.setImageResource(R.drawable.ic_music_stop);
                            songNameView.setTextColor(activity.getColor(R.color.text_default));
                        } else if(MainApplication.madsSpotifyBean.getStatus().equals("stopped")){
                            progressBar.setProgress(0);
                            songNameView.setText(R.string.playing_playing_NotPlay);
                            songNameView.setTextColor(activity.getColor(R.color.text_lighter));
                            playStatusView.setImageResource(R.drawable.ic_music_play);
                            nextView.setClickable(false);
                            nextView.setImageResource(R.drawable.ic_icon_next_gray);
                        }
                    }

                    // Duration and position are divided by 1000 with integer division, so the bar
                    // moves in whole steps of that unit. Example: duration 215000 and position
                    // 61999 give max 215 and progress 61.
                    progressBar.setMax(MainApplication.madsSpotifyBean.getDuration()/1000); // 进度条最大值
                    progressBar.setProgress(MainApplication.madsSpotifyBean.getPosition()/1000);
                } else {
                    // For the remaining chsel values the stats object drives the bar; without it
                    // nothing after this point changes.
                    if (MainApplication.getStats() != null) {

                        Stats stats = null;
                        String statsState = "";
                        if (MainApplication.getStats() != null) {
                            statsState = MainApplication.getStats().getState();
                            stats = MainApplication.getStats();
                        }

                        // "stop" resets the bar much as stopView does, but it leaves the
                        // progressView image alone.
                        if (statsState.equals("stop")) {
                            progressBar.setProgress(0);
                            playStatusView.setImageResource(R.drawable.ic_music_play);
                            songNameView.setText(R.string.playing_playing_NotPlay);
                            songNameView.setTextColor(activity.getColor(R.color.text_lighter));
                            musicianView.setText("");
                            // Unlike the "19" and "22" stop paths, this one also clears the artist
                            // and resets the cover to the default track icon.
                            coverView.setImageResource(R.drawable.icon_track_default);
                            nextView.setClickable(false);
                            nextView.setImageResource(R.drawable.ic_icon_next_gray);
                        } else {
                            songNameView.setTextColor(activity.getColor(R.color.text_default));

                            // Any state other than "play" or "stop", such as "pause", shows the
                            // play icon and keeps the title in the default color.
                            if (stats != null) {
                                if (statsState.equals("play")) {
                                    playStatusView.setImageResource(R.drawable.ic_music_stop);
                                } else {
                                    playStatusView.setImageResource(R.drawable.ic_music_play);
                                }
                                if (stats.getTime() != null) {
                                    // time holds two integers split by a colon, elapsed first and
                                    // total second, going by their use below. Example: "83:240"
                                    // gives max 240 and progress 83. A value with any other number
                                    // of parts leaves the bar as it was.
                                    String[] strings = stats.getTime().split(":");
                                    if (strings.length == 2) {
                                        progressBar.setMax(Integer.valueOf(strings[1])); // 进度条最大值
                                        progressBar.setProgress(Integer.valueOf(strings[0]));
                                    }
                                } else {
                                    progressBar.setProgress(0);
                                }
                            } else {
                                progressBar.setProgress(0);
                            }

                            // The cover is chosen by the song's sourcetype; a missing song or
                            // sourcetype falls back to the default track icon.
                            if (MainApplication.mpd_currentsong != null) {
                                if(MainApplication.mpd_currentsong.getSourcetype() != null){
                                    if(MainApplication.mpd_currentsong.getSourcetype().equals("tidal")){
                                        if(MainApplication.mpd_currentsong.getAlbumcover() != null && !"".equals(MainApplication.mpd_currentsong.getAlbumcover())){
                                            // Any value containing "http", which includes "https",
                                            // is loaded as given. Any other value is passed to
                                            // TidalImagePresenter.getImageUrl, and the fixed file
                                            // name "320x320.jpg" is appended to the result.
                                            if(MainApplication.mpd_currentsong.getAlbumcover().contains("http") || MainApplication.mpd_currentsong.getAlbumcover().contains("https")){
                                                Log.e("ViewUtils", "initData: 正在播放曲目的播放条封面URL：" + MainApplication.mpd_currentsong.getAlbumcover());
                                                Glide.with(activity).load(MainApplication.mpd_currentsong.getAlbumcover()).into(coverView);
                                            } else {
                                                String reqUrl = new TidalImagePresenter().getImageUrl(MainApplication.mpd_currentsong.getAlbumcover()) + "320x320.jpg";
                                                Glide.with(activity).load(reqUrl).into(coverView);
                                                Log.e("ViewUtils", "initData: 正在播放曲目的播放条封面URL：" + reqUrl);
                                            }
                                        }
                                    } else if(MainApplication.mpd_currentsong.getSourcetype().equals("qobuz")){
                                        // A non-empty cover value for this sourcetype is loaded as
                                        // given; an empty one leaves the previous cover showing.
                                        if(MainApplication.mpd_currentsong.getAlbumcover() != null && !"".equals(MainApplication.mpd_currentsong.getAlbumcover())){
                                            Glide.with(activity).load(MainApplication.mpd_currentsong.getAlbumcover()).into(coverView);
                                        }
                                    } else if(MainApplication.mpd_currentsong.getSourcetype().equals("vtuner")){
                                        if(MainApplication.mpd_currentsong.getAlbumcover() != null && !"".equals(MainApplication.mpd_currentsong.getAlbumcover())){
                                            // A vtuner cover is loaded only when it contains
                                            // "http". Otherwise the default album icon is shown,
                                            // whereas the other fallbacks here use the track icon.
                                            if(MainApplication.mpd_currentsong.getAlbumcover().contains("http") || MainApplication.mpd_currentsong.getAlbumcover().contains("https")){
                                                Glide.
                                                        with(activity).
                                                        load(MainApplication.mpd_currentsong.getAlbumcover()).
                                                        into(coverView);
                                            } else {
                                                coverView.setImageResource(R.drawable.icon_album_default);
                                            }
                                        }
                                    } else {
                                        // For any other sourcetype, a preference keyed "Ablum_"
                                        // plus the album name may hold a cover file path. When it
                                        // is empty, two files under the app's external Pictures
                                        // directory are tried: first AlbumDir_LOCAL/<album>/0.png,
                                        // then AlbumDir_Net/<album>.png. If neither exists, the
                                        // default track icon is shown. A null album name still
                                        // forms the key "Ablum_null" by string concatenation.
                                        if(((String) SPUtils.get(activity, "Ablum_" + MainApplication.mpd_currentsong.getAlbum(), "")).equals("")) {
                                            // getExternalFilesDir can return null when external
                                            // storage is unavailable. The concatenation below then
                                            // builds a path beginning "null", the exists checks
                                            // fail, and the default icon is used.
                                            File storeDirectory = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                                            File file = new File(storeDirectory + "/" + Constant.AlbumDir_LOCAL);
                                            File local = new File(file + "/" + MainApplication.mpd_currentsong.getAlbum() + "/0.png");
                                            if(!local.exists()) {
                                                file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_Net + "/" + MainApplication.mpd_currentsong.getAlbum() + ".png");
                                                if(file.exists()) {
                                                    setMyMusicThemeDrawable(activity, 1, file, coverView);
                                                } else {
                                                    coverView.setImageResource(R.drawable.icon_track_default);
                                                }
                                            } else {
                                                setMyMusicThemeDrawable(activity, 1, local, coverView);
                                            }
                                        } else {
                                            // When the preference holds a path, only that file is
                                            // tried. If it is missing, the default track icon is
                                            // shown and the two directory lookups are skipped.
                                            File local = new File((String) SPUtils.get(activity, "Ablum_" + MainApplication.mpd_currentsong.getAlbum(), ""));
                                            if(!local.exists()) {
                                                coverView.setImageResource(R.drawable.icon_track_default);
                                            } else {
                                                setMyMusicThemeDrawable(activity, 1, local, coverView);
                                            }
                                        }
                                    }
                                } else {
                                    coverView.setImageResource(R.drawable.icon_track_default);
                                }
                            } else {
                                coverView.setImageResource(R.drawable.icon_track_default);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the MPD current song for the ex2MpdStatus-backed sources. It displays the title, or
     * the file name when the title is empty, plus the artist or the unknown-artist text, then sets
     * progress from ex2MpdStatus. With no current song, only the title color changes.
     */
    private static void showPlayInfo(Activity activity, AppCompatImageView nextView, TextView songNameView, TextView musicianView, ProgressBar progressBar) {
        songNameView.setTextColor(activity.getColor(R.color.text_default));
        if (MainApplication.mpd_currentsong != null) {
            String songName = "";
            If:
            {
                // StringUtils.isEmpty treats null and "" alike, so a null title goes to the
                // file-name branch.
                if(!StringUtils.isEmpty(MainApplication.mpd_currentsong.getTitle())){
                    if (!songNameView.getText().toString().equals(MainApplication.mpd_currentsong.getTitle())) {
                        songNameView.setSelected(true);
                        songNameView.setText(MainApplication.mpd_currentsong.getTitle());
                        musicianView.setVisibility(View.VISIBLE);
                        musicianView.setText(!ObjectUtils.isEmpty(MainApplication.mpd_currentsong.getArtist()) ?
                                MainApplication.mpd_currentsong.getArtist() : activity.getResources().getString(R.string.public_unknown_artist));
                    }
                } else {
                    if(!StringUtils.isEmpty(MainApplication.mpd_currentsong.getFile())){
                        // 获取地址后面的文件名
                        int index = MainApplication.mpd_currentsong.getFile().lastIndexOf("/");
                        // Uses the same last-slash rule as setProgressBaInfo: "/media/a.mp3" shows
                        // "a.mp3".
                        songName = MainApplication.mpd_currentsong.getFile().substring(index + 1);
                    } else {
                        // With neither title nor file there is nothing to show, so the block is
                        // left and the current title stays; progress and next are still updated.
                        break If;
                    }
                    if (!songNameView.getText().toString().equals(songName)) {
                        songNameView.setSelected(true);
                        songNameView.setText(songName);
                        musicianView.setVisibility(View.VISIBLE);
                        musicianView.setText(!ObjectUtils.isEmpty(MainApplication.mpd_currentsong.getArtist()) ?
                                MainApplication.mpd_currentsong.getArtist() : activity.getResources().getString(R.string.public_unknown_artist));
                    }
                }
            }
            // 进度条最大值
            if (MainApplication.ex2MpdStatus != null) {
                if (MainApplication.ex2MpdStatus.getDuration() != null) {
                    // Duration and elapsed are decimal strings parsed as doubles and truncated
                    // toward zero to fit the bar's int range. Example: "241.37" and "12.9" give
                    // max 241 and progress 12. Elapsed is parsed whenever duration is present, so
                    // the two must arrive together.
                    progressBar.setMax((int) Double.parseDouble(MainApplication.ex2MpdStatus.getDuration()));
                    progressBar.setProgress((int) Double.parseDouble(MainApplication.ex2MpdStatus.getElapsed()));
                }
            }
            // Next is enabled only inside the current-song check, so without a song it keeps
            // whatever state an earlier refresh set.
            nextView.setClickable(true);
            nextView.setImageResource(R.drawable.ic_icon_next);
        }
    }

    /**
     * Shows the item name from vtunerInfo and clears the artist text; a missing info object or
     * item leaves the title unchanged. Whatever the data, the progress goes to zero and next is
     * disabled.
     */
    private static void showVtunerData(Activity activity, AppCompatImageView nextView, TextView songNameView, TextView musicianView, ProgressBar progressBar) {
        songNameView.setTextColor(activity.getColor(R.color.text_default));
        if(!ObjectUtils.isEmpty(MainApplication.vtunerInfo)) {
            if(!ObjectUtils.isEmpty(MainApplication.vtunerInfo.getItem())){
                VtunerInfo.Item item = MainApplication.vtunerInfo.getItem();
                if(!songNameView.getText().toString().equals(item.getName())) {
                    songNameView.setText(item.getName());
                    musicianView.setText("");
                    songNameView.setSelected(true);
                }
            }
        }
        // 无进度条
        progressBar.setProgress(0);
        nextView.setClickable(false);
        nextView.setImageResource(R.drawable.ic_icon_next_gray);
    }

    /**
     * Reads ex2SpotifyStatus without a null check; setProgressBaInfo calls it only after
     * ObjectUtils.isEmpty has ruled that out. Duration and position are parsed as doubles, divided
     * by 1000 and truncated. Example: "215000" and "61999" give max 215 and progress 61.
     */
    private static void showSpotifyData(Activity activity, AppCompatImageView nextView, TextView songNameView, TextView musicianView, ProgressBar progressBar) {
        songNameView.setTextColor(activity.getColor(R.color.text_default));
        if (!songNameView.getText().toString().equals(MainApplication.ex2SpotifyStatus.getTitle())) {
            songNameView.setSelected(true);
            songNameView.setText(MainApplication.ex2SpotifyStatus.getTitle());
            musicianView.setVisibility(View.VISIBLE);
            musicianView.setText(MainApplication.ex2SpotifyStatus.getArtist());
        }
        progressBar.setMax((int) (Double.parseDouble(MainApplication.ex2SpotifyStatus.getDuration()) / 1000.0)); // 进度条最大值
        progressBar.setProgress((int) (Double.parseDouble(MainApplication.ex2SpotifyStatus.getPosition()) / 1000.0));
        nextView.setClickable(true);
        nextView.setImageResource(R.drawable.ic_icon_next);
    }

    /**
     * Works like showSpotifyData, but duration and elapsed time are used without scaling,
     * truncated from double. Example: "180.5" and "42.9" give max 180 and progress 42. The caller
     * checks ex2AirPlayStatus before calling.
     */
    private static void showAirplayData(Activity activity, AppCompatImageView nextView, TextView songNameView, TextView musicianView, ProgressBar progressBar) {
        songNameView.setTextColor(activity.getColor(R.color.text_default));
        if (!songNameView.getText().toString().equals(MainApplication.ex2AirPlayStatus.getTitle())) {
            songNameView.setSelected(true);
            // The change check compares against the title, and the title is the text shown.
            songNameView.setText(MainApplication.ex2AirPlayStatus.getTitle());
            musicianView.setVisibility(View.VISIBLE);
            musicianView.setText(MainApplication.ex2AirPlayStatus.getArtist());
        }
        progressBar.setMax((int) (Double.parseDouble(MainApplication.ex2AirPlayStatus.getDuration()))); // 进度条最大值
        progressBar.setProgress((int) (Double.parseDouble(MainApplication.ex2AirPlayStatus.getElapsedTime())));
        nextView.setClickable(true);
        nextView.setImageResource(R.drawable.ic_icon_next);
    }

    /**
     * Resets the bar to its idle look: zero progress, play icon, the not-playing title in the
     * lighter color, empty artist, default cover, and a grey, non-clickable next button. The
     * progressView image follows only the KEY_IS_NIGHT preference, not the system night mode,
     * while coverView gets the day track icon in both themes.
     */
    private static void stopView(Activity activity, AppCompatImageView progressView, AppCompatImageView playStatusView, AppCompatImageView nextView, TextView songNameView, TextView musicianView, ProgressBar progressBar, AppCompatImageView coverView) {
        if((Boolean) SPUtils.get(activity, "KEY_IS_NIGHT", false)){
            progressView.setImageResource(R.drawable.icon_track_default_night);
        } else {
            progressView.setImageResource(R.drawable.icon_track_default);
        }
        progressBar.setProgress(0);
        playStatusView.setImageResource(R.drawable.ic_music_play);
        songNameView.setText(R.string.playing_playing_NotPlay);
        songNameView.setTextColor(activity.getColor(R.color.text_lighter));
        musicianView.setText("");
        coverView.setImageResource(R.drawable.icon_track_default);
        nextView.setClickable(false);
        nextView.setImageResource(R.drawable.ic_icon_next_gray);
    }

    /**
     * Reads title, artist and length from ex2RoonStatus.getNow_playing() and the seek value from
     * the status itself. Length and seek are decimal strings truncated to ints; for example,
     * "312.0" and "45.6" give max 312 and progress 45.
     */
    private static void showRoonData(Activity activity, AppCompatImageView nextView, TextView songNameView, TextView musicianView, ProgressBar progressBar) {
        songNameView.setTextColor(activity.getColor(R.color.text_default));
        if (!songNameView.getText().toString().equals(MainApplication.ex2RoonStatus.getNow_playing().getTitle())) {
            songNameView.setSelected(true);
            songNameView.setText(MainApplication.ex2RoonStatus.getNow_playing().getTitle());
            musicianView.setVisibility(View.VISIBLE);
            musicianView.setText(MainApplication.ex2RoonStatus.getNow_playing().getArtist());
        }
        progressBar.setMax((int) (Double.parseDouble(MainApplication.ex2RoonStatus.getNow_playing().getLength()))); // 进度条最大值
        progressBar.setProgress((int) (Double.parseDouble(MainApplication.ex2RoonStatus.getSeek())));
        nextView.setClickable(true);
        nextView.setImageResource(R.drawable.ic_icon_next);
    }

    /**
     * Builds a getDefaultCover URL on the host named by Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME
     * and loads it with Glide. A path inside a .cue file asks by the path up to the cue file.
     * Other tracks ask by title and artist, by title alone, or by the file path, in that order of
     * preference. Values are encoded with URLEncoder as UTF-8 form data, so a space becomes "+".
     */
    public static void getNowPlayCoverFile(Activity activity, ImageView imageView, String file, String title, String artist){
        String sdcard_path = "";
        try {
            if(file.toLowerCase().contains(".cue/")){
                // 获取 cue 的位置
                int index = file.indexOf("cue/");
                if(!TextUtils.isEmpty(file)) {
                    // index + 3 keeps the path through "cue" and drops the slash and track part.
                    // Example: "/music/album.cue/track01" gives index 13 and keeps
                    // "/music/album.cue".
                    sdcard_path = file.substring(0, index + 3);
                    // 将地址转码
                    String en = URLEncoder.encode(sdcard_path, "utf-8");
                    // 拼接地址
                    sdcard_path = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getDefaultCover?file=" + en;
                }
            } else {
                // 地址中有 title 和 artist 赋值，如果没有赋值file
                // 将地址转码
                if(!TextUtils.isEmpty(title) && !TextUtils.isEmpty(artist)){
                    // 将地址转码
                    String title_en = URLEncoder.encode(title, "utf-8");
                    String artist_en = URLEncoder.encode(artist, "utf-8");
                    // 拼接地址
                    sdcard_path = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getDefaultCover?title=" + title_en
                            + "&artist=" + artist_en;
                } else if(!TextUtils.isEmpty(title)){
                    // 将地址转码
                    String title_en = URLEncoder.encode(title, "utf-8");
                    // 拼接地址
                    sdcard_path = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getDefaultCover?title=" + title_en;
                } else {
                    // 将地址转码
                    String en = URLEncoder.encode(file, "utf-8");
                    // 拼接地址
                    sdcard_path = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getDefaultCover?file=" + en;
                }
            }

        } catch (UnsupportedEncodingException e) {
            // Exceptions are printed and swallowed, so the Glide load below still runs with
            // sdcard_path as it stood when the exception was thrown.
            e.printStackTrace();
        } catch (StringIndexOutOfBoundsException e){
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
        // refreshKey forms the Glide signature, so the same URL is served from cache until
        // MainApplication.refreshKey changes, after which it is fetched again. The placeholder
        // here follows the KEY_IS_NIGHT preference only.
        if ((Boolean) SPUtils.get(activity, "KEY_IS_NIGHT", false)) {
            Glide.with(activity)
                    .load(sdcard_path)
                    .signature(new ObjectKey(MainApplication.refreshKey))
                    .placeholder(R.drawable.icon_track_default_night)
                    .into(imageView);
        } else {
            Glide.with(activity)
                    .load(sdcard_path)
                    .signature(new ObjectKey(MainApplication.refreshKey))
                    .placeholder(R.drawable.icon_track_default)
                    .into(imageView);
        }
    }
}
