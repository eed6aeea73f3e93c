/*
 * Defines shared Universal Image Loader display settings as static constants that callers pass
 * when displaying images. The sets differ in placeholder images, memory and disk caching, bitmap
 * format and scaling. RGB_565 uses two bytes per pixel with no alpha, and ARGB_8888 uses four with
 * alpha.
 */
package com.velvivan.hzm.image;

import android.graphics.Bitmap;

import com.velvivan.hzm.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImageLoadOptions {

    /**
     * Default set: a loading image, a fallback on failure, memory and disk caching, RGB_565 and
     * stretching to the exact target size.
     */
    public static final DisplayImageOptions LOADING_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.shensu_xiaotu_jiazaizhong)
            .showImageOnFail(R.drawable.rwxq_tupian)
            .cacheInMemory(true).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
            .build();

    /**
     * Same as LOADING_OPTIONS but with no failure image.
     */
    public static final DisplayImageOptions LOADING_OPTIONS_NOFAILEDPIC = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.shensu_xiaotu_jiazaizhong)
            .cacheInMemory(true).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
            .build();


    /**
     * Loading image only, with no failure image and otherwise the default caching, format and
     * scaling.
     */
    public static final DisplayImageOptions LOADING_OPTIONS_TAOKE = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.taoke_load_failed)
            .cacheInMemory(true).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
            .build();

    /**
     * Same as LOADING_OPTIONS_TAOKE but with a larger loading image.
     */
    public static final DisplayImageOptions LOADING_OPTIONS_TAOKE_BIG = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.taoke_loading_big)
            .cacheInMemory(true).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
            .build();

    /**
     * Skips both caches and keeps full ARGB_8888 quality, scaling down only when the library's
     * NONE_SAFE rule requires it.
     */
    public static final DisplayImageOptions LOADING_ORIGIN_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.shensu_xiaotu_jiazaizhong)
            .showImageOnFail(R.drawable.rwxq_tupian)
            .cacheInMemory(false).cacheOnDisk(false)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .imageScaleType(ImageScaleType.NONE_SAFE)
            .build();


    /**
     * Same placeholders and format as LOADING_OPTIONS but skips both caches; its settings match
     * LOADING_OPTIONS_NOCACHE.
     */
    public static final DisplayImageOptions LOADING_NOCACHE_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.shensu_xiaotu_jiazaizhong)
            .showImageOnFail(R.drawable.rwxq_tupian)
            .cacheInMemory(false).cacheOnDisk(false)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
            .build();

    /**
     * Uses one image for both loading and failure and sets no scale type, so the library default
     * applies.
     */
    public static final DisplayImageOptions UPLOADOVER_LOADING_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.uploadoverloading)
            .showImageOnFail(R.drawable.uploadoverloading)
            .cacheInMemory(true).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();


    /**
     * Draws images through CircleDisplayer and falls back to the default avatar; it sets no
     * loading image.
     */
    public static final DisplayImageOptions DISPLAY_ROUND_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnFail(R.drawable.defaultavatar)
            .cacheInMemory(true).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .displayer(new CircleDisplayer())
            .build();

    /**
     * No placeholders at all, full ARGB_8888 quality and NONE_SAFE scaling.
     */
    public static final DisplayImageOptions NIUBI_OPTIONS = new DisplayImageOptions.Builder()
            .cacheOnDisk(false).cacheInMemory(false)//不缓存图片
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .imageScaleType(ImageScaleType.NONE_SAFE)
            .build();

    /**
     * Same settings as LOADING_NOCACHE_OPTIONS, under another name.
     */
    public static final DisplayImageOptions LOADING_OPTIONS_NOCACHE = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.shensu_xiaotu_jiazaizhong)
            .showImageOnFail(R.drawable.rwxq_tupian)
            .cacheInMemory(false).cacheOnDisk(false)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
            .build();

}
