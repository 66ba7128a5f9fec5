// Stand-in for the app's shrunk analytics library (the analytics instance: trackers and the opt-out).
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ap {
    static boolean optOut;
    private static ap instance;
    private final Map<String, bi> trackers = new HashMap<>();

    public static synchronized ap a(Context context) {
        if (instance == null) {
            instance = new ap();
        }
        return instance;
    }

    /** The tracker for a property id. */
    public synchronized bi a(String trackingId) {
        bi tracker = trackers.get(trackingId);
        if (tracker == null) {
            tracker = new bi();
            tracker.a("&tid", trackingId);
            trackers.put(trackingId, tracker);
        }
        return tracker;
    }

    public void b(boolean optOut) {
        ap.optOut = optOut;
    }

    public boolean c() {
        return optOut;
    }
}
