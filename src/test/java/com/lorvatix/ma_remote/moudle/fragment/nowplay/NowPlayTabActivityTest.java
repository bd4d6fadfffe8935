package com.lorvatix.ma_remote.moudle.fragment.nowplay;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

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

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NowPlayTabActivityTest {

    @BeforeClass
    public static void hosts() {
        StandInHosts.start();
    }

    @Test
    public void explore() throws Exception {
        mpd("clear", "add \"LOCAL/sda1/Aurora-Lane/Northern-Lights\"", "play 0");
        ServerInfo s = new ServerInfo();
        s.setIp("127.0.0.1");
        s.setSn("VB2310000123");
        s.setHostname("Element-X2");
        SPUtils.put(MainApplication.INSTANCE, "KEY_CURRENT_SERVER", JSON.toJSONString(s));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && (MainApplication.ex2MpdStatus == null || MainApplication.getStats() == null || MainApplication.mpd_currentsong == null)) {
            idle(100);
        }
        System.out.println("EX2 " + MainApplication.ex2DacStatus + " mpd " + MainApplication.ex2MpdStatus + " stats " + MainApplication.getStats() + " song " + MainApplication.mpd_currentsong);
        main.findViewById(R.id.fl_play_bar).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        System.out.println("INTENT " + intent);
        NowPlayTabActivity now = Robolectric.buildActivity(NowPlayTabActivity.class, intent).setup().get();
        for (int i = 0; i < 20; i++) {
            idle(100);
        }
        TextView name = now.findViewById(R.id.now_playing_track_name);
        System.out.println("NAME " + (name == null ? null : name.getText()));
        now.findViewById(R.id.now_playing_Play).performClick();
        for (int i = 0; i < 20; i++) {
            idle(100);
        }
        System.out.println("STATUS " + mpd("status"));
        now.findViewById(R.id.now_playing_next).performClick();
        for (int i = 0; i < 20; i++) {
            idle(100);
        }
        System.out.println("STATUS " + mpd("status"));
    }

    private static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(ms / 2);
    }

    static Map<String, String> mpd(String... commands) throws Exception {
        Map<String, String> last = new HashMap<>();
        try (Socket socket = new Socket("127.0.0.1", 6600)) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
            in.readLine();
            for (String command : commands) {
                out.println(command);
                last.clear();
                for (String line = in.readLine(); !line.equals("OK"); line = in.readLine()) {
                    if (line.startsWith("ACK")) {
                        throw new IllegalStateException(command + ": " + line);
                    }
                    int colon = line.indexOf(": ");
                    last.put(line.substring(0, colon), line.substring(colon + 2));
                }
            }
        }
        return last;
    }
}
