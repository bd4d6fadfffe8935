package com.lorvatix.ma_remote.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/**
 * Blurred backdrop made from a bitmap: the sharp image with a blurred copy laid over it. setBlur
 * sets how strongly the blurred copy covers the original, from 0 (sharp) to 255 (fully blurred),
 * and may be called after the drawable is already shown.
 */
public class BlurDrawable {

    /**
     * The blur is computed on a copy this many times smaller, which also softens it further when
     * the copy is scaled back up.
     */
    private static final int SCALE = 8;
    private static final int RADIUS = 4;

    private final BitmapDrawable mBlurLayer;
    private final LayerDrawable mDrawable;

    public BlurDrawable(Context context, Resources resources, Bitmap bitmap) {
        // An undecodable image arrives here as null; both layers then draw nothing.
        mBlurLayer = new BitmapDrawable(resources, bitmap == null ? null : blur(bitmap));
        // Starts fully transparent, so the sharp image shows until setBlur is called.
        mBlurLayer.setAlpha(0);
        // The sharp image is the bottom layer and the blur is on top; only the top layer's alpha
        // ever changes.
        mDrawable = new LayerDrawable(new Drawable[]{new BitmapDrawable(resources, bitmap), mBlurLayer});
    }

    public Drawable getBlurDrawable() {
        return mDrawable;
    }

    public void setBlur(int blur) {
        // The layer redraws itself through the LayerDrawable, so a shown drawable updates at once.
        mBlurLayer.setAlpha(blur);
    }

    private static Bitmap blur(Bitmap source) {
        // max(1) keeps small images from giving a zero-size bitmap: a 5x200 image blurs as 1x25.
        int width = Math.max(1, source.getWidth() / SCALE);
        int height = Math.max(1, source.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        // One int per pixel: a 1600x1200 image blurs as 200x150, which is 30000 ints.
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // Three box-blur passes in each direction come close to a Gaussian blur.
        int[] buffer = new int[pixels.length];
        for (int pass = 0; pass < 3; pass++) {
            // Rows go from pixels into buffer, then columns go back into pixels, so every round
            // ends in pixels.
            boxBlur(pixels, buffer, width, height, 1, width);
            boxBlur(buffer, pixels, height, width, width, 1);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Averages each pixel with its RADIUS neighbours along one direction. A line is length pixels
     * with step between them; lines start lineStep apart and there are lines of them.
     */
    private static void boxBlur(int[] in, int[] out, int lines, int length, int lineStep, int step) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is cut at the edges: pixel 0 averages 5 pixels (0 to 4), while a
                // middle pixel averages 9.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                    int color = in[start + k * step];
                    // >>> keeps alpha unsigned; the other channels are masked to 0-255.
                    a += color >>> 24;
                    r += (color >> 16) & 0xff;
                    g += (color >> 8) & 0xff;
                    b += color & 0xff;
                    count++;
                }
                // Each average is at most 255, so shifting it back cannot spill into the next
                // channel.
                out[start + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
    }
}
