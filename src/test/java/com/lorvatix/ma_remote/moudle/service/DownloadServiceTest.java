package com.lorvatix.ma_remote.moudle.service;

import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.EX2_SN;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.startMain;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;

import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * A library sync has the pictures fetched from the web: album covers by DownloadService
 * (Last.fm), artist pictures by the Artists tab (MusicBrainz and fanart.tv).
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    @BeforeClass
    public static void hosts() {
        StandInHosts.device("EX2");
    }

    @After
    public void stop() {
        MyMusicSteps.stop();
    }

    @Test
    public void theSyncedAlbumsAndArtistsGetTheirPictures() {
        startMain(EX2_SN);
        Intent[] albums = new Intent[1];
        waitFor("the album covers asked for", () -> {
            // Robolectric records service starts without running them, so each poll drains every
            // recorded start and keeps the last DownloadService one.
            for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(); i != null;
                 i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) {
                if (i.getComponent().getClassName().equals(DownloadService.class.getName())) {
                    albums[0] = i;
                }
            }
            return albums[0] != null;
        });
        // Creates the service and gives it the recorded intent with flags 0 and start id 1.
        Robolectric.buildService(DownloadService.class, albums[0]).create().startCommand(0, 1);

        File pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        for (String album : new String[]{"Glass Rivers", "Northern Lights", "Paper Moons"}) {
            File cover = new File(pictures, Constant.AlbumDir_Net + "/" + album + ".png");
            // length() is 0 for a file that does not exist yet, so this waits until the file has
            // been written with content.
            waitFor(cover.getPath(), () -> cover.length() > 0);
        }
        for (String artist : new String[]{"Aurora Lane", "The Quiet Foxes"}) {
            File picture = new File(pictures, Constant.Artist_Net + "/" + artist + ".png");
            waitFor(picture.getPath(), () -> picture.length() > 0);
        }
    }

    @Test
    public void aStickyRestartWithNoIntentFetchesNothing() {
        // After its process died, the system starts the sticky service again with no intent.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        // A null intent must not fail, and the service still asks to be started again if it is
        // killed.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 1));
    }
}
