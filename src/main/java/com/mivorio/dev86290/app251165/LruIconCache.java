/*
 * Stores icons as bitmaps in a Picasso LruCache keyed by the index's decimal string, so index 7 is
 * stored under "7". putIcon stores a BitmapDrawable's bitmap as it is and draws any other drawable
 * into a new ARGB_8888 bitmap. getIcon wraps a cached bitmap in a new BitmapDrawable using the
 * weakly held context's resources. It returns null on a miss or once that context is gone.
 */
package com.mivorio.dev86290.app251165;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruIconCache implements IconCache {

    private final LruCache lruCache;
    private WeakReference<Context> contextRef = null;

    public LruIconCache(Context context) {

        lruCache = new LruCache(context);
        contextRef = new WeakReference<>(context);
    }

    @Override
    public Drawable getIcon(int index) {

        Bitmap icon = lruCache.get(Integer.toString(index));
        Resources res = null;
        if (contextRef != null) {
            Context context = contextRef.get();
            if (context != null) {
                res = context.getResources();
            }
        }
        if (icon != null && res != null) {
            return new BitmapDrawable(res, icon);
        }
        return null;
    }

    @Override
    public void putIcon(int index, Drawable icon) {

        // Bitmap can't be null to be accepted by the cache
        Bitmap bitmap;
        if (icon instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable)icon).getBitmap();
        } else {
            int bWidth = icon.getIntrinsicWidth();
            // A drawable with no intrinsic size reports -1, for example a ColorDrawable, so it
            // gets a 1x1 bitmap and createBitmap is never given zero or negative dimensions.
            bWidth = bWidth > 0 ? bWidth : 1;
            int bHeight = icon.getIntrinsicHeight();
            bHeight = bHeight >  0 ? bHeight : 1;
            bitmap = Bitmap.createBitmap(bWidth, bHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            icon.draw(canvas);
        }

        if (bitmap != null) {
            lruCache.set(Integer.toString(index), bitmap);
        }
    }

    @Override
    public boolean hasIcon(int index) {
        return lruCache.get(Integer.toString(index)) != null;
    }
}
