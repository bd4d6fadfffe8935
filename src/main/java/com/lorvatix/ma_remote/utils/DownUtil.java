/*
 * Fetches a picture for each artist in a list and saves it as "<artist>.png" in an app-private
 * pictures subfolder, skipping artists whose file already exists. downLoad posts one runnable on a
 * Handler. Each run either skips the current artist and reposts itself after a second, or starts a
 * lookup whose onFinished advances the cursor and reposts, so only one lookup runs at a time. The
 * walk makes up to three passes over the list, each with its own index: a Tidal search if Tidal
 * login info is stored, a Qobuz search if Qobuz login info is stored, and then a two-step search
 * by name and id. After the last pass, release stops the looper thread and executor that init
 * started for the task queue.
 */
package com.lorvatix.ma_remote.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ProgressBar;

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

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DownUtil {

    /**
     * Runs its own Looper so that mPoolThreadHandler can receive task messages; release quits that
     * Looper, which ends the thread.
     */
    private Thread mPoolThread;
    private Handler mPoolThreadHandler;
    private Runnable runnable;
    // 定义线程信号量，初始化为0，即获得许可时阻塞
    private final Semaphore mHandlerSemaphore = new Semaphore(0);
    private ExecutorService mThreadPool;
    // 任务队列
    private LinkedList<Runnable> mTasks;
    // 默认10线程（队列和池子）
    private static final int DEFAULT_THREAD_COUNT = 10;
    /**
     * Limits dispatched tasks: it starts with DEFAULT_THREAD_COUNT permits, and the pool thread
     * takes one after each task it hands to the executor.
     */
    private Semaphore semaphore;
    private String path;
    private String targetFile;
    private int threadNum;
    // 文件总大小
    private int fileSize;
    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that constructs
     * this object; every delayed run of the artist walk goes through it.
     */
    private final Handler handler = new Handler();
    /**
     * Artists are walked in list order. The second constructor stores the caller's list itself,
     * while the first leaves it empty, in which case every pass ends at once.
     */
    List<ArtistsBean> artistsBean = new ArrayList<>();
    /**
     * Cursor for the Tidal pass. Like qobuzIndex and artistIndex, it moves on by one per artist,
     * either in the walk's skip branch or in the onFinished of that pass's lookup.
     */
    private int tidalIndex = 0;
    private int qobuzIndex = 0;
    private int artistIndex = 0;
    private final Context context;


    /**
     * 构造方法
     *
     * @param path      下载路径地址
     * @param targetFile 保存文件名
     * @param threadNum 线程数量
     */
    public DownUtil(Context context, String path, String targetFile, int threadNum, ProgressBar bar) {
        // The bar gets progress computed from fileSize and the sizes reported in 0x123 messages;
        // the folder and the pool thread are set up as in the other constructor.
        this.path = path;
        this.targetFile = targetFile;
        this.threadNum = threadNum;
        this.context = context;
        // getExternalFilesDir gives the app-specific pictures folder and creates it when needed,
        // so makeDir only has to add the last level, Constant.Artist_Net.
        String artistPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.Artist_Net;

        makeDir(artistPath);
        this.init();

        mUIThreadHandler = new Handler() {
            // Kept in the handler across messages, so it holds the running total of every reported
            // chunk, not just the last one.
            int sumSize = 0;
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0x123){
                    // 获取Message中的进度信息
                    int size = msg.getData().getInt("upper");
                    sumSize = sumSize + size;
                    Log.d("sumSize", sumSize +"");
                    // Percentage of fileSize received so far, computed in double to avoid integer
                    // division: with fileSize 2000 and sumSize 500, the bar is set to 25.
                    bar.setProgress((int) (((sumSize * 1.0) / fileSize) * 100));
                }
            }
        };
    }



    public DownUtil(Context context, ArrayList<ArtistsBean> artistsBean) {

        this.threadNum = 20;
        this.context = context;
        this.artistsBean = artistsBean;
        // With a null context, neither the folder nor the pool thread and executor are created;
        // downLoad also ignores a null context, so the walk never starts in that case.
        if (context != null) {
            String artistPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.Artist_Net;

            makeDir(artistPath);
            this.init();
        }
    }


    /**
     * Creates only the last level of path, and only when nothing exists there yet.
     */
    public void makeDir(String path){
        File dir = new File(path);
        if(!dir.exists()){
            //创建目录
            dir.mkdir();
        }
    }

    /**
     * 艺术家图片文件，路径不在图片目录内时返回 null
     */
    private File artistImageFile(String artistName) {
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.Artist_Net);
        File file = new File(dir.getPath() + "/" + artistName + ".png");
        try {
            // Canonical paths resolve ".." and links. A name like "../x" therefore lands outside
            // the folder, fails the prefix test and yields null. The trailing separator stops a
            // sibling folder whose name merely begins with the same text from passing.
            String base = dir.getCanonicalPath() + File.separator;
            if (file.getCanonicalPath().startsWith(base)) {
                return file;
            }
        } catch (IOException e) {
            // A failure to resolve either path also falls through to null, which the walk treats
            // as an artist to skip.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 初始化任务线程池
     */
    private void init(){
        // 后台轮询线程
        mPoolThread = new Thread(){
            @Override
            public void run() {
                // Looper.prepare must run before the Handler is created on this thread, because
                // the Handler binds to the thread's Looper.
                Looper.prepare();
                // 创建轮询线程的Handler
                mPoolThreadHandler = new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        // addTask queues a task before it sends this message, so each 0x111
                        // message finds a task waiting and moves it to the executor.
                        if (msg.what == 0x111){
                            // 从线程池取出一个任务进行执行
                            mThreadPool.execute(getTask());
                            // 获取信号量，限制同时运行的任务数量
                            try {
                                // Takes one permit per dispatched task; when none are left, this
                                // call blocks the pool thread, and later 0x111 messages stay
                                // queued until a permit is released.
                                semaphore.acquire();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                };
                // 释放一个信号量（队列未被创建时获取该信号量的线程将被阻塞）
                mHandlerSemaphore.release();
                // Does not return until release quits this Looper.
                Looper.loop();
            }
        };
        // 启动轮询线程
        mPoolThread.start();

        // 1.新建线程池（通过Executors可以创建多种类型的线程池，不同的线程池有不同的特点）
        mThreadPool = Executors.newFixedThreadPool(DEFAULT_THREAD_COUNT);

        // 2.新建任务队列
        mTasks = new LinkedList<>();
        // 3.初始化信号量
        semaphore = new Semaphore(DEFAULT_THREAD_COUNT);

    }

    /**
     * Login info is read once here and captured by the runnable, so a login or logout during the
     * walk does not change which passes run. The first run comes 500 ms after this call. Each
     * later run comes after a 1000 ms delay, whether the artist was skipped or looked up.
     */
    public void  downLoad(Context context){
        if (context != null) {
            TidalLoginInfo tidalLoginInfo = AppPreferences.getInstance().getTidalLoginInfo();
            QobuzLoginUser qobuzLoginUser = AppPreferences.getInstance().getQobuzLoginInfo();
            runnable = new Runnable() {
                @Override
                public void run() {
                    // With Tidal info, the Tidal pass runs first. Once tidalIndex reaches the end,
                    // the Qobuz pass runs if Qobuz info exists, and then the fallback pass over
                    // artistIndex. Each pass rechecks the file, so an artist saved by an earlier
                    // pass is skipped later if its file exists by then.
                    if (tidalLoginInfo!=null) {
                        if (tidalIndex < artistsBean.size()) {
                            File file = artistImageFile(artistsBean.get(tidalIndex).getArtist());
                            // A null file (a name resolving outside the folder) and an existing
                            // file both take the skip branch; only a missing file inside the
                            // folder starts a lookup.
                            if (file != null && !file.exists()) {
                                // No repost here: getTidalImgAddress advances tidalIndex and
                                // reposts in its onFinished, which keeps a single lookup in
                                // flight.
                                getTidalImgAddress(artistsBean.get(tidalIndex).getArtist(), tidalLoginInfo);
                            } else {
                                tidalIndex ++;
                                handler.postDelayed(runnable, 1000);
                            }
                        } else {
                            if (qobuzLoginUser != null) {
                                if (qobuzIndex < artistsBean.size()) {
                                    File file = artistImageFile(artistsBean.get(qobuzIndex).getArtist());
                                    if (file != null && !file.exists()) {
                                        getQobuzImgAddress(artistsBean.get(qobuzIndex).getArtist(), qobuzLoginUser);
                                    } else {
                                        qobuzIndex ++;
                                        handler.postDelayed(runnable, 1000);
                                    }
                                } else {
                                    if (artistIndex < artistsBean.size()) {
                                        File file = artistImageFile(artistsBean.get(artistIndex).getArtist());
                                        if (file != null && !file.exists()) {
                                            getArtistUrl(artistsBean.get(artistIndex).getArtist());
                                        } else {
                                            artistIndex ++;
                                            handler.postDelayed(runnable, 1000);
                                        }
                                    } else {
                                        // Drops any queued copy of the runnable before release, so
                                        // no run of the walk is left pending once the pool thread
                                        // is stopped.
                                        handler.removeCallbacks(runnable);
                                        release();
                                    }
                                }
                            } else {
                                if (artistIndex < artistsBean.size()) {
                                    File file = artistImageFile(artistsBean.get(artistIndex).getArtist());
                                    if (file != null && !file.exists()) {
                                        getArtistUrl(artistsBean.get(artistIndex).getArtist());
                                    } else {
                                        artistIndex ++;
                                        handler.postDelayed(runnable, 1000);
                                    }
                                } else {
                                    handler.removeCallbacks(runnable);
                                    release();
                                }
                            }
                        }
                    } else {
                        // Without Tidal info, the Qobuz pass comes first when Qobuz info exists;
                        // otherwise the walk goes straight to the fallback pass.
                        if (qobuzLoginUser != null) {
                            if (qobuzIndex < artistsBean.size()) {
                                File file = artistImageFile(artistsBean.get(qobuzIndex).getArtist());
                                if (file != null && !file.exists()) {
                                    getQobuzImgAddress(artistsBean.get(qobuzIndex).getArtist(), qobuzLoginUser);
                                } else {
                                    qobuzIndex ++;
                                    handler.postDelayed(runnable, 1000);
                                }
                            } else {
                                if (artistIndex < artistsBean.size()) {
                                    File file = artistImageFile(artistsBean.get(artistIndex).getArtist());
                                    if (file != null && !file.exists()) {
                                        getArtistUrl(artistsBean.get(artistIndex).getArtist());
                                    } else {
                                        artistIndex ++;
                                        handler.postDelayed(runnable, 1000);
                                    }
                                } else {
                                    handler.removeCallbacks(runnable);
                                    release();
                                }
                            }
                        } else {
                            if (artistIndex < artistsBean.size()) {
                                File file = artistImageFile(artistsBean.get(artistIndex).getArtist());
                                if (file != null && !file.exists()) {
                                    getArtistUrl(artistsBean.get(artistIndex).getArtist());
                                } else {
                                    artistIndex ++;
                                    handler.postDelayed(runnable, 1000);
                                }
                            } else {
                                handler.removeCallbacks(runnable);
                                release();
                            }
                        }
                    }
                }
            };
            handler.postDelayed(runnable, 500);
        }
    }

    /**
     * 获取一个任务，在线程池中执行
     */
    private Runnable getTask(){
        // Returns null when the queue is empty; otherwise tasks come out in the order addTask
        // queued them.
        if (!mTasks.isEmpty())
            return mTasks.removeFirst();
        return null;
    }

    /**
     * Ends the pool's looper thread and the pool once the walk is over; nothing hands them a task
     * after that.
     */
    private void release() {
        // mPoolThreadHandler is set on the pool thread, so it can still be null if that thread has
        // not run that far; its Looper is then not quit here.
        if (mPoolThreadHandler != null) {
            mPoolThreadHandler.getLooper().quit();
        }
        // shutdown lets tasks already handed to the executor finish but accepts no new ones.
        mThreadPool.shutdown();
    }

    /**
     * 添加一个任务到任务队列
     */
    private synchronized void addTask(Runnable runnable){
        // 每次将任务添加到任务队列后，发送一个信号，通知队列取出任务
        mTasks.add(runnable);
        // The handler is built on the pool thread, so right after init it may still be null.
        // Waiting for the permit that thread releases after building it ensures sendEmptyMessage
        // below has a handler.
        try {
            // mPoolThreadHandler非空说明已有线程被创建
            if (mPoolThreadHandler == null){
                // 获取一个信号量
                mHandlerSemaphore.acquire();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mPoolThreadHandler.sendEmptyMessage(0x111);
    }

   private void getTidalImgAddress(String artistName, TidalLoginInfo tidalLoginInfo) {
        // Tidal artist search for the single best match (limit 1, offset 0), using the country
        // code from the stored login info.
        RequestParams tidalParams = new RequestParams(Constant.TIDAL_BASE_URL + "search");
        tidalParams.addHeader("Authorization", "Bearer " + TidalConstants.X_USER_TIDAL_TOKEN);
        tidalParams.addHeader("X-Tidal-Token", "YOUR_TIDAL_TOKEN");
        tidalParams.addBodyParameter("countryCode", tidalLoginInfo.getCountryCode());
        tidalParams.addBodyParameter("query", artistName);
        tidalParams.addBodyParameter("types", "ARTISTS");
        tidalParams.addBodyParameter("limit", "1");
        tidalParams.addBodyParameter("offset", "0");
        x.http().get(tidalParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("getTidalImgAddress", result);
                TidalImgBean tidalImgBean = GsonUtil.GsonToBean(result, TidalImgBean.class);
                //获取艺术家图片的 url 地址
                String s = getImageUrl(tidalImgBean.getArtists().getItems().get(0).getPicture());
                // Adds the size file name to the path from getImageUrl: a picture id "ab-cd" gives
                // the base image path followed by "ab/cd/320x320.jpg".
                String url = s + "320x320.jpg";
                // The URL is built before this check, but only a non-null picture id leads to a
                // download.
                if (tidalImgBean.getArtists().getItems().get(0).getPicture() != null)
                    getTidalArtistDirNet(url, artistName);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
               // onFinished follows success, error or cancel alike, so the cursor moves past this
               // artist even when the search fails. The image download started in onSuccess runs
               // on its own and is not waited for.
               tidalIndex ++;
               handler.postDelayed(runnable, 1000);
            }
        });
    }

    private void getQobuzImgAddress(String artistName, QobuzLoginUser qobuzLoginUser) {
        // Qobuz artist search for the single best match, authorised with the stored user token.
        RequestParams params = new RequestParams(Constant.TQOBUZ_BASE_URL + "artist/search");
        params.addBodyParameter("app_id", "YOUR_QOBUZ_APP_ID");
        params.addBodyParameter("user_auth_token", qobuzLoginUser.getUser_auth_token());
        params.addBodyParameter("query", artistName);
        params.addBodyParameter("limit", "1");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("getQobuzImgAddress", result);
                QobuzImgBean qobuzImgBean = GsonUtil.GsonToBean(result, QobuzImgBean.class);
                //获取艺术家图片的 url 地址
                String url = qobuzImgBean.getArtists().getItems().get(0).getImage().getExtralarge();
                getQobuzArtistDirNet(url, artistName);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // As in the Tidal lookup, the cursor advances and the walk reposts whatever the
                // outcome, without waiting for the image download.
                qobuzIndex ++;
                handler.postDelayed(runnable, 1000);
            }
        });
    }

    /**
     * Tidal picture ids use dashes where the image path uses slashes: "ab-cd-ef" becomes the base
     * path plus "ab/cd/ef/". The caller then appends the size file name. An empty id leaves only
     * the base.
     */
    public String getImageUrl(String picture) {
        String covertUrl = "https://resources.tidal.com/images/";
        if (!TextUtils.isEmpty(picture)) {
            picture = picture.replaceAll("-", "/");
            picture += File.separator;
        }
        covertUrl += picture;
        return covertUrl;
    }

    private void getTidalArtistDirNet(String url, String artistName) {
        // Returns without any request when the name resolves outside the pictures folder.
        // Otherwise xUtils writes the response body to that file, and the callbacks only log.
        File saveFile = artistImageFile(artistName);
        if (saveFile == null) {
            return;
        }
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(saveFile.getPath());
        x.http().get(params, new Callback.ProgressCallback<File>() {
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

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }
        });

    }

    /**
     * Applies the same saving rule as getTidalArtistDirNet to the Qobuz image URL.
     */
    private void getQobuzArtistDirNet(String url, String artistName) {
        File saveFile = artistImageFile(artistName);
        if (saveFile == null) {
            return;
        }
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(saveFile.getPath());
        x.http().get(params, new Callback.ProgressCallback<File>() {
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

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {


            }
        });
    }

    /**
     * Applies the same saving rule to the thumbnail URL found by getImgAddress.
     */
    private void getThirdArtistDirNet(String imgUrl, String artistName) {
        File saveFile = artistImageFile(artistName);
        if (saveFile == null) {
            return;
        }
        RequestParams params1 = new RequestParams(imgUrl);
        params1.setSaveFilePath(saveFile.getPath());
        x.http().get(params1, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                Log.e("ThirdArtisturl", imgUrl + "下载成功");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("ThirdArtisturl", imgUrl + "onError");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("ThirdArtisturl", imgUrl + "Cancell");
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }
        });
    }

    /**
     * First step of the fallback pass: searches artists by name in JSON format and hands the id of
     * the first result to getImgAddress.
     */
    private void getArtistUrl(String artistName){
        RequestParams params = new RequestParams(Constant.LAST_ARTIST_API_URL);
        params.addBodyParameter("query", artistName);
        params.addBodyParameter("fmt", "json");
        x.http().get(params, new Callback.CommonCallback<String>() {
            // 已交给 getImgAddress 时，由它推进到下一个艺术家
            boolean imgRequested = false;

            @Override
            public void onSuccess(String result) {
                ArtistIdBean artistIdBean = GsonUtil.GsonToBean(result, ArtistIdBean.class);
                if (artistIdBean.getArtists().size() != 0){
                    // Set before the handoff, so this callback's onFinished, which runs after
                    // onSuccess, does not advance artistIndex a second time. With a match, only
                    // getImgAddress moves on; with no match or an error, this onFinished does.
                    imgRequested = true;
                    getImgAddress(artistIdBean.getArtists().get(0).getId(), artistName);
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
                if (!imgRequested) {
                    artistIndex ++;
                    handler.postDelayed(runnable, 1000);
                }
            }
        });
    }

    private void getImgAddress(String artistId, String artistName) {
        // Appends the artist id to the base URL as a path segment and sends the API key as a
        // parameter.
        RequestParams params = new RequestParams(Constant.THIRD_BASE_URL + artistId);
        params.addBodyParameter("api_key", Constant.API_KEY2);
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Log.e("DownloadArtistService", result);
                ArtistImgBean artistImgBean = GsonUtil.GsonToBean(result, ArtistImgBean.class);
                // A missing thumbnail list and an empty one both leave the artist without a
                // picture; only the first thumbnail is downloaded.
                if (artistImgBean.getArtistthumb() != null) {
                    Log.e("getImgAddress", "" + artistImgBean);
                    if (artistImgBean.getArtistthumb().size() != 0) {
                        String imgUrl = artistImgBean.getArtistthumb().get(0).getUrl();
                        getThirdArtistDirNet(imgUrl, artistName);
                    }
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
                // After a successful id search, the fallback pass advances only here, one step per
                // artist, whatever the image lookup returned.
                artistIndex ++;
                handler.postDelayed(runnable, 1000);
            }
        });
    }

    /**
     * Assigned only by the first constructor, where it turns 0x123 messages into progress bar
     * updates.
     */
    private Handler mUIThreadHandler;

}
