package com.lorvatix.ma_remote.moudle.fragment.person;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.utils.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ProbeFavTest {
    @BeforeClass
    public static void hosts() {
        StandInHosts.start();
    }

    @Test
    public void probe() throws Exception {
        ServerInfo s = new ServerInfo();
        s.setIp("127.0.0.1");
        s.setSn("VB2310000123");
        s.setHostname("Element-X2");
        SPUtils.put(MainApplication.INSTANCE, "KEY_CURRENT_SERVER", JSON.toJSONString(s));
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end && MainApplication.dacinfo == null) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("PROBE dacinfo=" + MainApplication.dacinfo);
        a.findViewById(R.id.favorites).performClick();
        for (int i = 0; i < 40; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        System.out.println("PROBE done");
    }
}
