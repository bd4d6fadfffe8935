/*
 * Shows a list of sort choices for one kind of Tidal list and saves the user's pick. The caller
 * passes a "type" extra, and initData uses it to choose which options appear and which stored
 * preference marks the current choice. The list is filled before the adapter is built, so the
 * adapter shows every option. Tapping an option maps its label back to an order code, saves it
 * under the preference for that type, returns it as "ORDER_NAME" with RESULT_OK and closes.
 * Tapping the bottom bar closes without setting a result.
 */
package com.lorvatix.ma_remote.tidal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.TidalQobuzSort;
import com.lorvatix.ma_remote.moudle.fragment.BaseActivity;
import com.lorvatix.ma_remote.tidal.adapter.TidalSoftAdapter;
import com.lorvatix.ma_remote.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class TidalSoftActivity extends BaseActivity {

    private RecyclerView rvData;
    /**
     * Holds the sort options in display order; initData fills it once and the adapter shows it
     * as-is.
     */
    private final List<TidalQobuzSort> list = new ArrayList<>();
    private TidalSoftAdapter adapter;
    /**
     * Selects the option set and the preference key; it is read from the launching intent in
     * initData.
     */
    private String type;
    private RelativeLayout tvCancle;
    /**
     * Order code returned to the caller; it stays "DATE" if the tapped label matches none of the
     * known labels.
     */
    private String order_name = "DATE";

    @Override
    public int getLayoutID() {
        return R.layout.activity_tidal_soft;
    }

    @Override
    public void initView() {
        // In night mode the status bar styling is reset; otherwise dark status bar icons are drawn
        // over the primary colour.
        if((boolean)SPUtils.get(MainApplication.INSTANCE, "KEY_IS_NIGHT", false)) {
            ImmersionBar.with(this).reset().init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true, getResources().getColor(R.color.ui_primary)).init();
        }
        // Must run before the adapter is created so that the list is already filled when it is
        // first shown.
        initData();
        rvData = (RecyclerView) findViewById(R.id.rv_data);
        tvCancle = (RelativeLayout) findViewById(R.id.rl_bottom);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvData.setLayoutManager(layoutManager);
        adapter = new TidalSoftAdapter(R.layout.item_soft, list);
        rvData.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Compares the localized label rather than the stored sort type, so an option is
                // recognised only while its label equals one of these string resources.
                if (list.get(position).getSortName().equals(getResources().getString(R.string.public_sort_customize))) {
                    order_name = "INDEX";
                } else if (list.get(position).getSortName().equals(getResources().getString(R.string.public_sort_dateAdded))) {
                    order_name = "DATE";
                } else if (list.get(position).getSortName().equals(getResources().getString(R.string.public_sort_letter))) {
                    order_name = "NAME";
                } else if (list.get(position).getSortName().equals(getResources().getString(R.string.public_sort_album))) {
                    order_name = "ALBUM";
                } else if (list.get(position).getSortName().equals(getResources().getString(R.string.public_sort_artist))) {
                    order_name = "ARTIST";
                } else if (list.get(position).getSortName().equals(getResources().getString(R.string.public_sort_releaseDate))) {
                    order_name = "RELEASE_DATE";
                }
                // The "TidalMine" type matches no branch, so its choice is returned to the caller
                // but not saved.
                if (type.equals("TidalMineTrack")) {
                    SPUtils.put(TidalSoftActivity.this, "KEY_TIDAL_ID_SORT_TRACKS", order_name);
                } else if (type.equals("TidalMineAlbum")) {
                    SPUtils.put(TidalSoftActivity.this, "KEY_TIDAL_ID_SORT_ALBUMS", order_name);
                } else if (type.equals("TidalMineArtist")) {
                    SPUtils.put(TidalSoftActivity.this, "KEY_TIDAL_ID_SORT_ARTISTS", order_name);
                } else if (type.equals("TidalMinePlaylist")) {
                    SPUtils.put(TidalSoftActivity.this, "KEY_TIDAL_ID_SORT_PLAYLIST", order_name);
                } else if (type.equals("TidalPlaylistDetail")) {
                    SPUtils.put(TidalSoftActivity.this, "KEY_TIDAL_ID_SORT_PLAYLIST_DETAIL", order_name);
                }
                // The chosen code goes back to the caller as a result; the caller decides whether
                // to reload its list.
                Intent intent = new Intent();
                intent.putExtra("ORDER_NAME", order_name);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing without setResult leaves the activity result as cancelled, so the
                // caller keeps its current order.
                finish();
            }
        });
    }

    private void initData() {
        // A missing or empty type leaves the list empty and no option is marked.
        type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type)) {
            // Stays empty for the "TidalMine" type, so no option matches in the loop below and
            // none is marked.
            String sort = "";
            if (type.equals("TidalPlaylistDetail")) {
                // Playlist detail defaults to "INDEX", the custom order, while the other list
                // types default to "DATE".
                sort = (String) SPUtils.get(TidalSoftActivity.this, "KEY_TIDAL_ID_SORT_PLAYLIST_DETAIL", "INDEX");
                list.add(new TidalQobuzSort(getResources().getString(R.string.public_sort_customize), "INDEX", "1"));
                list.add(new TidalQobuzSort(getResources().getString(R.string.public_sort_dateAdded), "DATE", "1"));
                list.add(new TidalQobuzSort(getResources().getString(R.string.public_sort_letter), "NAME", "1"));
                list.add(new TidalQobuzSort(getResources().getString(R.string.public_sort_album), "ALBUM", "1"));
                list.add(new TidalQobuzSort(getResources().getString(R.string.public_sort_artist), "ARTIST", "1"));
            } else if (type.equals("TidalMine")) {
                list.add(new TidalQobuzSort(getResources().getString(R.string.public_sort_dateAdded), "DATE", "1"));
                list.add(new TidalQobuzSort(getResources().getString(R.string.public_sort_letter), "NAME", "1"));
            } else if (type.equals("TidalMineTrack")) {
                sort = (String) SPUtils.get(TidalSoftActivity.this, "KEY_TIDAL_ID_SORT_TRACKS", "DATE");
                list.add(new TidalQobuzSort(getResources().getString(R.string.public_sort_dateAdded), "DATE", "1"));
                list.add(new TidalQobuzSort(getResources().getString(R.string.public_sort_letter), "NAME", "1"));
                list.add(new TidalQobuzSort(getResources().getString(R.string.public_sort_album), "ALBUM", "1"));
                list.add(new TidalQobuzSort(getResources().getString(R.string.public_sort_artist), "ARTIST", "1"));
            } else if (type.equals("TidalMineAlbum")) {
                sort = (String) SPUtils.get(TidalSoftActivity.this, "KEY_TIDAL_ID_SORT_ALBUMS", "DATE");
                list.add(new TidalQobuzSort(getResources().getString(R.string.public_sort_dateAdded), "DATE", "1"));
                list.add(new TidalQobuzSort(getResources().getString(R.string.public_sort_letter), "NAME", "1"));
                list.add(new TidalQobuzSort(getResources().getString(R.string.public_sort_artist), "ARTIST", "1"));
                list.add(new TidalQobuzSort(getResources().getString(R.string.public_sort_releaseDate), "RELEASE_DATE", "1"));
            } else if (type.equals("TidalMineArtist")) {
                sort = (String) SPUtils.get(TidalSoftActivity.this, "KEY_TIDAL_ID_SORT_ARTISTS", "DATE");
                list.add(new TidalQobuzSort(getResources().getString(R.string.public_sort_dateAdded), "DATE", "1"));
                list.add(new TidalQobuzSort(getResources().getString(R.string.public_sort_letter), "NAME", "1"));
            } else if (type.equals("TidalMinePlaylist")) {
                sort = (String) SPUtils.get(TidalSoftActivity.this, "KEY_TIDAL_ID_SORT_PLAYLIST", "DATE");
                list.add(new TidalQobuzSort(getResources().getString(R.string.public_sort_dateAdded), "DATE", "1"));
                list.add(new TidalQobuzSort(getResources().getString(R.string.public_sort_letter), "NAME", "1"));
            }
            // Marks the first option whose sort type equals the stored value by setting its flag
            // to "0", while the others keep "1". For example, a stored "NAME" for albums marks the
            // second of the four album options. A stored value that the current option set does
            // not offer marks nothing.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSorType().equals(sort)) {
                    list.get(i).setIsCheck("0");
                    break;
                }
            }
        }
    }
}
