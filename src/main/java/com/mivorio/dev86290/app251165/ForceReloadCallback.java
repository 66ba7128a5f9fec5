/*
 * Callback that asks its Rss34708 owner to refresh the feed, passing true.
 */
package com.mivorio.dev86290.app251165;

final class ForceReloadCallback implements RunnableCallback {
    final Rss34708 owner;

    ForceReloadCallback(Rss34708 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.refreshFeed(true);
    }
}
