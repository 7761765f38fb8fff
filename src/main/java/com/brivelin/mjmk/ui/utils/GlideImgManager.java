/*
 * Loads images into an ImageView through Glide.
 */
package com.brivelin.mjmk.ui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public class GlideImgManager {

    public static void loadImage(Context context, String url, ImageView imageView) {
        // 没有主机的相对路径放在图片服务器地址下
        if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
            // Joined with no slash added, so "a.png" becomes ICONURL followed by "a.png"; anything
            // starting with "http", https included, and null or empty input go to Glide unchanged.
            url = Constants.API.ICONURL + url;
        }
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, File file, ImageView imageView) {
        Glide.with(context).load(file).into(imageView);
    }
}
