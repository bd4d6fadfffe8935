// Stand-in for the blur library's BlurDrawable: only the members this app calls. Draws, within
// its bounds, a blurred copy of the part of the activity's window that lies behind the container
// view (found by id in the view tree the drawable is set on), with rounded corners and an overlay
// colour on top.
package net.robinx.lib.blurview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

public class BlurDrawable extends Drawable {

    // The window is copied at 1/8 size, which also makes the blur cheap.
    private static final int DOWNSCALE = 8;

    private final Activity activity;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int containerId;
    private float cornerRadius;
    private int blurRadius;
    private float offsetX;
    private float offsetY;
    private Bitmap blurred;

    public BlurDrawable(Activity activity) {
        this.activity = activity;
    }

    public BlurDrawable drawableContainerId(int id) {
        containerId = id;
        return this;
    }

    public BlurDrawable cornerRadius(float radius) {
        cornerRadius = radius;
        return this;
    }

    /** Blur radius in pixels of the 1/8-size copy. */
    public BlurDrawable blurRadius(int radius) {
        blurRadius = radius;
        return this;
    }

    public BlurDrawable overlayColor(int color) {
        overlayPaint.setColor(color);
        return this;
    }

    /** Shifts the blurred area by this much from the container's place. */
    public BlurDrawable offset(float x, float y) {
        offsetX = x;
        offsetY = y;
        return this;
    }

    public void onDestroy() {
        if (blurred != null) {
            blurred.recycle();
            blurred = null;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        View container = ((View) getCallback()).getRootView().findViewById(containerId);
        View window = activity.getWindow().getDecorView();
        int[] containerLocation = new int[2];
        int[] windowLocation = new int[2];
        container.getLocationOnScreen(containerLocation);
        window.getLocationOnScreen(windowLocation);

        int width = Math.max(1, bounds.width() / DOWNSCALE);
        int height = Math.max(1, bounds.height() / DOWNSCALE);
        if (blurred == null || blurred.getWidth() != width || blurred.getHeight() != height) {
            onDestroy();
            blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas copy = new Canvas(blurred);
        copy.scale(1f / DOWNSCALE, 1f / DOWNSCALE);
        copy.translate(windowLocation[0] - containerLocation[0] - offsetX, windowLocation[1] - containerLocation[1] - offsetY);
        window.draw(copy);
        blur(blurred, blurRadius);

        BitmapShader shader = new BitmapShader(blurred, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setScale(DOWNSCALE, DOWNSCALE);
        matrix.postTranslate(bounds.left, bounds.top);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        RectF rect = new RectF(bounds);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, overlayPaint);
    }

    private static void blur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] pass = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        boxBlur(pixels, pass, w, h, radius, 1, w);
        boxBlur(pass, pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    // Averages each pixel with up to radius neighbours either side along lines of the given
    // length; step is the index distance between neighbours in a line, lineStep between lines.
    private static void boxBlur(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0;
                int r = 0;
                int g = 0;
                int b = 0;
                int n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = in[base + k * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
