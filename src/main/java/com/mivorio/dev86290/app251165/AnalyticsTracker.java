/*
 * Singleton reached through getInstance and AnalyticsTrackerHolder. initialize builds a library
 * tracker only when the static enabled flag is set and a context is given. Events need that
 * tracker plus enabled, and screen views and heartbeats also need disabled to be false. On the
 * first call that yields a tracker, the library's stored opt-out is copied into the shared
 * preference, and a library handler built from the tracker and the previous default becomes the
 * default uncaught-exception handler.
 */
package com.mivorio.dev86290.app251165;

import android.content.Context;

public final class AnalyticsTracker {
    private static boolean enabled = false;
    private static boolean disabled = true;

    private Context context;
    private com.google.analytics.tracking.android.ap analytics;
    private com.google.analytics.tracking.android.bi tracker;

    /**
     * Package-level constructor used by AnalyticsTrackerHolder.
     */
    AnalyticsTracker() { }

    public static AnalyticsTracker getInstance() { return AnalyticsTrackerHolder.instance; }

    public void initialize(Context context) {
        // Read before this.context is assigned, so it shows whether an earlier call already stored
        // a context.
        boolean firstInit = this.context == null;
        if (context != null && enabled) {
            // Keeps the application context rather than the caller's context.
            this.context = context.getApplicationContext();
            analytics = com.google.analytics.tracking.android.ap.a(context);
            tracker = analytics.a("UA-XXXXXXXX-X");
            tracker.a("&aip", "1");
            tracker.a("&av", "4.5.2");
        }
        if (firstInit && tracker != null) {
            boolean optOut = com.google.analytics.tracking.android.ap.a(this.context).c();
            AnalyticsHelper.saveAnalyticsPref(this.context, !optOut);
            com.google.analytics.tracking.android.w.a().a(300);
            Thread.setDefaultUncaughtExceptionHandler(new com.google.analytics.tracking.android.t(tracker,
                    com.google.analytics.tracking.android.w.a(),
                    Thread.getDefaultUncaughtExceptionHandler(), this.context));
        }
    }

    public static boolean isDisabled() {
        return disabled;
    }

    public void trackScreen(String label) {
        if (!disabled) {
            this.trackCustomScreen(label);
        }
    }

    public void trackEvent(String category, String action, String screen, Long duration) {
        if (tracker != null && enabled) {
            String screenLabel = fitParameter(screen);
            tracker.a(com.google.analytics.tracking.android.av.a(category, action, screenLabel, duration).a());
        }
    }

    /**
     * A null label becomes the package name string.
     */
    private static String fitParameter(String label) {
        return label == null ? "com.mivorio.dev86290.app251165" : label;
    }

    /**
     * Passes the flag on only once initialize has set up analytics. Earlier calls have no effect.
     */
    public void setOptOut(boolean disabled) {
        if (analytics != null) {
            analytics.b(disabled);
        }
    }

    /**
     * Sends an event with empty strings and a duration of 0.
     */
    public void sendHeartbeat() {
        if (!disabled) {
            this.trackEvent("", "", "", 0L);
        }
    }

    public void trackCustomScreen(String screen) {
        if (tracker != null && enabled && !disabled) {
            // Set custom dimension for screen
            tracker.a("&cd", screen);
            // Send a screen view.
            tracker.a(com.google.analytics.tracking.android.av.b().a());
        }
    }
}
