/*
 * Opens the web page module as a user would: clicks the dashboard's third row, takes the intent
 * that click started, and builds Custompage233481 from it. The WebView is taken as the first child
 * of the content frame. The tests then check the URL and settings loaded, how the chrome client
 * answers geolocation and storage-quota requests, and which links the WebView client keeps in the
 * page.
 */
package com.mivorio.dev86290.app251165;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The web page module, opened from the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class CustomPageTest {
    private Custompage233481 page;
    private WebView web;

    @Before
    public void openFromTheDashboard() {
        // setup drives the activity through create, start and resume, so its list is filled before
        // the click.
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        ((ListView) dashboard.findViewById(R.id.list)).performItemClick(null, 2, 2);
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        page = Robolectric.buildActivity(Custompage233481.class, opened).setup().get();
        // Relies on the page having set its WebView as the only content view.
        web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void thePageLoadsItsUrlWithScriptsStorageAndItsChromeClient() {
        assertEquals(page.getString(R.string.custompage233481_url), shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getDomStorageEnabled());
        assertTrue(web.getSettings().getDatabaseEnabled());
        assertTrue(shadowOf(web).getWebChromeClient() instanceof PageChromeClient);
    }

    @Test
    public void geolocationFollowsItsSettingAndTheQuotaDoubles() {
        assertEquals(page.getResources().getBoolean(R.bool.custompage233481_geolocation), page.geolocationEnabled);
        ArrayList<String> granted = new ArrayList<>();
        PageChromeClient chrome = (PageChromeClient) shadowOf(web).getWebChromeClient();
        chrome.onGeolocationPermissionsShowPrompt("https://a.example", (origin, allow, retain) -> granted.add(origin + allow + retain));
        page.geolocationEnabled = false;
        // With the field turned off, this prompt adds nothing, so the list ends up with one entry.
        chrome.onGeolocationPermissionsShowPrompt("https://b.example", (origin, allow, retain) -> granted.add(origin));
        assertEquals("[https://a.exampletruefalse]", granted.toString());
        long[] quota = new long[1];
        // The current quota is 1 and the estimated size is 5,000,000; the updater is expected to
        // get twice the estimate, 10,000,000.
        chrome.onExceededDatabaseQuota("https://a.example", "db", 1, 5_000_000L, 0, newQuota -> quota[0] = newQuota);
        assertEquals(10_000_000L, quota[0]);
    }

    @Test
    public void mivorioLinksOpenTheAppsScreensAndOthersLoadInThePage() {
        // The mivorio scheme is handled by the app: the call returns true and starts Rss34709.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mivorio://rss34709"));
        assertEquals(Rss34709.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // A web link returns false, so it loads in the WebView and no activity is started.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/next"));
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
