// Stand-in for the app's shrunk analytics library (the crash reporter): sends an exception hit, then
// hands the exception on to the handler it replaced.
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.Map;

public class t implements Thread.UncaughtExceptionHandler {
    private final bi tracker;
    private final Thread.UncaughtExceptionHandler previous;

    public t(bi tracker, w dispatcher, Thread.UncaughtExceptionHandler previous, Context context) {
        this.tracker = tracker;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        Map<String, String> hit = av.a("exception", String.valueOf(error), thread.getName(), null).a();
        tracker.a(hit);
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
