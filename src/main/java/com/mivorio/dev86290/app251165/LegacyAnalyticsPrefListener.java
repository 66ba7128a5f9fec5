/*
 * Follows the same report order as AnalyticsPrefListener around the library call, but sets no
 * AnalyticsTracker opt-out. Between the reports it only reads the shared NoOpToken, and it always
 * accepts the change.
 */
package com.mivorio.dev86290.app251165;

import android.preference.Preference;

final class LegacyAnalyticsPrefListener implements Preference.OnPreferenceChangeListener {
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean disabled = !(Boolean)newValue;
        if (disabled) {
            AnalyticsHelper.sendEventAll("Analytics", "Disabled in Prefs", null);
            com.google.analytics.tracking.android.w.a().c();
        }
        NoOpToken token = NoOpTokenHolder.token;
        if (!disabled) {
            AnalyticsHelper.sendEventAll("Analytics", "Enabled in Prefs", null);
        }
        return true;
    }
}
