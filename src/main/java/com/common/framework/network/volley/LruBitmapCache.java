/*
 * Adapts an in-memory LruCache to Volley's ImageCache, so ImageLoader reads and stores decoded
 * bitmaps here under its key.
 */
package com.common.framework.network.volley;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * Volley's image cache in memory, keyed by the request's cache key. It holds up to an eighth of
 * what the VM may use, counted in KB, and drops the least recently used images first.
 */
public class LruBitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    public LruBitmapCache() {
        // The limit is in KB, the same unit as sizeOf. For example, a VM limit of 256 MB is 262144
        // KB, which gives a cap of 32768 KB, or 32 MB.
        super((int) (Runtime.getRuntime().maxMemory() / 1024 / 8));
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // At least 1, so that many tiny images still count against the limit.
        return Math.max(1, value.getByteCount() / 1024);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
