package com.mivorio.dev86290.app251165;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.actionbarsherlock.app.ActionBar;
import com.google.analytics.tracking.android.ap;
import com.google.analytics.tracking.android.bi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/** The start's jobs: open a module, settings, mivorio:// links and up, the lifecycle's analytics. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private Context context;

    @Before
    public void clearAnalytics() {
        context = RuntimeEnvironment.getApplication();
        bi.sent.clear();
        // ap.a returns one shared instance, so b(false) clears the flag for every later caller.
        ap.a(context).b(false);
    }

    static <T extends android.app.Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void aRowOpensItsModuleWithClearTop() {
        Dashboard dashboard = start(Dashboard.class);
        ListView list = (ListView) dashboard.findViewById(R.id.list);
        // Row 0 opens Rss34708, and the intent carries FLAG_ACTIVITY_CLEAR_TOP.
        list.performItemClick(null, 0, 0);
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Rss34708.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // A class name that is not found starts nothing.
        ActivityLauncher.launchActivityByName(dashboard, "NoSuchModule", "No such module");
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void settingsOptOutThroughTheMenuAndTheCheckBox() {
        // The enable_analytics preference has never been written here, and it still reads as
        // enabled.
        assertTrue("a never written box counts as on", AnalyticsHelper.isAnalyticsEnabled(context));
        Dashboard dashboard = start(Dashboard.class);
        dashboard.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, new RoboMenu(dashboard));
        shadowOf(dashboard).clickMenuItem(Dashboard.MENU_SETTINGS);
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Preferences.class.getName(), opened.getComponent().getClassName());

        // Starting Preferences with the very intent the menu produced mirrors the real launch.
        Preferences preferences = Robolectric.buildActivity(Preferences.class, opened).setup().get();
        CheckBoxPreference box = (CheckBoxPreference) preferences.findPreference("enable_analytics");
        assertTrue(box.isChecked());
        // Clicking the checked box turns it off. That sets ap's opt-out flag, and
        // isAnalyticsEnabled then reads false.
        box.performClick(preferences.getPreferenceScreen());
        assertTrue("opted out", ap.a(context).c());
        assertFalse(AnalyticsHelper.isAnalyticsEnabled(context));
    }

    @Test
    public void mivorioLinks() {
        Dashboard dashboard = start(Dashboard.class);
        // The host picks the screen, and the rest of the URI, here /news, travels as
        // NAVIGATION_PAGE.
        assertTrue(StoreUtils.openMivorioLink(dashboard, "mivorio://dashboard/news"));
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Dashboard.class.getName(), opened.getComponent().getClassName());
        assertEquals("/news", opened.getStringExtra(BaseScreen.NAVIGATION_PAGE));

        assertTrue(StoreUtils.openMivorioLink(dashboard, "mivorio://rss34708"));
        assertEquals(Rss34708.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        // An unknown host, another scheme, an empty string and a URI with no host all return false
        // and start nothing.
        assertFalse(StoreUtils.openMivorioLink(dashboard, "mivorio://nosuchmodule"));
        assertFalse(StoreUtils.openMivorioLink(dashboard, "https://example.com/"));
        assertFalse(StoreUtils.openMivorioLink(dashboard, ""));
        assertFalse("no host", StoreUtils.openMivorioLink(dashboard, "mivorio:dashboard"));
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void aModuleShowsUpAndUpReturnsToTheDashboard() {
        Dashboard dashboard = start(Dashboard.class);
        // The Dashboard shows no up arrow, while a module does. Pressing home there starts the
        // Dashboard and finishes the module.
        assertEquals(0, dashboard.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        Custompage233481 page = start(Custompage233481.class);
        assertTrue((page.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(page).clickMenuItem(android.R.id.home);
        Intent up = shadowOf(page).getNextStartedActivity();
        assertEquals(Dashboard.class.getName(), up.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void screensReportToAnalyticsUnlessOptedOut() {
        start(Dashboard.class);
        assertFalse(ap.a(context).c());
        // A Dashboard start leaves opt-out off and sends exactly one hit.
        assertEquals(1, bi.sent.size());

        // With the preference already false, starting a screen sets opt-out, and the hit count
        // stays at 1.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("enable_analytics", false).commit();
        start(Rss34709.class);
        assertTrue("the screen's start opts out", ap.a(context).c());
        assertEquals(1, bi.sent.size());
    }
}
