/*
 * Process-wide in-memory bitmap cache for Volley's ImageLoader that evicts least-recently-used
 * entries. Its budget, in kilobytes, is a quarter of the maximum heap. Bitmaps stored through
 * putBitmap are first shrunk to 1024x1024 if either side reaches 2048.
 */
package com.mivorio.dev86290.app251165;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache
{

    private static volatile BitmapLruCache instance;

    public static Bitmap scaleBitmapIfNecessary(Bitmap bitmap)
    { //Check that the bitmap isn't too big
        if (bitmap == null)
        {
            return bitmap;
        }

        // Example: 3000x1500 becomes 1024x1024, ignoring aspect ratio, while 2047x2047 is kept.
        if (bitmap.getHeight() >= 2048 ||
                bitmap.getWidth() >= 2048)
        {
            Bitmap sizedBitmap = Bitmap.createScaledBitmap(bitmap, 1024, 1024, true);

            // If scaling returns null, the original bitmap is cached.
            if (sizedBitmap != null)
            {
                bitmap = sizedBitmap;
            }

        }

        return bitmap;
    }

    private BitmapLruCache()
    {
        //Cache size in kilobytes: a quarter of the maximum heap
        this((int) (Runtime.getRuntime().maxMemory() / 1024) / 4);
    }

    private BitmapLruCache(int cacheSize)
    {
        super(cacheSize);
    }

    @Override
    protected final int sizeOf(String key, Bitmap bitmap)
    {
        // Cost is in kilobytes to match the budget: a 1024x1024 ARGB_8888 bitmap has 4096 row
        // bytes, giving 4096*1024/1024 = 4096 KB.
        return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
    }

    @Override
    public final Bitmap getBitmap(String url)
    {
        return get(url);
    }

    @Override
    public final void putBitmap(String url, Bitmap bitmap)
    {
        bitmap = scaleBitmapIfNecessary(bitmap);
        if (bitmap != null)
        {
            put(url, bitmap);
        }
    }

    /**
     * Double-checked locking; the volatile field makes the constructed instance visible to other
     * threads.
     */
    public static BitmapLruCache getInstance()
    {
        if (instance == null)
        {
            synchronized (BitmapLruCache.class)
            {
                if (instance == null)
                {
                    instance = new BitmapLruCache();
                }
            }
        }
        return instance;
    }
}
