/*
 * Saves and reads bitmaps as files, named by the caller, in the application's cache directory. A
 * name written by saveBitmapFile is found again by getBitmapFileOfSaved, getCacheFile and
 * deleteBitmap. Other methods decode an arbitrary path or encode a bitmap to PNG bytes in memory.
 */
package com.rentetia.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.rentetia.base.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件：按文件名保存在应用的缓存目录
 */
public class FileUtils {

    /**
     * The system may delete cache files when storage runs low, so a saved file can disappear and
     * callers must handle null lookups.
     */
    private static File dir() {
        return BaseApplication.getAppContext().getCacheDir();
    }

    public static void saveBitmapFile(Bitmap bitmap, String name) {
        saveBitmapFile(bitmap, name, Bitmap.CompressFormat.PNG);
    }

    public static void saveBitmapFile(Bitmap bitmap, String name, Bitmap.CompressFormat format) {
        // An existing file with the same name is overwritten. try-with-resources closes the stream
        // even if compress throws.
        try (FileOutputStream out = new FileOutputStream(new File(dir(), name))) {
            // PNG is lossless and ignores the quality value of 100.
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            // The failure is only printed, so the caller gets no signal and the file may be
            // missing.
            e.printStackTrace();
        }
    }

    /** 已保存的文件，不存在时为 null */
    public static File getBitmapFileOfSaved(String name) {
        File file = new File(dir(), name);
        return file.exists() ? file : null;
    }

    /** 读取已保存的图片，不存在时为 null */
    public static Bitmap getCacheFile(String name) {
        File file = getBitmapFileOfSaved(name);
        // decodeFile returns null for a file it cannot decode, so null covers both a missing file
        // and an unreadable one.
        return file == null ? null : BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    public static Bitmap getBitmap(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    public static byte[] getBitMapByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public static boolean fileIsExists(File file) {
        return file != null && file.exists();
    }

    public static void deleteBitmap(String name) {
        File file = new File(dir(), name);
        if (file.exists()) {
            // The result of delete is not checked.
            file.delete();
        }
    }
}
