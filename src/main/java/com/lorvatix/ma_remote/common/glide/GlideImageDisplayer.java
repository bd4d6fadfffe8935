/*
 * Configures Glide for the app and offers static helpers that load a URL or resource id into an
 * ImageView. applyOptions sizes the memory cache and bitmap pool from the heap and, when external
 * storage is mounted, points the disk cache at a path from FileUtils. Every display helper builds
 * its RequestOptions through getOptions, adds a transform, crop or size, and hands the request to
 * Glide.with(context) for the view.
 */
package com.lorvatix.ma_remote.common.glide;

import android.content.Context;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.utils.FileUtils;

import java.io.File;

@GlideModule
public class GlideImageDisplayer extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //获取默认最大内存的1/8
        int memoryCacheSize = (int) Runtime.getRuntime().maxMemory() / 8;
        //设置内存缓存
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
        //设置内存分配
        builder.setBitmapPool(new LruBitmapPool(memoryCacheSize));
        // Without mounted external storage no disk cache is set here, so Glide keeps its default.
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){//有SD卡设置SD卡
            builder.setDiskCache(new DiskCache.Factory() {
                @Override
                public DiskCache build() {
                    try {
                        // The limit is 250 * 1024 * 1024 = 262144000 bytes; the path comes from
                        // the application instance, not from the context passed in.
                        return DiskLruCacheWrapper.get(new File(FileUtils.getCacheFileCachePath(MainApplication.INSTANCE)), 250*1024*1024);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    return null;
                }
            });
        }
    }

    /**
     * Adds no components of its own and only forwards to the base module.
     */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);
    }

    /**
     * Shared base for every helper: placeholder and error drawables, normal priority, and disk
     * caching of the decoded, transformed resource rather than the source data.
     */
    private static RequestOptions getOptions(int loadingResId , int loadErrorResId , boolean crossFade){
        RequestOptions options = new RequestOptions()
                .placeholder(loadingResId)
                .error(loadErrorResId)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The flag only adds dontAnimate, so true turns off Glide's display animation and false
        // keeps the default.
        if(crossFade){
            options.dontAnimate();
        }
        return options;
    }

    /**
     * Passes 0 for both drawable ids, so no placeholder or error image is named, and animation is
     * off.
     */
    public static void display(Context context, ImageView pIv, String pUrl){
        Glide.with(context).load(pUrl).apply(getOptions(0,0,true)).into(pIv);
    }

    public static void display(Context context, ImageView pIv, String pUrl, int loadingResId, int loadErrorResId){
        Glide.with(context).load(pUrl).apply(getOptions(loadingResId,loadErrorResId,false)).into(pIv);
    }

    /**
     * One drawable serves as both placeholder and error image.
     */
    public static void display(Context context, ImageView pIv, String pUrl, int placeHolder){
        Glide.with(context).load(pUrl).apply(getOptions(placeHolder,placeHolder,true)).into(pIv);
    }

    public static void display(Context context, ImageView pIv, String pUrl, BitmapTransformation trans){
        RequestOptions options = getOptions(0,0,false);
        options.transform(trans);
        Glide.with(context).load(pUrl).apply(options).into(pIv);
    }

    /**
     * Takes an int model, so Glide loads it as a resource id rather than a URL.
     */
    public static void display(Context context, ImageView pIv, int pUrl, BitmapTransformation trans){
        RequestOptions options = getOptions(0,0,false);
        options.transform(trans);
        Glide.with(context).load(pUrl).apply(options).into(pIv);
    }

    public static void display(Context context, ImageView pIv, String pUrl, BitmapTransformation trans, int placeHolder){
        RequestOptions options = getOptions(placeHolder,placeHolder,false);
        options.transform(trans);
        Glide.with(context).load(pUrl).apply(options).into(pIv);
    }

    /**
     * Center-crops to fill the view, with animation off.
     */
    public static void displayImage(Context context, ImageView pIv, String pUrl, int placeHolderImg) {
        RequestOptions options = getOptions(placeHolderImg,placeHolderImg,true);
        options.centerCrop();
        Glide.with(context).load(pUrl).apply(options).into(pIv);
    }

    /**
     * override makes Glide decode at the given pixel size instead of the view's measured size.
     */
    public static void displayImageWithSize(Context context, ImageView pIv, String pUrl, int width, int height) {
        RequestOptions options = getOptions(0,0,true);
        options.override(width, height);
        Glide.with(context).load(pUrl).apply(options).into(pIv);
    }

    /**
     * The resource-id variant below does the same for a local drawable.
     */
    public static void displayCircleImage(Context context, ImageView pIv, String pUrl, int placeHolderImg) {
        RequestOptions options = getOptions(placeHolderImg,placeHolderImg,false);
        options.transform(new GlideCircleTransform());
        Glide.with(context).load(pUrl).apply(options).into(pIv);
    }

    public static void displayCircleImage(Context context, ImageView pIv, int res, int placeHolderImg) {
        RequestOptions options = getOptions(placeHolderImg,placeHolderImg,false);
        options.transform(new GlideCircleTransform());
        Glide.with(context).load(res).apply(options).into(pIv);
    }

    /**
     * radius is in dp; GlideRoundTransform multiplies it by screen density.
     */
    public static void displayRoundImage(Context context, ImageView pIv, String pUrl, int placeHolderImg, int radius) {
        RequestOptions options = getOptions(placeHolderImg,placeHolderImg,false);
        options.transform(new GlideRoundTransform(radius));
        Glide.with(context).load(pUrl).apply(options).into(pIv);
    }

    /**
     * Applies fitCenter and then a 10 dp rounded-corner transform, with animation off.
     */
    public static void displayRoundImageWithRadius10(Context context, ImageView pIv, String pUrl, int placeHolderImg) {
        RequestOptions options = getOptions(placeHolderImg,placeHolderImg,true);
        options.fitCenter();
        options.transform(new GlideRoundTransform(10));
        Glide.with(context).load(pUrl).apply(options).into(pIv);
    }

}
