/*
 * Checks that the dashboard list shows three rows, with the expected titles, and that each row
 * gets an icon that loads in the background. The same test then draws the whole window into
 * target/dashboard.png and prints the rows and the file path. awaitLoads polls while running the
 * main looper, and EntryPagesTest reuses it. The second test passes as long as recycling icons and
 * then reloading them throws nothing.
 */
package com.mivorio.dev86290.app251165;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the dashboard shows the modules with their icons. Also the README's start command: it
 * prints the rows and writes the screen to target/dashboard.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class DashboardStartTest {
    /** Runs the main looper until the background loads have delivered, at most 5 s. */
    static void awaitLoads(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep followed by idling the main looper, about 5 s, so
        // results posted by background loads get delivered. It returns quietly even if the
        // condition never holds; callers assert afterwards.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void dashboardShowsTheModulesWithTheirIcons() throws Exception {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        View screen = dashboard.getWindow().getDecorView();
        ListView list = (ListView) dashboard.findViewById(R.id.list);
        // Counts the row views laid out, so all three rows must fit in the configured 480×800 dp
        // screen.
        assertEquals(3, list.getChildCount());
        // Waits only for the third row's icon; the loop below then asserts that every row has one.
        awaitLoads(() -> ((ImageView) list.getChildAt(2).findViewById(R.id.icon)).getDrawable() != null);
        String[] expected = {"News", "Articles", "Web page"};
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String title = ((TextView) row.findViewById(R.id.title)).getText().toString();
            System.out.println("Dashboard row " + i + ": " + title);
            assertEquals(expected[i], title);
            assertNotNull(((ImageView) row.findViewById(R.id.icon)).getDrawable());
        }
        // The bitmap matches the decor view's measured size. The NATIVE graphics mode makes the
        // draw below produce real pixels.
        Bitmap png = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(png));
        // The path is relative to the working directory, and the target directory must already
        // exist for the stream to open.
        File out = new File("target/dashboard.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            png.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Dashboard screen: " + out.getAbsolutePath());
    }

    @Test
    public void recycledIconsReloadOnce() {
        Context context = RuntimeEnvironment.getApplication();
        IconLoader loader = new IconLoader(new LruIconCache(context), context);
        // No assertion: recycling and then reloading must simply run through without an exception.
        loader.recycleIcons();
        loader.reloadIcons(context.getResources());
    }
}
