package com.lorvatix.ma_remote.qobuz.presenter;

import static com.lorvatix.ma_remote.qobuz.QobuzSession.await;
import static com.lorvatix.ma_remote.qobuz.QobuzSession.count;
import static com.lorvatix.ma_remote.qobuz.QobuzSession.child;
import static com.lorvatix.ma_remote.qobuz.QobuzSession.item;
import static com.lorvatix.ma_remote.qobuz.QobuzSession.mpd;
import static com.lorvatix.ma_remote.qobuz.QobuzSession.next;
import static com.lorvatix.ma_remote.qobuz.QobuzSession.qobuz;
import static com.lorvatix.ma_remote.qobuz.QobuzSession.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.UserQobuzFavoritesFragment;
import com.lorvatix.ma_remote.qobuz.QobuzSession;
import com.lorvatix.ma_remote.qobuz.activity.QobuzAlbumDetailActivity;
import com.lorvatix.ma_remote.view.PopupListViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/** Playing a Qobuz album on the device: MADS for an EX2, the device's HTTP for an Element1. */
@RunWith(RobolectricTestRunner.class)
public class QobuzOperationPresenterTest {

    @After
    public void close() {
        QobuzSession.close();
        StandInHosts.resetWeb();
        mpd("clear");
    }

    @Test
    public void anEx2QueuesTheAlbumThroughMadsAndPlaysIt() {
        QobuzSession.device(true);
        playAlbum();
    }

    @Test
    public void anElement1QueuesTheAlbumThroughItsHttpAndPlaysIt() {
        QobuzSession.device(false);
        playAlbum();
    }

    /** Play all on the album screen: the four tracks of Morning Static in MPD's queue, the first playing. */
    private static void playAlbum() {
        QobuzSession.signIn();
        mpd("clear");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QobuzAlbumDetailActivity.class)
                .putExtra("title", "Morning Static").putExtra("albumId", "4001");
        QobuzAlbumDetailActivity album = QobuzSession.start(Robolectric.buildActivity(QobuzAlbumDetailActivity.class, intent));
        RecyclerView tracks = album.findViewById(R.id.recyclerView);
        await(() -> count(tracks) == 4);

        album.findViewById(R.id.bt_all_play).performClick();
        await(() -> queue().size() == 4 && mpd("status").contains("state: play"));
        List<String> queue = queue();
        assertTrue(queue.get(0), queue.get(0).contains("/qobuz/track?id=400101"));
        assertTrue(queue.get(3), queue.get(3).contains("/qobuz/track?id=400104"));
        assertEquals("song: 0", mpd("status").stream().filter(l -> l.startsWith("song: ")).findFirst().orElse(""));
    }

    private static List<String> queue() {
        return mpd("playlistinfo").stream().filter(l -> l.startsWith("file: ")).collect(Collectors.toList());
    }
}
