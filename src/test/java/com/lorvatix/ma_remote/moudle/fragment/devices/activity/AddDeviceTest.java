package com.lorvatix.ma_remote.moudle.fragment.devices.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {

    @BeforeClass
    public static void hosts() {
        StandInHosts.start();
    }

    static Intent waitStarted(Activity a, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        Intent i;
        while ((i = shadowOf(a).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return i;
    }

    @Test
    public void ex2ByTypedIp() throws Exception {
        Activity add = Robolectric.buildActivity(AddDeviceActivity.class,
                new Intent().putExtra("splash", 1)).setup().get();
        add.findViewById(R.id.btn_next).performClick();
        Intent i = shadowOf(add).getNextStartedActivity();
        Activity guide = Robolectric.buildActivity(AddEx2Device2Activity.class, i).setup().get();
        TextView content = guide.findViewById(R.id.guide_content);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        i = shadowOf(guide).getNextStartedActivity();
        Activity input = Robolectric.buildActivity(InputIpActiviy.class, i).setup().get();
        ((EditText) input.findViewById(R.id.et_ip)).setText("127.0.0.1");
        input.findViewById(R.id.btn_next).performClick();
        i = waitStarted(input, 15000);
        assertNotNull(i);
        System.out.println("NEXT " + i.getComponent());
        Activity more = Robolectric.buildActivity(AddMoreDeviceActivity.class, i).setup().get();
        more.findViewById(R.id.btn_next).performClick();
        i = waitStarted(more, 15000);
        assertNotNull(i);
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
    }
}
