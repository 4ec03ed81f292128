/*
 * Implements the picture library's ImageEngine so each image request becomes one Glide load. One
 * shared instance comes from createGlideEngine, and the engine keeps no other state. Each method
 * sets its own size and crop: previews load at full size, folder covers at a half-scaled 180 px
 * square, and grid cells at a 200 px square, both centre-cropped. Only the long-picture preview
 * reports progress, through the caller's callback.
 */
package com.rentetia.douniu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Image loading for the PictureSelector screens (album, grid, preview), done with Glide.
 */
public class GlideEngine implements ImageEngine {
    private static volatile GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        // Double-checked locking. The volatile field lets the unlocked first check see a fully
        // built instance, and the lock allows only one to be created when threads race.
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * Preview of one picture.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // No size or crop is set, so Glide fits the picture to imageView's own size.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview that may be a long picture: a long one goes to the zoomable longImageView, any other
     * to imageView. The callback shows and hides the loading state.
     */
    @Override
    public void loadImage(Context context, String url, final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // Loaded as a Bitmap so its pixel size is known before choosing between the two views.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(Bitmap resource) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // ImageViewTarget also calls setResource with null when it clears the view, so
                // null only hides the loading state.
                if (resource == null) {
                    return;
                }
                // MediaUtils.isLongImg decides from the decoded width and height, and exactly one
                // of the two views is left visible.
                boolean longImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                longImageView.setVisibility(longImage ? View.VISIBLE : View.GONE);
                imageView.setVisibility(longImage ? View.GONE : View.VISIBLE);
                if (longImage) {
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    // cachedBitmap hands over the bitmap Glide already decoded, so the zoomable
                    // view does not load the URL again.
                    longImageView.setImage(ImageSource.cachedBitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    /**
     * Cover of an album in the folder list.
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // sizeMultiplier halves the override, so covers decode as 90 x 90 px centre-cropped
        // bitmaps.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().sizeMultiplier(0.5f).into(imageView);
    }

    /**
     * One cell of the picture grid.
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Each cell decodes at 200 x 200 px, centre-cropped, so a full grid avoids full-size
        // bitmaps.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
