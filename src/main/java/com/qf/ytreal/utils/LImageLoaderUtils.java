package com.qf.ytreal.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 图片加载(Universal Image Loader), 支持 http:// 与 drawable:// 地址
 */
public class LImageLoaderUtils {

    private static LImageLoaderUtils instance;

    private final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();
    private final DisplayImageOptions fillOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).build();
    private final DisplayImageOptions roundOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(90)).build();

    public static LImageLoaderUtils getInstance() {
        if (instance == null) {
            instance = new LImageLoaderUtils();
        }
        return instance;
    }

    private ImageLoader loader(Context context) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        return imageLoader;
    }

    public void displayImage(Context context, String uri, ImageView imageView) {
        loader(context).displayImage(uri, imageView, options);
    }

    /** 图片铺满控件 */
    public void displayFillImage(Context context, String uri, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        loader(context).displayImage(uri, imageView, fillOptions);
    }

    /** 圆形头像 */
    public void displayRoundImage(Context context, String uri, ImageView imageView) {
        loader(context).displayImage(uri, imageView, roundOptions);
    }

    /** 图片作为控件背景 */
    public void displayFillView(Context context, String uri, final View view) {
        loader(context).loadImage(uri, fillOptions, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View v, Bitmap loadedImage) {
                view.setBackground(new BitmapDrawable(view.getResources(), loadedImage));
            }
        });
    }

    public void clearCache(Context context) {
        loader(context).clearMemoryCache();
        loader(context).clearDiskCache();
    }
}
