/*
 * Hands the URL to Glide, which loads it off the main thread and sets the image on imageView, tied
 * to the lifecycle of context.
 */
package com.zaltabex.lib_pictureselect.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images with Glide.
 */
public class GlideLoadUtils {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
