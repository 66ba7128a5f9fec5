/*
 * Lists one feed's stored entries from EntriesProvider and starts RssService to fetch the feed.
 * The list is a CursorAdapter with auto-requery, so entries the service inserts appear when the
 * provider notifies. Each row shows the title, the date and a thumbnail loaded through one shared
 * ImageLoader. Tapping a row opens EntryPages at the same position, and the refresh item runs the
 * callback from reloadCallback.
 */
package com.mivorio.dev86290.app251165;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * An RSS module: the entries of its feed, newest first. The feed's URL is the setting
 * "feed_url_" + its id, by default a string resource.
 */
public class Rss34708 extends BaseScreen implements AdapterView.OnItemClickListener {
    static final int MENU_REFRESH = 1;

    long feedOid = 34708;
    int defaultFeedUrl = R.string.rss34708_url;
    private ImageLoader imageLoader;

    /**
     * Descending text order on pub_date means newest first for dates in the yyyy-MM-dd HH:mm:ss
     * form, and _id breaks ties. EntryPages runs this same query, so row positions agree between
     * the two screens.
     */
    static Cursor queryEntries(Context context, long feedOid) {
        return context.getContentResolver().query(EntriesProvider.CONTENT_URI, null, "feed = ?",
                new String[] {String.valueOf(feedOid)}, "pub_date DESC, _id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_screen);
        imageLoader = new ImageLoader();
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(new CursorAdapter(this, queryEntries(this, feedOid), CursorAdapter.FLAG_AUTO_REQUERY) {
            @Override
            public View newView(Context context, Cursor cursor, ViewGroup parent) {
                return LayoutInflater.from(context).inflate(R.layout.feed_row, parent, false);
            }

            @Override
            public void bindView(View view, Context context, Cursor cursor) {
                ((TextView) view.findViewById(R.id.title)).setText(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                ((TextView) view.findViewById(R.id.date)).setText(cursor.getString(cursor.getColumnIndexOrThrow("pub_date")));
                ImageView thumb = (ImageView) view.findViewById(R.id.thumb);
                String url = cursor.getString(cursor.getColumnIndexOrThrow("thumb"));
                // Clearing the image first stops a recycled row from showing the previous entry's
                // thumbnail while the new one loads.
                thumb.setImageDrawable(null);
                // The URL tag is reset on every bind, since a recycled row still carries the
                // previous entry's URL.
                thumb.setTag(url);
                // An empty thumb column means no image. The value must not be null, because
                // isEmpty is called on it.
                if (!url.isEmpty()) {
                    imageLoader.load(url, new ViewDrawableCallback(thumb, url));
                }
            }
        });
        list.setOnItemClickListener(this);
        // Each creation of the screen asks the service for the feed with force false.
        refreshFeed(false);
    }

    void refreshFeed(boolean force) {
        // A saved setting keyed by the feed id overrides the default resource URL; for this feed
        // the key is feed_url_34708.
        String url = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("feed_url_" + feedOid, getString(defaultFeedUrl));
        startService(new Intent(this, RssService.class).putExtra(RssService.EXTRA_FEED, feedOid)
                .putExtra(RssService.EXTRA_URL, url).putExtra(RssService.EXTRA_FORCE, force));
    }

    RunnableCallback reloadCallback() {
        return new ForceReloadCallback(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is the row index in the query order that EntryPages uses as well.
        startActivity(new Intent(this, EntryPages.class).putExtra(RssService.EXTRA_FEED, feedOid)
                .putExtra(EntryPages.EXTRA_POSITION, position));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, MENU_REFRESH, 0, R.string.refresh).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_REFRESH) {
            // A new ForceReloadCallback is created and run on every press.
            reloadCallback().run();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
