/*
 * Starts the app process and acts as a shared store of state read and written through static
 * fields. onCreate loads the shared typeface, records the application context, and starts the
 * toast, crash-reporting, xUtils and DaoManager helpers. It then applies the saved or system night
 * mode, seeds several preference keys and resets per-run EX2 status values. attachBaseContext and
 * onConfigurationChanged reapply the saved language through SystemUtils. The static fields hold
 * device discovery results, playback and device status, and streaming-service session data; most
 * have plain getters and setters, and the two receiver-data methods replace groups of them at
 * once.
 */
package com.lorvatix.ma_remote;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.nsd.NsdServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatDelegate;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.LogUtils;
import com.github.druk.rx2dnssd.BonjourService;
import com.hjq.toast.ToastUtils;
import com.lorvatix.ma_remote.bean.DacInfo;
import com.lorvatix.ma_remote.bean.DiskInfo;
import com.lorvatix.ma_remote.bean.EX2AirPlayStatus;
import com.lorvatix.ma_remote.bean.EX2DacStatus;
import com.lorvatix.ma_remote.bean.EX2MpdStatus;
import com.lorvatix.ma_remote.bean.EX2RoonStatus;
import com.lorvatix.ma_remote.bean.EX2SpotifyStatus;
import com.lorvatix.ma_remote.bean.MadsRoonBean;
import com.lorvatix.ma_remote.bean.MadsSpotifyBean;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.bean.MpdCurrentSong;
import com.lorvatix.ma_remote.bean.MpdNasStatus;
import com.lorvatix.ma_remote.bean.MpdStatus;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.bean.Stats;
import com.lorvatix.ma_remote.bean.VtunerInfo;
import com.lorvatix.ma_remote.dbmanage.DaoManager;
import com.lorvatix.ma_remote.moudle.view.MyMusicUtils;
import com.lorvatix.ma_remote.moudle.view.StorageUtils;
import com.lorvatix.ma_remote.qobuz.domian.GenresTypeBean;
import com.lorvatix.ma_remote.service.MyActivityManager;
import com.lorvatix.ma_remote.tidal.domain.TidalFavoriteIds;
import com.lorvatix.ma_remote.tidal.domain.TidalSummary;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.x;

public class MainApplication extends Application {
    /**
     * Starts as an empty list, not null, but setDevicesBeanList can replace it with any list the
     * caller passes, null included.
     */
    public static List<NsdServiceInfo> devicesBeanList = new ArrayList<>();//MDNS
    /**
     * Starts at -1 before any playlist index has been stored.
     */
    public static int playList=-1;//为了记住当前点击的播放列表是第几个
    public static int songId=-1; //为了记住当前播放歌单的位置
    public static List<MpdAlbumDetailBean> mpdAlbumDetailListInfo;//专辑歌曲列表信息
    public static int refreshKey=0;
    public static boolean isShowPlayFailed=true;
    private static String qobuz_user_name;
    private static String qobuz_user_password;
   public static List<BonjourService> devicesRnssdpList = new ArrayList<>();//MDNS
   public static String tidalRefreshToken="";
    /**
     * Set in onCreate; it is null before that, so code that runs earlier, such as
     * attachBaseContext, cannot use it.
     */
    public static Typeface tf;
    /**
     * Captured in onCreate; the preference calls in onCreate, changeSkin and
     * onConfigurationChanged all read through it, so it must be set first.
     */
    public static Context INSTANCE;
    public static MpdCurrentSong mpd_currentsong;//当前播放的歌曲
    public static MpdStatus mpd_status;
    public static List<TidalSummary> tidalNewItemList;
    private static GenresTypeBean mGenresTypeBean;
    public static int playlistPlayType;//0是my music 1是qobuz 2是tidl
    public static MadsRoonBean mpdsRoonBean;
    public static EX2DacStatus ex2DacStatus;//dac状态数据
    public static EX2AirPlayStatus ex2AirPlayStatus;
    public static EX2RoonStatus ex2RoonStatus;
    public static EX2SpotifyStatus ex2SpotifyStatus;
    public static ServerInfo currentServer=null;
    public static String vtuner="";//保存vtuner的id名字为guid
    public static DacInfo dacinfo;//dac信息
    public static EX2MpdStatus ex2MpdStatus;//收音机状态
    public static VtunerInfo vtunerInfo;
    /**
     * Both EX2 status values are reset to -1 on each onCreate, before any status has been
     * received.
     */
    public static int sEx2UdiskStatus;//EX2接上U盘的状态
    public static int sEx2NasStatus;//外部挂载NAS的状态
    public static Stats stats;//设备相关信息 例如uuid serve版本等
    public static MadsSpotifyBean madsSpotifyBean;
    /**
     * These two helpers are created when the class loads, so their getters return non-null unless
     * a setter is given null.
     */
    public static StorageUtils storageUtils = new StorageUtils();//tidal,vtuner的
    public static MyMusicUtils myMusicUtils = new MyMusicUtils();
    public static String tidalPlaylistUUID="";
    public static String tidalPlaylistTrackUUID="";
    public static String isTidalPlaylistMore="0";
    public static String qobuzPlaylistUUID="";
    public static String qobuzlPlaylistTrackUUID="";
    public static String isQobuzPlaylistMore="0";
    public static String MyPlaylistName = "";
    public static int MyPlaylistTrackPos = 0;
    public static int tidalTagsForOnLayoutNum;
    /**
     * Both lists start empty, but setCurrentReceiverData replaces them with whatever lists it is
     * given, null included.
     */
    public static List<DiskInfo> diskinfo = new ArrayList<>();
    public static List<MpdNasStatus> nas_status = new ArrayList<>();
    private static String qobuz_user_auth_token=null;
    private static TidalFavoriteIds tidalFavoriteIds;
    private static String qobuzAddPlaylistTrackIds="";
    private static String qobuzAddPlaylistPlaylistId="";
    /**
     * Null until setNasPath is called, so getNasPath can return null.
     */
    private static HashMap<String, String> nasPath;


    /**
     * Replaces seven pieces of receiver status in one call and stores each argument as given, null
     * included; mpd_currentsong and dacinfo are also written by setEX2CurrentReceiverData, so
     * whichever of the two ran last decides their values.
     */
    public static void setCurrentReceiverData(MadsRoonBean mpdsRoonBean, MadsSpotifyBean madsSpotifyBean,
                                              MpdCurrentSong mpd_currentsong, MpdStatus mpd_status,
                                              List<DiskInfo> diskinfo,DacInfo dacinfo, List<MpdNasStatus> nas_status) {
        MainApplication.mpdsRoonBean = mpdsRoonBean;
        MainApplication.madsSpotifyBean=madsSpotifyBean;
        MainApplication.mpd_currentsong = mpd_currentsong;
        MainApplication.mpd_status = mpd_status;
        MainApplication.diskinfo = diskinfo;
        MainApplication.dacinfo = dacinfo;
        MainApplication.nas_status = nas_status;
    }

    //读取添加ex2 状态的数据
    public static void setEX2CurrentReceiverData(EX2AirPlayStatus ex2AirPlayStatus, MpdCurrentSong mpd_currentsong,
                                                 EX2DacStatus ex2DacStatus, EX2MpdStatus ex2MpdStatus,
                                                 EX2SpotifyStatus ex2SpotifyStatus, EX2RoonStatus ex2RoonStatus,
                                                 DacInfo dacinfo, VtunerInfo vtunerInfo) {
        // Overwrites eight fields; unlike setCurrentReceiverData it leaves mpd_status, diskinfo
        // and nas_status untouched, so values from an earlier setCurrentReceiverData call stay in
        // place.
        MainApplication.ex2AirPlayStatus = ex2AirPlayStatus;
        MainApplication.mpd_currentsong = mpd_currentsong;
        MainApplication.ex2DacStatus = ex2DacStatus;
        MainApplication.ex2MpdStatus = ex2MpdStatus;
        MainApplication.ex2SpotifyStatus = ex2SpotifyStatus;
        MainApplication.ex2RoonStatus = ex2RoonStatus;
        MainApplication.dacinfo = dacinfo;
        MainApplication.vtunerInfo = vtunerInfo;
    }


    /**
     * Returns the live shared list, so a caller that adds to it changes what every other reader
     * sees.
     */
    public static List<BonjourService> getDevicesRnssdpList() {
        return devicesRnssdpList;
    }

    public static void setDevicesRnssdpList(List<BonjourService> devicesRnssdpList) {
        MainApplication.devicesRnssdpList = devicesRnssdpList;
    }

    public static GenresTypeBean getmGenresTypeBean() {
        return mGenresTypeBean;
    }

    public static void setmGenresTypeBean(GenresTypeBean mGenresTypeBean) {
        MainApplication.mGenresTypeBean = mGenresTypeBean;
    }

    public static  MyMusicUtils getMyMusicUtils() {
        return myMusicUtils;
    }

    public static  void setMyMusicUtils(MyMusicUtils myMusicUtils) {
        MainApplication.myMusicUtils = myMusicUtils;
    }

    public static StorageUtils getStorageUtils() {
        return storageUtils;
    }

    public static void setStorageUtils(StorageUtils storageUtils) {
        MainApplication.storageUtils = storageUtils;
    }

    public static ServerInfo getCurrentServer() {
        return currentServer;
    }

    public static void setCurrentServer(ServerInfo currentServer) {
        MainApplication.currentServer = currentServer;
    }

    public static String getVtuner() {
        return vtuner;
    }

    public static void setVtuner(String vtuner) {
        MainApplication.vtuner = vtuner;
    }

    public static String getQobuzAddPlaylistTrackIds() {
        return qobuzAddPlaylistTrackIds;
    }

    public static void setQobuzAddPlaylistTrackIds(String qobuzAddPlaylistTrackIds) {
        MainApplication.qobuzAddPlaylistTrackIds = qobuzAddPlaylistTrackIds;
    }

    public static String getQobuzAddPlaylistPlaylistId() {
        return qobuzAddPlaylistPlaylistId;
    }

    public static void setQobuzAddPlaylistPlaylistId(String qobuzAddPlaylistPlaylistId) {
        MainApplication.qobuzAddPlaylistPlaylistId = qobuzAddPlaylistPlaylistId;
    }

    public static TidalFavoriteIds getTidalFavoriteIds() {
        return tidalFavoriteIds;
    }

    public static void setTidalFavoriteIds(TidalFavoriteIds tidalFavoriteIds) {
        MainApplication.tidalFavoriteIds = tidalFavoriteIds;
    }

    public static String getQobuz_user_name() {
        return qobuz_user_name;
    }

    public static void setQobuz_user_name(String qobuz_user_name) {
        MainApplication.qobuz_user_name = qobuz_user_name;
    }

    public static String getQobuz_user_auth_token() {
        return qobuz_user_auth_token;
    }

    public static void setQobuz_user_auth_token(String qobuz_user_auth_token) {
        MainApplication.qobuz_user_auth_token = qobuz_user_auth_token;
    }

    public static List<TidalSummary> getTidalNewItemList() {
        return tidalNewItemList;
    }

    public static void setTidalNewItemList(List<TidalSummary> tidalNewItemList) {
        MainApplication.tidalNewItemList = tidalNewItemList;
    }

    public static List<MpdAlbumDetailBean> getMpdAlbumDetailListInfo() {
        return mpdAlbumDetailListInfo;
    }

    public static void setMpdAlbumDetailListInfo(List<MpdAlbumDetailBean> mpdAlbumDetailListInfo) {
        MainApplication.mpdAlbumDetailListInfo = mpdAlbumDetailListInfo;
    }

    public static Stats getStats() {
        return stats;
    }

    public static void setStats(Stats stats) {
        MainApplication.stats = stats;
    }

    public static String getQobuz_user_password() {
        return qobuz_user_password;
    }

    public static void setQobuz_user_password(String qobuz_user_password) {
        MainApplication.qobuz_user_password = qobuz_user_password;
    }

    public static List<NsdServiceInfo> getDevicesBeanList() {
        return devicesBeanList;
    }

    public static void setDevicesBeanList(List<NsdServiceInfo> devicesBeanList) {
        MainApplication.devicesBeanList = devicesBeanList;
    }

    public static MadsRoonBean getMpdsRoonBean() {
        return mpdsRoonBean;
    }

    public static void setMpdsRoonBean(MadsRoonBean mpdsRoonBean) {
        MainApplication.mpdsRoonBean = mpdsRoonBean;
    }


    public static MpdCurrentSong getMpd_currentsong() {
        return mpd_currentsong;
    }

    public static void setMpd_currentsong(MpdCurrentSong mpd_currentsong) {
        MainApplication.mpd_currentsong = mpd_currentsong;
    }

    public static MpdStatus getMpd_status() {
        return mpd_status;
    }

    public static void setMpd_status(MpdStatus mpd_status) {
        MainApplication.mpd_status = mpd_status;
    }

    public static List<DiskInfo> getDiskinfo() {
        return diskinfo;
    }

    public static void setDiskinfo(List<DiskInfo> diskinfo) {
        MainApplication.diskinfo = diskinfo;
    }

    public static List<MpdNasStatus> getNas_status() {
        return nas_status;
    }

    public static void setNas_status(List<MpdNasStatus> nas_status) {
        MainApplication.nas_status = nas_status;
    }

    public static DacInfo getDacinfo() {
        return dacinfo;
    }

    public static void setDacinfo(DacInfo dacinfo) {
        MainApplication.dacinfo = dacinfo;
    }

    public static HashMap<String, String> getNasPath() {
        return nasPath;
    }

    public static void setNasPath(HashMap<String, String> nasPath) {
        MainApplication.nasPath = nasPath;
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline, which holds the process name followed by NUL
     * bytes; trim strips those because String.trim drops every character up to and including the
     * space character. Returns null when the file is empty, since readLine gives null, or when
     * anything is thrown while opening or reading; an empty line is returned unchanged.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // The reader is closed in finally on both the return path and the failure path; a
            // failure while closing is only printed and does not change the returned value.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tf = Typeface.createFromAsset(this.getAssets(),"fonts/SourceHanSansCN-Medium.otf");
        // INSTANCE must be set before changeSkin and the SPUtils calls below, because they read
        // preferences through it.
        INSTANCE = getApplicationContext();
        ToastUtils.init(this);//toast初始化
        // 这种方式是没有设置 uploadProcess 参数的，默认为 null
        initBugly(getApplicationContext());
        x.Ext.init(this);
        DaoManager.getInstance().init(this);
        changeSkin();
        // A missing or empty language preference becomes KEY_SYS; an existing choice is kept.
        if (((String) SPUtils.get(INSTANCE, "KEY_LANGUAGE", "")).equals("")) {
            SPUtils.put(INSTANCE, "KEY_LANGUAGE", "KEY_SYS");
        }
        // These two flags are written as true on every start, overwriting any stored false.
        SPUtils.put(INSTANCE,"KEY_IS_GET_ALBUM_ON", true); // 是否获取专辑序列默认true
        SPUtils.put(INSTANCE,"KEY_IS_LETTER_LISTVIEW", true); // 是否按首字母排序
        // Registers the activity callbacks here, so only activities resumed after this point are
        // recorded.
        getTopActvity();//获取最顶上的activity
        sEx2UdiskStatus = -1;
        sEx2NasStatus = -1;
        // Clears any EX2 updating marker left in preferences by an earlier process.
        SPUtils.put(this,"KEY_IS_EX2_UPDATING", "");//MainApplication初始化的时候将其设置成空的
        // Centres toasts made through the com.blankj ToastUtils default maker; the com.hjq
        // ToastUtils initialised above is a separate class.
        com.blankj.utilcode.util.ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);//设置全局的显示方向
        initCrash();

    }

    private void initCrash() {
        // On an uncaught crash, logs the crash details with an extra header entry and then
        // relaunches the app, so a crash ends in a restart instead of leaving the app closed.
        CrashUtils.init(new CrashUtils.OnCrashListener() {
            @Override
            public void onCrash(CrashUtils.CrashInfo info) {
                info.addExtraHead("extraKey", "extraValue");
                LogUtils.e(info.toString());
                AppUtils.relaunchApp();
            }
        });
    }

    //主题的初始化
    private void changeSkin() {
        // Takes the first branch while KEY_THEME_CONFIG_EMPTY holds no text; it marks the theme as
        // following the system and copies the device's current night state into KEY_IS_NIGHT.
        if (TextUtils.isEmpty((String) SPUtils.get(INSTANCE, "KEY_THEME_CONFIG_EMPTY", ""))) {//第一次加载程序
            SPUtils.put(INSTANCE,"KEY_SYSTEM_THEME",true);//跟随系统
            // Masks uiMode with 0x30 and compares the result with 0x20: a uiMode of 0x21 gives
            // 0x20 and selects dark, while 0x11 gives 0x10 and selects light.
            if ((getResources().getConfiguration().uiMode & 0x30) == 0x20) {
                SPUtils.put(this,"KEY_IS_NIGHT",true);//暗黑
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }else{
                SPUtils.put(this,"KEY_IS_NIGHT",false);//非暗黑
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        }else{
            // Otherwise the stored KEY_IS_NIGHT alone decides, defaulting to light when the key
            // was never written; the current system mode is not consulted in this branch.
            if((Boolean)SPUtils.get(INSTANCE,"KEY_IS_NIGHT",false)){//暗黑
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }else{
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        }
    }

    /**
     * attachBaseContext()在onCreate()之前执行。这里我们先保存好用户选择的语言
     */
    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so INSTANCE is still null here and the locale is applied to the
        // base context passed in.
        super.attachBaseContext(base);
        SystemUtils.setLocal(base);
    }

    /**
     * 语言改变在此进行设置
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the saved locale after any configuration change, such as a rotation or a
        // system language switch, through INSTANCE, which onCreate has set by then.
        SystemUtils.setLocal(INSTANCE);
    }

    /**
     * Computes an upload-process flag from the current process name, then initialises CrashReport
     * with the application context and its debug flag off.
     */
    private void initBugly(Context context) {
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // True when the name could not be read or equals the package name; a secondary process
        // named as the package plus a suffix such as ":remote" differs, which gives false.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }


    /**
     * 获取最顶层的activity
     */
    private void getTopActvity() {
        // Only onActivityResumed does any work, so MyActivityManager's current activity changes
        // only when an activity resumes, and pausing or destroying that activity leaves the stored
        // value as it was.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                MyActivityManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }
        });
    }

}
