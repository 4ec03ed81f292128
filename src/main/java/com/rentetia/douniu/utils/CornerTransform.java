/*
 * Crops a picture to the size Glide asks for and rounds its corners, leaving any corners chosen in
 * setExceptCorner square. Glide calls transform, which center-crops through the bitmap pool and
 * draws the crop onto a pooled ARGB_8888 bitmap through a shader: first as a rounded rectangle,
 * then as a square over each excepted corner. The radius and the four flags form one string key.
 * That key feeds the disk cache key, equals and hashCode, so Glide's caches treat two instances
 * with equal settings as the same transformation.
 */
package com.rentetia.douniu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation that crops the picture to the target size and rounds its corners; corners
 * passed as true to setExceptCorner stay square.
 */
public class CornerTransform extends BitmapTransformation {

    private static final String ID = "com.rentetia.douniu.utils.CornerTransform";

    /** Corner radius in pixels. */
    private final float radius;
    private boolean exceptLeftTop;
    private boolean exceptRightTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightBottom;

    /**
     * @param radiusDp corner radius in dp
     */
    public CornerTransform(Context context, float radiusDp) {
        // Converts dp to pixels, e.g. 8 dp at density 3 gives a 24 px radius.
        radius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * true keeps that corner square. Set it before the transformation is used.
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        exceptLeftTop = leftTop;
        exceptRightTop = rightTop;
        exceptLeftBottom = leftBottom;
        exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // Glide's pool.get returns a bitmap cleared to transparent, so whatever the rounded
        // rectangle does not cover stays see-through.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Without alpha the transparent corners would not show as transparent.
        result.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP keeps the shader at the source's own coordinates, so every shape drawn with this
        // paint shows the matching part of the picture.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Square corners: paint the corner's radius-sized square over the rounding.
        if (exceptLeftTop) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (exceptRightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        // Detaches the canvas so it no longer holds the bitmap that is returned to Glide.
        canvas.setBitmap(null);
        // Only the intermediate crop is given back to the pool; the input remains Glide's, and the
        // result is returned.
        if (source != toTransform) {
            pool.put(source);
        }
        return result;
    }

    private String key() {
        // Example: a radius of 24 with only the left top corner excepted gives ID +
        // "24.0truefalsefalsefalse".
        return ID + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // CHARSET is Glide's key charset, so equal keys always hash to the same disk cache entry.
        messageDigest.update(key().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && key().equals(((CornerTransform) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
