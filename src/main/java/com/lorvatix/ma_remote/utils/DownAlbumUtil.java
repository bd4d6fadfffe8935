/*
 * Fetches cover art for a list of albums and saves each one as "<album>.png" in the AlbumDir_Net
 * folder under the app's external Pictures directory. downLoad builds a single Runnable that a
 * Handler reposts after every step. Each run picks the first source whose index has not yet passed
 * the list: Tidal (only when Tidal login info exists), then Qobuz (only when a Qobuz login
 * exists), then last.fm. Each source makes its own full pass over the list. Albums that already
 * have a saved file are skipped, so later passes only fill the gaps that earlier passes left. The
 * callbacks of each source's HTTP request advance the shared index and repost the Runnable; once
 * every pass is done, release stops the pool thread and executor that init set up.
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
import com.lorvatix.ma_remote.bean.MpdAlbumBean;
import com.lorvatix.ma_remote.moudle.service.bean.AlbumQobuzBean;
import com.lorvatix.ma_remote.moudle.service.bean.AlbumTidalBean;
import com.lorvatix.ma_remote.moudle.service.bean.DownLoadEntity;
import com.lorvatix.ma_remote.moudle.service.bean.ImageBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzLoginUser;
import com.lorvatix.ma_remote.tidal.domain.TidalConstants;
import com.lorvatix.ma_remote.tidal.domain.TidalLoginInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DownAlbumUtil {


    private String path;
    private String targetFile;
    private int threadNum;
    /**
     * Used as the divisor when mUIThreadHandler turns the running byte total into a percentage.
     */
    private int fileSize;
    /**
     * 线程池
     */
    private ExecutorService mThreadPool;
    /**
     * 线程池中默认的线程数量
     */
    private static final int DEFAULT_THREAD_COUNT = 10;
    /**
     * 任务队列
     */
    private LinkedList<Runnable> mTasks;
    /**
     * 后台轮询线程
     */
    private Thread mPoolThread;
    /**
     * Assigned on mPoolThread inside its run, not on the constructing thread. addTask therefore
     * waits on mHandlerSemaphore while this is still null.
     */
    private Handler mPoolThreadHandler;
    /**
     * 运行在UI线程的handler，用于更新下载进度条
     */
    private Handler mUIThreadHandler;
    /**
     * 引入一个初始值为0的信号量，防止mPoolThreadHandler未初始化完成
     */
    private final Semaphore mHandlerSemaphore = new Semaphore(0);
    /**
     * Holds DEFAULT_THREAD_COUNT permits. The pool thread takes one after each task it hands to
     * mThreadPool, and blocks its looper once none are left.
     */
    private Semaphore semaphore;
    private final Context context;

    /**
     * Sets up a progress-bar download: it stores the target details, ensures the Artist_Net folder
     * exists, starts the pool machinery, and wires bar updates through mUIThreadHandler.
     */
    public DownAlbumUtil(Context context, String path, String targetFile, int threadNum, final ProgressBar bar) {
        this.path = path;
        this.targetFile = targetFile;
        this.threadNum = threadNum;
        this.context = context;
        makeDir(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)+"/"+Constant.Artist_Net);
        init();


        // Created without a Looper argument, so it binds to the looper of the thread running this
        // constructor. The bar is only touched from that thread.
        mUIThreadHandler = new Handler() {
            // Because this is a field of the anonymous handler, the running total survives across
            // messages instead of restarting at each one.
            int sumSize = 0;

            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0x123) {
                    int upper = msg.getData().getInt("upper");
                    sumSize += upper;
                    Log.d("sumSize", sumSize + "");
                    // The total is turned into a whole percentage. For example, with fileSize 200
                    // and chunks of 30 and 20 bytes received, sumSize is 50 and the bar is set to
                    // 25.
                    bar.setProgress((int) (sumSize * 1.0 / fileSize * 100));
                }
            }
        };
    }

    /**
     * The albums walked by downLoad. tidalIndex, qobuzIndex and albumIndex each point into this
     * list, one per source pass.
     */
    ArrayList<MpdAlbumBean> mpdAlbumBean = new ArrayList<>();

    /**
     * Sets up a cover-art run over the given albums. It makes sure the AlbumDir_Net folder exists,
     * because every save path and the isInAlbumDir check are built under it.
     */
    public DownAlbumUtil(Context context, ArrayList<MpdAlbumBean> mpdAlbumBeans) {
        this.threadNum = 20;
        this.context = context;
        this.mpdAlbumBean = mpdAlbumBeans;
        makeDir(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/"+ Constant.AlbumDir_Net);
        init();
    }

    /**
     * File.mkdir creates only the last path segment, so the parent directory must already exist; a
     * folder that is already there is left untouched.
     */
    public void makeDir(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdir();
        }
    }

    /**
     * Starts a looper thread whose handler feeds queued tasks to a fixed pool. The pool, the task
     * queue and the permit semaphore are assigned after start(), on the calling thread.
     */
    private void init() {
        mPoolThread = new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                mPoolThreadHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // One such message is sent per addTask call, so each message moves exactly
                        // one queued task into the pool.
                        if (msg.what == 0x111) {
                            //从线程池中取一个线程取执行Runnable中的任务
                            mThreadPool.execute(getTask());
                            try {
                                //该方法会阻塞该线程，直到semaphore（线程池容量）有可用的线程
                                semaphore.acquire();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                };
                // 释放一个信号量
                mHandlerSemaphore.release();
                // Blocks here, handling messages, until release quits this looper; only then does
                // run return.
                Looper.loop();
            }
        };
        mPoolThread.start();

        // Ten worker threads, matching the permit count of semaphore below.
        mThreadPool = Executors.newFixedThreadPool(DEFAULT_THREAD_COUNT);
        mTasks = new LinkedList<>();
        semaphore = new Semaphore(DEFAULT_THREAD_COUNT);
    }

    private Runnable runnable;

    /**
     * Reads the Tidal and Qobuz logins once, at call time; a login made later does not change this
     * run. Only the stored runnable is ever reposted, so calling this again replaces that runnable
     * for the steps still pending.
     */
    public void downLoad(Context context) {
        final TidalLoginInfo tidalLoginInfo = AppPreferences.getInstance().getTidalLoginInfo();
        final QobuzLoginUser qobuzLoginUser = AppPreferences.getInstance().getQobuzLoginInfo();
        // Each run performs at most one step: it either starts one request, skips one
        // already-saved album, or finishes the whole job.
        runnable = new Runnable() {
            @Override
            public void run() {
                // A Tidal login puts Tidal first; only after tidalIndex reaches the list size do
                // the Qobuz and last.fm passes begin.
                if (tidalLoginInfo != null) {
                    //tidal不为空的时候，tidal优先
                    if (tidalIndex >= mpdAlbumBean.size()) {
                        //当tidal用完之后继续
                        if (qobuzLoginUser != null) {
                            //qobuz不为空
                            if (qobuzIndex >= mpdAlbumBean.size()) {
                                //qobuz也用完了，继续last.fm
                                if (albumIndex >= mpdAlbumBean.size()) {
                                    // Drops any pending post of the runnable before stopping the
                                    // pool thread and executor, so no further step runs.
                                    handler.removeCallbacks(runnable);
                                    release();
                                } else {
                                    // The file is named after the album alone, so two entries with
                                    // the same album name share one file and the second one is
                                    // skipped.
                                    File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_Net + "/" + mpdAlbumBean.get(albumIndex).getAlbum() + ".png");
                                    if (!dir.exists()) {
                                        //last.fm没用完就，last.fm
                                        getAlbumUrl(mpdAlbumBean.get(albumIndex).getAlbum(), mpdAlbumBean.get(albumIndex).getAlbumArtist());
                                    } else {
                                        albumIndex++;
                                        // The one-second delay between albums also applies when an
                                        // album is skipped without any request.
                                        handler.postDelayed(runnable, 1000);
                                    }
                                }
                            } else {
                                File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_Net + "/" + mpdAlbumBean.get(qobuzIndex).getAlbum() + ".png");
                                if (!dir.exists()) {
                                    //qobuz没用完就，qobuz
                                    getQobuzImgAddress(mpdAlbumBean.get(qobuzIndex).getAlbum(), qobuzLoginUser);
                                } else {
                                    qobuzIndex++;
                                    handler.postDelayed(runnable, 1000);
                                }
                            }
                        } else if (albumIndex >= mpdAlbumBean.size()) {
                            handler.removeCallbacks(runnable);
                            release();
                        } else {
                            File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_Net + "/" + mpdAlbumBean.get(albumIndex).getAlbum() + ".png");
                            if (!dir.exists()) {
                                //last.fm没用完就，last.fm
                                getAlbumUrl(mpdAlbumBean.get(albumIndex).getAlbum(), mpdAlbumBean.get(albumIndex).getAlbumArtist());
                            } else {
                                albumIndex++;
                                handler.postDelayed(runnable, 1000);
                            }
                        }
                    } else {
                        // A request is made only for a missing file; for example, with three
                        // albums where the second is already saved, Tidal is queried for the first
                        // and third only.
                        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_Net + "/" + mpdAlbumBean.get(tidalIndex).getAlbum() + ".png");
                        if (!dir.exists()) {
                            //tidal没用完就继续tidal
                            getTidalImgAddress(mpdAlbumBean.get(tidalIndex).getAlbum(), tidalLoginInfo);
                        } else {
                            tidalIndex++;
                            handler.postDelayed(runnable, 1000);
                        }
                    }
                } else {
                    //没有tidal的时候
                    if (qobuzLoginUser != null) {
                        // With no Tidal login, the order is Qobuz, then last.fm; the same end
                        // check and skip rule apply.
                        if (qobuzIndex >= mpdAlbumBean.size()) {
                            //qobuz用完了就last.fm
                            if (albumIndex >= mpdAlbumBean.size()) {
                                handler.removeCallbacks(runnable);
                                release();
                            } else {
                                File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_Net + "/" + mpdAlbumBean.get(albumIndex).getAlbum() + ".png");
                                if (!dir.exists()) {
                                    //last.fm没用完就，last.fm
                                    getAlbumUrl(mpdAlbumBean.get(albumIndex).getAlbum(), mpdAlbumBean.get(albumIndex).getAlbumArtist());
                                } else {
                                    albumIndex++;
                                    handler.postDelayed(runnable, 1000);
                                }
                            }
                        } else {
                            //qobuz没用完就继续qobuz
                            File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_Net + "/" + mpdAlbumBean.get(qobuzIndex).getAlbum() + ".png");
                            if (!dir.exists()) {
                                //qobuz没用完就，qobuz
                                getQobuzImgAddress(mpdAlbumBean.get(qobuzIndex).getAlbum(), qobuzLoginUser);
                            } else {
                                qobuzIndex++;
                                handler.postDelayed(runnable, 1000);
                            }
                        }
                    } else {
                        //当都没有的时候只用last.fm
                        if (albumIndex >= mpdAlbumBean.size()) {
                            // With neither login, last.fm is the only pass. On an empty list, the
                            // first run finds albumIndex 0 >= 0 and releases at once.
                            handler.removeCallbacks(runnable);
                            release();
                        } else {
                            File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_Net + "/" + mpdAlbumBean.get(albumIndex).getAlbum() + ".png");
                            if (!dir.exists()) {
                                //last.fm没用完就，last.fm
                                getAlbumUrl(mpdAlbumBean.get(albumIndex).getAlbum(), mpdAlbumBean.get(albumIndex).getAlbumArtist());
                            } else {
                                albumIndex++;
                                handler.postDelayed(runnable, 1000);
                            }
                        }
                    }
                }
            }
        };
        // The first step starts half a second after the call; every later step is spaced by the
        // one-second reposts.
        handler.postDelayed(runnable, 500);

    }

    /**
     * A field initializer, so it exists before either constructor body runs. It binds to the
     * constructing thread's looper, and every step of the walk runs there.
     */
    private final Handler handler = new Handler();


    private final Runnable sonRunable = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Each index counts how far its own source's pass has got; the runnable compares each one with
     * mpdAlbumBean.size() to tell when a pass is finished.
     */
    private int tidalIndex = 0;
    private int qobuzIndex = 0;
    private int albumIndex = 0;

    /**
     * Ends the pool's looper thread and the pool once the walk is over; nothing hands them a task
     * after that.
     */
    private void release() {
        if (mPoolThreadHandler != null) {
            // Quitting the looper makes Looper.loop return, which ends mPoolThread.
            mPoolThreadHandler.getLooper().quit();
        }
        // shutdown lets tasks already submitted finish, but any later execute call is rejected.
        mThreadPool.shutdown();
    }

    /**
     * 从任务队列取出一个方法
     */
    private Runnable getTask() {
        // Tasks leave in the order they were added (first in, first out); an empty queue gives
        // null.
        if (!mTasks.isEmpty()) {
            return mTasks.removeFirst();
        }
        return null;
    }

    /**
     * Synchronized so that concurrent callers append to the LinkedList and wait on the semaphore
     * one at a time.
     */
    private synchronized void addTask(Runnable runnable) {
        mTasks.add(runnable);
        try {
            // Only a call made before the pool thread has built its handler waits. The single
            // permit that run releases lets exactly that one waiting caller through.
            if (mPoolThreadHandler == null)
                mHandlerSemaphore.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Wakes the pool thread, which then takes this task or an earlier one from the head of the
        // queue.
        mPoolThreadHandler.sendEmptyMessage(0x111);
    }

    /**
     * Runs one last.fm step: it looks up album info for the given album and artist and, if an
     * image link comes back, hands it to getAlbumDirNet to save.
     */
    private void getAlbumUrl(final String album, String artist) {
        // The request is a GET, so these parameters are sent with it rather than in a form body.
        RequestParams params = new RequestParams(Constant.LAST_FM_API_URL);
        params.addBodyParameter("method", "album.getinfo");
        params.addBodyParameter("album", album);
        params.addBodyParameter("artist", artist);
        params.addBodyParameter("api_key", Constant.API_KEY);
        params.addBodyParameter("format", "json");

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DownLoadEntity downLoadEntity = GsonUtil.GsonToBean(result, DownLoadEntity.class);
                // Takes the image entry at index 3 of the returned list; an empty link at that
                // entry means nothing is saved for this album.
                if (!downLoadEntity.getAlbum().getImage().get(3).get_$Text87().equals("")) {
                    getAlbumDirNet(downLoadEntity.getAlbum().getImage().get(3).get_$Text87(), album);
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
                // Runs after success, error or cancel alike, so the pass always moves on, without
                // waiting for the image save started in onSuccess.
                albumIndex++;
                handler.postDelayed(runnable, 1000);
            }
        });
    }

    /**
     * 保存在本地
     *
     * @param urls
     */
    private void getAlbumDirNet(final String urls, final String albumID) {
        // The album name becomes part of the path, so it is checked against the album folder
        // before anything is written.
        String savePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_Net + "/" + albumID + ".png";
        // A refused path is simply dropped; the last.fm pass still advances in getAlbumUrl's
        // onFinished.
        if (!isInAlbumDir(savePath)) {
            return;
        }
        RequestParams params = new RequestParams(urls);
        // The library writes the downloaded body straight to this file; the callbacks below only
        // log the outcome.
        params.setSaveFilePath(savePath);
        x.http().get(params, new Callback.ProgressCallback<File>() {


            @Override
            public void onSuccess(File result) {
                Log.e("url", urls + "下载成功");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("url", urls + "onError");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("url", urls + "Cancell");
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
     * Searches Tidal for the album name and takes only the first hit (limit 1). An empty or failed
     * search advances tidalIndex at once. Otherwise the index is advanced by getTidalAlbumDirNet.
     */
    private void getTidalImgAddress(final String album, TidalLoginInfo tidalLoginInfo) {
        // Builds a search request for the Tidal base URL's "search" endpoint.
        RequestParams params = new RequestParams(Constant.TIDAL_BASE_URL + "search");
        params.addHeader("Authorization", "Bearer " + TidalConstants.X_USER_TIDAL_TOKEN);
        params.addHeader("X-Tidal-Token", "YOUR_TIDAL_TOKEN");
        // The country code comes from the stored login info, so the search uses that account's
        // region.
        params.addBodyParameter("countryCode", tidalLoginInfo.getCountryCode());
        params.addBodyParameter("query", album);
        params.addBodyParameter("types", "ALBUMS");
        params.addBodyParameter("limit", "1");
        params.addBodyParameter("offset", "0");

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("getTidalImgAddress", result);
                AlbumTidalBean albumTidalBean = GsonUtil.GsonToBean(result, AlbumTidalBean.class);
                if (albumTidalBean.getAlbums().getItems().size() > 0) {
                    // The cover id becomes a path. For example, a cover "ab-cd-ef" gives
                    // ".../images/ab/cd/ef/320x320.jpg".
                    String albumTidalurl = getImageUrl(albumTidalBean.getAlbums().getItems().get(0).getCover()) + "320x320.jpg";
                    getTidalAlbumDirNet(albumTidalurl, album);
                } else {
                    // No match means no file for this album; the pass moves on after the usual
                    // delay.
                    tidalIndex++;
                    handler.postDelayed(runnable, 1000);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                tidalIndex++;
                handler.postDelayed(runnable, 1000);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                tidalIndex++;
                handler.postDelayed(runnable, 1000);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Runs one Qobuz step: it searches for the album name and saves the first match's small image
     * through getQobuzAlbumDirNet.
     */
    private void getQobuzImgAddress(final String album, QobuzLoginUser qobuzLoginUser) {
        RequestParams params = new RequestParams(Constant.TQOBUZ_BASE_URL + "album/search");
        params.addBodyParameter("app_id", "YOUR_QOBUZ_APP_ID");
        params.addBodyParameter("user_auth_token", qobuzLoginUser.getUser_auth_token());
        params.addBodyParameter("query", album);
        // Only one search result is requested, so the first item is the only one used.
        params.addBodyParameter("limit", "1");

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("getQobuzImgAddress", result);
                AlbumQobuzBean albumQobuzBean = GsonUtil.GsonToBean(result, AlbumQobuzBean.class);
                // Reads the first item's small image link as it stands, without checking how many
                // items came back.
                String albumQobuzurl = albumQobuzBean.getAlbums().getItems().get(0).getImage().getSmall();
                getQobuzAlbumDirNet(albumQobuzurl, album);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel alike, so the Qobuz pass always advances,
                // separately from the image save.
                qobuzIndex++;
                handler.postDelayed(runnable, 1000);
            }
        });
    }

    /**
     * Unlike the Qobuz and last.fm paths, the Tidal chain continues from here. It advances on a
     * refused path or once the save succeeds, fails or is cancelled.
     */
    private void getTidalAlbumDirNet(final String albumTidalurl, final String albumID) {
        // Same file naming as the other sources, so a Tidal save makes the later Qobuz and last.fm
        // passes skip this album.
        String savePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_Net + "/" + albumID + ".png";
        if (!isInAlbumDir(savePath)) {
            tidalIndex++;
            handler.postDelayed(runnable, 1000);
            return;
        }
        RequestParams params = new RequestParams(albumTidalurl);
        params.setSaveFilePath(savePath);

        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                Log.e("albumTidalurl", albumID + ".png下载成功");
                // Advancing here, and in onError and onCancelled, ties the next Tidal step to the
                // end of the save.
                tidalIndex++;
                handler.postDelayed(runnable, 1000);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("albumTidalurl", albumID + ".pngonError");
                tidalIndex++;
                handler.postDelayed(runnable, 1000);

            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("albumTidalurl", albumID + ".pngCancell");
                tidalIndex++;
                handler.postDelayed(runnable, 1000);

            }

            @Override
            public void onFinished() {
                Log.e("albumTidalurl", albumID + ".pngFinish");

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
     * The Qobuz saver; the pass has already been advanced by getQobuzImgAddress's onFinished.
     */
    private void getQobuzAlbumDirNet(final String albumQobuzurl, final String albumID) {
        String savePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_Net + "/" + albumID + ".png";
        // A refused path returns without saving anything; no step is reposted from here.
        if (!isInAlbumDir(savePath)) {
            return;
        }
        RequestParams params = new RequestParams(albumQobuzurl);
        params.setSaveFilePath(savePath);

        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                Log.e("albumQobuzurl", albumID + ".png下载成功");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("albumQobuzurl", albumID + ".pngonError");

            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("albumQobuzurl", albumID + ".pngCancell");

            }

            @Override
            public void onFinished() {
                Log.e("albumQobuzurl", albumID + ".pngFinish");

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
     * Accepts a save path only if it resolves inside the AlbumDir_Net folder. For example, album
     * "../x" gives ".../AlbumDir_Net/../x.png", which resolves to the parent folder and is
     * refused, while "abc" gives ".../AlbumDir_Net/abc.png" and is accepted.
     */
    private boolean isInAlbumDir(String savePath) {
        try {
            File base = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_Net).getCanonicalFile();
            // Both sides are canonical, and the separator is appended to the base, so a sibling
            // folder whose name merely starts with the same text does not pass.
            return new File(savePath).getCanonicalPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            // If either path cannot be resolved, the save is refused.
            return false;
        }
    }

    /**
     * Turns a Tidal cover id into an image folder URL by replacing each '-' with a path separator
     * and ending with a separator; callers append the size file name. An empty or null id is
     * appended as it stands, with no separator added.
     */
    public String getImageUrl(String artworkUrl) {
        return "https://resources.tidal.com/images/" + (!TextUtils.isEmpty(artworkUrl)
                ? artworkUrl.replaceAll("-", "/") + File.separator
                : artworkUrl);
    }

}
