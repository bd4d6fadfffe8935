package com.lorvatix.ma_remote.moudle.fragment.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.tidal.domain.TidalLoginInfo;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class TidalLoginTest {

    @BeforeClass
    public static void hosts() {
        StandInHosts.start();
    }

    @Test
    public void signInFromTheStreamTab() throws Exception {
        StandInHosts.resetWeb();
        AppPreferences.getInstance().setTidalLoginInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_stream).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment stream = main.getSupportFragmentManager().findFragmentByTag("tab1");
        TidalHomeFragment home = null;
        for (Fragment f : stream.getChildFragmentManager().getFragments()) {
            if (f instanceof TidalHomeFragment) {
                home = (TidalHomeFragment) f;
            }
        }
        assertNotNull(home);
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.layout_login).getVisibility());
        home.getView().findViewById(R.id.bt_login).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TidalOAutoLoginActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<TidalOAutoLoginActivity> login = Robolectric.buildActivity(TidalOAutoLoginActivity.class, next).setup();
        WebView web = login.get().findViewById(R.id.terms_web_view);
        String authorize = shadowOf(web).getLastLoadedUrl();
        System.out.println("AUTH " + authorize);
        String location = submit(authorize, "test@example.com", "test-password");
        System.out.println("LOC " + location);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, location));
        for (int i = 0; i < 100 && !login.get().isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(login.get().isFinishing());
        TidalLoginInfo info = AppPreferences.getInstance().getTidalLoginInfo();
        assertNotNull(info);
        JSONObject device = new JSONObject(get("http://127.0.0.1:8899/tidal/VerifyLogin"));
        assertEquals(info.getAccess_token(), device.getString("access_token"));
    }

    private static String submit(String authorize, String user, String password) throws Exception {
        Uri uri = Uri.parse(authorize);
        StringBuilder form = new StringBuilder("username=" + Uri.encode(user) + "&password=" + Uri.encode(password));
        for (String name : uri.getQueryParameterNames()) {
            form.append('&').append(name).append('=').append(Uri.encode(uri.getQueryParameter(name)));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("https://login.tidal.com/authorize").openConnection();
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        c.getResponseCode();
        return c.getHeaderField("Location");
    }

    private static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }
}
