package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.*;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.moudle.fragment.mymusic.search.SearchActivity;
import com.lorvatix.ma_remote.moudle.fragment.setting.MusicDimensionActivity;
import com.lorvatix.ma_remote.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyMusicTabFragmentTest {

    @BeforeClass
    public static void hosts() {
        StandInHosts.device("EX2");
    }

    @Before
    public void log() {
        ShadowLog.stream = System.out;
    }

    @After
    public void after() {
        stop();
    }

    MainActivity synced() {
        MainActivity main = startMain(EX2_SN);
        RecyclerView albums = list(page(main, AlbumFragment.class).getView());
        waitFor("albums", () -> albums.getAdapter().getItemCount() > 4 && MainApplication.dacinfo != null);
        return main;
    }

    @Test
    public void storage() {
        MainActivity main = synced();
        RecyclerView files = list(page(main, StoragePathFragment.class).getView());
        waitFor("disks", () -> rows(files).contains("sda1") || rows(files).contains("MUSIC"));
        System.out.println("XX storage rows\n" + rows(files));
        tapRow(files, "MUSIC");
        Intent i = next(main);
        System.out.println("XX next " + i + " " + (i == null ? "" : i.getExtras()));
        StorageDetailActivity detail = open(StorageDetailActivity.class, i);
        RecyclerView folders = list(detail.findViewById(android.R.id.content));
        waitFor("folders", () -> rows(folders).contains("Aurora"));
        System.out.println("XX folders\n" + rows(folders));
    }

    @Test
    public void search() {
        MainActivity main = synced();
        main.findViewById(R.id.iv_search).performClick();
        Intent i = next(main);
        SearchActivity search = open(SearchActivity.class, i);
        EditText text = search.findViewById(R.id.search_text);
        text.setText("glass");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        waitFor("results", () -> false);
    }

    @Test
    public void dimension() {
        MainActivity main = synced();
        System.out.println("XX dim " + SPUtils.get(main, "KEY_MUSIC_CHANGE_DISPLAY_DIMENSION", ""));
        main.findViewById(R.id.rl_setting_dimension).performClick();
        idle();
        Intent i = next(main);
        System.out.println("XX next " + i);
        MusicDimensionActivity dim = open(MusicDimensionActivity.class, i);
        dim.findViewById(R.id.cb_genre).performClick();
        dim.ivBack.performClick();
        idle();
        System.out.println("XX dim " + SPUtils.get(main, "KEY_MUSIC_CHANGE_DISPLAY_DIMENSION", ""));
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.contentViewPager);
        for (int k = 0; k < pager.getAdapter().getCount(); k++) {
            System.out.println("XX tab " + pager.getAdapter().getPageTitle(k));
        }
    }
}
