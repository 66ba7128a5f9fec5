/*
 * Share menu item for ActionBarSherlock that has no action view, only a sub-menu. The sub-menu is
 * rebuilt each time it is prepared, from ShareIntentFactory's target list for this history file.
 * The share intent lives in the shared factory, so every provider with the same history file uses
 * the last intent set.
 */
package com.mivorio.dev86290.app251165;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

import java.util.List;

/**
 * A share item whose sub-menu lists the apps that take the share intent, most chosen first.
 */
public final class ShareActionProvider extends ActionProvider {
    final Context context;
    final String historyFileName;
    VisibilityCheck visibilityCheck;
    final ActionVisibility visibility = new ShareVisibilityAdapter(this);

    public ShareActionProvider(Context context, String historyFileName) {
        super(context);
        this.context = context;
        this.historyFileName = historyFileName;
    }

    public void setShareIntent(Intent shareIntent) {
        // This must run before the sub-menu is prepared, because getTargets queries the package
        // manager with this intent.
        ShareIntentFactory.getInstance(context, historyFileName).shareIntent = shareIntent;
    }

    @Override
    public View onCreateActionView() {
        // Returning null means the provider has no action view, so the item opens its sub-menu.
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    /** A target's item id is its index in the factory's list. */
    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        // Cleared first so that preparing the menu again doesn't add every target a second time.
        subMenu.clear();
        PackageManager pm = context.getPackageManager();
        List<WeightedResolveInfo> targets = ShareIntentFactory.getInstance(context, historyFileName).getTargets();
        for (int i = 0; i < targets.size(); i++) {
            ResolveInfo info = targets.get(i).resolveInfo;
            // Both the id and the order are i. This keeps the factory's heaviest-first order, and
            // the id is the index that createIntent expects.
            subMenu.add(0, i, i, info.loadLabel(pm)).setIcon(info.loadIcon(pm))
                    .setOnMenuItemClickListener(new ShareItemClickListener(this));
        }
    }
}
