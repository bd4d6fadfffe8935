/*
 * Binds saved playlists to rows that show a name and a cover, which CombineBitmap builds in a
 * WeChat-style grid from up to four images. When isDevicesElement1 holds, the playlist's cover
 * keys are read from SPUtils preferences and each key is mapped to a file path. Those images are
 * decoded on the calling thread into fields that are reused across binds. Otherwise, numbered PNG
 * files in a per-server, per-playlist folder under external pictures are decoded on an IO thread,
 * and the result is posted back to the UI thread. Any missing data falls back to the default
 * playlist drawable.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.mymusic.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.MpdDisplayBean;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class FavoritesHomePlaylistAdapter extends BaseQuickAdapter<MpdDisplayBean, BaseViewHolder> {

    /**
     * Scratch arrays for the preference branch of convert: bitmaps holds one slot per cover key,
     * and bitmapsMore holds the images handed to CombineBitmap; both are replaced on each such
     * bind.
     */
    private Bitmap[] bitmaps;
    private Bitmap[] bitmapsMore;
    /**
     * Holds the decoded non-null covers and is cleared before each use; all binds in the
     * preference branch share it, unlike the background task, which keeps a list of its own.
     */
    private final List<Bitmap> bitmapsImg = new ArrayList<>();
    private final Context mContext;

    public FavoritesHomePlaylistAdapter(Context mContext, int layoutResId, @Nullable List<MpdDisplayBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder baseViewHolder, MpdDisplayBean mpdDisplayBean) {
        // The built-in favorites playlist is stored under a fixed name and shown with a localized
        // label; any other name is shown as stored.
        if (mpdDisplayBean.getPlaylist().equals("matrix_audio_my_favorite_track")) {
            baseViewHolder.setText(R.id.playlist_name, mContext.getResources().getString(R.string.library_playlist_favorite_track));
        } else {
            baseViewHolder.setText(R.id.playlist_name, mpdDisplayBean.getPlaylist());
        }
        AppCompatImageView ivImg = baseViewHolder.getView(R.id.item_image);
        // Tags the image view with the item it is bound to, so the background task can later tell
        // whether the view still shows that item.
        ivImg.setTag(R.id.item_image, mpdDisplayBean);
        // Holders are reused, so the default cover is set first and stays until a combined image
        // replaces it.
        ivImg.setBackgroundResource(R.drawable.icon_playlist_default);
        // Chooses where covers come from: preference entries read on this thread, or image files
        // read on an IO thread.
        if (SystemUtils.isDevicesElement1(mContext)) {
            // Cover keys are stored as one string joined by ",.,", so "k1,.,k2" splits into two
            // keys; the empty default means no covers were saved.
            String ablumString = (String) SPUtils.get(mContext, "PLAYLIST" + mpdDisplayBean.getPlaylist(), "");
            String[] coverArray;
            if (!ablumString.equals("")) {
                coverArray = ablumString.split(",.,");
                bitmaps = new Bitmap[coverArray.length];
                bitmapsMore = new Bitmap[4];
                for (int i = 0; i < coverArray.length; i++) {
                    // Each key maps to a file path stored under "Ablum_" plus the key; an empty
                    // path leaves that slot null.
                    String url = (String) SPUtils.get(mContext, "Ablum_" + coverArray[i], "");
                    Log.e("playList", url);
                    if (!url.equals("")) {
                        Bitmap bitmap = null;
                        try {
                            // A missing file is logged and leaves the slot null, as does a file
                            // BitmapFactory cannot decode, since decodeStream then returns null.
                            bitmap = BitmapFactory.decodeStream(mContext.getContentResolver().openInputStream(Uri.fromFile(new File(url))));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        bitmaps[i] = bitmap;
                    }
                }

                // With more than four keys, only the first four decoded images are used.
                if (coverArray.length > 4) {
                    bitmapsImg.clear();
                    for (int j = 0; j < bitmaps.length; j++) {
                        if (bitmaps[j] != null) {
                            bitmapsImg.add(bitmaps[j]);
                        }
                    }
                    // Math.min caps the count at four and keeps it within the list; six keys with
                    // five decoded give four tiles, and six keys with three decoded give three.
                    bitmapsMore = new Bitmap[Math.min(4, bitmapsImg.size())];
                    for (int i = 0; i < bitmapsMore.length; i++) {
                        bitmapsMore[i] = bitmapsImg.get(i);
                    }
                    CombineBitmap.init(mContext)
                            .setLayoutManager(new WechatLayoutManager())
                            .setSize(40)
                            .setGap(1)
                            .setGapColor(Color.parseColor("#ffffff"))
                            .setPlaceholder(R.drawable.icon_playlist_default)
                            .setBitmaps(bitmapsMore)
                            .setImageView(ivImg)
                            .build();
                } else {
                    // With four or fewer keys, every decoded image is passed on, so the tile count
                    // equals the number that decoded.
                    bitmapsImg.clear();
                    for (int j = 0; j < bitmaps.length; j++) {
                        if (bitmaps[j] != null) {
                            bitmapsImg.add(bitmaps[j]);
                        }
                    }
                    bitmapsMore = new Bitmap[bitmapsImg.size()];
                    for (int i = 0; i < bitmapsImg.size(); i++) {
                        bitmapsMore[i] = bitmapsImg.get(i);
                    }
                    CombineBitmap.init(mContext)
                            .setLayoutManager(new WechatLayoutManager())
                            .setSize(40)
                            .setGap(1)
                            .setGapColor(Color.parseColor("#ffffff"))
                            .setPlaceholder(R.drawable.icon_playlist_default)
                            .setBitmaps(bitmapsMore)
                            .setImageView(ivImg)
                            .build();
                }
            } else {
                // No covers were saved for this playlist.
                baseViewHolder.setImageResource(R.id.item_image, R.drawable.icon_playlist_default);
            }
        } else {
            String playListName = mpdDisplayBean.getPlaylist();
            if (!StringUtils.isEmpty(playListName)) {
                // Covers live under external pictures, then the default server's serial number,
                // then the playlist name.
                File dir = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + SPUtils.getDefaultServer(getContext()).getSn() + "/" + playListName);
                if (FileUtils.isFileExists(dir)) {
                    // Listing and decoding run off the UI thread; the bitmaps reach the view only
                    // through the runOnUiThread call below.
                    ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                        @Override
                        public Object doInBackground() throws Throwable {
                            // The rows' tasks run at the same time, so each works on arrays of
                            // its own.
                            Bitmap[] bitmaps;
                            Bitmap[] bitmapsMore;
                            List<Bitmap> bitmapsImg = new ArrayList<>();
                            List<File> dirs = FileUtils.listFilesInDir(dir);
                            // With more than four entries, only 0.png to 3.png are read; files are
                            // found by index, not by the names in the listing, so six entries
                            // still load at most four.
                            if (dirs.size() > 4) {
                                bitmaps = new Bitmap[4];
                                for (int i = 0; i < 4; i++) {
                                    File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + SPUtils.getDefaultServer(getContext()).getSn() + "/" + mpdDisplayBean.getPlaylist() + "/" + i + ".png");
                                    String fileStr = FileIOUtils.readFile2String(file);
                                    // a saved error response is not an image
                                    if (!StringUtils.isEmpty(fileStr) && fileStr.contains("\"errorcode\"")) {
                                        // Clearing the reference makes the existence check below
                                        // fail for this index, so its slot stays null.
                                        file = null;
                                    }
                                    if (FileUtils.isFileExists(file)) {
                                        Bitmap bitmap = null;
                                        try {
                                            bitmap = BitmapFactory.decodeStream(mContext.getContentResolver().openInputStream(Uri.fromFile(file)));
                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                        bitmaps[i] = bitmap;
                                    }
                                }
                            } else {
                                // With four or fewer entries, there is one slot per entry, reading
                                // 0.png up to the count minus one; three entries read 0.png, 1.png
                                // and 2.png, and a file with any other name is not read.
                                bitmaps = new Bitmap[dirs.size()];
                                for (int i = 0; i < dirs.size(); i++) {
                                    File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + SPUtils.getDefaultServer(getContext()).getSn() + "/" + mpdDisplayBean.getPlaylist() + "/" + i + ".png");
                                    if (FileUtils.isFileExists(file)) {
                                        Bitmap bitmap = null;
                                        try {
                                            bitmap = BitmapFactory.decodeStream(mContext.getContentResolver().openInputStream(Uri.fromFile(file)));
                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                        bitmaps[i] = bitmap;
                                    }
                                }
                            }

                            // Drops the null slots so that CombineBitmap gets only decoded images,
                            // in index order.
                            for (int i = 0; i < bitmaps.length; i++) {
                                if (bitmaps[i] != null) {
                                    bitmapsImg.add(bitmaps[i]);
                                }
                            }
                            bitmapsMore = new Bitmap[bitmapsImg.size()];
                            for (int i = 0; i < bitmapsImg.size(); i++) {
                                bitmapsMore[i] = bitmapsImg.get(i);
                            }

                            // Views may only be touched on the UI thread, so the result is posted
                            // there.
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A row rebound to another item since the task started is left alone.
                                    if (ivImg.getTag(R.id.item_image) != mpdDisplayBean) {
                                        return;
                                    }
                                    // An empty array, left when no file decoded, shows the default
                                    // drawable instead.
                                    if (ObjectUtils.isNotEmpty(bitmapsMore)) {
                                        CombineBitmap.init(mContext)
                                                .setLayoutManager(new WechatLayoutManager())
                                                .setSize(40)
                                                .setGap(1)
                                                .setGapColor(Color.parseColor("#ffffff"))
                                                .setPlaceholder(R.drawable.icon_playlist_default)
                                                .setBitmaps(bitmapsMore)
                                                .setImageView(ivImg)
                                                .build();
                                    } else {
                                        // The holder captured when the task started is used here;
                                        // it still shows this item.
                                        baseViewHolder.setImageResource(R.id.item_image, R.drawable.icon_playlist_default);
                                    }
                                }
                            });
                            // The result is unused; all work on the view happens in the posted
                            // runnable.
                            return null;
                        }

                        @Override
                        public void onSuccess(Object result) {

                        }
                    });

                } else {
                    // No cover folder exists for this playlist.
                    baseViewHolder.setImageResource(R.id.item_image, R.drawable.icon_playlist_default);
                }
            } else {
                // A playlist with an empty name has no folder to look in.
                baseViewHolder.setImageResource(R.id.item_image, R.drawable.icon_playlist_default);
            }
        }
        // The track count view is hidden in every branch.
        baseViewHolder.setGone(R.id.playlist_num, true);

    }

}
