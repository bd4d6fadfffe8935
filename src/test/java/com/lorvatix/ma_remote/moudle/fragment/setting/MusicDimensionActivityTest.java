/*
 * Checks that the library tab bar in MainActivity's contentViewPager follows the boxes ticked in
 * MusicDimensionActivity. All nine tabs show at first. Unticking Genres and Labels leaves seven,
 * and swapping Composers for Genres keeps seven. A newly built MainActivity then shows the same
 * saved seven.
 */
package com.lorvatix.ma_remote.moudle.fragment.setting;

import static com.lorvatix.ma_remote.StandInHosts.idle;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.EX2_SN;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.next;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.open;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 16: the library tabs shown follow the choice made in the drawer's display setting. */
@RunWith(RobolectricTestRunner.class)
public class MusicDimensionActivityTest {

    @BeforeClass
    public static void hosts() {
        StandInHosts.device("EX2");
    }

    @After
    public void stop() {
        MyMusicSteps.stop();
    }

    @Test
    public void theTabBarShowsTheChosenTabsAndKeepsThem() {
        MainActivity main = startMain(EX2_SN);
        // The default is all nine tabs, in this fixed order.
        assertEquals("Albums Tracks Artists Genres Composers Performers Years Labels Files", tabs(main));

        MusicDimensionActivity setting = openSetting(main);
        tap(setting, R.id.cb_genre);
        tap(setting, R.id.cb_label);
        // This round leaves through ivBack and the next through onBackPressed, so both ways out
        // must apply the choice.
        setting.ivBack.performClick();
        idle();
        // Nine tabs minus Genres and Labels leaves seven, in the same order.
        assertEquals("Albums Tracks Artists Composers Performers Years Files", tabs(main));

        // Another tab for one shown: the same count, a new choice.
        setting = openSetting(main);
        // The reopened setting shows the saved choice: Genres unticked, Composers still ticked.
        assertFalse(((CheckBox) setting.findViewById(R.id.cb_genre)).isChecked());
        assertTrue(((CheckBox) setting.findViewById(R.id.cb_composer)).isChecked());
        // Genres is ticked before Composers is unticked, so for one tap eight tabs are chosen.
        tap(setting, R.id.cb_genre);
        tap(setting, R.id.cb_composer);
        setting.onBackPressed();
        idle();
        // Genres comes back in its own place after Artists, so tab order does not follow the order
        // of ticking.
        assertEquals("Albums Tracks Artists Genres Performers Years Files", tabs(main));

        // The app started again shows the same tabs.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        // A second MainActivity built from scratch reads the saved choice.
        assertEquals("Albums Tracks Artists Genres Performers Years Files", tabs(again.get()));
        // This second activity is destroyed here because MyMusicSteps.stop() closes only the one
        // that startMain built.
        again.pause().stop().destroy();
    }

    /** One tap; the next is taken only in a later frame, as a finger's would be. */
    private static void tap(MusicDimensionActivity setting, int box) {
        setting.findViewById(box).performClick();
        idle();
    }

    private static MusicDimensionActivity openSetting(MainActivity main) {
        // idle() lets the click start the setting screen before its intent is taken with next().
        main.findViewById(R.id.rl_setting_dimension).performClick();
        idle();
        return open(MusicDimensionActivity.class, next(main));
    }

    private static String tabs(MainActivity main) {
        // Joins the adapter's page titles with single spaces, which gives the text the assertions
        // compare.
        PagerAdapter pages = ((ViewPager) main.findViewById(R.id.contentViewPager)).getAdapter();
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < pages.getCount(); i++) {
            b.append(i > 0 ? " " : "").append(pages.getPageTitle(i));
        }
        return b.toString();
    }
}
