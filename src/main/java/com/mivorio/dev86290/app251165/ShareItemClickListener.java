/*
 * Opens the share target chosen from a menu, using an intent built from the provider's context and
 * history file.
 */
package com.mivorio.dev86290.app251165;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareItemClickListener implements MenuItem.OnMenuItemClickListener {
    final ShareActionProvider provider;

    ShareItemClickListener(ShareActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The menu item id selects the target; a null intent means nothing is started.
        Intent chooserIntent = ShareIntentFactory.getInstance(this.provider.context, this.provider.historyFileName).createIntent(item.getItemId());
        if (chooserIntent != null) {
            this.provider.context.startActivity(chooserIntent);
        }
        // Always returns true, so the click counts as handled even when nothing was launched.
        return true;
    }
}
