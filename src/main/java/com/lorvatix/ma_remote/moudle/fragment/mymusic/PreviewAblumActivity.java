/*
 * Shows an album's candidate cover images in a horizontal strip beside a large preview, and lets
 * the user mark one as the album's default cover. The device type from
 * SystemUtils.isDevicesElement1 picks between two paths inside the same listeners. On one kind the
 * chosen cover is a local file path kept in SPUtils under "Ablum_" plus the album name. Otherwise
 * a "cover-def-set" command with one entry per mpdAlbumDetailBeanArray item is sent over
 * MadsListSocket. On a LISTOK reply the shown preview is saved locally and EventBus events
 * announce the new cover. The field index carries the selected position from the item-click
 * listener and the initial selection to the confirm checkbox.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.easysocket.entity.SocketAddress;
import com.gyf.immersionbar.ImmersionBar;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.adpter.PreviewAblumAdapter;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.bean.SelectImgBean;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.moudle.fragment.BaseActivity;
import com.lorvatix.ma_remote.socket.SocketCallback;
import com.lorvatix.ma_remote.socket.SocketConfig;
import com.lorvatix.ma_remote.socket.mads.MadsListSocket;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.view.CenterLayoutManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PreviewAblumActivity extends BaseActivity {


    /**
     * One bean per candidate cover; initView adds exactly num of them, so a missing "num" extra
     * (-1) leaves the list empty.
     */
    private final List<SelectImgBean> list = new ArrayList<>();
    private RecyclerView rvImg;
    private TextView tvNum;
    private ImageView ivFinish, ivCover;
    private LinearLayout llTips;
    private CheckBox cbSure;
    private PreviewAblumAdapter ablumAdapter;
    private String name;
    private int num;
    /**
     * Position of the currently selected cover. It is set by the initial selection and by item
     * clicks, and the confirm checkbox reads it to pick files[index] or list.get(index).
     */
    private int index;
    private String defaultCoverUrl;
    /**
     * On the first device kind this is Pictures/AlbumDir_LOCAL. Otherwise it is
     * Pictures/[sn/]EX2_AlbumDir_LOCAL/encoded album name, which is emptied and rewritten after
     * each successful remote update.
     */
    private File imageFileDirctory; //专辑封面保存路径

    private ArrayList<String> albumDetailBeansCover; //专辑封面
    /**
     * Position in albumDetailBeansCover whose entry equals defaultCoverUrl, or 0 when none
     * matches.
     */
    private int ex2DefaultCoverIndex; //Ex2 默认专辑封面选择 0
    /**
     * Stays empty unless the default server has a serial number; when set, it adds a per-server
     * folder level to imageFileDirctory.
     */
    private String sn = "";

    //Ex2 mads 重新获取专辑封面
    private String mLastReadData;
    /**
     * Passed back as a string in the KEY_ID_UPDATE_ALBUM_DEFAULT_COVER event after a successful
     * update.
     */
    private int updateCoverPosition;
    private ArrayList<MpdAlbumDetailBean> mpdAlbumDetailBeanArray;
    public static final String TAG = "PreviewAblumActivity";

    @Override
    public int getLayoutID() {
        return R.layout.activity_preview_ablum;
    }

    @Override
    public void initView() {
        num = getIntent().getIntExtra("num", -1);
        name = getIntent().getStringExtra("name");

        File pictures = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        if (SystemUtils.isDevicesElement1(this)) {
            imageFileDirctory = new File(pictures + "/" + Constant.AlbumDir_LOCAL);
        } else {
            ServerInfo serverInfo = SPUtils.getDefaultServer(this);
            if (serverInfo != null && !TextUtils.isEmpty(serverInfo.getSn())) {
                sn = serverInfo.getSn();
            }

            try {
                // URLEncoder turns the album name into one path segment; for example "A/B C"
                // becomes "A%2FB+C", so a slash in the name cannot create extra folders.
                imageFileDirctory = new File(pictures + "/" + (!TextUtils.isEmpty(sn) ? sn + "/" : "") + Constant.EX2_AlbumDir_LOCAL + "/"
                        + URLEncoder.encode(name, "utf-8"));
            } catch (UnsupportedEncodingException e) {
            }

            albumDetailBeansCover = getIntent().getStringArrayListExtra("albumDetailCoverStr");
            mpdAlbumDetailBeanArray = getIntent().getParcelableArrayListExtra("mpdAlbumDetailBeanList");
            updateCoverPosition = getIntent().getIntExtra("updateCoverPosition", 0);
            defaultCoverUrl = getIntent().getStringExtra("defaultCoverUrl");
            // Must run after both albumDetailBeansCover and defaultCoverUrl are read, because it
            // compares them.
            ex2DefaultCoverIndex = getEx2DefaultCoverIndex();
        }


        // Night mode resets the status bar; day mode asks for dark status-bar text over the
        // primary color.
        boolean isNight = (Boolean) SPUtils.get(MainApplication.INSTANCE, "KEY_IS_NIGHT", false);
        if (isNight) {
            ImmersionBar.with(this).reset().init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true, getResources().getColor(R.color.ui_primary)).init();
        }
        ivFinish = findViewById(R.id.iv_finish);
        ivCover = findViewById(R.id.iv_cover);
        cbSure = findViewById(R.id.cb_sure);
        llTips = findViewById(R.id.ll_tips);
        rvImg = findViewById(R.id.rv_img);
        tvNum = findViewById(R.id.tv_num);


        for (int i = 0; i < num; i++) {
            SelectImgBean bean = new SelectImgBean();

            bean.setValue(num);
            bean.setAlbumName(name);
            if (!SystemUtils.isDevicesElement1(this)) {
                // Gives each bean the i-th remote cover path, so albumDetailBeansCover must hold
                // at least num entries.
                bean.setEx2Def(albumDetailBeansCover.get(i));
            }
            list.add(bean);

        }

        ablumAdapter = new PreviewAblumAdapter(this, R.layout.item_albums_img, list);

        // The selection is brought into view with smoothScrollToPosition both at start and on each
        // item click.
        CenterLayoutManager linearLayoutManager = new CenterLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImg.setLayoutManager(linearLayoutManager);
        rvImg.setAdapter(ablumAdapter);

        ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cbSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认选择图片
                if (SystemUtils.isDevicesElement1(PreviewAblumActivity.this)) {
                    CheckBox checkBox = (CheckBox) v;
                    if (checkBox.isChecked()) {//勾选
                        // Positions map to files through the order of this listFiles result. The
                        // same listing is used in item clicks, and File.listFiles does not promise
                        // a fixed order.
                        File[] files = new File(pictures + "/" + Constant.AlbumDir_LOCAL + "/" + list.get(0).getAlbumName() + "/").listFiles();

                        SPUtils.put(PreviewAblumActivity.this, "Ablum_" + list.get(0).getAlbumName(), files[index]);

                        EventBus.getDefault().post(new DevicesMessageEvent("DEFAULT_IMG"));
                    } else {//取消勾选
                        // Unchecking is refused for the current default: the box is checked again,
                        // so the album keeps a default. Unchecking any other item just leaves it
                        // unchecked.
                        String defaultImgPath = (String) SPUtils.get(PreviewAblumActivity.this, "Ablum_" + list.get(0).getAlbumName(), "");
                        File[] files = new File(pictures + "/" + Constant.AlbumDir_LOCAL + "/" + list.get(0).getAlbumName() + "/").listFiles();
                        if (defaultImgPath.equals(files[index].getPath())) {
                            cbSure.setChecked(true);
                        }
                    }
                } else {
                    ArrayList<Map<String, String>> arrayList = new ArrayList<>();
                    // The chosen cover becomes the default at once, before any server reply, so
                    // later item clicks compare against it.
                    defaultCoverUrl = list.get(index).getEx2Def();
                    // Cleared so the first LISTOK reply after this confirm is acted on.
                    mLastReadData = null;

                    try {
                        for (int i = 0; i < mpdAlbumDetailBeanArray.size(); i++) {
                            Map<String, String> paramasMap = new HashMap<>();
                            paramasMap.put("cmd", "cover-def-set");
                            // For a CUE track, only the path up to and including ".cue" is sent.
                            // For example "Disc/album.CUE/track01" gives indexOf 10, and
                            // substring(0, 14) yields "Disc/album.CUE" with its case kept.
                            if (mpdAlbumDetailBeanArray.get(i).getFile().toLowerCase().contains(".cue/")) { //cue 文件只取到 .cue 为止的路径
                                paramasMap.put("file", mpdAlbumDetailBeanArray.get(i).getFile().substring(0, mpdAlbumDetailBeanArray.get(i).getFile().toLowerCase().indexOf(".cue/") + 4));
                            } else if (!TextUtils.isEmpty(mpdAlbumDetailBeanArray.get(i).getTitle()) && !TextUtils.isEmpty(mpdAlbumDetailBeanArray.get(i).getArtist())) {
                                paramasMap.put("title", mpdAlbumDetailBeanArray.get(i).getTitle());
                                paramasMap.put("artist", mpdAlbumDetailBeanArray.get(i).getArtist());
                            } else if (!TextUtils.isEmpty(mpdAlbumDetailBeanArray.get(i).getTitle())) {
                                paramasMap.put("title", mpdAlbumDetailBeanArray.get(i).getTitle());
                            } else {
                                paramasMap.put("artist", mpdAlbumDetailBeanArray.get(i).getFile());
                            }
                            paramasMap.put("cover", defaultCoverUrl);
                            arrayList.add(paramasMap);
                        }


                        // The whole per-track list is serialized once and sent as a single
                        // command.
                        final String s = JSON.toJSONString(arrayList);
                        // The callback treats an empty error as the connection coming up and then
                        // sends the command. Any other call counts as a reply, and only one ending
                        // in "LISTOK\r\n" is acted on.
                        MadsListSocket.getInstance().initSocket(new SocketCallback() {
                            @Override
                            public void onSocketResponse(SocketAddress socketAddress, String readData, String error) {
                                if (StringUtils.isEmpty(error)) {   //连接
                                    MadsListSocket.getInstance().sendMessage(SocketConfig.cmdlist(s));
                                } else {
                                    if (readData.endsWith("LISTOK\r\n")) {     //成功

                                        if (StringUtils.equals(mLastReadData, readData)) {
                                            return;
                                        }
                                        mLastReadData = readData;
                                        //返回更新成功，替换图片
                                        ivCover.setDrawingCacheEnabled(true);
                                        // Copies what the preview currently shows, which is the
                                        // cover the user picked, before the drawing cache is
                                        // turned off again.
                                        Bitmap bitmap = Bitmap.createBitmap(ivCover.getDrawingCache());
                                        ivCover.setDrawingCacheEnabled(false);
                                        //直接清除，再写入
                                        FileUtils.deleteAllInDir(imageFileDirctory);


                                        try {
                                            // The file is named after the encoded album name. The
                                            // folder was just emptied, so the exists check
                                            // normally passes and the write goes ahead.
                                            File file = new File(imageFileDirctory + "/" + URLEncoder.encode(name, "utf-8") + ".png");

                                            if (!file.exists()) {
                                                FileOutputStream out = null;
                                                try {
                                                    out = new FileOutputStream(file);
                                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                                                    try {
                                                        out.flush();
                                                        out.close();
                                                    } catch (IOException e) {
                                                        e.printStackTrace();
                                                    }
                                                    // Both events are posted only after the image was
                                                    // written; one carries the new cover path, the other
                                                    // the list position to refresh.
                                                    EventBus.getDefault().post(new DevicesMessageEvent("DEFAULT_IMG", defaultCoverUrl));
                                                    EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_ALBUM_DEFAULT_COVER", String.valueOf(updateCoverPosition)));
                                                    Log.e(TAG, "替换封面图片成功");
                                                } catch (FileNotFoundException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } catch (UnsupportedEncodingException e) {
                                        }

                                    }
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e(TAG, "JSONException: " + e);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "Exception: " + e);
                    }

                }
            }
        });

        // Sets the initial selection. The checkbox starts checked because the preselected item is
        // always the default.
        if (SystemUtils.isDevicesElement1(this)) {
            String albumPath = (String) SPUtils.get(this, "Ablum_" + list.get(0).getAlbumName(), "");
            // With no stored default, position 0 is shown and its path, imageFileDirctory/album
            // name/0.png, is saved as the default.
            if (albumPath.equals("")) {//没有默认图片
                tvNum.setText(1 + "/" + list.size());
                ablumAdapter.setClickPosition(0);
                cbSure.setChecked(true);
                ViewUtils.setMyMusicThemeDrawable(this, 0, new File(imageFileDirctory + "/" + list.get(0).getAlbumName() + "/" + 0 + ".png"), ivCover);
                SPUtils.put(this, "Ablum_" + list.get(0).getAlbumName(), imageFileDirctory + "/" + list.get(0).getAlbumName() + "/" + 0 + ".png");
            } else {
                File[] files = new File(pictures + "/" + Constant.AlbumDir_LOCAL + "/" + list.get(0).getAlbumName() + "/").listFiles();
                int imgIndex = 0;
                // Finds the stored default in the folder listing; the last match wins, and 0 is
                // used when nothing matches.
                for (int i = 0; i < files.length; i++) {
                    if (albumPath.equals(files[i].toString())) {
                        imgIndex = i;
                    }
                }
                ablumAdapter.setClickPosition(imgIndex);
                tvNum.setText((imgIndex + 1) + "/" + list.size());
                index = imgIndex;
                linearLayoutManager.smoothScrollToPosition(rvImg, new RecyclerView.State(), imgIndex);
                cbSure.setChecked(true);
                ViewUtils.setMyMusicThemeDrawable(this, 0, files[imgIndex], ivCover);
            }
        } else {
            // Shows the default cover, fetched from the device's getCover service on port 8899
            // with the cover path URL-encoded as a query value.
            tvNum.setText((ex2DefaultCoverIndex + 1) + "/" + list.size());
            ablumAdapter.setClickPosition(ex2DefaultCoverIndex);
            index = ex2DefaultCoverIndex;
            cbSure.setChecked(true);
            try {
                ViewUtils.setStreamThemeDrawable(this, 0, "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getCover?path=" + URLEncoder.encode(defaultCoverUrl, "utf-8"), ivCover);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        ablumAdapter.notifyDataSetChanged();

        // Each click moves the selection, updates the "n/total" counter, scrolls to the item and
        // shows it in the preview. The checkbox shows whether this item is the current default.
        ablumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ablumAdapter.setClickPosition(position);
                index = position;
                tvNum.setText((position + 1) + "/" + list.size());
                linearLayoutManager.smoothScrollToPosition(rvImg, new RecyclerView.State(), position);
                if (SystemUtils.isDevicesElement1(PreviewAblumActivity.this)) {
                    File[] files = new File(pictures + "/" + Constant.AlbumDir_LOCAL + "/" + list.get(0).getAlbumName() + "/").listFiles();

                    String defaultImgPath = (String) SPUtils.get(PreviewAblumActivity.this, "Ablum_" + list.get(0).getAlbumName(), "");

                    // Checked only when this position's file is the stored default path.
                    cbSure.setChecked(defaultImgPath.equals(files[position].toString()));

                    ViewUtils.setMyMusicThemeDrawable(PreviewAblumActivity.this, 0, files[position], ivCover);
                } else {
                    //查看是否默认封面
                    cbSure.setChecked(list.get(position).getEx2Def().equals(defaultCoverUrl));
                    //设置路径
                    try {
                        String path = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getCover?path=" + URLEncoder.encode(list.get(position).getEx2Def(), "utf-8");
                        ViewUtils.setStreamThemeDrawable(PreviewAblumActivity.this, 0, path, ivCover);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                ablumAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Linear scan where the last equal entry wins; an empty list or no match returns 0, the first
     * cover.
     */
    private int getEx2DefaultCoverIndex() {
        int defaultCoverIndex = 0;
        for (int i = 0; i < albumDetailBeansCover.size(); i++) {
            if (albumDetailBeansCover.get(i).equals(defaultCoverUrl)) {
                defaultCoverIndex = i;
            }
        }
        return defaultCoverIndex;
    }

    @Override
    protected void onDestroy() {
        // Closes the shared MadsListSocket connection that a confirm may have opened, before the
        // base class teardown.
        MadsListSocket.getInstance().destroyConnection();
        super.onDestroy();
    }
}
