package com.dravador.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.briroza.library.R;

/**
 * glide工具类
 */

public class GlideUtil {
    public static final String TAG = "GlideUtil";

    private static Context mContext;
    private static RequestManager mRequestManager;

    /**
     * 初始化
     */
    public static void init(Context context) {
        mContext = context;
        mRequestManager = Glide.with(mContext);
    }

    public static boolean isInit() {
        if (mContext == null || mRequestManager == null) {
            LogUtil.i(TAG, "GlideUtilnot init");
            return false;
        }
        return true;
    }

    /**
      *加载图片
     */
    public static void loadPicture(String url, ImageView imageView) {
        loadPicture(url, imageView, R.drawable.default_image);
    }

    public static void loadPicture(String url, ImageView imageView, int defaultImg) {
        if(!isInit() || imageView == null)
            return;

        RequestBuilder<Drawable> requestBuilder = mRequestManager.load(url);
        if (defaultImg != -1) {
            requestBuilder.apply(new RequestOptions().placeholder(defaultImg));
        }
        requestBuilder.into(imageView);
    }

    /**
     * 加载圆形图片
     */
    public static void loadCirclePicture(String url, ImageView imageView, int defaultImg) {
        if(!isInit() || imageView == null)
            return;

        RequestOptions requestOptions =  RequestOptions.bitmapTransform( new CircleCrop());
        if (defaultImg != -1) {
            requestOptions.placeholder(defaultImg);
        }
        mRequestManager.load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 加载圆角
     */
    public static void loadRoundedCorner(String url, ImageView imageView, int roundingRadius) {
        if(!isInit() || imageView == null)
            return;

        RoundedCorners roundedCorners = new RoundedCorners(roundingRadius);
        RequestOptions requestOptions =  RequestOptions.bitmapTransform(roundedCorners)
                .override(300, 300);

        mRequestManager.load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    /***
      *加载Gif
     */
    public static void loadGif(@DrawableRes int resourceId, ImageView imageView) {
        if(!isInit() || imageView == null)
            return;

        mRequestManager
                .asGif()
                .load(resourceId)
                .into(imageView);
    }

    public static void loadGif(String url, ImageView imageView, @DrawableRes int defaultImg) {
        if(!isInit() || imageView == null)
            return;

        RequestBuilder<Drawable> requestBuilder = mRequestManager.load(url);
        if (defaultImg != -1) {
            requestBuilder.apply(new RequestOptions().placeholder(defaultImg));
        }
        requestBuilder.into(imageView);
    }

    /**
     * 清除缓存
     */
    public static void clear() {
        Glide.get(mContext).clearMemory();
        Glide.get(mContext).clearDiskCache();
    }
}
