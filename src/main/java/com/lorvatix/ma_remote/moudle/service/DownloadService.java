/*
 * Downloads album covers for a list of albums passed in the start intent and saves each one under
 * the app's external pictures folder as the album title plus ".png". When the list is present and
 * non-empty, onStartCommand creates the folder and starts a background task. For each album
 * without a saved file, the task starts asynchronous lookups: a Tidal album search and a Qobuz
 * album search when those logins are stored, and an album-info request by title and album artist
 * that always runs. Each lookup downloads to the same path, after a check that keeps the path
 * inside the folder.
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
import com.lorvatix.ma_remote.bean.MpdAlbumBean;
import com.lorvatix.ma_remote.moudle.service.bean.AlbumQobuzBean;
import com.lorvatix.ma_remote.moudle.service.bean.AlbumTidalBean;
import com.lorvatix.ma_remote.moudle.service.bean.DownLoadEntity;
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

public class DownloadService extends Service {
    /**
     * Shared between onStartCommand and the background task. The task reads the field on every
     * loop step.
     */
    List<MpdAlbumBean> mpdAlbumBean  = new ArrayList<>();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing extra leaves the field null. The size check below then skips
        // both the folder and the task.
        mpdAlbumBean =intent != null ? intent.getParcelableArrayListExtra("mpdAlbumBean") : null;
        if (mpdAlbumBean!=null&&mpdAlbumBean.size()>0) {
            // The folder is created only when there is work, and before the task saves anything
            // into it.
            makeDir(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_Net);
            new DownLoadTask().execute("");
        }

        // Returns the start mode of the Service base class unchanged.
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Binding is not supported. Callers must start the service with the "mpdAlbumBean" Parcelable
     * list extra.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Asks for album info by title and album artist, so this path can tell same-titled albums
     * apart, unlike the Tidal and Qobuz searches, which send only the title.
     */
    private void getAlbumUrl(final String name, String artist) {
        RequestParams params = new RequestParams(Constant.LAST_FM_API_URL);
        params.addBodyParameter("method", "album.getinfo");
        params.addBodyParameter("album", name);
        params.addBodyParameter("artist", artist);
        params.addBodyParameter("api_key", Constant.API_KEY);
        params.addBodyParameter("format", "json");
        x.http().get(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {

                        DownLoadEntity downLoadEntity = GsonUtil.GsonToBean(result,
                                DownLoadEntity.class);

                        // Uses the fourth entry of the image list (index 3). If that URL is empty,
                        // no download is made. Failures and cancellations end this path without
                        // logging.
                        if (!downLoadEntity.getAlbum().getImage().get(3).get_$Text87().equals("")) {
                            // The file is named after the queried title. Albums that share a title
                            // therefore map to one file.
                            getAlbumDirNet(downLoadEntity.getAlbum().getImage().get(3).get_$Text87(), name);
                        }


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
                }
        );
    }

    // Create the storage directory
    public void makeDir(String fileName){
        File file = new File(fileName);
        if(!file.exists()){
            // mkdir creates only the last path element. Its parent comes from getExternalFilesDir.
            file.mkdir();
        }
    }

    /**
     * True only if path resolves under dir. For example, a title "../x" resolves to the parent
     * folder and is refused.
     */
    private boolean isInsideDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // Appending the separator stops a sibling folder whose name shares the prefix from
            // passing.
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            // Unresolvable paths are refused rather than saved.
            return false;
        }
    }

    // 使用网络地址直接获得图片
    private void getAlbumDirNet(String url, String name) {
        String saveDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_Net;
        // The ".png" name must match the name that doInBackground checks, or the album would be
        // fetched again on each run.
        String savePath = saveDir + "/" + name + ".png";
        // A title containing ".." segments that escape the folder is skipped silently.
        if (!isInsideDir(saveDir, savePath)) {
            return;
        }
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(savePath);
        // xUtils saves the body to savePath asynchronously. The callbacks only log the outcome.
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
                Log.e("url", url + "下载成功");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("url", url + "onError");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("url", url + "Cancell");
            }

            @Override
            public void onFinished() {
                Log.e("url", url + "Finish");
            }
        });
    }

    /**
     * Tidal album search by title with the stored country code. Only the top item's cover id is
     * turned into a 320x320 image URL.
     */
    private void getTidalImgAddress(String name, TidalLoginInfo tidalLoginInfo) {
        RequestParams params = new RequestParams(Constant.TIDAL_BASE_URL + "search");
        params.addHeader("Authorization", "Bearer " + TidalConstants.X_USER_TIDAL_TOKEN);
        params.addHeader("X-Tidal-Token", "YOUR_TIDAL_CLIENT_TOKEN");
        params.addBodyParameter("countryCode", tidalLoginInfo.getCountryCode());
        params.addBodyParameter("query", name);
        params.addBodyParameter("types", "ALBUMS");
        params.addBodyParameter("limit", "1");
        // limit 1 and offset 0 return only the first match, which is read at index 0.
        params.addBodyParameter("offset", "0");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("getTidalImgAddress",result);
                AlbumTidalBean albumTidalBean = GsonUtil.GsonToBean(result, AlbumTidalBean.class);
                // A cover id "ab-cd" becomes ".../images/ab/cd/320x320.jpg" through getImageUrl.
                String imgUrl = getImageUrl(albumTidalBean.getAlbums().getItems().get(0).getCover()) + "320x320.jpg";
                getTidalAlbumDirNet(imgUrl, name);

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
     * Qobuz album search by title. It takes the small image of the top result, whereas the artist
     * service takes the extra-large one.
     */
    private void getQobuzImgAddress(String name,QobuzLoginUser qobuzLoginUser){
        RequestParams params = new RequestParams(Constant.TQOBUZ_BASE_URL+"album/search");
        params.addBodyParameter("app_id", "YOUR_QOBUZ_APP_ID");
        params.addBodyParameter("user_auth_token",qobuzLoginUser.getUser_auth_token());
        params.addBodyParameter("query", name);
        params.addBodyParameter("limit","1");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("getQobuzImgAddress",result);
                AlbumQobuzBean artistImgBean = GsonUtil.GsonToBean(result, AlbumQobuzBean.class);
                String url = artistImgBean.getAlbums().getItems().get(0).getImage().getSmall();
               getQobuzAlbumDirNet(url,name);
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

    // 使用tidal获得的网络地址在获得图片
    private void getTidalAlbumDirNet(String url, String name) {
        // Same path as the other two downloads. The last write to finish decides which image
        // remains.
        String saveDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_Net;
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
                Log.e("albumTidalurl", url + "下载成功");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("albumTidalurl", url + "onError");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("albumTidalurl", url + "Cancell");
            }

            @Override
            public void onFinished() {
                Log.e("albumTidalurl", url + "Finish");
            }
        });
    }

    // 使用qobuz获得的网络地址在获得图片
    private void getQobuzAlbumDirNet(String url, String name) {
        // Target for the Qobuz image. The same inside-folder check applies before the request is
        // made.
        String saveDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_Net;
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
                Log.e("albumQobuzurl", url + "下载成功");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("albumQobuzurl", url + "onError");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("albumQobuzurl", url + "Cancell");
            }

            @Override
            public void onFinished() {
                Log.e("albumQobuzurl", url + "Finish");
            }
        });
    }

    /**
     * Builds a Tidal image URL from an image id.
     *
     * @param path the image id
     * @return the image URL without the size file name
     */
    public  String getImageUrl(String path) {
        // Turns each "-" in the cover id into "/" and adds a trailing "/", so callers can append
        // the size file name. An empty id adds nothing, and a null id adds the text "null".
        return "https://resources.tidal.com/images/"
                + (!TextUtils.isEmpty(path) ? path.replaceAll("-","/") + File.separator : path);
    }


    /**
     * Only schedules requests and returns at once. Downloads finish later in the xUtils callbacks.
     */
    private class DownLoadTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... strings) {
            TidalLoginInfo tidalLoginInfo;
            QobuzLoginUser qobuzLoginUser;
            // Logins are read once per run.
            tidalLoginInfo = AppPreferences.getInstance().getTidalLoginInfo();
            qobuzLoginUser = AppPreferences.getInstance().getQobuzLoginInfo();
            for (int i = 0; i < mpdAlbumBean.size(); i++) {
                // The check sees only covers already on disk. Requests still in flight do not
                // prevent another fetch of the same album.
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_Net + "/" + mpdAlbumBean.get(i).getAlbum() + ".png");
                if (!file.exists()) {
                    if (tidalLoginInfo!=null){

                        getTidalImgAddress(mpdAlbumBean.get(i).getAlbum(),tidalLoginInfo);
                    }

                    if (qobuzLoginUser!=null){
                        getQobuzImgAddress(mpdAlbumBean.get(i).getAlbum(),qobuzLoginUser);

                    }

                    // This lookup runs for every missing album, alongside any Tidal or Qobuz
                    // search.
                    getAlbumUrl(mpdAlbumBean.get(i).getAlbum(), mpdAlbumBean.get(i).getAlbumArtist());
                }

            }
            return null;

        }

    }

}
