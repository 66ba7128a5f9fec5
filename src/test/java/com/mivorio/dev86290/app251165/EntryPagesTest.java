/*
 * Each test starts a FeedServer serving a feed built from RssTest's strings and stores that feed's
 * URL under the 34708 feed preference. It then opens the RSS list, clicks its third row, and
 * builds EntryPages from the intent that the click starts. Helpers find the current page's view
 * through its pager fragment tag, wait for the page image to load, and send one- and two-finger
 * gestures through the activity, so the pager and the image see them as they would a user's
 * touches. The tests cover paging, zooming, panning, flings, deferred rotation, and the wallpaper
 * and open menu items. Then they check the sampling, easing, rotation and cache helpers directly.
 * The server is closed after each test.
 */
package com.mivorio.dev86290.app251165;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Entry pages: the pager, the zoomable image, wallpaper, open; then what they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class EntryPagesTest {
    private FeedServer server;
    private EntryPages pages;
    private ViewPager pager;

    @Before
    public void openTheFirstEntry() throws Exception {
        server = new FeedServer();
        server.put("/news.rss", RssTest.RSS.replace("ITEMS", RssTest.THIRD));
        // commit writes the preference synchronously, so the screen reads this server's URL when
        // it opens.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("feed_url_34708", server.url("/news.rss")).commit();
        Rss34708 rss = RssTest.openWithFeed(Rss34708.class);
        ListView list = (ListView) rss.findViewById(R.id.list);
        RssTest.rows(list);
        // Clicks position 2; the pages are expected to open at item 2.
        list.performItemClick(list.getChildAt(2), 2, 0);
        Intent opened = shadowOf(rss).getNextStartedActivity();
        pages = Robolectric.buildActivity(EntryPages.class, opened).setup().get();
        pager = (ViewPager) pages.findViewById(R.id.pager);
    }

    @After
    public void stop() {
        server.close();
    }

    private View currentPage() {
        // The support FragmentPagerAdapter tags each fragment "android:switcher:<pager id>:<item
        // id>". The item id comes from the cursor adapter, so the tag follows the row id, not the
        // position.
        EntryFragment fragment = (EntryFragment) pages.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + ((CursorPagerAdapter) pager.getAdapter()).getItemId(pager.getCurrentItem()));
        return fragment.getView();
    }

    private String title() {
        return ((TextView) currentPage().findViewById(R.id.title)).getText().toString();
    }

    private ImageViewTouch loadedImage() throws InterruptedException {
        ImageViewTouch image = (ImageViewTouch) currentPage().findViewById(R.id.image);
        // Waits up to about 5 s for the image load to deliver, then fails if no bitmap arrived.
        DashboardStartTest.awaitLoads(() -> image.bitmap != null);
        assertNotNull(image.bitmap);
        return image;
    }

    /** A finger at (x, y) on the view, through the window. */
    private void touch(View view, int action, float x, float y, long time) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The coordinates are view-local shifted by the view's window position; down time and meta
        // state are 0.
        MotionEvent event = MotionEvent.obtain(0, time, action, at[0] + x, at[1] + y, 0);
        pages.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Two fingers on a line through (240, 100), moving from one span to another. */
    private void pinch(View view, float fromSpan, float toSpan) {
        // Every event in the pinch shares this down time, and each step adds 20 ms to it.
        long t = SystemClock.uptimeMillis();
        int[] origin = new int[2];
        view.getLocationInWindow(origin);
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[0].id = 0;
        ids[1].id = 1;
        for (int step = 0; step <= 10; step++) {
            // The span moves linearly in ten steps; for 50 to 450, step 5 gives 250.
            float span = fromSpan + (toSpan - fromSpan) * step / 10;
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            // The fingers are placed symmetrically about x 240, both at y 100 in the view, so the
            // pinch focus stays at (240, 100).
            at[0].x = origin[0] + 240 - span / 2;
            at[1].x = origin[0] + 240 + span / 2;
            at[0].y = at[1].y = origin[1] + 100;
            // Step 0 puts pointer index 1 down, step 10 lifts it, and the steps between are moves.
            // The first finger's ACTION_DOWN is sent just before step 0.
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    : step == 10 ? MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            if (step == 0) {
                touch(view, MotionEvent.ACTION_DOWN, 240 - span / 2, 100, t);
            }
            pages.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        // The first finger lifts at its final left position, 20 ms after the last step.
        touch(view, MotionEvent.ACTION_UP, 240 - toSpan / 2, 100, t + 220);
    }

    /** One value of the matrix the image is drawn with. */
    private static float drawn(ImageViewTouch image, int index) {
        // The values come in row order: MSCALE_X is the horizontal scale and MTRANS_X the
        // horizontal offset.
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        return values[index];
    }

    @Test
    public void aRowOpensThePagesAtItsEntryAndSwipingMoves() throws Exception {
        // The feed's rows give four pages, and the clicked row opens at index 2.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        assertEquals("First", title());
        assertEquals("One", ((TextView) currentPage().findViewById(R.id.text)).getText().toString());
        ImageViewTouch image = loadedImage();
        long t = SystemClock.uptimeMillis();
        // A 350 px drag over 300 ms. With the image unzoomed, the drag goes to the pager, and
        // idling lets the page settle.
        touch(image, MotionEvent.ACTION_DOWN, 50, 100, t);
        touch(image, MotionEvent.ACTION_MOVE, 250, 100, t + 100);
        touch(image, MotionEvent.ACTION_MOVE, 400, 100, t + 200);
        touch(image, MotionEvent.ACTION_UP, 400, 100, t + 300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a swipe over the unzoomed image turns the page", "Second", title());
    }

    @Test
    public void theImageZoomsOnDoubleTapAndPinchAndPansOnDragAndFling() throws Exception {
        ImageViewTouch image = loadedImage();
        // The scale at zoom 1, which the later drawn scales are compared against.
        float fit = drawn(image, Matrix.MSCALE_X);
        long t = SystemClock.uptimeMillis();
        // Two taps 80 ms apart form a double tap. Idling for 300 ms lets the zoom animation finish
        // at scale 2.
        touch(image, MotionEvent.ACTION_DOWN, 100, 100, t);
        touch(image, MotionEvent.ACTION_UP, 100, 100, t + 30);
        touch(image, MotionEvent.ACTION_DOWN, 100, 100, t + 80);
        touch(image, MotionEvent.ACTION_UP, 100, 100, t + 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(2f, image.getScale(), 0.01f);
        assertEquals("drawn at twice the fit", 2 * fit, drawn(image, Matrix.MSCALE_X), 0.01f);

        // Spreads the fingers from 50 to 450, a ninefold span, which is meant to go past the
        // maximum zoom.
        pinch(image, 50, 450);
        assertEquals("clamped to the maximum", image.getMaxZoom(), image.getScale(), 0.01f);
        assertEquals(fit * image.getMaxZoom(), drawn(image, Matrix.MSCALE_X), 0.01f);

        float before = drawn(image, Matrix.MTRANS_X);
        int pagerAt = pager.getScrollX();
        t = SystemClock.uptimeMillis();
        // A slow 100 px leftward drag at maximum zoom. The expected result is that only the
        // image's offset drops by 100 and the pager stays where it was.
        touch(image, MotionEvent.ACTION_DOWN, 300, 100, t);
        touch(image, MotionEvent.ACTION_MOVE, 250, 100, t + 200);
        touch(image, MotionEvent.ACTION_MOVE, 200, 100, t + 400);
        touch(image, MotionEvent.ACTION_UP, 200, 100, t + 600);
        float dragged = drawn(image, Matrix.MTRANS_X);
        assertEquals("a sideways drag pans the zoomed image by its length", before - 100, dragged, 0.01f);
        assertEquals("and leaves the pager", 2, pager.getCurrentItem());
        assertEquals(pagerAt, pager.getScrollX());

        t = SystemClock.uptimeMillis();
        // A 100 px move in 20 ms counts as a fling. Idling 600 ms lets its animation run, moving
        // the offset back past where the drag left it.
        touch(image, MotionEvent.ACTION_DOWN, 100, 100, t);
        touch(image, MotionEvent.ACTION_MOVE, 150, 100, t + 10);
        touch(image, MotionEvent.ACTION_UP, 200, 100, t + 20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue("a fling moves it back", drawn(image, Matrix.MTRANS_X) > dragged);

        // Each pinch narrows the span from 450 to 180, a factor of 0.4. Two of them go below the
        // minimum, so the scale settles at 0.9.
        pinch(image, 450, 180);
        pinch(image, 450, 180);
        assertEquals("clamped to 0.9", 0.9f, image.getScale(), 0.01f);
        assertEquals(fit * 0.9f, drawn(image, Matrix.MSCALE_X), 0.01f);
    }

    @Test
    public void anImageSetBeforeLayoutIsShownRotatedAfterIt() {
        // The view is not attached or laid out, so the bitmap is held back until the layout below.
        ImageViewTouch image = new ImageViewTouch(pages, null);
        Bitmap bitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        image.setBitmapWithRotation(bitmap, 90, false);
        assertNull(image.bitmap);
        image.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // The 100×50 bitmap turned a quarter becomes 50×100. Fitted to a 200 width, it is scaled
        // by 4 (and 100×4 fills the 400 height). A 90° turn puts that scale into the MSKEW_Y
        // entry.
        image.layout(0, 0, 200, 400);
        assertSame(bitmap, image.bitmap);
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        assertEquals("turned a quarter and fitted to the width", 4f, values[Matrix.MSKEW_Y], 0.01f);
    }

    private void clickPageMenu(int item) {
        // Builds the fragment's menu into a RoboMenu so that its item ids exist before the click.
        pages.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, new RoboMenu(pages));
        shadowOf(pages).clickMenuItem(item);
    }

    @Test
    public void setAsWallpaperSetsThePagesImage() throws Exception {
        ImageViewTouch image = loadedImage();
        // Cleared so that the latest toast can only come from this action.
        ShadowToast.reset();
        clickPageMenu(EntryFragment.MENU_WALLPAPER);
        DashboardStartTest.awaitLoads(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(pages.getString(R.string.wallpaper_set), ShadowToast.getTextOfLatestToast());
        // The wallpaper is expected to be the same bitmap object that the page shows.
        assertSame(image.bitmap, shadowOf(WallpaperManager.getInstance(pages)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void openShowsTheEntrysLinkInABrowser() {
        clickPageMenu(EntryFragment.MENU_OPEN);
        Intent opened = shadowOf(pages).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The feed text's BASE was replaced by the server address, so the entry's link points back
        // to this server.
        assertEquals(server.url("/first.html"), opened.getDataString());
    }

    @Test
    public void whatThePagesRestOn() throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 3000×2000 into 1024×1024 expects a sample size of 4, and into 300×2048 expects 16. A
        // 1024×10 image already fits, so it expects 1.
        options.outWidth = 3000;
        options.outHeight = 2000;
        assertEquals(4, SampleSizeCalc.computeSampleSize(options, 1024, 1024));
        assertEquals(16, SampleSizeCalc.computeSampleSize(options, 300, 2048));
        options.outWidth = 1024;
        options.outHeight = 10;
        assertEquals(1, SampleSizeCalc.computeSampleSize(options, 1024, 1024));

        // Start gives 0 and end gives 100. The midpoint value, 87.5, equals 100 × (1 − 0.5³).
        assertEquals(0f, EasingUtil.interpolate(0, 100, 10), 0.001f);
        assertEquals(87.5f, EasingUtil.interpolate(5, 100, 10), 0.001f);
        assertEquals(100f, EasingUtil.interpolate(10, 100, 10), 0.001f);

        // A rotation of 450 comes back as 90, and the 100×50 sizes swap.
        RotatedBitmap rotated = new RotatedBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888), 450);
        assertEquals(90, rotated.getRotation());
        assertEquals(50, rotated.rotatedWidth);
        assertEquals(100, rotated.rotatedHeight);
        // Setting a null bitmap leaves the rotated sizes as they were.
        rotated.setBitmap(null);
        assertEquals(50, rotated.rotatedWidth);

        // The int constructor is private, so it is reached through reflection. By the message
        // below, the limit is 8192 KB: each 1024×1024 ARGB_8888 bitmap is 4096 KB, so exactly two
        // fit.
        java.lang.reflect.Constructor<BitmapLruCache> sized = BitmapLruCache.class.getDeclaredConstructor(int.class);
        sized.setAccessible(true);
        BitmapLruCache cache = sized.newInstance(8192);
        cache.putBitmap("a", Bitmap.createBitmap(1024, 1024, Bitmap.Config.ARGB_8888));
        cache.putBitmap("b", Bitmap.createBitmap(1024, 1024, Bitmap.Config.ARGB_8888));
        // Reading "a" makes "b" the least recently used entry, so inserting "c" evicts "b".
        cache.getBitmap("a");
        cache.putBitmap("c", Bitmap.createBitmap(1024, 1024, Bitmap.Config.ARGB_8888));
        assertNull("4096 KB each: the least used goes", cache.getBitmap("b"));
        assertNotNull(cache.getBitmap("a"));
        // An oversized bitmap is scaled when stored; the assertions expect 1024 on both sides. A
        // 2047-wide bitmap is returned at its own width.
        cache.putBitmap("big", Bitmap.createBitmap(2048, 10, Bitmap.Config.ARGB_8888));
        assertEquals(1024, cache.getBitmap("big").getWidth());
        assertEquals(1024, cache.getBitmap("big").getHeight());
        assertEquals(2047, BitmapLruCache.scaleBitmapIfNecessary(Bitmap.createBitmap(2047, 5, Bitmap.Config.ARGB_8888)).getWidth());
    }
}
