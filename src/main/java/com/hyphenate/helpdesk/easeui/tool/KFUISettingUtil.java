/*
 * Sets visitor and agent avatar images with Glide from URLs kept in Hawk under the KFPreferenceKey
 * keys, falling back to bundled drawables.
 */
package com.hyphenate.helpdesk.easeui.tool;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torlador.kuaima.R;
import com.orhanobut.hawk.Hawk;

/**
 * ui里，一些同用
 * */
public class KFUISettingUtil {

    /**
     * 设置用户头像
     * */
    public static void setUserAvatarView(Context context, ImageView ivAvatar) {
        // The Hawk default "" means a missing visitor avatar still makes a load request, with
        // hd_default_avatar as placeholder.
        Glide.with(context).
                load((String)Hawk.get(KFPreferenceKey.USER_AVATAR, ""))
                .apply(new RequestOptions().placeholder(R.drawable.hd_default_avatar))
                .into(ivAvatar);
    }

    /**
     * 设置客服头像
     * */
    public static void setKFAvatarView(Context context, ImageView ivAvatar) {
        String avatarUrl = Hawk.get(KFPreferenceKey.AVATAR, "");
        // The literal text "null" or an empty value counts as no avatar and shows the bundled
        // kf_avatar; any other value is loaded with kf_avatar as placeholder.
        if (avatarUrl.equals("null") || avatarUrl.equals("") || avatarUrl == null)
            Glide.with(context).load(R.drawable.kf_avatar).into(ivAvatar);
        else
            Glide.with(context).
                    load(avatarUrl).
                    apply(new RequestOptions().
                            placeholder(R.drawable.kf_avatar)).
                    into(ivAvatar);

    }



}
