/*
 * Covers the dashboard's share item, backed by ShareActionProvider inside an
 * ActionProviderWrapper. Fake share targets are registered with the shadow PackageManager for the
 * exact intent StoreUtils.createAppShareIntent builds. The menu is created and prepared as the
 * framework would, and then the provider fills a submenu with targets ordered by the weights kept
 * in the share_history preferences.
 */
package com.mivorio.dev86290.app251165;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.Menu;
import android.view.Window;

import com.actionbarsherlock.internal.view.ActionProviderWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.fakes.RoboSubMenu;

import java.util.ArrayList;
import java.util.Collections;

/** Sharing the app from the dashboard: the targets, the history, the item's visibility. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private Dashboard dashboard;
    private Menu menu;

    /**
     * Each call builds a new Dashboard. Every name becomes a target with package
     * com.example.<name>, activity .Send and that label. Preparing after creating the menu is
     * where the item's visibility gets decided.
     */
    private void startWithShareApps(String... apps) {
        dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        Intent share = StoreUtils.createAppShareIntent(dashboard);
        for (String app : apps) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "com.example." + app;
            info.activityInfo.name = "com.example." + app + ".Send";
            info.nonLocalizedLabel = app;
            shadowOf(dashboard.getPackageManager()).addResolveInfoForIntent(share, info);
        }
        menu = new RoboMenu(dashboard);
        dashboard.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        dashboard.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
    }

    /**
     * A fresh submenu on each call reflects the history as it stands now.
     */
    private RoboSubMenu shareTargets() {
        RoboSubMenu targets = new RoboSubMenu(dashboard);
        menu.findItem(Dashboard.MENU_SHARE).getActionProvider().onPrepareSubMenu(targets);
        return targets;
    }

    @Test
    public void theShareItemListsTheTargetsAndStartsTheChosenOne() {
        startWithShareApps("mail", "chat");
        ShareActionProvider provider = (ShareActionProvider)
                ((ActionProviderWrapper) menu.findItem(Dashboard.MENU_SHARE).getActionProvider()).unwrap();
        assertEquals("share_history", provider.historyFileName);
        RoboSubMenu targets = shareTargets();
        // With no history the targets keep registration order, so mail comes first.
        assertEquals(2, targets.size());
        assertEquals("mail", targets.getItem(0).getTitle().toString());
        ((RoboMenuItem) targets.getItem(1)).click();
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals("com.example.chat.Send", started.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, started.getAction());
        assertTrue(started.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + dashboard.getPackageName()));
    }

    @Test
    public void aChosenTargetSortsFirstFromItsHistoryFile() {
        startWithShareApps("mail", "chat");
        ((RoboMenuItem) shareTargets().getItem(1)).click();
        assertEquals("chat", shareTargets().getItem(0).getTitle().toString());
        assertEquals(1f, dashboard.getSharedPreferences("share_history", 0)
                .getFloat("com.example.chat/com.example.chat.Send", 0f), 0f);
    }

    @Test
    public void theShareItemShowsOnlyWhileItsCheckSaysSo() {
        // A provider on an Activity that was never set up reports itself not visible. The
        // assignment also gives the field a value.
        assertFalse(new ShareActionProvider(dashboard = Robolectric.buildActivity(Dashboard.class).get(), "h").visibility.isVisible());
        startWithShareApps();
        // With no app taking the share intent the item is hidden, and one target is enough to show
        // it.
        assertFalse("no app takes the share", menu.findItem(Dashboard.MENU_SHARE).isVisible());
        startWithShareApps("mail");
        assertTrue(menu.findItem(Dashboard.MENU_SHARE).isVisible());
    }

    @Test
    public void targetsOrderAndEqualByWeight() {
        ArrayList<WeightedResolveInfo> targets = new ArrayList<>();
        for (float weight : new float[] {1f, 3f, 0f, 2f}) {
            WeightedResolveInfo target = new WeightedResolveInfo(null, new ResolveInfo());
            target.weight = weight;
            targets.add(target);
        }
        // Sorting puts the highest weight first, so 1, 3, 0, 2 become 3, 2, 1, 0.
        Collections.sort(targets);
        assertEquals("[3.0, 2.0, 1.0, 0.0]", targets.stream().map(t -> t.weight).toList().toString());
        assertEquals(targets.get(0), targets.get(0));
        WeightedResolveInfo sameWeight = new WeightedResolveInfo(null, new ResolveInfo());
        sameWeight.weight = 3f;
        // Equality and hashCode go by weight alone: two targets with empty ResolveInfo and weight
        // 3 are equal, and different weights are not.
        assertEquals(targets.get(0), sameWeight);
        assertEquals(targets.get(0).hashCode(), sameWeight.hashCode());
        assertNotEquals(targets.get(0), targets.get(1));
    }
}
