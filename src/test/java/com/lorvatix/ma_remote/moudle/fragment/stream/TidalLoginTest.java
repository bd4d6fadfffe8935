package com.lorvatix.ma_remote.moudle.fragment.stream;

import static com.lorvatix.ma_remote.StandInHosts.count;
import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.tidal.TidalSession;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Job 21: signing in to TIDAL from the stream tab, and the token the app renews. */
@RunWith(RobolectricTestRunner.class)
public class TidalLoginTest {

    @Test
    public void signsInThroughTheWebPageAndHandsTheLoginToTheDevice() throws Exception {
        TidalSession.device(true);
        TidalSession.signOut();
        StandInHosts.resetWeb();
        MainActivity main = TidalSession.main(R.id.ll_stream);
        View home = StandInHosts.child(main, TidalHomeFragment.class).getView();
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_login).getVisibility());
        // The login button starts the sign-in activity; next() takes that started intent and
        // creates and shows the activity.
        home.findViewById(R.id.bt_login).performClick();
        signInOnThePage(TidalSession.next(main, TidalOAutoLoginActivity.class));

        // The tokens sit under "data" in the device's "ma-tidal-login-verify" reply.
        JSONObject device = new JSONObject(StandInHosts.mads("{\"cmd\":\"ma-tidal-login-verify\"}")).getJSONObject("data");
        assertEquals(AppPreferences.getInstance().getTidalLoginInfo().getAccess_token(), device.getString("access_token"));
        assertEquals(TidalSession.REFRESH_TOKEN, device.getString("refresh_token"));
        waitFor("the TIDAL home", () -> home.findViewById(R.id.layout_home).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anElement1IsGivenTheLoginOverHttp() throws Exception {
        TidalSession.device(false);
        TidalSession.signOut();
        StandInHosts.resetWeb();
        // No MainActivity is needed here; the sign-in activity is built directly.
        signInOnThePage(Robolectric.setupActivity(TidalOAutoLoginActivity.class));

        // The Element1's login is read from its HTTP service on port 8899 rather than over MADS.
        JSONObject device = new JSONObject(TidalSession.get("http://127.0.0.1:8899/tidal/VerifyLogin"));
        assertEquals(AppPreferences.getInstance().getTidalLoginInfo().getAccess_token(), device.getString("access_token"));
        // The "user" field is itself a JSON string, so it is parsed a second time to read userId.
        assertEquals(TidalSession.USER_ID, new JSONObject(device.getString("user")).getLong("userId"));
    }

    @Test
    public void anExpiredTokenIsRenewedOnTheAppAndTheDevice() throws Exception {
        TidalSession.device(true);
        TidalSession.signIn();
        StandInHosts.post("http://127.0.0.1/__stub/tidal/expire");
        MainActivity main = TidalSession.main(R.id.ll_stream);
        SwipeRecyclerView list = StandInHosts.child(main, TidalHomeFragment.class).getView().findViewById(R.id.recyclerView);

        // The home loads again with the new token: all its sections, mixes included.
        waitFor("the TIDAL home rows", () -> count(list) == 21);
        String token = AppPreferences.getInstance().getTidalLoginInfo().getAccess_token();
        // The renewed token must differ from the one signIn stored, so a home loaded with the old
        // token fails this check.
        assertNotEquals(TidalSession.ACCESS_TOKEN, token);
        JSONObject device = new JSONObject(StandInHosts.mads("{\"cmd\":\"ma-tidal-login-verify\"}")).getJSONObject("data");
        // The device must also hold the renewed token, not the expired one.
        assertEquals(token, device.getString("access_token"));
    }

    /** The user signs in on the page: a wrong password keeps them there, the right one signs in. */
    private static void signInOnThePage(TidalOAutoLoginActivity login) throws Exception {
        WebView page = login.findViewById(R.id.terms_web_view);
        // The authorize address the activity loaded into its WebView carries the query parameters
        // the form must send back.
        String authorize = shadowOf(page).getLastLoadedUrl();
        // A wrong password gets no Location header, so signIn returns null and the page stays put.
        assertNull(signIn(authorize, "wrong-password"));
        // Passing the redirect to shouldOverrideUrlLoading acts as the WebView following it; true
        // means the app's client handled it.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, signIn(authorize, "test-password")));
        // The activity finishing shows that the redirect was taken as a completed sign-in.
        waitFor("the sign-in closed", login::isFinishing);
        assertEquals(TidalSession.USER_ID, AppPreferences.getInstance().getTidalLoginInfo().getUserId());
    }

    /** What the sign-in form of the page sends; the address it redirects to, or null. */
    private static String signIn(String authorize, String password) throws Exception {
        Uri uri = Uri.parse(authorize);
        // The password is appended without encoding, which holds only for values with no reserved
        // characters, such as the two used here.
        StringBuilder form = new StringBuilder("username=test%40example.com&password=" + password);
        for (String name : uri.getQueryParameterNames()) {
            // Each query parameter of the authorize address is copied into the form, with its
            // value encoded so that addresses inside it stay a single field.
            form.append('&').append(name).append('=').append(Uri.encode(uri.getQueryParameter(name)));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(authorize).openConnection();
        // Redirects are not followed, so the 3xx reply's Location header can still be read.
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Sends the request; the status itself is ignored, since only the Location header tells
        // success from failure.
        c.getResponseCode();
        return c.getHeaderField("Location");
    }
}
