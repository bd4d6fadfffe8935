// Stand-in for Luban's image compressor: only the members this app calls. launch() writes the
// image, scaled down to at most 1280 px on its longer side and saved as JPEG at quality 60, to
// targetDir under the name the rename listener gives, on a background thread. An image of at most
// ignoreBy KB is copied there unchanged. The listener hears the result on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final Context context;
    private File file;
    /**
     * Starts at 0 in this stub, so every non-empty image is compressed unless ignoreBy is called.
     * Luban's default is 100 KB.
     */
    private int ignoreBy;
    private String targetDir;
    private OnRenameListener renameListener;
    private OnCompressListener compressListener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    /** Images of at most this many KB are not compressed. */
    public Luban ignoreBy(int sizeKb) {
        this.ignoreBy = sizeKb;
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban setRenameListener(OnRenameListener listener) {
        this.renameListener = listener;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.compressListener = listener;
        return this;
    }

    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(compressListener::onStart);
        new Thread(() -> {
            try {
                File result = compress();
                main.post(() -> compressListener.onSuccess(result));
            } catch (IOException e) {
                main.post(() -> compressListener.onError(e));
            }
        }).start();
    }

    private File compress() throws IOException {
        File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
        dir.mkdirs();
        String name = renameListener != null ? renameListener.rename(file.getPath()) : file.getName();
        File target = new File(dir, name);
        // The source is read in full before the target is opened: the target may be the source.
        if (file.length() <= ignoreBy * 1024L) {
            byte[] bytes = new byte[(int) file.length()];
            try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                in.readFully(bytes);
            }
            try (OutputStream out = new FileOutputStream(target)) {
                out.write(bytes);
            }
            return target;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("Not an image: " + file);
        }
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        }
        bitmap.recycle();
        return target;
    }
}
