package com.lorvatix.ma_remote.vtuner;

import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.follow;
import static com.lorvatix.ma_remote.view.UserSteps.waitFor;
import static com.lorvatix.ma_remote.vtuner.VtunerSteps.credential;
import static com.lorvatix.ma_remote.vtuner.VtunerSteps.fragment;
import static com.lorvatix.ma_remote.vtuner.VtunerSteps.radioTab;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.Utils;
import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.SplashActivity;
import com.lorvatix.ma_remote.SplashSearchActivity;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.moudle.fragment.person.UserTabFragment;
import com.lorvatix.ma_remote.moudle.fragment.person.vtuner.UserVtunerFragment;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TmpElement1Test {
    MainActivity start() throws Exception {
        StandInHosts.device("Element1");
        Utils.init(RuntimeEnvironment.getApplication());
        MainApplication.setDacinfo(null);
        ServerInfo s = new ServerInfo();
        s.setIp("127.0.0.1");
        s.setSn("VA2310000123");
        s.setHostname("Element-X");
        SPUtils.put(MainApplication.INSTANCE, "SERVERINFO_lIST", JSON.toJSONString(Collections.singletonList(s)));
        SPUtils.put(MainApplication.INSTANCE, "KEY_CURRENT_SERVER", JSON.toJSONString(s));
        SPUtils.put(MainApplication.INSTANCE, "KEY_LANGUAGE", "KEY_EN");
        com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.reset();
        com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.open(SplashActivity.class, new android.content.Intent());
        follow(SplashSearchActivity.class, 15000);
        MainActivity main = follow(MainActivity.class, 10000);
        waitFor("online", () -> MainApplication.dacinfo != null, 20000);
        return main;
    }

    @Test
    public void radio() throws Exception {
        MainActivity main = start();
        radioTab(main);
        waitFor("cred", () -> !credential().isEmpty(), 10000);
        System.out.println("E1 RADIO CRED " + credential());
    }

    @Test
    public void favourites() throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.favorites).performClick();
        ((QMUITabSegment) fragment(main, UserTabFragment.class).getView().findViewById(R.id.tabSegment)).selectTab(1);
        fragment(main, UserVtunerFragment.class);
        waitFor("cred", () -> !credential().isEmpty(), 10000);
        System.out.println("E1 FAV CRED " + credential());
    }
}
