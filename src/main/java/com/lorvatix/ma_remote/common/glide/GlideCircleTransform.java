/*
 * A Glide bitmap transformation that crops each image to a circle at the requested output size.
 * Equality, hash and disk cache key all come from one constant ID, so Glide treats every instance
 * as the same transformation.
 */
package com.lorvatix.ma_remote.common.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Crops the image to a circle that fills the target size.
 */
public class GlideCircleTransform extends BitmapTransformation {

    private static final String ID = "com.lorvatix.ma_remote.common.glide.GlideCircleTransform";

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal, which matches hashCode on the constant ID. Glide's caches
        // can therefore reuse one crop across instances.
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The ID bytes go into the disk cache key, which keeps cached circle crops apart from
        // other results of the same source.
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }
}
