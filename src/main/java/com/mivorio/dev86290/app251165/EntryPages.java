/*
 * Shows one feed's entries as swipeable pages, queried through Rss34708.queryEntries with the
 * intent's feed id so they keep the list's order. A CursorPagerAdapter builds an EntryFragment for
 * each row. Because the order matches, the list position passed in opens the entry that was
 * clicked.
 */
package com.mivorio.dev86290.app251165;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

/**
 * The entries of a feed, a page each, opened at the chosen one.
 */
public final class EntryPages extends BaseScreen {
    static final String EXTRA_POSITION = "position";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.entry_pages);
        Cursor cursor = Rss34708.queryEntries(this, getIntent().getLongExtra(RssService.EXTRA_FEED, 0));
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new CursorPagerAdapter(this, getSupportFragmentManager(), cursor) {
            @Override
            public Fragment createFragment(Cursor cursor) {
                return EntryFragment.create(cursor);
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
    }
}
