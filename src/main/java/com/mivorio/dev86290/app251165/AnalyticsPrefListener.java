/*
 * Handles a change to the analytics checkbox. When it is unchecked, "Disabled in Prefs" is
 * reported before the AnalyticsTracker opt-out is set. When it is checked, "Enabled in Prefs" is
 * reported after. The change is always accepted.
 */
package com.mivorio.dev86290.app251165;

import android.preference.Preference;

final class AnalyticsPrefListener implements Preference.OnPreferenceChangeListener {
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean disabled = !(Boolean)newValue;
        if (disabled) {
            AnalyticsHelper.sendEventAll("Analytics", "Disabled in Prefs", null);
            com.google.analytics.tracking.android.w.a().c();
        }
        AnalyticsTracker.getInstance().setOptOut(disabled);
        if (!disabled) {
            AnalyticsHelper.sendEventAll("Analytics", "Enabled in Prefs", null);
        }
        return true;
    }
}
