/*
 * Three tests of the app settings reached from the home screen's drawer. In the first, each
 * language row in LanguageActivity is tapped in turn, and MainActivity's strings, locale and first
 * library tab are checked after it restarts. In the second, ThemeModeActivity's dark, light and
 * system rows must set AppCompat's night mode, the stored flags and the visible tick. In the
 * third, VideoHelpActivity must load five help videos, and tapping the first must start a view
 * intent for its page. The hosts are started once for the class.
 */
package com.lorvatix.ma_remote.moudle.fragment.setting;

import static com.lorvatix.ma_remote.StandInHosts.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 34, the app settings reached from the home screen's drawer: language, theme, help videos. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void hosts() {
        StandInHosts.start();
    }

    @Test
    public void aLanguageChangesTheAppsStrings() throws Exception {
        // One MainActivity serves all three rounds; it is stopped and restarted around each visit
        // to the language screen.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // A language of the app's own, Korean (no strings of its own: English, a locale the splash
        // goes on from), then back to the phone's (English here).
        int[] rows = {R.id.zh_setting, R.id.kr_setting, R.id.system_setting};
        // The arrays run in parallel: index i gives the row tapped, the stored key, the expected
        // My Music title, the locale and the first library tab text. Each round starts from the
        // language the previous one left.
        String[] keys = {"KEY_CN", "KEY_KO", "KEY_SYS"};
        String[] tab = {"我的音乐", "My Music", "My Music"};
        String[] locale = {"zh_CN", "en", "en"};
        String[] albums = {"专辑", "Albums", "Albums"};
        for (int i = 0; i < rows.length; i++) {
            DrawerLayout drawer = main.get().findViewById(R.id.drawer_layout);
            // The drawer opens from the END side. idle(500) lets it settle before the language row
            // inside it is tapped.
            drawer.openDrawer(GravityCompat.END);
            idle(500);
            main.get().findViewById(R.id.rl_setting_language).performClick();
            // The started intent is read from the application's shadow, and it must name
            // LanguageActivity.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(LanguageActivity.class.getName(), intent.getComponent().getClassName());
            // Main is paused and stopped as if covered by the language screen.
            // main.restart().resume() later brings it back, which is where the new language has to
            // show.
            main.pause().stop();
            ActivityController<LanguageActivity> language = Robolectric.buildActivity(LanguageActivity.class, intent).setup();
            language.get().findViewById(rows[i]).performClick();
            // After idle(1100), the tap must have stored the key and the language screen must be
            // finishing itself.
            idle(1100);
            assertTrue(language.get().isFinishing());
            assertEquals(keys[i], SPUtils.get(MainApplication.INSTANCE, "KEY_LANGUAGE", ""));
            language.pause().stop().destroy();
            main.restart().resume();
            idle(100);
            assertEquals(tab[i], ((TextView) main.get().findViewById(R.id.tv_mymusic)).getText().toString());
            // Configuration.locale.toString() gives language and country joined by an underscore,
            // as in zh_CN, or only the language, as in en.
            assertEquals(locale[i], main.get().getResources().getConfiguration().locale.toString());
            // The recreated My Music tab builds its library tabs in the new language too.
            QMUITabSegment library = main.get().getSupportFragmentManager().findFragmentByTag("tab0").getView().findViewById(R.id.tabSegment);
            // The first tab of the library tab segment in the My Music fragment, tagged tab0,
            // carries the Albums text in the new language.
            assertEquals(albums[i], library.getTab(0).getText().toString());
        }
    }

    @Test
    public void aThemeModeSwitchesDayAndNight() {
        ActivityController<ThemeModeActivity> theme = Robolectric.buildActivity(ThemeModeActivity.class).setup();
        theme.get().findViewById(R.id.rl_dark).performClick();
        idle(100);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue((Boolean) SPUtils.get(MainApplication.INSTANCE, "KEY_IS_NIGHT", false));
        // UI_MODE_NIGHT_MASK keeps only the night bits of uiMode, which also holds the UI type
        // bits. So this compares the day or night state alone.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, theme.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // The tick beside Dark must be visible.
        assertEquals(View.VISIBLE, theme.get().findViewById(R.id.tv_dark).getVisibility());

        theme.get().findViewById(R.id.rl_light).performClick();
        idle(100);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // Light is checked on the mode and on the activity's configuration only; no stored flag is
        // asserted.
        assertEquals(Configuration.UI_MODE_NIGHT_NO, theme.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertEquals(View.VISIBLE, theme.get().findViewById(R.id.tv_light).getVisibility());

        theme.get().findViewById(R.id.rl_sys).performClick();
        idle(100);
        // Following the system is checked through the mode and KEY_SYSTEM_THEME. uiMode is not
        // asserted, as it would then come from the device's own setting.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        assertTrue((Boolean) SPUtils.get(MainApplication.INSTANCE, "KEY_SYSTEM_THEME", false));
        assertEquals(View.VISIBLE, theme.get().findViewById(R.id.tv_follow_sys).getVisibility());
    }

    @Test
    public void theHelpVideosLoadAndOneOpens() throws Exception {
        VideoHelpActivity help = Robolectric.buildActivity(VideoHelpActivity.class).setup().get();
        RecyclerView list = help.findViewById(R.id.rc_help_video);
        // The list is filled asynchronously, so the test polls for up to 10000 ms until the
        // adapter holds five videos.
        StandInHosts.waitFor("the help videos", () -> list.getAdapter().getItemCount() == 5, 10000);
        idle(100);
        // idle(100) lets the list lay out first, since findViewHolderForAdapterPosition returns
        // null for a row that is not laid out, hence assertNotNull.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        assertEquals("Adding a device", ((TextView) row.itemView.findViewById(R.id.video_text)).getText().toString());
        row.itemView.performClick();
        // Tapping a video does not open a screen of the app; it starts an ACTION_VIEW intent whose
        // data is the video's web page.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.vendor-site.example/video/add-device.html", view.getDataString());
    }
}
