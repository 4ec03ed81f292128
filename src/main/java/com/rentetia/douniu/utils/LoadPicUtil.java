package com.rentetia.douniu.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.douniu.R;

/**
 * Glide loading with the app's default pictures.
 */
public class LoadPicUtil {

    /**
     * Loads a 1:1 (square) picture, cropped to the view, with the default picture while loading
     * and on failure.
     */
    public static void load1bi1(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.shop_sunscribe_default)
                .error(R.drawable.shop_sunscribe_default);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
