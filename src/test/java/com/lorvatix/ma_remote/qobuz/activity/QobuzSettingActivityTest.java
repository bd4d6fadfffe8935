package com.lorvatix.ma_remote.qobuz.activity;

import static com.lorvatix.ma_remote.StandInHosts.count;
import static com.lorvatix.ma_remote.StandInHosts.item;
import static com.lorvatix.ma_remote.StandInHosts.mads;
import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static com.lorvatix.ma_remote.StandInHosts.child;
import static com.lorvatix.ma_remote.qobuz.QobuzSession.next;
import static com.lorvatix.ma_remote.qobuz.QobuzSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.moudle.fragment.stream.QobuzHomeFragment;
import com.lorvatix.ma_remote.qobuz.QobuzSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QobuzSettingActivityTest {

    @After
    public void close() {
        QobuzSession.close();
    }

    @Test
    public void theQualityIsSetOnTheDeviceAndSigningOutReturnsToTheForm() {
        QobuzSession.device(true);
        QobuzSession.signIn();
        MainActivity main = QobuzSession.main(R.id.ll_stream);
        View home = child(main, QobuzHomeFragment.class).getView();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        waitFor("the Qobuz home rows", () -> count(list) == 8);
        item(list, 7).findViewById(R.id.rl_tidal_setting).performClick();
        QobuzSettingActivity settings = next(main, QobuzSettingActivity.class);
        assertEquals("testlistener", text(settings.findViewById(R.id.tv_tidal_acount)).replace(" | ", ""));

        settings.findViewById(R.id.rl_quality).performClick();
        // The request is peeked before next() so that the same intent can be matched when the
        // result is handed back.
        Intent asked = shadowOf(settings).peekNextStartedActivityForResult().intent;
        QobuzSettingDetailActivity quality = next(settings, QobuzSettingDetailActivity.class);
        quality.findViewById(R.id.RelativeLayout3).performClick();
        // The device's Qobuz info, queried over MADS, must report audioquality 6 after the pick.
        waitFor("the device's new quality", () -> mads("{\"cmd\":\"ma-qobuz-info\"}").contains("\"audioquality\": \"6\""));
        // The picked row shows the check mark after its label.
        assertEquals("CD-16bit/44.1kHz | ✓ | ", text(quality.findViewById(R.id.RelativeLayout3)));
        quality.findViewById(R.id.iv_back).performClick();
        // Robolectric does not pass results between activities, so the quality screen's result
        // goes back to the settings screen by hand.
        shadowOf(settings).receiveResult(asked, Activity.RESULT_OK, shadowOf(quality).getResultIntent());
        assertEquals("CD-16bit/44.1kHz", text(settings.findViewById(R.id.tv_quality)).replace(" | ", ""));

        settings.findViewById(R.id.bt_logout).performClick();
        waitFor("the settings closed", settings::isFinishing);
        // Signing out clears the stored Qobuz login, the device's info reply then contains 40401,
        // and the home shows its login layout again.
        assertNull(AppPreferences.getInstance().getQobuzLoginInfo());
        assertTrue(mads("{\"cmd\":\"ma-qobuz-info\"}").contains("40401"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_login).getVisibility());
    }

    @Test
    public void theQualityLabelShowsTheDevicesQuality() {
        QobuzSession.device(true);
        QobuzSession.signIn();
        // The stored preference is set to "6", the value the first test labels CD-16bit, so a
        // Hi-Res label below shows that the label follows the device and not this preference.
        AppPreferences.getInstance().setQobuzAudioQuality("6");
        MainActivity main = QobuzSession.main(R.id.ll_stream);
        RecyclerView list = child(main, QobuzHomeFragment.class).getView().findViewById(R.id.recyclerView);
        waitFor("the Qobuz home rows", () -> count(list) == 8);
        item(list, 7).findViewById(R.id.rl_tidal_setting).performClick();
        QobuzSettingActivity settings = next(main, QobuzSettingActivity.class);
        waitFor("the device's quality", () -> text(settings.findViewById(R.id.tv_quality)).equals("24bit Hi-Res/up to 192kHz | "));
    }
}
