/*
 * Settings screen whose preferences AnalyticsHelper.setupPreferences sets up once the superclass
 * onCreate has run.
 */
package com.mivorio.dev86290.app251165;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

/**
 * The settings screen: the analytics opt-out.
 */
public final class Preferences extends SherlockPreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.setupPreferences(this);
    }
}
