package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.dbmanage.AlbumManage;
import com.lorvatix.ma_remote.utils.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyMusicTabFragmentTest {

    @BeforeClass
    public static void hosts() {
        StandInHosts.start();
    }

    @Test
    public void explore() throws Exception {
        ServerInfo s = new ServerInfo();
        s.setIp("127.0.0.1");
        s.setSn("VB2310000123");
        s.setHostname("Element-X2");
        SPUtils.put(MainApplication.INSTANCE, "KEY_CURRENT_SERVER", JSON.toJSONString(s));
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && (AlbumManage.queryCount() == 0 || MainApplication.dacinfo == null)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        System.out.println("ALBUMS " + AlbumManage.queryCount() + " dacinfo " + MainApplication.dacinfo);
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
