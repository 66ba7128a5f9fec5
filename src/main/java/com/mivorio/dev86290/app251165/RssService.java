/*
 * Fetches one feed per intent on the IntentService worker thread and stores each of its items as a
 * row in EntriesProvider. A feed that already has rows is skipped unless the force extra is true.
 * Both format rule sets go into one list, and RuleParser streams the URL's body through that list
 * into a single FeedEntry. SaveEntryRule inserts and resets that same FeedEntry at each item's
 * end, so it is reused for every item. If the fetch or parse fails, a toast is posted to the main
 * looper; rows inserted before the failure stay.
 */
package com.mivorio.dev86290.app251165;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import com.xmlpath.sax.rules.Rule;
import com.xmlpath.sax.rules.RuleParser;
import com.xmlpath.sax.rules.RuleType;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

/**
 * Fetches a feed, RSS 2.0 or Atom, and stores its entries. Unless forced, a feed that has entries
 * already is not fetched again.
 */
public final class RssService extends IntentService {
    /**
     * Intent extra keys read by onHandleIntent: the feed id as a long, the feed URL as a string,
     * and the force flag as a boolean.
     */
    static final String EXTRA_FEED = "feed";
    static final String EXTRA_URL = "url";
    static final String EXTRA_FORCE = "force";

    public RssService() {
        super("RssService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // With no feed extra, the id is 0, and hasEntries and the stored rows then use feed 0.
        long feed = intent.getLongExtra(EXTRA_FEED, 0);
        // The force flag is tested first, so a forced fetch never runs the row-count query.
        if (!intent.getBooleanExtra(EXTRA_FORCE, false) && hasEntries(feed)) {
            return;
        }
        // This one entry object is the parse target for every rule and is filled by all of them.
        FeedEntry entry = new FeedEntry(getContentResolver(), feed, true, false);
        // Each format's paths start at its own root, so one parse runs both rule sets.
        ArrayList<Rule> rules = new ArrayList<>();
        addRules(rules, new Rss20Entries(true));
        addRules(rules, new FeedRules());
        // Try-with-resources closes the stream whether the parse finishes or throws.
        try (InputStream in = new URL(intent.getStringExtra(EXTRA_URL)).openStream()) {
            RuleParser.parse(in, rules, entry);
        } catch (Exception e) {
            // onHandleIntent runs on a worker thread, so the toast is handed to the main looper
            // through a Handler.
            new Handler(Looper.getMainLooper()).post(new ToastRunnable(this, getString(R.string.feed_failed)));
        }
    }

    /**
     * Counts the stored rows whose feed column equals the id; one row is enough to count as
     * fetched.
     */
    private boolean hasEntries(long feed) {
        try (Cursor cursor = getContentResolver().query(EntriesProvider.CONTENT_URI, new String[] {"_id"},
                "feed = ?", new String[] {String.valueOf(feed)}, null)) {
            return cursor.getCount() > 0;
        }
    }

    /**
     * fieldPaths maps each property name to a path, and the "ITEM" key holds the item element's
     * path. That key gets no value rule; its path becomes the SaveEntryRule, which is appended
     * after all of this format's other rules.
     */
    private static void addRules(ArrayList<Rule> rules, EntryRules format) {
        Map paths = format.fieldPaths();
        for (Object prop : paths.keySet()) {
            if (!"ITEM".equals(prop)) {
                ValueRules.add(rules, (String) prop, (String) paths.get(prop));
            }
        }
        format.addExtraRules(rules);
        format.addMediaRules(rules, false, true);
        format.addGroupRules(rules);
        rules.add(new SaveEntryRule((String) paths.get("ITEM")));
    }

    /**
     * At an item's end: a thumbnail from the HTML where none was given, then the entry is saved
     * and cleared for the next item.
     */
    static final class SaveEntryRule extends Rule {
        SaveEntryRule(String itemPath) {
            super(RuleType.TEXT, itemPath);
        }

        /**
         * The element text is not used; the target is the FeedEntry that was passed to
         * RuleParser.parse.
         */
        @Override
        public void handleParsedText(String text, Object target) {
            FeedEntry entry = (FeedEntry) target;
            // Takes the first non-empty body, trying encoded, then content, then description. For
            // example, with encoded empty and content "<p>x</p>", the stored text and the
            // thumbnail source are "<p>x</p>".
            String html = !entry.encoded.isEmpty() ? entry.encoded
                    : !entry.content.isEmpty() ? entry.content : entry.description;
            entry.extractThumbnail(html);
            ContentValues values = new ContentValues();
            values.put("feed", entry.rssFeedOid);
            // An item with no guid uses its link as the guid.
            values.put("guid", entry.guid.isEmpty() ? entry.link : entry.guid);
            values.put("title", entry.title);
            values.put("link", entry.link);
            values.put("text", html);
            // When pubDate equals fetchedDate and updated is non-empty, updated is stored;
            // otherwise pubDate is.
            values.put("pub_date", entry.pubDate.equals(entry.fetchedDate) && !entry.updated.isEmpty()
                    ? entry.updated : entry.pubDate);
            // A missing thumbnail is stored as an empty string, not null.
            values.put("thumb", entry.thumb == null ? "" : entry.thumb);
            values.put("media_link", entry.mediaLink);
            entry.resolver.insert(EntriesProvider.CONTENT_URI, values);
            // Clears the fields so the next item starts empty and doesn't inherit values this item
            // set.
            entry.reset();
        }
    }
}
