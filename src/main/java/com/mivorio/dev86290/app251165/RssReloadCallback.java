/*
 * Callback that asks its Rss34709 owner to refresh the feed, passing true.
 */
package com.mivorio.dev86290.app251165;

final class RssReloadCallback implements RunnableCallback {
    final Rss34709 owner;

    RssReloadCallback(Rss34709 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.refreshFeed(true);
    }
}
