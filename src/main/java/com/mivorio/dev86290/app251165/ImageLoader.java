package com.mivorio.dev86290.app251165;

import android.os.Handler;

import java.util.ArrayList;

/**
 * Loads images from URLs on a background thread and hands them to callbacks on this thread.
 */
final class ImageLoader {
    final ArrayList<ImageRequest> requests = new ArrayList<>();
    final BitmapCache cache = new SoftBitmapCache();
    final Handler handler = new Handler();
    private final ImageLoadTask task = new ImageLoadTask(this);

    /** Queues the URL for the callback and runs a load thread; the threads take turns on the task. */
    void load(String url, ImageCallback callback) {
        ImageRequest request = new ImageRequest(this);
        request.url = url;
        request.callback = callback;
        synchronized (task) {
            requests.add(request);
        }
        new Thread(task).start();
    }
}
