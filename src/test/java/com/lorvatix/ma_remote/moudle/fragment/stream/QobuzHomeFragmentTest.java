package com.lorvatix.ma_remote.moudle.fragment.stream;

import static com.lorvatix.ma_remote.StandInHosts.count;
import static com.lorvatix.ma_remote.StandInHosts.mads;
import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static com.lorvatix.ma_remote.StandInHosts.child;
import static com.lorvatix.ma_remote.qobuz.QobuzSession.clickInDialog;
import static com.lorvatix.ma_remote.qobuz.QobuzSession.dialog;
import static com.lorvatix.ma_remote.qobuz.QobuzSession.main;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.qobuz.QobuzSession;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QobuzHomeFragmentTest {

    @Before
    public void signedOut() {
        QobuzSession.device(true);
        QobuzSession.signOut();
    }

    @After
    public void close() {
        // Destroys the MainActivity that home() started, so its screens leave the static EventBus
        // before the next test posts to it.
        QobuzSession.close();
    }

    @Test
    public void signInOnTheStreamTabTellsTheDeviceAndShowsTheHome() {
        // Nothing is stored for Qobuz at this point, so the form must be showing before any input.
        View home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_login).getVisibility());
        login(home, QobuzSession.USER, QobuzSession.PASSWORD);

        // The app and the device are signed in asynchronously, so both are polled together. The
        // device counts as signed in once its "ma-qobuz-info" reply contains the user name.
        waitFor("the sign-in on the app and the device", () -> AppPreferences.getInstance().getQobuzLoginInfo() != null && mads("{\"cmd\":\"ma-qobuz-info\"}").contains(QobuzSession.USER));
        assertEquals("testlistener", AppPreferences.getInstance().getQobuzLoginInfo().getUser().getLogin());
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // The home counts as loaded only when all 8 rows are bound; the form is hidden only after
        // that.
        waitFor("the Qobuz home rows", () -> count(list) == 8);
        assertEquals(View.GONE, home.findViewById(R.id.layout_login).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_home).getVisibility());
    }

    @Test
    public void anElement1SignsInOnTheWebAlone() {
        // With false the default device is an Element1, which is reached over HTTP rather than
        // MADS.
        QobuzSession.device(false);
        View home = home();
        login(home, QobuzSession.USER, QobuzSession.PASSWORD);
        // The MADS device is not involved here, so the wait is on the home alone.
        waitFor("the Qobuz home", () -> home.findViewById(R.id.layout_home).getVisibility() == View.VISIBLE);
        assertEquals("testlistener", AppPreferences.getInstance().getQobuzLoginInfo().getUser().getLogin());
        // The MADS side is left as signOut left it, with the same "40401" in its reply that the
        // refused sign-ins expect.
        assertTrue(mads("{\"cmd\":\"ma-qobuz-info\"}").contains("40401"));
    }

    @Test
    public void aWrongPasswordOrAnEmptyNameIsRefused() {
        View home = home();
        login(home, QobuzSession.USER, "wrong");
        waitFor("the sign-in failure", () -> dialog().contains("Sign-in failed"));
        login(home, "", QobuzSession.PASSWORD);
        waitFor("the sign-in failure", () -> dialog().contains("Sign-in failed"));
        // Neither refused attempt stored a login on the app.
        assertNull(AppPreferences.getInstance().getQobuzLoginInfo());
        assertTrue(mads("{\"cmd\":\"ma-qobuz-info\"}").contains("40401"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_login).getVisibility());
    }

    @Test
    public void anAccountAlreadyOnTheDeviceIsTakenAfterTheUserAgrees() {
        // Signs the device in with the test account over MADS while the app stays signed out.
        mads("{\"cmd\":\"ma-qobuz-login\",\"username\":\"" + QobuzSession.USER + "\",\"password\":\"" + QobuzSession.PASSWORD + "\",\"audioquality\":27}");
        View home = home();
        // Different credentials are typed, so the app finds the device already signed in to
        // another account.
        login(home, "someone@example.com", "other");
        waitFor("the signed-in notice", () -> dialog().contains("Signed in to Qobuz"));
        // Nothing is stored until the user agrees in the notice.
        assertNull(AppPreferences.getInstance().getQobuzLoginInfo());
        clickInDialog("OK");
        waitFor("the sign-in", () -> AppPreferences.getInstance().getQobuzLoginInfo() != null);
        // After OK the app takes the device's account, so the stored e-mail is USER, not the
        // address that was typed.
        assertEquals(QobuzSession.USER, AppPreferences.getInstance().getQobuzLoginInfo().getUser().getEmail());
        waitFor("the Qobuz home", () -> home.findViewById(R.id.layout_home).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aStoredLoginOpensOnTheHomeAndTheSignOutNoticeReturnsToTheForm() {
        // The login is stored on the app and the device before the activity starts, so the home is
        // shown at once, without waiting.
        QobuzSession.signIn();
        View home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_home).getVisibility());
        RecyclerView list = home.findViewById(R.id.recyclerView);
        waitFor("the Qobuz home rows", () -> count(list) == 8);

        // Posting the sign-out status on the default EventBus acts as the device reporting a
        // sign-out; the fragment receives it only while it is still registered.
        EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_STATUS_QOBUZ_DETAIL_OUT_LOGIN"));
        waitFor("the sign-in prompt", () -> dialog().contains("Please sign in to Qobuz first"));
        clickInDialog("OK");
        // Confirming the prompt clears the stored login and brings the form back.
        assertNull(AppPreferences.getInstance().getQobuzLoginInfo());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_login).getVisibility());
    }

    /**
     * MainActivity is started through QobuzSession.start, so close() destroys it; child() then
     * finds the Qobuz home fragment inside it.
     */
    private static View home() {
        MainActivity main = main(R.id.ll_stream);
        return child(main, QobuzHomeFragment.class).getView();
    }

    /**
     * An empty user is passed as it is, so the form's own check of the name is what the refusal
     * test exercises.
     */
    private static void login(View home, String user, String password) {
        ((EditText) home.findViewById(R.id.et_username)).setText(user);
        ((EditText) home.findViewById(R.id.et_password)).setText(password);
        home.findViewById(R.id.bt_login).performClick();
    }
}
