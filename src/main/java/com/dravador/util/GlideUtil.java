/*
 * Static helpers that load images into views through a RequestManager saved by init, applying
 * per-call options such as placeholders, circle crop, rounded corners or GIF decoding. init must
 * run first: every loader checks isInit and returns silently when it has not, or when the target
 * view is null. A defaultImg of -1 means no placeholder.
 */
package com.dravador.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.DrawableRes;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.briroza.library.R;

/**
 * glide工具类
 */

public class GlideUtil {
    public static final String TAG = "GlideUtil";

    /**
     * Shared by every loader and by clear; both stay null until init.
     */
    private static Context mContext;
    private static RequestManager mRequestManager;

    /**
     * 初始化
     */
    public static void init(Context context) {
        mContext = context;
        mRequestManager = Glide.with(mContext);
    }

    /**
     * Logs through LogUtil, so the message only appears when LogUtil.DEBUG is on.
     */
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

        // The circle crop is the bitmap transform; the placeholder is added to the same options
        // object.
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
        // The decoded size is forced to 300x300 pixels whatever the view's size, and
        // roundingRadius is in pixels.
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

        // asGif makes Glide decode the resource as an animated GIF.
        mRequestManager
                .asGif()
                .load(resourceId)
                .into(imageView);
    }

    public static void loadGif(String url, ImageView imageView, @DrawableRes int defaultImg) {
        if(!isInit() || imageView == null)
            return;

        // Builds the same request as loadPicture, without asGif, so the decode type follows
        // Glide's default detection for the URL.
        RequestBuilder<Drawable> requestBuilder = mRequestManager.load(url);
        if (defaultImg != -1) {
            requestBuilder.apply(new RequestOptions().placeholder(defaultImg));
        }
        requestBuilder.into(imageView);
    }

    public static void loadResource(@DrawableRes int resourceId, ImageView imageView) {
        if(!isInit() || imageView == null)
            return;

        mRequestManager.load(resourceId).into(imageView);
    }

    /**
     * 加载Base64编码的图片（如图形验证码）
     */
    public static void loadBase64(String base64, ImageView imageView) {
        if(!isInit() || imageView == null || base64 == null)
            return;

        // Drops a data-URI prefix up to the first comma: "data:image/png;base64,AAAA" becomes
        // "AAAA"; text without a comma is decoded as is.
        String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
        // Base64.decode throws IllegalArgumentException on malformed input; the decoded bytes
        // become the Glide model.
        mRequestManager.load(Base64.decode(data, Base64.DEFAULT)).into(imageView);
    }

    /**
     * 加载图片作为View的背景
     */
    public static void loadBackground(Activity activity, String url, View target) {
        // Uses Glide.with(activity) rather than the saved manager, so the request follows the
        // activity's lifecycle; a finishing activity is skipped.
        if(!isInit() || target == null || activity.isFinishing())
            return;

        // Only a successful load sets the background; a failed or cleared load leaves the view's
        // current background.
        Glide.with(activity).load(url).into(new CustomViewTarget<View, Drawable>(target) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * 清除缓存
     */
    public static void clear() {
        // Empties both memory and disk caches; depends on init having set mContext.
        Glide.get(mContext).clearMemory();
        Glide.get(mContext).clearDiskCache();
    }
}
