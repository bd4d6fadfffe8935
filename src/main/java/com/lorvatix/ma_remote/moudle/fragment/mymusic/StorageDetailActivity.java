/*
 * Shows the contents of one folder on a storage device reached through MPD. initData asks
 * MPDControl for the listing, and the reply arrives later as an EventBus event that replaces the
 * adapter's list in sorted order. Tapping a folder opens another instance of this activity for
 * that folder, tapping a track plays it and the tracks after it, and the more icon opens
 * PopupListViewActivity. The back icon walks up one folder at a time inside the same activity
 * until the disk root, then finishes. Events are received only while the activity is between
 * onResume and onPause.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.adpter.FileMultipleItemQuickAdapter;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.DiskInfo;
import com.lorvatix.ma_remote.bean.FileEntryBean;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.mpd.MPDControl;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.StroragePinyinComparator;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StorageDetailActivity extends BaseCommonActivity {

    private DiskInfo diskInfo;
    /**
     * Folder currently listed; it starts at the disk path from the intent and loses one segment
     * per back tap until it equals diskInfo.getDisk().
     */
    private String lastPath;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.section_header_text)
    TextView sectionHeaderText;
    @BindView(R.id.ll_path)
    LinearLayout llPath;
    private Unbinder bind;
    private FileMultipleItemQuickAdapter multipleItemAdapter;
    /**
     * The adapter holds this same instance, so it is cleared and refilled in place rather than
     * reassigned, letting notifyDataSetChanged show the new contents.
     */
    private final ArrayList<FileEntryBean> fileEntryBeanArrayList = new ArrayList<>();
    /**
     * Gate for incoming listings: 0 accepts them, while 1, set when a more icon is tapped, makes
     * refershFavoriteView ignore them until a folder tap sets it back to 0.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.fragment_stroage_detail);
        bind = ButterKnife.bind(this);
        // Views are wired and the first listing requested only 200 ms after creation; until then
        // multipleItemAdapter and diskInfo are still null.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                initView();
                initData();
            }
        }, 200);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        if (event.getRecode().equals("KEY_IS_MPD_FILE_DETAIL_INFO")) {
            String propertyValue = event.getContent();
            // Empty content, or type 1 after a popup was opened, leaves the current list
            // unchanged.
            if (!TextUtils.isEmpty(propertyValue) && type == 0) {
                ArrayList<FileEntryBean> favoriteBeanArrayList = (ArrayList<FileEntryBean>) GsonUtil.jsonToList(propertyValue, FileEntryBean.class);
                // Display order comes from this sort, and getPlayableList uses that order to
                // decide which tracks follow a tapped one.
                Collections.sort(favoriteBeanArrayList, new StroragePinyinComparator());
                fileEntryBeanArrayList.clear();
                fileEntryBeanArrayList.addAll(favoriteBeanArrayList);
                multipleItemAdapter.notifyDataSetChanged();
            }
        } else if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        } else if (event.getRecode().equals("DATA_NULL")) {
            // Closes the wait dialog opened by initData half a second after the event reporting no
            // data.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissWaitDialog();
                }
            }, 500L);
        }
    }

    private void initView() {
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        View footer = this.getLayoutInflater().inflate(R.layout.common_margin_120_view, recyclerView, false);
        recyclerView.addFooterView(footer);
        multipleItemAdapter = new FileMultipleItemQuickAdapter(this, fileEntryBeanArrayList);
        multipleItemAdapter.addChildClickViewIds(R.id.img_more);
        recyclerView.setAdapter(multipleItemAdapter);
        multipleItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Item type 0 is a folder: a new activity is pushed whose DiskInfo keeps the
                // device and label but uses the folder's directory as its disk path, so that
                // activity's back icon finishes at this folder and returns here.
                if (fileEntryBeanArrayList.get(position).getItemType() == 0) {
                    type = 0;
                    DiskInfo diskInfo1 = new DiskInfo(diskInfo.getDev(), fileEntryBeanArrayList.get(position).getDirectory(), diskInfo.getLabel());
                    startActivity(new Intent(StorageDetailActivity.this, StorageDetailActivity.class).putExtra("diskInfo", diskInfo1));
                } else {
                    if (fileEntryBeanArrayList.get(position) != null) {
                        // Any other item type counts as a track; playback starts 500 ms later with
                        // the list built from this position onward.
                        new Handler().postDelayed(() -> {
                            List<String> playlist = getPlayableList(position);
                            MPDControl.playTrackList(StorageDetailActivity.this, playlist);
                        }, 500);
                    }
                }
            }
        });
        multipleItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                type = 1;
                Intent intent = new Intent(StorageDetailActivity.this, PopupListViewActivity.class);
                // The choice uses the adapter's view type: 0 passes the folder entry itself as a
                // Parcelable, 1 copies file, artist, album and title into an MpdAlbumDetailBean
                // for the popup.
                switch (adapter.getItemViewType(position)) {
                    case 0:
                        intent.putExtra("type", "TYPE_MORE_FOLDER");
                        intent.putExtra("tidalData", (Parcelable) fileEntryBeanArrayList.get(position));
                        startActivity(intent);
                        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                        break;
                    case 1:
                        MpdAlbumDetailBean mpdAlbumDetailBean = new MpdAlbumDetailBean();
                        mpdAlbumDetailBean.setFile(fileEntryBeanArrayList.get(position).getFile());
                        mpdAlbumDetailBean.setArtist(fileEntryBeanArrayList.get(position).getArtist());
                        mpdAlbumDetailBean.setAlbum(fileEntryBeanArrayList.get(position).getAlbum());
                        mpdAlbumDetailBean.setTitle(fileEntryBeanArrayList.get(position).getTitle());
                        intent.putExtra("type", "TYPE_MORE_FILE");
                        intent.putExtra("mpdAlbumDetailBean", mpdAlbumDetailBean);
                        startActivity(intent);
                        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                        break;
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the disk root the activity closes; below it the last segment is cut off, for
                // example /media/usb/Music/Jazz becomes /media/usb/Music, that folder is requested
                // and the header is updated.
                if (lastPath.equals(diskInfo.getDisk())) {
                    finish();
                } else {
                    // Go up one folder level
                    int index = lastPath.lastIndexOf("/");
                    MPDControl.getAllFolderDetail(StorageDetailActivity.this, lastPath.substring(0, index));
                    lastPath = lastPath.substring(0, index);
                    // For /dev/sd and /dev/mmcblk2 devices the full path is shown; for others the
                    // disk prefix is replaced by the device label.
                    if (diskInfo.getDev().startsWith("/dev/sd") || diskInfo.getDev().startsWith("/dev/mmcblk2")) {
                        sectionHeaderText.setText(lastPath);
                    } else {
                        sectionHeaderText.setText(lastPath.replace(diskInfo.getDisk(), diskInfo.getLabel()));
                    }
                }
            }
        });
    }

    /**
     * Collects the file of each track (item type 1) from position to the end, skipping folders and
     * empty entries, so entries [folder, A, folder, B] with position 1 give [A, B]; tracks above
     * the tapped one are left out.
     */
    private List<String> getPlayableList(int position) {
        List<String> list = new ArrayList<>();
        for (int i = position; i < fileEntryBeanArrayList.size(); i++) {
            if (ObjectUtils.isNotEmpty(fileEntryBeanArrayList.get(i))) {
                if (fileEntryBeanArrayList.get(i).getItemType() == 1) {
                    list.add(fileEntryBeanArrayList.get(i).getFile());
                }
            }
        }
        return list;
    }

    private void initData() {
        Intent intent = getIntent();
        // Without a diskInfo extra nothing is shown or requested, and diskInfo and lastPath stay
        // null.
        diskInfo = intent.getParcelableExtra("diskInfo");
        if (diskInfo != null) {
            lastPath = diskInfo.getDisk();
            // Splitting a path with a leading slash yields an empty first part, so /media/usb
            // gives three parts and the title usb, while a one-segment path such as /media gives
            // two parts and the generic USB, memory card or NAS title.
            String[] strings = diskInfo.getDisk().split("/");
            if (diskInfo.getDev().startsWith("/dev/sd")) {
                // The header drops the first six characters of the disk path.
                sectionHeaderText.setText(diskInfo.getDisk().substring(6));
                if (strings.length > 2) {
                    int index = diskInfo.getDisk().lastIndexOf("/");
                    tvTitle.setText(diskInfo.getDisk().substring(index + 1));
                } else {
                    tvTitle.setText(getResources().getString(R.string.library_file_usb));
                }
            } else if (diskInfo.getDev().startsWith("/dev/mmcblk2")) {
                if (strings.length > 2) {
                    int index = diskInfo.getDisk().lastIndexOf("/");
                    tvTitle.setText(diskInfo.getDisk().substring(index + 1));
                } else {
                    tvTitle.setText(getResources().getString(R.string.library_file_memoryCard));
                }
                sectionHeaderText.setText(diskInfo.getDisk().substring(6));
            } else {
                if (strings.length > 2) {
                    int index = diskInfo.getDisk().lastIndexOf("/");
                    tvTitle.setText(diskInfo.getDisk().substring(index + 1));
                } else {
                    tvTitle.setText(getResources().getString(R.string.library_file_nas));
                }
                // In this branch the device string, not the disk path, is the text replaced by the
                // label.
                sectionHeaderText.setText(lastPath.replace(diskInfo.getDev(), diskInfo.getLabel()));
            }
            // refershFavoriteView closes this dialog after a DATA_NULL event; a listing reply does
            // not close it there.
            showWaitDialog();
            MPDControl.getAllFolderDetail(this, lastPath);
        }
    }

    @Override
    protected void onRestart() {
        // Guarded because onResume, which follows onRestart, registers too, and EventBus throws
        // when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        // Unregistering on every pause means events posted while the popup or a child folder
        // activity is in front are not delivered here.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the ButterKnife bindings and clears bind so the unbinder is not called a second
        // time, which would throw.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroy();
    }
}
