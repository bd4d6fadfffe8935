/*
 * Downloads artist pictures for a list of artists handed over in the start intent and saves each
 * one under the app's external pictures folder as the artist's name plus ".png". onStartCommand
 * stores the list and creates the folder, then a background task walks it and, for each artist
 * with no saved file yet, starts up to three independent asynchronous lookups: a Tidal search and
 * a Qobuz search when the matching login is stored, and a two-step id-then-image lookup that
 * always runs. Each lookup ends in a download to the same file path. A path check rejects names
 * that would lead outside the folder.
 */
package com.lorvatix.ma_remote.moudle.service;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.bean.ArtistsBean;
import com.lorvatix.ma_remote.moudle.service.bean.ArtistIdBean;
import com.lorvatix.ma_remote.moudle.service.bean.ArtistImgBean;
import com.lorvatix.ma_remote.moudle.service.bean.QobuzImgBean;
import com.lorvatix.ma_remote.moudle.service.bean.TidalImgBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzLoginUser;
import com.lorvatix.ma_remote.tidal.domain.TidalConstants;
import com.lorvatix.ma_remote.tidal.domain.TidalLoginInfo;
import com.lorvatix.ma_remote.utils.GsonUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DownloadArtistService extends Service {

    /**
     * List the background task walks. onStartCommand replaces the reference, and the task reads
     * this field on every loop step, so it sees whichever list was set last.
     */
    List<ArtistsBean> artistsBean = new ArrayList<>();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        artistsBean.clear();
        // The sender must put the list under the key "artistsBeans1" as a Serializable. The cast
        // is unchecked, so a list of another element type fails only when an element is used.
        artistsBean = (List<ArtistsBean>) intent.getSerializableExtra("artistsBeans1");
        // The task writes into this folder, so it must exist before the task starts.
        makeDir(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.Artist_Net);
        // AsyncTask.execute runs tasks one after another on a single background thread, so tasks
        // from repeated starts queue rather than overlap.
        new DownLoadTask().execute("");

        // Returns the start mode of the Service base class unchanged.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Binding is not supported. Callers must use startService with the list extra.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    //  Look up the artist id, then get images of the artist
    private void getArtistUrl(String name) {
        // First step of the fallback path: look up the artist by name, then pass the first match's
        // id to getImgAddress together with the original name. The file is therefore named after
        // the queried name, not the matched artist.
        RequestParams params = new RequestParams(Constant.LAST_ARTIST_API_URL);
        params.addBodyParameter("query", name);
        params.addBodyParameter("fmt", "json");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Only the first search result is used. A failed or cancelled request ends this
                // path for the name, with nothing logged.
                ArtistIdBean artistIdBean = GsonUtil.GsonToBean(result, ArtistIdBean.class);
                getImgAddress(artistIdBean.getArtists().get(0).getId(), name);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    // Create the storage directory
    public void makeDir(String fileName) {
        File file = new File(fileName);
        // mkdir creates only the last path element, so the parent returned by getExternalFilesDir
        // must already exist. The boolean result is ignored.
        if (!file.exists()) {
            file.mkdir();
        }
    }

    /**
     * Returns true only when path resolves, after "." and ".." are resolved, to somewhere under
     * dir. For example, a name "../x" gives ".../Artist_Net/../x.png", which resolves to the
     * parent folder and returns false.
     */
    private boolean isInsideDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // The trailing separator stops a sibling folder whose name starts with the same text
            // from matching. For example, "/a/ArtX/f.png" does not start with "/a/Art/".
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            // If the paths cannot be resolved, the download is refused.
            return false;
        }
    }

    // 使用tidal获得的网络地址在获得图片
    private void getTidalArtistDirNet(String url, String name) {
        String saveDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.Artist_Net;
        // The extension is ".png" whatever format the URL serves, because doInBackground tests for
        // exactly name + ".png" to decide whether to fetch again.
        String savePath = saveDir + "/" + name + ".png";
        // An artist name containing ".." segments that climb out of the folder is skipped
        // silently.
        if (!isInsideDir(saveDir, savePath)) {
            return;
        }
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(savePath);//Set file save path
        // xUtils writes the response body to the save path and calls back later. The callbacks
        // only log, so neither success nor failure is reported to the rest of the app.
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }

            @Override
            public void onSuccess(File result) {
                Log.e("Artisturl", url + "下载成功");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("Artisturl", url + "onError");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("Artisturl", url + "Cancell");
            }

            @Override
            public void onFinished() {
                Log.e("Artisturl", url + "Finish");
            }
        });
    }

    // 使用qobuz获得的网络地址在获得图片
    private void getQobuzArtistDirNet(String url, String name) {
        String saveDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.Artist_Net;
        // Same target path as the Tidal and fallback downloads. Whichever request writes last
        // leaves its image in the file.
        String savePath = saveDir + "/" + name + ".png";
        if (!isInsideDir(saveDir, savePath)) {
            return;
        }
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(savePath);//Set file save path
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }

            @Override
            public void onSuccess(File result) {
                Log.e("Qobuzurl", url + "下载成功");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("Qobuzurl", url + "onError");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("Qobuzurl", url + "Cancell");
            }

            @Override
            public void onFinished() {
                Log.e("Qobuzurl", url + "Finish");
            }
        });
    }

    // 使用收集的网络地址直接获得图片
    private void getThirdArtistDirNet(String url, String name) {
        String saveDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.Artist_Net;
        // Last step of the fallback path. The URL comes from getImgAddress and is fetched as-is.
        String savePath = saveDir + "/" + name + ".png";
        if (!isInsideDir(saveDir, savePath)) {
            return;
        }
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(savePath);
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }

            @Override
            public void onSuccess(File result) {

                Log.e("ThirdArtisturl", url + "下载成功");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("ThirdArtisturl", url + "onError");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("ThirdArtisturl", url + "Cancell");
            }

            @Override
            public void onFinished() {
                Log.e("ThirdArtisturl", url + "Finish");
            }
        });
    }

    //  Get images of artists
    private void getImgAddress(String artistId, String artistName) {
        // Second step of the fallback path: the artist id is appended to the base URL. The first
        // thumbnail's URL in the response is then downloaded under the name passed along from
        // getArtistUrl.
        RequestParams params = new RequestParams(Constant.THIRD_BASE_URL + artistId);
        params.addBodyParameter("api_key", Constant.API_KEY2);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("DownloadArtistService", result);
                ArtistImgBean artistImgBean = GsonUtil.GsonToBean(result, ArtistImgBean.class);
                // Only the first thumbnail entry is taken, even if several are listed.
                String imgUrl = artistImgBean.getArtistthumb().get(0).getUrl();

                getThirdArtistDirNet(imgUrl, artistName);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    // get artist imgages of TIDAL
    private void getTidalImgAddress(String name, TidalLoginInfo tidalLoginInfo) {
        // Searches Tidal for the artist name using the stored login's country code. Failures end
        // this path without logging.
        RequestParams params = new RequestParams(Constant.TIDAL_BASE_URL + "search");
        params.addHeader("Authorization", "Bearer " + TidalConstants.X_USER_TIDAL_TOKEN);
        params.addHeader("X-Tidal-Token", "YOUR_TIDAL_CLIENT_TOKEN");
        params.addBodyParameter("countryCode", tidalLoginInfo.getCountryCode());
        params.addBodyParameter("query", name);
        params.addBodyParameter("types", "ARTISTS");
        // limit 1 and offset 0 ask for just the top match, which is the item read at index 0
        // below.
        params.addBodyParameter("limit", "1");
        params.addBodyParameter("offset", "0");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("getTidalImgAddress", result);
                TidalImgBean tidalImgBean = GsonUtil.GsonToBean(result, TidalImgBean.class);
                // The image size is part of the file name in the path
                String imgUrl = getImageUrl(tidalImgBean.getArtists().getItems().get(0).getPicture()) + "320x320.jpg";
                getTidalArtistDirNet(imgUrl, name);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });


    }


    //  Get the QOBUZ artist to access the picture service
    private void getQobuzImgAddress(String name, QobuzLoginUser qobuzLoginUser) {
        // Searches Qobuz artists by name with the user's auth token. Only the top result's
        // extra-large image URL is downloaded.
        RequestParams params = new RequestParams(Constant.TQOBUZ_BASE_URL + "artist/search");
        params.addBodyParameter("app_id", "YOUR_QOBUZ_APP_ID");
        params.addBodyParameter("user_auth_token", qobuzLoginUser.getUser_auth_token());
        params.addBodyParameter("query", name);
        params.addBodyParameter("limit", "1");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("getQobuzImgAddress", result);
                QobuzImgBean artistImgBean = GsonUtil.GsonToBean(result, QobuzImgBean.class);
                String url = artistImgBean.getArtists().getItems().get(0).getImage().getExtralarge();
                getQobuzArtistDirNet(url, name);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Builds a Tidal image URL from an image id.
     *
     * @param path the image id
     * @return the image URL without the size file name
     */
    public String getImageUrl(String path) {
        // Each "-" in the id becomes a path separator (File.separator, which is "/" on Android)
        // and a trailing separator is added, so callers can append a size file name. For example,
        // "ab-cd-ef" gives ".../images/ab/cd/ef/". An empty id appends nothing, and a null id
        // appends the text "null".
        return "https://resources.tidal.com/images/"
                + (!TextUtils.isEmpty(path) ? path.replaceAll("-", "/") + File.separator : path);
    }

    /**
     * Runs the loop off the main thread. It only schedules requests, and their callbacks run later
     * through xUtils.
     */
    private class DownLoadTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... strings) {
            TidalLoginInfo tidalLoginInfo;
            QobuzLoginUser qobuzLoginUser;
            // Login info is read once per run, so a login or logout during the run does not change
            // which searches start.
            tidalLoginInfo = AppPreferences.getInstance().getTidalLoginInfo();
            qobuzLoginUser = AppPreferences.getInstance().getQobuzLoginInfo();
            for (int i = 0; i < artistsBean.size(); i++) {
                // The existence check sees only files saved before this moment. Downloads still in
                // flight from this or an earlier run do not stop a second fetch.
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.Artist_Net + "/" + artistsBean.get(i).getArtist() + ".png");
                if (!file.exists()) {
                    if (tidalLoginInfo != null) {

                        getTidalImgAddress(artistsBean.get(i).getArtist(), tidalLoginInfo);
                    }

                    if (qobuzLoginUser != null) {
                        getQobuzImgAddress(artistsBean.get(i).getArtist(), qobuzLoginUser);

                    }

                    // The fallback lookup runs for every missing artist, even when a Tidal or
                    // Qobuz search was also started.
                    getArtistUrl(artistsBean.get(i).getArtist());
                }

            }
            // No result is needed, because work finishes in the request callbacks.
            return null;
        }

    }
}
