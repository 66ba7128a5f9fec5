/*
 * Exercises the helpers that other code calls directly: StoreUtils' share text and store-link
 * rewriting, openLink's chain from store app to browser to toast, the timing of AnimatedPopup, the
 * static index in FallbackManager, AnalyticsHelper's gating, and AudioItem parceling. Every test
 * runs against the one Application and the one resumed Activity held in fields. Tests that read
 * static state reset it first, so their outcome does not depend on the order they run in.
 */
package com.mivorio.dev86290.app251165;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;

import com.google.analytics.tracking.android.ap;
import com.google.analytics.tracking.android.bi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** The app's parts that callers use directly. */
@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * setup() takes the Activity through create, start and resume, so openLink and the popups get
     * a live, visible screen. The popup test finishes it at its end.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void storeTextsAndPaths() {
        // A null context yields a null intent rather than an exception.
        assertNull(StoreUtils.createAppShareIntent(null));
        // The share text is a fixed sentence plus the store details URL, ending in this app's own
        // package name.
        assertEquals("Have a look at Mivorio App: https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                StoreUtils.createAppShareIntent(app).getStringExtra(Intent.EXTRA_TEXT));
        // Under the test runtime both store checks report false, so the default link formats are
        // the ones expected below.
        assertFalse(StoreUtils.isAmazonStore());
        assertFalse(StoreUtils.isSamsungStore());

        // The package is taken from the URL's id= query when it has one (a.b here). Otherwise, as
        // the next line shows, it falls back to the context's package, and null inputs give an
        // empty string.
        assertEquals("samsungapps://ProductDetail/a.b", StoreUtils.getSamsungDeepLink(app, "https://play.google.com/store/apps/details?id=a.b"));
        assertEquals("samsungapps://ProductDetail/" + app.getPackageName(), StoreUtils.getSamsungDeepLink(app, "https://example.com/"));
        assertEquals("", StoreUtils.getSamsungDeepLink(null, null));

        // toAndroidPath maps details?id=a.b to p=a.b. A developer page or a pub: search both
        // become s=Dev, with the pub: prefix dropped. A plain search keeps its query, an asin can
        // come from the query or from the last path segment, and anything unrecognised or null
        // gives "".
        assertEquals("android?p=a.b", StoreUtils.toAndroidPath("https://play.google.com/store/apps/details?id=a.b"));
        assertEquals("android?s=Dev", StoreUtils.toAndroidPath("https://play.google.com/store/apps/developer?id=Dev"));
        assertEquals("android?s=Dev", StoreUtils.toAndroidPath("https://play.google.com/store/search?q=pub:Dev"));
        assertEquals("android?s=news", StoreUtils.toAndroidPath("https://play.google.com/store/search?q=news"));
        assertEquals("android?asin=B01", StoreUtils.toAndroidPath("https://amazon.com/gp/mas/dl/android?asin=B01"));
        assertEquals("android?asin=B02", StoreUtils.toAndroidPath("https://amazon.com/gp/product/B02"));
        assertEquals("", StoreUtils.toAndroidPath("https://example.com/"));
        assertEquals("", StoreUtils.toAndroidPath(null));
    }

    /**
     * Clears the toast record so each call's toast check sees only its own toast. It then asks
     * openLink for a market URL with a web fallback and returns what was started, or null.
     */
    private Intent openLinkStarts() {
        ShadowToast.reset();
        StoreUtils.openLink(activity, "market://details?id=a.b", "https://example.com/a.b");
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void openLinkFallsBackFromTheStoreToBrowsersToAToast() throws Exception {
        // With activity checking on, a start that nothing resolves fails instead of being
        // recorded. So with no handlers installed nothing is started and the no-app toast appears.
        shadowOf(app).checkActivities(true);
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        assertNull(openLinkStarts());
        assertEquals(app.getString(R.string.no_app_found_to_open_play_link), ShadowToast.getTextOfLatestToast());

        // A generic browsable handler for the exact fallback URL makes openLink start an implicit
        // intent: no component, with the fallback URL as data.
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "com.example.browser";
        handler.activityInfo.name = "com.example.browser.Main";
        Intent anyBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/a.b")).addCategory(Intent.CATEGORY_BROWSABLE);
        packages.addResolveInfoForIntent(anyBrowser, handler);
        Intent started = openLinkStarts();
        assertNull(started.getComponent());
        assertEquals("https://example.com/a.b", started.getDataString());

        // Once a named browser package resolves, openLink targets it explicitly. The second pass
        // expects com.android.browser even while the first package is still installed, so that one
        // takes precedence when both resolve.
        for (String browser : new String[] {"com.google.android.browser", "com.android.browser"}) {
            ComponentName component = new ComponentName(browser, browser + ".BrowserActivity");
            packages.addActivityIfNotPresent(component);
            IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
            filter.addCategory(Intent.CATEGORY_BROWSABLE);
            filter.addDataScheme("https");
            packages.addIntentFilterForActivity(component, filter);
            assertEquals(browser, openLinkStarts().getComponent().getPackageName());
        }

        // When the market intent itself resolves, it wins over every browser and no toast is
        // shown.
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=a.b")), handler);
        assertEquals("market://details?id=a.b", openLinkStarts().getDataString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** A popup of the caller's: the list row layout. */
    static final class RowPopup extends AnimatedPopup {
        /**
         * Keeps the view handed to bindView so the test can check where it was placed and whether
         * it is still visible.
         */
        View bound;

        /**
         * Returning true lets show go ahead, which the test sees as show returning true.
         */
        @Override
        protected boolean bindView(Activity activity, View popup) {
            bound = popup;
            return true;
        }

        @Override
        protected boolean canShow() {
            return true;
        }

        /**
         * list_row is used only as some inflatable layout for the popup.
         */
        @Override
        protected int getLayoutId() {
            return R.layout.list_row;
        }
    }

    /**
     * For every AdContainer value the popup view becomes the container's first child. It stays
     * visible at 19 s and is gone by 21 s, so it slides away and hides between those two marks.
     */
    @Test
    public void aPopupShowsThenSlidesAwayAndHides() {
        for (AdContainer place : AdContainer.values()) {
            FrameLayout container = new FrameLayout(activity);
            RowPopup popup = new RowPopup();
            assertTrue(popup.show(activity, container, place));
            assertEquals(popup.bound, container.getChildAt(0));
            // idleFor advances the main looper's clock and runs every message that falls due
            // within it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
            assertEquals(View.VISIBLE, popup.bound.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals("slid away and hidden", View.GONE, popup.bound.getVisibility());
        }

        FrameLayout container = new FrameLayout(activity);
        // NoFillNetworkOne refuses to show, and a null container refuses too. Neither adds a
        // child, as the count check confirms.
        assertFalse(new NoFillNetworkOne().show(activity, container, AdContainer.DOWN));
        assertFalse(new RowPopup().show(activity, null, AdContainer.DOWN));
        assertEquals(0, container.getChildCount());
        // On a finishing Activity the popup is still shown, but after 21 s it remains visible: the
        // slide-away is skipped.
        activity.finish();
        RowPopup popup = new RowPopup();
        assertTrue(popup.show(activity, container, AdContainer.DOWN));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals("a finishing screen does not animate", View.VISIBLE, popup.bound.getVisibility());
    }

    @Test
    public void fallbackIndexAdvancesAndResets() throws Exception {
        // fallbackIndex is private and static, so it is read through reflection with a null
        // receiver.
        Field index = FallbackManager.class.getDeclaredField("fallbackIndex");
        index.setAccessible(true);
        FallbackManager manager = new FallbackManager();
        // Reset first because the static index may carry a value from earlier use.
        manager.resetFallbackIndex();
        View container = new FrameLayout(app);
        // Each call with a container advances the index by one, even with a null first argument:
        // two calls give 2. A null container leaves it unchanged.
        manager.showNextFallback(null, container);
        manager.showNextFallback(null, container);
        assertEquals(2, index.getInt(null));
        manager.showNextFallback(null, null);
        assertEquals(2, index.getInt(null));
        manager.resetFallbackIndex();
        assertEquals(0, index.getInt(null));
    }

    @Test
    public void adReportsReachAnalyticsOnlyAfterInitAndWhileOptedIn() throws Exception {
        // Nulling appContext through reflection makes AnalyticsHelper look uninitialised, whatever
        // earlier tests did.
        Field appContext = AnalyticsHelper.class.getDeclaredField("appContext");
        appContext.setAccessible(true);
        appContext.set(null, null);
        bi.sent.clear();
        // ap.a returns one lazily created instance, and b(false) clears its static opt-out flag.
        ap.a(app).b(false);
        // Before initTrackers an ad report sends nothing.
        AnalyticsHelper.reportAdClicked();
        assertEquals(0, bi.sent.size());

        AnalyticsHelper.initTrackers(app);
        AnalyticsHelper.sendEvent("Cat", "Act", "Lab");
        AnalyticsHelper.reportAdClicked();
        AnalyticsHelper.reportAdReceived();
        AnalyticsHelper.reportAdFailed();
        assertEquals("Cat", bi.sent.get(0).get("&ec"));
        // Each ad hit's category is the five-character one checked on the next line. Joining
        // category and action and then cutting 5 characters leaves the action alone, so the three
        // reports arrive in call order. In the first case the joined text loses its category
        // prefix and only Clicked remains.
        assertEquals("[Clicked, Received, Failed (Nothing Received)]",
                bi.sent.stream().skip(1).map(hit -> hit.get("&ec") + hit.get("&ea")).map(s -> s.substring(5)).toList().toString());
        assertTrue(bi.sent.stream().skip(1).allMatch(hit -> "AdMob".equals(hit.get("&ec")) && hit.get("&el") == null));

        // With opt-out set, sendEventAll adds nothing, so the count stays at 4: one custom event
        // plus three ad reports.
        ap.a(app).b(true);
        AnalyticsHelper.sendEventAll("Cat", "Act", null);
        assertEquals(4, bi.sent.size());
    }

    @Test
    public void anAudioItemGoesThroughAParcel() {
        // writeParcelable records the class before the contents. The position must be rewound to 0
        // before reading, and readParcelable then finds CREATOR through the given class loader.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new AudioItem(), 0);
        parcel.setDataPosition(0);
        assertTrue(parcel.readParcelable(AudioItem.class.getClassLoader()) instanceof AudioItem);
        assertEquals(3, ((Object[]) AudioItem.CREATOR.newArray(3)).length);
        parcel.recycle();
    }
}
