/*
 * Routes analytics calls to three tracker paths, each gated by its own static flag: direct Google
 * Analytics library calls, the AnalyticsTracker singleton, and a path that only reads the shared
 * NoOpToken. initTrackers must run first, because sendCustomScreen and sendEvent send nothing
 * until it has stored a context. The user's choice is kept under "enable_analytics" in the default
 * shared preferences. isAnalyticsEnabled and setAnalyticsOptOut read it, saveAnalyticsPref writes
 * it, and setupPreferences attaches it to the settings screen.
 */
package com.mivorio.dev86290.app251165;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

/**
 * This class is responsible for initializing and interacting with the analytics library.
 */
public final class AnalyticsHelper {

    /**
     * Set by initTrackers. While it is null, sendCustomScreen and sendEvent skip sending.
     */
    private static Context appContext;

	/**
	 * Gates the direct library calls and starts true, while the two flags below start false.
	 */
	private static boolean gaEnabled = true;
    private static boolean customTrackingEnabled = false;
    private static boolean otherTrackingEnabled = false;

    /**
     * Calls the library with the activity, then sends an AnalyticsTracker heartbeat when that path
     * is on.
     */
    static void dispatchStart(Activity activity) {
        if (gaEnabled) {
            com.google.analytics.tracking.android.p.a(activity).a();
        }
        if (customTrackingEnabled) {
          AnalyticsTracker.getInstance().sendHeartbeat();
        }
        if (otherTrackingEnabled) {
            NoOpToken token = NoOpTokenHolder.token;
        }
    }

    /**
     * Uses only the AnalyticsTracker path, unlike sendCustomScreen, which goes to the library
     * directly.
     */
    static void sendScreen(String name) {
        if (customTrackingEnabled) {
            AnalyticsTracker.getInstance().trackCustomScreen(name);
        }
    }

    /**
     * Has two gates, this class's customTrackingEnabled and AnalyticsTracker's own disabled flag.
     * The tracker's trackEvent then replaces a null label with the package name.
     */
    static void sendAppEvent(String category, String action, String label) {
        if (customTrackingEnabled) {
            if (!AnalyticsTracker.isDisabled()) {
                AnalyticsTracker.getInstance().trackEvent(category, action, label, null);
            }
        }
    }

    /**
     * Passes the negated preference to the library, so a stored true, or no stored value, gives
     * false. Does nothing when all three flags are off.
     */
    static void setAnalyticsOptOut(Context context) {
        if (isAnyEnabled()) {
            boolean analyticsEnabled = isAnalyticsEnabled(context);
            com.google.analytics.tracking.android.ap.a(context).b(!analyticsEnabled);
        }
    }

    /**
     * Unlike dispatchStart, this passes the activity itself to the library tracker call, and gives
     * the label to AnalyticsTracker.trackScreen.
     */
    static void trackScreen(Activity activity, String label) {
        if (gaEnabled) {
            com.google.analytics.tracking.android.p.a(activity).a(activity);
        }
        if (customTrackingEnabled) {
          AnalyticsTracker.getInstance().trackScreen(label);
        }
        if (otherTrackingEnabled) {
            NoOpToken token = NoOpTokenHolder.token;
        }
    }

    /**
     * Writes synchronously with commit. A null context or missing preferences leaves the stored
     * value unchanged.
     */
    static void saveAnalyticsPref(Context context, boolean optInAnalytics) {
        if (context != null) {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
            if (settings != null) {
                SharedPreferences.Editor editor = settings.edit();
                editor.putBoolean("enable_analytics", optInAnalytics);
                editor.commit();
            }
        }
    }

    /**
     * The opt-out listener is set first. A preference holds one change listener, so when either of
     * the other flags is on, the later call replaces it.
     */
    static void setupPreferences(SherlockPreferenceActivity activity) {
        if (isAnyEnabled()) {
            activity.addPreferencesFromResource(R.xml.analytics_prefs);
            CheckBoxPreference enableAnalyticsBox = (CheckBoxPreference)activity.findPreference("enable_analytics");
            if (enableAnalyticsBox != null) {
                SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
                if (sharedPrefs != null) {
                    enableAnalyticsBox.setOnPreferenceChangeListener(new OptOutPrefListener(activity));
                    if (customTrackingEnabled) {
                        enableAnalyticsBox.setOnPreferenceChangeListener(new AnalyticsPrefListener());
                    } else if (otherTrackingEnabled) {
                        enableAnalyticsBox.setOnPreferenceChangeListener(new LegacyAnalyticsPrefListener());
                    }
                }
            }
        }
    }

    static boolean isAnyEnabled() {
        return gaEnabled || customTrackingEnabled || otherTrackingEnabled;
    }

    /**
     * A null context yields false, not the true default that applies to an unwritten key.
     */
    static boolean isAnalyticsEnabled(Context context) {
        boolean analyticsEnabled = false;
        if (context != null) {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
            // analytics stays enabled unless the user has unchecked the preference
            if (settings != null) {
                analyticsEnabled = settings.getBoolean("enable_analytics", true);
            }
        }
        return analyticsEnabled;
    }

    /**
     * ActivityLauncher calls this after a runIntent invocation. It needs initTrackers to have
     * stored a context.
     */
    static void sendCustomScreen(String name) {
        if (gaEnabled && appContext != null) {
            com.google.analytics.tracking.android.bi tracker = com.google.analytics.tracking.android.p.a(appContext);
            // Set custom dimension for screen view
            tracker.a("&cd", name);
            // Send a screen view.
            tracker.a(com.google.analytics.tracking.android.av.b().a());
        }
    }

    /**
     * The label may be null, as in the ad reports below.
     */
    static void sendEvent(String category, String action, String label) {
        if (gaEnabled && appContext != null) {
            com.google.analytics.tracking.android.p
                .a(appContext)
                .a(com.google.analytics.tracking.android.av.a(category, action, label, null).a());
        }
    }

    /**
     * Sends in this order: the direct library event, then the AnalyticsTracker event if allowed,
     * then dispatchStop.
     */
    static void sendEventAll(String category, String action, String label) {
        sendEvent(category, action, label);
        sendAppEvent(category, action, label);
        dispatchStop();
    }

    /**
     * The three ad reports share one category string and pass a null label.
     */
    static void reportAdClicked() {
        sendEventAll("AdMob", "Clicked", null);
    }

    static void reportAdReceived() {
        sendEventAll("AdMob", "Received", null);
    }

    static void reportAdFailed() {
        sendEventAll("AdMob", "Failed (Nothing Received)", null);
    }

    static void dispatchResume() {
        if (otherTrackingEnabled) {
            NoOpToken token = NoOpTokenHolder.token;
        }
    }

    static void dispatchStop() {
        if (otherTrackingEnabled) {
            NoOpToken token = NoOpTokenHolder.token;
        }
    }

    /**
     * Stores the context as given, whereas AnalyticsTracker.initialize keeps the application
     * context instead.
     */
    static void initTrackers(Context context) {
        appContext = context;
        if (customTrackingEnabled) {
            AnalyticsTracker.getInstance().initialize(context);
        }
        if (otherTrackingEnabled) {
            NoOpToken token = NoOpTokenHolder.token;
        }
    }
}
