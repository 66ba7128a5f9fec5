package com.mivorio.dev86290.app251165;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Loads icons for list items on a background thread.
 */
public final class IconLoader {

    final DrawableLoader loaderRunnable;
    final ArrayList<LoadRequest> requests;
    final IconCache cache;
    final Handler handler;
    private int iconArrayId = 0;

    WeakReference<Context> contextRef = null;
    WeakReference<TypedArray> iconsRef = null;
    Thread loaderThread = null;

    /**
     * Recycles the held array once and lets go of it; a cleared weak reference is only let go.
     */
    public void recycleIcons() {
        if (iconsRef != null) {
            TypedArray ta = iconsRef.get();
            if (ta != null) {
                ta.recycle();
            }
            iconsRef = null;
        }
    }

    // Releases the current icon array and obtains it again from the given resources
    public void reloadIcons(Resources res) {
        recycleIcons();
        if (res != null) {
            TypedArray typedArray = res.obtainTypedArray(iconArrayId);
            // Only a weak reference is kept, so get() may return null before the array is used.
            iconsRef = new WeakReference<>(typedArray);
        }
    }

    /**
     * Queues the icon at this index of the array for the callback and runs a loader thread; the
     * threads take turns on the loader, so each request is served once.
     */
    public void loadIcon(int index, DrawableCallback callback) {
        LoadRequest request = new LoadRequest(this);
        request.index = index;
        request.callback = callback;
        synchronized (loaderRunnable) {
            requests.add(request);
        }
        if (loaderThread.getState() != Thread.State.NEW) {
            loaderThread = new Thread(loaderRunnable);
        }
        loaderThread.start();
    }

    IconLoader(IconCache aCache, Context context) {
        handler = new Handler();
        loaderRunnable = new DrawableLoader(this);
        // The first loader thread is created here; loadIcon starts it, and a new one after it.
        loaderThread = new Thread(loaderRunnable);

        cache = aCache;
        requests = new ArrayList<>();
        // reloadIcons obtains this same array id again after recycling the current one.
        iconArrayId = R.array.activity_000_icons;
        contextRef = new WeakReference<>(context);
        Resources res = context.getResources();
        if (res != null) {
            TypedArray typedArray = res.obtainTypedArray(R.array.activity_000_icons);
            iconsRef = new WeakReference<>(typedArray);
        }
    }
}
