package com.lorvatix.ma_remote.vtuner;

import static com.lorvatix.ma_remote.StandInHosts.idle;
import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static com.lorvatix.ma_remote.view.UserSteps.row;
import static com.lorvatix.ma_remote.view.UserSteps.text;
import static org.junit.Assert.fail;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.moudle.fragment.radio.RadioFragment;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.view.UserSteps;

/**
 * What the radio tests do as the user: open the radio tab and pull it down until vTuner's home
 * list shows and the device's credential is made, drag lists, and tap a list's rows by the name
 * they show.
 */
public final class VtunerSteps {

    private VtunerSteps() {
    }

    /**
     * The home screen (UserSteps.home) with the device's DAC info saved as the app's start saves
     * it: the MAC the vTuner credential is made from.
     */
    public static MainActivity home() {
        // Stored ahead of UserSteps.home(), so the DAC info is already saved when the home screen
        // starts. Only the reply's "data" field is kept, as a JSON string.
        String reply = StandInHosts.mads("{\"cmd\":\"get-dac-info\"}");
        SPUtils.put(MainApplication.INSTANCE, "KEY_CURRENT_EX2_DACINFO", JSON.parseObject(reply).getString("data"));
        return UserSteps.home();
    }

    /** The radio tab of the home screen, pulled down once; returns when its tiles show. */
    public static RadioFragment radioTab(MainActivity main) {
        main.findViewById(R.id.ll_radio).performClick();
        RadioFragment radio = StandInHosts.child(main, RadioFragment.class);
        refresh(radio);
        return radio;
    }

    /** Pulls the radio tab down; returns when the home list has come again. */
    public static void refresh(RadioFragment radio) {
        // Emptied first so the wait below can only pass on a home list that arrives after this
        // pull. Without it, a second refresh would pass at once on the old text.
        TextView country = radio.getView().findViewById(R.id.tv_countyr);
        country.setText("");
        // A positive dy drags down, so this refreshes.
        pull(radio.getView().findViewById(R.id.refreshLayout), 600);
        waitFor("the vTuner home list", () -> country.getText().length() > 0, 10000);
    }

    /** The credential the app keeps for vTuner, "" when none is made. */
    public static String credential() {
        return (String) SPUtils.get(MainApplication.INSTANCE, "KEY_ID_UPDATE_VTUNER_TOKEN", "");
    }

    /** Drags a refresh layout by dy pixels: down (dy > 0) refreshes, up (dy < 0) loads more. */
    public static void pull(View layout, int dy) {
        long t = SystemClock.uptimeMillis();
        // All three events share down time t and x 100. The finger starts at y 1000 and is lifted
        // where it moved to: dy 600 gives y 1600, and dy -600 gives y 400.
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1000, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 1000 + dy, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 1000 + dy, 0));
        // Lets the work the gesture posted run before returning.
        idle();
    }

    /** Waits until the list shows name. */
    public static void shows(RecyclerView list, String name) {
        // A substring test over all of the list's text, so a longer name that starts with this one
        // also passes.
        waitFor(name + " listed", () -> text(list).contains(name), 10000);
    }

    /** The row that shows name. */
    public static View rowOf(RecyclerView list, String name) {
        // Rows are tried in order and the first whose text contains name wins. So "Long Archive 1"
        // would also match a row "Long Archive 10" that comes earlier.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (text(row).contains(name)) {
                return row;
            }
        }
        // fail throws, so the null below is never returned.
        fail("no row " + name);
        return null;
    }

    /** Taps the row that shows name. */
    public static void tap(RecyclerView list, String name) {
        rowOf(list, name).performClick();
        idle();
    }
}
