/*
 * Follows a radio station from the vTuner favourites page to the radio lists and back. The
 * favourites page first creates a credential and shows zero favourites. Hearting Stub FM Jazz in
 * the recommended stations must raise the page's count to 1. Tapping the station's heart in the
 * favourites list must then remove it. UserSteps.close() runs after the test.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.vtuner;

import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static com.lorvatix.ma_remote.view.UserSteps.backHome;
import static com.lorvatix.ma_remote.view.UserSteps.follow;
import static com.lorvatix.ma_remote.view.UserSteps.text;
import static com.lorvatix.ma_remote.vtuner.VtunerSteps.credential;
import static com.lorvatix.ma_remote.StandInHosts.child;
import static com.lorvatix.ma_remote.vtuner.VtunerSteps.home;
import static com.lorvatix.ma_remote.vtuner.VtunerSteps.radioTab;
import static com.lorvatix.ma_remote.vtuner.VtunerSteps.rowOf;
import static com.lorvatix.ma_remote.vtuner.VtunerSteps.shows;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.moudle.fragment.person.UserTabFragment;
import com.lorvatix.ma_remote.moudle.fragment.radio.RadioFragment;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.view.UserSteps;
import com.lorvatix.ma_remote.vtuner.fragment.VtunerMultipleActivity;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 33: radio favourites, hearted in the radio lists and kept in the favorites tab. */
@RunWith(RobolectricTestRunner.class)
public class UserVtunerFragmentTest {

    @BeforeClass
    public static void hosts() {
        StandInHosts.device("EX2");
    }

    @After
    public void close() {
        UserSteps.close();
    }

    @Test
    public void aStationHeartedInTheRadioListsIsAFavouriteUntilItsHeartIsTappedThere() throws Exception {
        // The web hosts' state is reset before the app starts.
        StandInHosts.resetWeb();
        // The English language key is stored before home() builds the screens.
        SPUtils.put(MainApplication.INSTANCE, "KEY_LANGUAGE", "KEY_EN");
        MainActivity main = home();
        main.findViewById(R.id.favorites).performClick();
        // Page 1: vTuner follows My Music when neither TIDAL nor Qobuz is signed in.
        ((QMUITabSegment) child(main, UserTabFragment.class).getView().findViewById(R.id.tabSegment)).selectTab(1);
        // The count and list views are taken once here and checked again after the trip to the
        // radio lists. So the same page view must survive that trip.
        View page = child(main, UserVtunerFragment.class).getView();
        TextView count = page.findViewById(R.id.tv_vtuner_num);
        RecyclerView favourites = page.findViewById(R.id.recyclerView);
        // No credential yet: the page makes it, then lists no favourites.
        waitFor("no favourites", () -> !credential().isEmpty() && count.getText().toString().equals("0"), 10000);

        // The station list is reached from the Radio tab's recommended stations. follow() waits up
        // to 2000 ms for VerifyPasswordActivity's counterpart here, VtunerMultipleActivity, to
        // start.
        RadioFragment radio = radioTab(main);
        radio.getView().findViewById(R.id.ll_recommended_station).performClick();
        RecyclerView stations = follow(VtunerMultipleActivity.class, 2000).findViewById(R.id.recyclerView);
        // Waits until the station's row is shown before a control inside it is tapped.
        shows(stations, "Stub FM Jazz");
        // In the station list, the row's ll_image_more control is what hearts the station.
        rowOf(stations, "Stub FM Jazz").findViewById(R.id.ll_image_more).performClick();
        // The count on the favourites page must update to 1 while another screen is in front, with
        // up to 10000 ms allowed.
        waitFor("the favourite listed", () -> count.getText().toString().equals("1"), 10000);

        // Going back home and tapping favourites again brings the same page forward.
        backHome().findViewById(R.id.favorites).performClick();
        shows(favourites, "Stub FM Jazz");
        // In the favourites list, the row's iv_favo heart removes the station, and the wait passes
        // once its name is gone from the list's text.
        rowOf(favourites, "Stub FM Jazz").findViewById(R.id.iv_favo).performClick();
        waitFor("the favourite gone", () -> !text(favourites).contains("Stub FM Jazz"), 10000);
    }
}
