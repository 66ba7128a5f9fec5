package com.mivorio.dev86290.app251165;

/**
 * The second RSS module: the same screen for its own feed.
 */
public final class Rss34709 extends Rss34708 {
    public Rss34709() {
        feedOid = 34709;
        defaultFeedUrl = R.string.rss34709_url;
    }

    @Override
    RunnableCallback reloadCallback() {
        return new RssReloadCallback(this);
    }
}
