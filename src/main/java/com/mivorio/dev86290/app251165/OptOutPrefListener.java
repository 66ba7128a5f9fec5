/*
 * Change listener set by AnalyticsHelper.setupPreferences, which passes the negated checkbox value
 * to the library for the settings activity and always accepts the change. It expects newValue to
 * be a Boolean, and any later listener set on the same preference replaces it.
 */
package com.mivorio.dev86290.app251165;

import android.preference.Preference;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

final class OptOutPrefListener implements Preference.OnPreferenceChangeListener {
    final SherlockPreferenceActivity activity;

    OptOutPrefListener(SherlockPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Unchecking the preference opts the app out of analytics
        boolean disabled = !(Boolean)newValue;
        com.google.analytics.tracking.android.ap.a(activity).b(disabled);
        return true;
    }
}
