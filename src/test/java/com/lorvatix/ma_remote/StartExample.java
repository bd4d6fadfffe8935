package com.lorvatix.ma_remote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The start command's example: the host's part only. It starts the stand-in hosts, launches
 * SplashActivity in Robolectric, follows each activity the app starts, prints each screen's
 * visible text and writes a PNG of it (with any dialog it shows) to start/ in the build folder.
 * Not part of the default test run (the name does not end in Test); run it with
 * {@code mvn -B -q test -Dtest=StartExample}; {@code -Dstart.qualifiers=zh-rCN} starts the phone
 * in another locale.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {
    /** How long a screen may take to start the next one before the walk stops. */
    private static final long WAIT_MS = 10000;

    @Test
    public void start() throws Exception {
        StandInHosts.start();
        // The leading '+' adds these qualifiers to the @Config ones (w360dp-h640dp-xhdpi) instead
        // of replacing them.
        String qualifiers = System.getProperty("start.qualifiers", "");
        if (!qualifiers.isEmpty()) {
            RuntimeEnvironment.setQualifiers("+" + qualifiers);
        }
        // Two levels up from the resource file: target/test-classes/robolectric.properties gives
        // target/start.
        File dir = new File(new File(StartExample.class.getResource("/robolectric.properties").toURI()).getParentFile().getParentFile(), "start");
        dir.mkdirs();
        Intent next = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        ActivityController<? extends Activity> previous = null;
        // At most 20 screens, so screens that keep starting one another still end the walk.
        for (int n = 1; next != null && n <= 20; n++) {
            if (previous != null) {
                // The screen being left is paused and stopped but not destroyed, as when another
                // activity covers it.
                previous.pause().stop();
            }
            // The intent is passed on as well as its class, so its extras reach the new screen.
            previous = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            // An activity started during the 1.5 s settle is kept and followed after the PNG is
            // written.
            Activity activity = previous.get();
            // The screen settles first (SplashActivity shows its terms dialog after 1 s).
            next = waitForNext(1500);
            File png = new File(dir, String.format("%02d-%s.png", n, activity.getClass().getSimpleName()));
            System.out.println("== " + activity.getClass().getName() + "  (" + png + ")");
            show(activity, png);
            // The full WAIT_MS wait happens only when nothing came during the settle; still
            // nothing then ends the walk.
            if (next == null) {
                next = waitForNext(WAIT_MS);
            }
        }
    }

    /** Runs the main looper, in step with the clock, until the app starts an activity or ms pass. */
    private static Intent waitForNext(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent == null && System.currentTimeMillis() < end) {
            // 50 ms of real time and 50 ms of looper time per round keep the two clocks about
            // even.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent;
    }

    /** Prints the shown text of the screen and its dialogs, and draws them into one PNG. */
    private static void show(Activity activity, File png) throws IOException {
        View decor = activity.getWindow().getDecorView();
        printText(decor);
        // The size comes from the qualifiers: 360×640 dp at xhdpi (2×) is 720×1280 px.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            // A dialog's context may wrap the activity in layers of ContextWrapper; unwrapping
            // stops at the activity or at a context that is not a wrapper.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // getShownDialogs also returns dismissed dialogs and those of earlier screens, so only
            // this screen's open ones are drawn.
            if (dialog.isShowing() && context == activity) {
                View view = dialog.getWindow().getDecorView();
                System.out.println("  [dialog]");
                printText(view);
                // A black wash at alpha 100 of 255 dims the screen under the dialog.
                canvas.drawARGB(100, 0, 0, 0);
                canvas.save();
                // The dialog is drawn centred on the screen.
                canvas.translate((decor.getWidth() - view.getWidth()) / 2f, (decor.getHeight() - view.getHeight()) / 2f);
                view.draw(canvas);
                canvas.restore();
            }
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printText(View view) {
        // A hidden view and everything under it is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                System.out.println("  " + text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printText(group.getChildAt(i));
            }
        }
    }
}
