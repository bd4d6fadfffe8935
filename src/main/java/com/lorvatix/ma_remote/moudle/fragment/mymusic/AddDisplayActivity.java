/*
 * Lists the playlists reported for the current server and adds the tracks passed in the launching
 * intent to one of them, or to a newly named one. onCreate binds the views, registers for
 * EventBus, builds the list and then asks MPDControl for the playlists. The reply comes back on
 * the main thread as a DevicesMessageEvent that refills the list. Tapping a row, or confirming a
 * name in the dialog, queues an add batch on the shared MPDConnection. The success event then
 * requests the list again, shows a toast and closes the screen.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.bean.MpdDisplayBean;
import com.lorvatix.ma_remote.mpd.MPDCommands;
import com.lorvatix.ma_remote.mpd.MPDConnection;
import com.lorvatix.ma_remote.mpd.MPDControl;
import com.lorvatix.ma_remote.utils.DensityUtil;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.KeyboardUtils;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.utils.TimeUtils;
import com.lorvatix.ma_remote.utils.ToastUtil;
import com.lorvatix.ma_remote.view.SpacesItemDecoration;
import com.navigation.androidx.AwesomeActivity;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddDisplayActivity extends AwesomeActivity {
    /**
     * Created in progressBar() before any listener can show it. It is shown when an add starts and
     * hidden by either event or by the five-second timer set in createDisplayDialog.
     */
    private AlertDialog loadingProgress;
    @BindView(R.id.display_list)
    SwipeRecyclerView displayList;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    private DisplayAdapter displayAdapter;
    /**
     * The adapter is built on this same list, so updates replace its contents with clear and
     * addAll instead of assigning a new list.
     */
    public ArrayList<MpdDisplayBean> mpdDisplayBeans = new ArrayList<>();
    private AlertDialog createDisplayAlertDialog;
    private Unbinder bind;
    /**
     * Name of the playlist targeted by the latest add, kept so the success toast can show it.
     */
    private String displayName;
    /**
     * Scratch list reused by every convert call to collect the covers that loaded; it is cleared
     * before each use.
     */
    private final List<Bitmap> bitmapsImg = new ArrayList<>();
    /**
     * Tracks to add, read once from the intent in initData and sent with every add.
     */
    private ArrayList<MpdAlbumDetailBean> mpdAlbumDetailBeans;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Resources for this activity resolve through the context returned by
        // SystemUtils.setLocal.
        super.attachBaseContext(SystemUtils.setLocal(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_add_playlist);
        // Binding must come before initView, which uses displayList and ivBack at once.
        bind = ButterKnife.bind(this);
        // Registration happens before initData starts the fetch, so a reply posted for that fetch
        // reaches this subscriber.
        EventBus.getDefault().register(this);
        // initView runs first so the progress dialog and the adapter exist before any event
        // handler uses them.
        initView();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        if (event.getRecode().equals("KEY_ID_UPDATE_DISPLAY_PROGRESS")) {
            loadingProgress.dismiss();
            String content = event.getContent();
            if (!TextUtils.isEmpty(content)) {
                List<MpdDisplayBean> beansTmp = GsonUtil.jsonToList(content, MpdDisplayBean.class);
                // Empty content, or a list that fails to parse or has no entries, leaves the
                // current rows as they are.
                if (beansTmp != null && !beansTmp.isEmpty()) {
                    mpdDisplayBeans.clear();
                    mpdDisplayBeans.addAll(beansTmp);
                    displayAdapter.notifyDataSetChanged();
                }
            }
        }else if (event.getRecode().equals("KEY_ID_UPDATE_ADD_DISPLAY_SUCCESS")) {
            loadingProgress.dismiss();
            // The list is requested again before finish, so the server is asked for the changed
            // playlists.
            MPDControl.getMyMusicDisplay(this);
            new ToastUtil(getBaseContext(), getResources().getString(R.string.public_toast_addTo) + "\n"
                    + displayName, 3).show();
            finish();
        }
    }

    private void initView() {
        // Must run before the listeners below are attached, because they show loadingProgress.
        progressBar();
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        displayList.setLayoutManager(new LinearLayoutManager(this));
        displayList.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(16)));
        View headerView = getLayoutInflater().inflate(R.layout.playlist_list_header, displayList, false);
        // The header takes the first adapter position, so list rows are offset by one in click
        // positions.
        displayList.addHeaderView(headerView);
        LinearLayout addPlayList = headerView.findViewById(R.id.add_play_list);
        displayAdapter = new DisplayAdapter(R.layout.playlist_item, mpdDisplayBeans);
        displayAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                loadingProgress.show();
                // Undoes the header offset: a tap on the first playlist reports position 1 and
                // reads index 0.
                displayName = mpdDisplayBeans.get(position - 1).getPlaylist();
                addToDisplay(mpdDisplayBeans.get(position - 1).getPlaylist(), mpdAlbumDetailBeans);
            }
        });
        displayList.setAdapter(displayAdapter);
        addPlayList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the name dialog for creating a new playlist, which is sent the same add
                // batch.
                createDisplayDialog();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        mpdAlbumDetailBeans = getIntent().getParcelableArrayListExtra("mpdAlbumDetailBeans");
        // The result arrives later as a KEY_ID_UPDATE_DISPLAY_PROGRESS event.
        MPDControl.getMyMusicDisplay(this);
    }

    /**
     * Builds and shows a modal name-entry dialog. Cancel hides the keyboard and closes it. Confirm
     * closes it and, if the name is not empty, starts an add to that name.
     */
    public void createDisplayDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View editView = LayoutInflater.from(this).inflate(R.layout.view_alert_edit_dialog, null);
        builder.setView(editView);
        Button btCancel = editView.findViewById(R.id.tv_cancel);
        Button btConfirm = editView.findViewById(R.id.tv_confirm);
        EditText etDisplayName = editView.findViewById(R.id.et_display_name);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideInput(AddDisplayActivity.this);
                createDisplayAlertDialog.dismiss();
            }
        });
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the text is checked, so an empty name just closes it
                // and does nothing else.
                createDisplayAlertDialog.dismiss();
                if (!TextUtils.isEmpty(etDisplayName.getText().toString())) {
                    loadingProgress.show();
                    displayName = etDisplayName.getText().toString();
                    addToDisplay(displayName,mpdAlbumDetailBeans);
                }
            }
        });

        createDisplayAlertDialog = builder.create();
        createDisplayAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back and outside taps do nothing, so only the two buttons can close the dialog.
        createDisplayAlertDialog.setCancelable(false);
        createDisplayAlertDialog.setCanceledOnTouchOutside(false);
        createDisplayAlertDialog.show();
        // The five-second timer starts when the dialog opens, not when the add starts. For
        // example, if the user takes 3 s to type and confirm, the progress dialog is hidden about
        // 2 s later, even if no reply has come.
        ThreadUtils.runOnUiThreadDelayed(
                () -> {
                    if (ObjectUtils.isNotEmpty(loadingProgress) && loadingProgress.isShowing()) {
                        loadingProgress.dismiss();
                    }
                }, 5000
        );
    }

    /**
     * Rebuilds the command queue of the shared connection, then connects to send it. The queue
     * holds a begin marker, one add command per track and an end marker, so 3 tracks give 5
     * entries. Clearing first drops anything that was queued before.
     */
    public void addToDisplay(String playlistName,ArrayList<MpdAlbumDetailBean> mpdAlbumDetailBeans) {
        MPDConnection.getInstance(this).commentList.clear();
        MPDConnection.getInstance(this).commentList.add("command_list_begin");
        for (int i =0;i<mpdAlbumDetailBeans.size();i++){
            MPDConnection.getInstance(this).commentList.add(MPDCommands.MPD_COMMAND_ADD_TO_DISPLAY(playlistName,mpdAlbumDetailBeans.get(i).getFile()));
        }
        MPDConnection.getInstance(this).commentList.add("command_list_end");
        MPDConnection.getInstance(this).connectToServer();
    }

    /**
     * Orders newest first by lastModified. o1 goes first whenever its date is not earlier than
     * o2's, and equal dates also return -1.
     */
    private void sortData(List<MpdDisplayBean> all) {
        //降序
        Collections.sort(all, new Comparator<MpdDisplayBean>() {
            @Override
            public int compare(MpdDisplayBean o1, MpdDisplayBean o2) {
                if (!TimeUtils.formatToBJDate(o1.getLastModified()).before(TimeUtils.formatToBJDate(o2.getLastModified())))
                    return -1;
                return 1;
            }
        });
    }

    private void progressBar(){
        // Loading dialog with a transparent background and no dimming. It is only built here and
        // shown later by the add paths.
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setView(LayoutInflater.from(this).inflate(R.layout.common_progress,null));
        loadingProgress=builder.create();
        loadingProgress.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingProgress.getWindow().setDimAmount(0.0f);
    }

    /**
     * Binds each playlist row with its name and a cover collage. The bitmaps and bitmapsMore
     * arrays are shared fields that each bind overwrites.
     */
    class DisplayAdapter extends BaseQuickAdapter<MpdDisplayBean, BaseViewHolder> {
        private Bitmap[] bitmaps;
        private Bitmap[] bitmapsMore;

        public DisplayAdapter(int layoutResId, ArrayList<MpdDisplayBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MpdDisplayBean item) {
            helper.setText(R.id.playlist_name, item.getPlaylist());
            AppCompatImageView imageView = helper.getView(R.id.iv_playlist_cover);
            // The default image is set first, so a row whose collage is never built keeps it.
            imageView.setBackgroundResource(R.drawable.icon_playlist_default);
            if (SystemUtils.isDevicesElement1(AddDisplayActivity.this)) {
                // The saved value is a list of album keys joined by ",.,". Each key looks up an
                // image file path stored under "Ablum_" plus the key.
                String data = (String) SPUtils.get(AddDisplayActivity.this, "PLAYLIST" + item.getPlaylist(), "");
                if (!data.equals("")) {
                    // 存在，获取数据
                    String[] splits = data.split(",.,");
                    // One slot per key. A slot stays null when its path is not saved or the file
                    // cannot be opened.
                    bitmaps = new Bitmap[splits.length];
                    bitmapsMore = new Bitmap[4];
                    for (int i = 0; i < splits.length; i++) {
                        String albumdata = (String) SPUtils.get(AddDisplayActivity.this, "Ablum_" + splits[i], "");
                        if (!albumdata.equals("")) {
                            Bitmap mBitmap = null;
                            try {
                                mBitmap = BitmapFactory
                                        .decodeStream(getContentResolver()
                                                .openInputStream(Uri.fromFile(new File(albumdata))));
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            bitmaps[i] = mBitmap;
                        }
                    }
                    // With more than four keys, the loaded covers are collected and capped at
                    // four. For example, 6 keys with 2 failures give 4 covers, and 6 keys with 3
                    // failures give 3.
                    if (bitmaps.length > 4) {
                        bitmapsImg.clear();
                        for (int i = 0; i < bitmaps.length; i++) {
                            if (bitmaps[i] != null) {
                                bitmapsImg.add(bitmaps[i]);
                            }
                        }
                        // at most four covers, fewer if some could not be loaded
                        bitmapsMore = new Bitmap[Math.min(4, bitmapsImg.size())];
                        for (int i = 0; i < bitmapsMore.length; i++) {
                            bitmapsMore[i] = bitmapsImg.get(i);
                        }
                        //动态合成图

                        CombineBitmap.init(AddDisplayActivity.this)
                                .setLayoutManager(new WechatLayoutManager())
                                .setSize(40)
                                .setGap(1)
                                .setGapColor(Color.parseColor("#ffffff"))
                                .setPlaceholder(R.drawable.icon_playlist_default)
                                .setBitmaps(bitmapsMore)
                                .setImageView(imageView)
                                .build();
                    } else {
                        // With four keys or fewer, every cover that loaded is used, and the array
                        // may be empty if none did.
                        bitmapsImg.clear();
                        for (int i = 0; i < bitmaps.length; i++) {
                            if (bitmaps[i] != null) {
                                bitmapsImg.add(bitmaps[i]);
                            }
                        }
                        bitmapsMore = new Bitmap[bitmapsImg.size()];
                        for (int i = 0; i < bitmapsImg.size(); i++) {
                            bitmapsMore[i] = bitmapsImg.get(i);
                        }
                        //动态合成图

                        CombineBitmap.init(AddDisplayActivity.this)
                                .setLayoutManager(new WechatLayoutManager())
                                .setSize(40)
                                .setGap(1)
                                .setGapColor(Color.parseColor("#ffffff"))
                                .setPlaceholder(R.drawable.icon_playlist_default)
                                .setBitmaps(bitmapsMore)
                                .setImageView(imageView)
                                .build();
                    }
                } else {
                    helper.setImageResource(R.id.iv_playlist_cover, R.drawable.icon_playlist_default);
                }
            } else {
                String myMusicDisplayName = item.getPlaylist();
                if (!StringUtils.isEmpty(myMusicDisplayName)) {
                    // Folder path: the external pictures directory, then the default server's
                    // serial number, then the playlist name.
                    File imageFile = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/"
                            + SPUtils.getDefaultServer(getContext()).getSn() + "/" + myMusicDisplayName);
                    String fileContent = FileIOUtils.readFile2String(imageFile);
                    if (!StringUtils.isEmpty(fileContent)) {
                        // If reading the path as text gives content with an "errorcode" field, the
                        // path is treated as if it did not exist and the row falls back to the
                        // default image.
                        if (fileContent.contains("\"errorcode\"")) {
                            imageFile = null;
                        }
                    }
                    // Covers are read from files named 0.png, 1.png and so on by index, not from
                    // the listed names. The count comes from the folder listing, capped at four. A
                    // folder with 6 files reads 0.png to 3.png, and one with 2 files reads 0.png
                    // and 1.png.
                    if (FileUtils.isFileExists(imageFile)) {
                        List<File> files = FileUtils.listFilesInDir(imageFile);
                        bitmapsMore = new Bitmap[4];
                        if (files.size() > 4) {
                            bitmaps = new Bitmap[4];
                            for (int i = 0; i < 4; i++) {
                                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/"
                                        + SPUtils.getDefaultServer(getContext()).getSn() + "/" + item.getPlaylist() + "/" + i + ".png");
                                if (FileUtils.isFileExists(file)) {
                                    Bitmap mBitmap = null;
                                    try {
                                        mBitmap = BitmapFactory
                                                .decodeStream(getContentResolver()
                                                        .openInputStream(Uri.fromFile(file)));
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    bitmaps[i] = mBitmap;
                                }

                            }
                        } else {
                            bitmaps = new Bitmap[files.size()];
                            for (int i = 0; i < files.size(); i++) {
                                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/"
                                        + SPUtils.getDefaultServer(getContext()).getSn() + "/" + item.getPlaylist() + "/" + i + ".png");
                                if (FileUtils.isFileExists(file)) {
                                    Bitmap mBitmap = null;
                                    try {
                                        mBitmap = BitmapFactory
                                                .decodeStream(getContentResolver()
                                                        .openInputStream(Uri.fromFile(file)));
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    bitmaps[i] = mBitmap;
                                }
                            }
                        }
                        // Slots whose file was missing or could not be opened are dropped, so the
                        // array passed on holds only real bitmaps.
                        bitmapsImg.clear();
                        for (int i = 0; i < bitmaps.length; i++) {
                            if (bitmaps[i] != null) {
                                bitmapsImg.add(bitmaps[i]);
                            }
                        }
                        bitmapsMore = new Bitmap[bitmapsImg.size()];
                        for (int i = 0; i < bitmapsImg.size(); i++) {
                            bitmapsMore[i] = bitmapsImg.get(i);
                        }
                        //动态合成图
                        if (ObjectUtils.isNotEmpty(bitmapsMore)) {
                            CombineBitmap.init(AddDisplayActivity.this)
                                    .setLayoutManager(new WechatLayoutManager())
                                    .setSize(40)
                                    .setGap(1)
                                    .setGapColor(Color.parseColor("#ffffff"))
                                    .setPlaceholder(R.drawable.icon_playlist_default)
                                    .setBitmaps(bitmapsMore)
                                    .setImageView(imageView)
                                    .build();
                        } else {
                            helper.setImageResource(R.id.iv_playlist_cover, R.drawable.icon_playlist_default);
                        }
                    } else {
                        helper.setImageResource(R.id.iv_playlist_cover, R.drawable.icon_playlist_default);
                    }
                } else {
                    helper.setImageResource(R.id.iv_playlist_cover, R.drawable.icon_playlist_default);
                }

            }
        }
    };

    @Override
    protected void onDestroy() {
        // Unregistering first stops any further event from reaching the views that unbind clears
        // next.
        EventBus.getDefault().unregister(this);
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroy();
    }
}
