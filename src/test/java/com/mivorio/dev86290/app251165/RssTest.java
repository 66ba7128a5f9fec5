/*
 * Drives the RSS screens end to end against a local FeedServer. Each module's feed URL is stored
 * in the default preferences, the screen is started, and the RssService it starts is run by hand
 * on the test thread; then the ListView or the stored entries are checked. The second half feeds
 * XML straight into RuleParser with rule lists built from EntryRules implementations, pinning
 * which elements become link, thumb and mediaLink. Every test gets a fresh server, and closing it
 * after the test frees it.
 */
package com.mivorio.dev86290.app251165;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.xmlpath.sax.rules.Rule;
import com.xmlpath.sax.rules.RuleParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** The RSS modules: read, refresh, failure, Atom; then the rules the parse rests on. */
@RunWith(RobolectricTestRunner.class)
public class RssTest {
    /**
     * Three items with different image sources: First has a media:thumbnail, Second has an img
     * only inside its content:encoded HTML, and Bare has a media:thumbnail with no url. Their
     * dates (Dec 2, Dec 1, Nov 30) give the expected list order Second, First, Bare. The Atom test
     * expects BASE/icon.png to come back as server.url("/icon.png"). ITEMS marks where extra items
     * are spliced in.
     */
    static final String RSS = """
            <rss version="2.0" xmlns:media="http://search.yahoo.com/mrss/"
                 xmlns:content="http://purl.org/rss/1.0/modules/content/"><channel>
            <item><title>First</title><link>BASE/first.html</link><guid>g1</guid>
              <description>One</description><pubDate>Tue, 01 Dec 2026 10:00:00 +0000</pubDate>
              <media:thumbnail url="BASE/icon.png"/></item>
            <item><title>Second</title><link>BASE/second.html</link>
              <pubDate>Wed, 02 Dec 2026 10:00:00 GMT</pubDate>
              <content:encoded><![CDATA[<p>Two <img src="BASE/icon.png"></p>]]></content:encoded></item>
            <item><title>Bare</title><link>BASE/bare.html</link><description>No image</description>
              <pubDate>Mon, 30 Nov 2026 10:00:00 GMT</pubDate><media:thumbnail/></item>
            ITEMS</channel></rss>""";
    /**
     * Dated Dec 3, later than every item above, so after a refresh it should head the list.
     */
    static final String THIRD = "<item><title>Third</title><link>BASE/third.html</link>"
            + "<pubDate>Thu, 03 Dec 2026 10:00:00 GMT</pubDate></item>";

    private FeedServer server;

    @Before
    public void serve() throws Exception {
        server = new FeedServer();
        // Only /news.rss is served at first. /articles.rss fails until a test puts it.
        server.put("/news.rss", RSS.replace("ITEMS", ""));
        // commit() writes synchronously, so both module keys are in place before any screen starts
        // and reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("feed_url_34708", server.url("/news.rss"))
                .putString("feed_url_34709", server.url("/articles.rss")).commit();
    }

    @After
    public void stop() {
        server.close();
    }

    /** Runs the service that the screen started, as the system would. */
    static void runStartedService(boolean force) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The default is !force, so a missing extra fails the check whichever value is expected. A
        // screen opening uses false, and a refresh uses true.
        assertEquals(force, intent.getBooleanExtra(RssService.EXTRA_FORCE, !force));
        // onHandleIntent is called directly on the built service, so fetching and storing finish
        // before the next line.
        Robolectric.buildService(RssService.class, intent).create().get().onHandleIntent(intent);
        // Runs whatever the service posted to the main thread, such as list updates or toasts,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String[] rows(ListView list) {
        // A ListView creates row views only during layout. 2000 px tall fits every row these feeds
        // produce, so the children are all the rows in order.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        String[] titles = new String[list.getChildCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString();
        }
        return titles;
    }

    /**
     * Accepts subclasses such as Rss34709, which reuse this screen with their own feed key.
     */
    static Rss34708 openWithFeed(Class<? extends Rss34708> screen) {
        Rss34708 rss = Robolectric.buildActivity(screen).setup().get();
        // Opening a screen starts one non-forced fetch, and it must be consumed here so the next
        // check sees the next service.
        runStartedService(false);
        return rss;
    }

    @Test
    public void openingTheModuleReadsAndListsTheFeed() throws Exception {
        Rss34708 rss = openWithFeed(Rss34708.class);
        ListView list = (ListView) rss.findViewById(R.id.list);
        assertEquals("Second,First,Bare", String.join(",", rows(list)));
        // The RFC 822 date is shown as yyyy-MM-dd HH:mm:ss.
        assertEquals("2026-12-02 10:00:00", ((TextView) list.getChildAt(0).findViewById(R.id.date)).getText().toString());
        // Thumbnails load asynchronously, so each check first waits through
        // DashboardStartTest.awaitLoads. Row 1 (First) uses the media thumbnail and row 0 (Second)
        // uses the img found in its HTML.
        DashboardStartTest.awaitLoads(() -> ((ImageView) list.getChildAt(1).findViewById(R.id.thumb)).getDrawable() != null);
        assertNotNull("the media thumbnail", ((ImageView) list.getChildAt(1).findViewById(R.id.thumb)).getDrawable());
        DashboardStartTest.awaitLoads(() -> ((ImageView) list.getChildAt(0).findViewById(R.id.thumb)).getDrawable() != null);
        assertNotNull("the thumbnail from the HTML", ((ImageView) list.getChildAt(0).findViewById(R.id.thumb)).getDrawable());
        // Bare's empty thumbnail element must leave its row with no image.
        assertNull("an url-less thumbnail shows none", ((ImageView) list.getChildAt(2).findViewById(R.id.thumb)).getDrawable());
    }

    @Test
    public void refreshFetchesAgainAndEachModuleHasItsFeed() {
        Rss34708 rss = openWithFeed(Rss34708.class);
        server.put("/news.rss", RSS.replace("ITEMS", THIRD));
        // The options menu must exist before MENU_REFRESH can be clicked.
        rss.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, new RoboMenu(rss));
        shadowOf(rss).clickMenuItem(Rss34708.MENU_REFRESH);
        // A menu refresh starts a forced fetch, which now picks up THIRD as a fourth, newest row.
        runStartedService(true);
        assertEquals("Third,Second,First,Bare", String.join(",", rows((ListView) rss.findViewById(R.id.list))));

        server.put("/articles.rss", "<rss><channel>" + THIRD + "</channel></rss>");
        Rss34708 articles = openWithFeed(Rss34709.class);
        // Rss34709 reads its own preference key, so it lists only what /articles.rss serves.
        assertEquals("Third", String.join(",", rows((ListView) articles.findViewById(R.id.list))));
        articles.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, new RoboMenu(articles));
        shadowOf(articles).clickMenuItem(Rss34708.MENU_REFRESH);
        // Peeking leaves the intent queued for runStartedService. The feed id must be the
        // subclass's 34709, not its parent's 34708.
        assertEquals(34709, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService()
                .getLongExtra(RssService.EXTRA_FEED, 0));
        runStartedService(true);
    }

    @Test
    public void aFeedThatFailsShowsAMessageAndKeepsTheEntries() {
        Rss34708 rss = openWithFeed(Rss34708.class);
        // The first pass removes the file entirely, and the second serves truncated XML. Both must
        // toast feed_failed and keep the three earlier rows.
        for (String broken : new String[] {null, "<rss><channel><item><title>Half"}) {
            server.files.remove("/news.rss");
            if (broken != null) {
                server.put("/news.rss", broken);
            }
            ShadowToast.reset();
            rss.refreshFeed(true);
            runStartedService(true);
            assertEquals(rss.getString(R.string.feed_failed), ShadowToast.getTextOfLatestToast());
            assertEquals(3, rows((ListView) rss.findViewById(R.id.list)).length);
        }
    }

    @Test
    public void atomLinksAreMadeAbsoluteFromXmlBase() {
        // The entry's xml:base blog/ resolves against the feed's base, so the alternate href
        // becomes /blog/post.html. The image enclosure fills thumb, the related link is ignored,
        // and the updated date is stored in the same format as RSS dates.
        server.put("/news.rss", """
                <feed xmlns="http://www.w3.org/2005/Atom" xml:base="BASE/"><title>Atom</title>
                <entry xml:base="blog/"><title>Atom entry</title><id>a1</id>
                  <updated>2026-12-04T10:00:00Z</updated>
                  <link rel="alternate" type="text/html" href="post.html"/>
                  <link rel="enclosure" type="image/png" href="BASE/icon.png"/>
                  <link rel="related" type="text/html" href="other.html"/></entry></feed>""");
        openWithFeed(Rss34708.class);
        // try-with-resources closes the cursor even when an assertion fails.
        try (Cursor entry = Rss34708.queryEntries(RuntimeEnvironment.getApplication(), 34708)) {
            assertTrue(entry.moveToFirst());
            assertEquals("Atom entry", entry.getString(entry.getColumnIndexOrThrow("title")));
            assertEquals(server.url("/blog/post.html"), entry.getString(entry.getColumnIndexOrThrow("link")));
            assertEquals(server.url("/icon.png"), entry.getString(entry.getColumnIndexOrThrow("thumb")));
            assertEquals("2026-12-04 10:00:00", entry.getString(entry.getColumnIndexOrThrow("pub_date")));
        }
    }

    /**
     * RuleParser reads the UTF-8 bytes and applies each rule, writing matches into the one
     * FeedEntry it returns.
     */
    private static FeedEntry parse(String xml, ArrayList<Rule> rules) throws Exception {
        FeedEntry entry = new FeedEntry(null, 1, true, false);
        RuleParser.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), rules, entry);
        return entry;
    }

    /**
     * Both media flags are passed as false, and group rules are added only on request. The wrapper
     * declares the media and yt namespaces so prefixed elements in itemXml resolve.
     */
    private static FeedEntry parseItem(String itemXml, EntryRules format, boolean group) throws Exception {
        ArrayList<Rule> rules = new ArrayList<>();
        format.addExtraRules(rules);
        format.addMediaRules(rules, false, false);
        if (group) {
            format.addGroupRules(rules);
        }
        return parse("<rss xmlns:media='http://search.yahoo.com/mrss/' xmlns:yt='http://gdata.youtube.com/schemas/2007'>"
                + "<channel><item>" + itemXml + "</item></channel></rss>", rules);
    }

    @Test
    public void enclosuresTakeOnlyImagesAsThumbnails() throws Exception {
        // An image enclosure fills thumb, while an audio one leaves it "".
        assertEquals("i.png", parseItem("<enclosure type='image/png' url='i.png' length='1'/>", new Rss20Entries(false), false).thumb);
        assertEquals("", parseItem("<enclosure type='audio/mpeg' url='a.mp3' length='1'/>", new Rss20Entries(false), false).thumb);
    }

    @Test
    public void mediaContentIsReadOnlyWhenAskedFor() throws Exception {
        String item = "<media:content url='http://x/m.jpg' type='image/jpeg'/>";
        assertEquals("", parseItem(item, new Rss20Entries(false), false).mediaLink);
        // media:content is read only when the Rss20Entries flag is true, and even then a video
        // type is skipped.
        assertEquals("http://x/m.jpg", parseItem(item, new Rss20Entries(true), false).mediaLink);
        assertEquals("", parseItem("<media:content url='http://x/v.mp4' type='video/mp4'/>", new Rss20Entries(true), false).mediaLink);
    }

    @Test
    public void youtubeGroupsTakeOnlyFormatFive() throws Exception {
        String group = "<media:group><media:content url='http://x/v' yt:format='F'/></media:group>";
        // Inside media:group only content with yt:format 5 becomes mediaLink: format 1 leaves it
        // "".
        assertEquals("http://x/v", parseItem(group.replace("F", "5"), new Rss20Entries(false), true).mediaLink);
        assertEquals("", parseItem(group.replace("F", "1"), new Rss20Entries(false), true).mediaLink);
    }

    @Test
    public void atomLinksByRelAndType() throws Exception {
        ArrayList<Rule> rules = new ArrayList<>();
        new FeedRules().addExtraRules(rules);
        String feed = "<feed xmlns='http://www.w3.org/2005/Atom'><entry>LINK</entry></feed>";
        // A link with no rel is taken, and so is a rel self link typed text/html. A related link
        // or a non-HTML type is skipped.
        assertEquals("http://x/a", parse(feed.replace("LINK", "<link href='http://x/a'/>"), rules).link);
        assertEquals("http://x/s", parse(feed.replace("LINK", "<link rel='self' type='text/html' href='http://x/s'/>"), rules).link);
        assertEquals("", parse(feed.replace("LINK", "<link rel='related' href='http://x/r'/>"), rules).link);
        assertEquals("", parse(feed.replace("LINK", "<link type='application/pdf' href='http://x/p'/>"), rules).link);
        // An image enclosure fills thumb and leaves link empty.
        FeedEntry image = parse(feed.replace("LINK", "<link rel='enclosure' type='image/jpeg' href='http://x/i.jpg'/>"), rules);
        assertEquals("http://x/i.jpg", image.thumb);
        assertEquals("", image.link);
    }

    @Test
    public void xmlBaseResolvesOnlyRelativeLinks() throws Exception {
        ArrayList<Rule> rules = new ArrayList<>();
        new FeedRules().addExtraRules(rules);
        String feed = "<feed xmlns='http://www.w3.org/2005/Atom' xml:base='https://example.com'><entry xml:base='blog/'>"
                + "<link href='LINK'/><link rel='enclosure' type='image/png' href='https://example.org/i.png'/></entry></feed>";
        FeedEntry relative = parse(feed.replace("LINK", "post.html"), rules);
        assertEquals("https://example.com/blog/post.html", relative.link);
        assertEquals("https://example.org/i.png", relative.mediaLink);
        assertEquals("https://example.org/a.html", parse(feed.replace("LINK", "https://example.org/a.html"), rules).link);
    }
}
