/*
 * Sets the device wallpaper from a bitmap on a background thread and reports success to an
 * OnResultListener. The caller passes the bitmap as the first execute parameter. doInBackground
 * calls applyWallpaper, and onPostExecute forwards the Boolean result to the listener.
 */
package com.mivorio.dev86290.app251165;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.IOException;
import java.lang.ref.WeakReference;

public final class WallpaperSetTask extends AsyncTask {
    /**
     * Weak references let the task finish without keeping a context or listener alive. A cleared
     * context makes the task report false.
     */
    private WeakReference<Context> contextRef = null;
    private WeakReference<OnResultListener> listenerRef = null;

    public WallpaperSetTask(Context context, OnResultListener listener) {
        this.contextRef = new WeakReference<>(context);
        this.listenerRef = new WeakReference<>(listener);
    }

    /**
     * Returns true only when a bitmap and a live context exist and the system wallpaper call
     * succeeds. An IOException yields false.
     */
    private boolean applyWallpaper(Bitmap b) {
        Context context = null;
        if (this.contextRef != null) {
            context = this.contextRef.get();
        }
        if (!(b == null || context == null)) {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
            if (wallpaperManager != null) {
                try {
                    wallpaperManager.setBitmap(b);
                    return true;
                } catch (IOException e) {
                }
            }
        }
        return false;
    }

    @Override
    protected final void onCancelled() {
        // Dropping the listener means no result is delivered after cancellation.
        this.listenerRef = null;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        Bitmap[] bitmaps = (Bitmap[]) params;
        // A null parameter array reports false without touching the wallpaper.
        return bitmaps == null ? Boolean.valueOf(false) : Boolean.valueOf(applyWallpaper(bitmaps[0]));
    }

    @Override
    protected final void onPostExecute(Object result) {
        Boolean done = (Boolean) result;
        // The listener is skipped if cancellation cleared the reference or it has been collected.
        if (this.listenerRef != null) {
            OnResultListener listener = this.listenerRef.get();
            if (listener != null) {
                listener.onResult(done);
            }
        }
    }
}
