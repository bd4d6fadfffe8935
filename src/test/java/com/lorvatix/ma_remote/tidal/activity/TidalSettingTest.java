/*
 * One Robolectric flow starts from the account row of the TIDAL home and changes the streaming
 * quality, checking it in the app's preferences, on the device and on the settings screen. It then
 * logs out and checks the device, the home's login layout and the favourites pager. TidalSession
 * sets up the EX2 device and account, and the tabs of MainActivity stay alive across the steps, so
 * later assertions read views found earlier.
 */
package com.lorvatix.ma_remote.tidal.activity;

import static com.lorvatix.ma_remote.StandInHosts.count;
import static com.lorvatix.ma_remote.StandInHosts.item;
import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static com.lorvatix.ma_remote.StandInHosts.child;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.moudle.fragment.person.UserTabFragment;
import com.lorvatix.ma_remote.moudle.fragment.person.tidal.UserTidalFavoritesFragment;
import com.lorvatix.ma_remote.moudle.fragment.stream.TidalHomeFragment;
import com.lorvatix.ma_remote.tidal.TidalSession;
import com.lorvatix.ma_remote.tidal.domain.TidalQuality;
import com.lorvatix.ma_remote.tidal.fragment.TidalSettingDetailFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 25: the streaming quality and logging out, from the account row of the TIDAL home. */
@RunWith(RobolectricTestRunner.class)
public class TidalSettingTest {

    @Test
    public void setsTheQualityOnTheDeviceAndLogsOut() throws Exception {
        TidalSession.device(true);
        TidalSession.signIn();
        // Starting at HI_RES makes picking HIGH a real change for the waits below.
        AppPreferences.getInstance().setAudioquality(TidalQuality.HI_RES.getValue());
        MainActivity main = TidalSession.main(R.id.ll_stream);
        View home = child(main, TidalHomeFragment.class).getView();
        SwipeRecyclerView list = home.findViewById(R.id.recyclerView);
        // The home must show all 21 rows before index 20 exists, and that last row is the account
        // row with the setting button.
        waitFor("the TIDAL home rows", () -> count(list) == 21);
        item(list, 20).findViewById(R.id.rl_tidal_setting).performClick();
        TidalSettingActivity settings = TidalSession.next(main, TidalSettingActivity.class);

        settings.findViewById(R.id.rl_quality).performClick();
        // Tapping the quality row shows the picker as a fragment inside the settings activity, not
        // as a new activity.
        TidalSettingDetailFragment picker = child(settings, TidalSettingDetailFragment.class);
        picker.getView().findViewById(R.id.RelativeLayout3).performClick();
        // The picked row's first child shows HIGH's name, compared here in upper case.
        assertEquals(TidalQuality.HIGH.getName(), ((TextView) ((ViewGroup) picker.getView().findViewById(R.id.RelativeLayout3)).getChildAt(0)).getText().toString().toUpperCase());
        // The choice is saved in the app's preferences first, and only then is the device's record
        // checked.
        waitFor("the quality saved", () -> TidalQuality.HIGH.getValue().equals(AppPreferences.getInstance().getAudioquality()));
        // The device's own record of the quality, read over HTTP on port 8899, must now read "2".
        assertEquals("2", new JSONObject(TidalSession.get("http://127.0.0.1:8899/tidal/VerifyLogin")).getString("quality"));
        picker.getView().findViewById(R.id.iv_back).performClick();
        // The back button removes the picker, and only after that should the settings screen show
        // the new name.
        waitFor("the quality picker closed", () -> !picker.isAdded());
        assertEquals(TidalQuality.HIGH.getName(), ((TextView) settings.findViewById(R.id.tv_quality)).getText().toString());

        main.findViewById(R.id.favorites).performClick();
        ViewPager favourites = child(main, UserTabFragment.class).getView().findViewById(R.id.view_pager);
        // While signed in, the favourites pager includes a UserTidalFavoritesFragment page.
        assertTrue(showsMyTidal(favourites));
        settings.findViewById(R.id.bt_logout).performClick();
        // Logging out closes the settings screen, and the steps below check what it changed.
        waitFor("the settings closed", settings::isFinishing);
        // The device, asked directly over MADS, must now answer login-verify with error code
        // 40401.
        assertEquals(40401, new JSONObject(StandInHosts.mads("{\"cmd\":\"ma-tidal-login-verify\"}")).getInt("errorcode"));
        // The home found before logout now shows its login layout.
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_login).getVisibility());
        // The same pager no longer offers the TIDAL favourites page.
        assertFalse(showsMyTidal(favourites));
    }

    private static boolean showsMyTidal(ViewPager pager) {
        // The adapter is scanned by item, so the check does not depend on the page order.
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof UserTidalFavoritesFragment) {
                return true;
            }
        }
        return false;
    }
}
