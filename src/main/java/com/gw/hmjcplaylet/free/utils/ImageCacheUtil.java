package com.gw.hmjcplaylet.free.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the image caches: Glide's default disk cache and Fresco's default main disk
 * cache, both under the app's cache directory.
 */
public class ImageCacheUtil {
    private static final ImageCacheUtil INSTANCE = new ImageCacheUtil();

    public static ImageCacheUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The total size in MB with two decimals, such as "1.25M"; exactly "0M" when both are empty.
     */
    public String getCacheSize(Context context) {
        long size = 0;
        for (File dir : cacheDirs(context)) {
            size += sizeOf(dir);
        }
        return size == 0 ? "0M" : String.format(Locale.US, "%.2fM", size / 1024f / 1024f);
    }

    /**
     * Clears both memory caches and deletes the cached files at once, so a size read right after
     * reflects it. Must run on the main thread (Glide's clearMemory requires it).
     */
    public void clearImageCache(Context context) {
        Glide.get(context).clearMemory();
        Fresco.getImagePipeline().clearCaches();
        for (File dir : cacheDirs(context)) {
            deleteFiles(dir);
        }
    }

    private File[] cacheDirs(Context context) {
        File cacheDir = context.getApplicationContext().getCacheDir();
        return new File[]{new File(cacheDir, DiskCache.Factory.DEFAULT_DISK_CACHE_DIR), new File(cacheDir, "image_cache")};
    }

    private long sizeOf(File file) {
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += sizeOf(child);
        }
        return size;
    }

    /**
     * Deletes every file below dir but keeps the folders, which the caches expect to exist.
     */
    private void deleteFiles(File dir) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) deleteFiles(child);
            else child.delete();
        }
    }
}
