/*
 * Supplies the RSS 2.0 item paths for the entry rule machinery, plus extra rules for the channel
 * image and, on request, Media RSS content. Everything sits under /rss/channel/item.
 */
package com.mivorio.dev86290.app251165;

import com.xmlpath.sax.rules.RuleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class Rss20Entries extends EntryRules {
    private boolean mustGetMedia = false;

    public Rss20Entries(boolean mustGetMedia) {
        this.mustGetMedia = mustGetMedia;
    }

    @Override
    public final Map fieldPaths() {
        // The keys are the same string literals FeedEntry.putValue compares by identity. Literals
        // are interned, so they match. "ITEM" marks the element path of one item.
        Map map = new HashMap();
        map.put("title", "/rss/channel/item/title");
        map.put("link", "/rss/channel/item/link");
        map.put("guid", "/rss/channel/item/guid");
        map.put("description", "/rss/channel/item/description");
        map.put("pubdate", "/rss/channel/item/pubDate");
        map.put("encoded", "/rss/channel/item/[http://purl.org/rss/1.0/modules/content/]encoded");
        map.put("ITEM", "/rss/channel/item");
        return map;
    }

    @Override
    public final void addExtraRules(ArrayList inputRules) {
        ValueRules.add(inputRules, "channel_image", "/rss/channel/image/url");
        // The media content rule is added only when the constructor flag is true.
        if (this.mustGetMedia) {
            inputRules.add(new MediaContentRule(this, RuleType.ATTRIBUTE, "/rss/channel/item/[http://search.yahoo.com/mrss/]content", "url", "type"));
        }
    }

    @Override
    public final String getItemPath() {
        return "/rss/channel/item";
    }
}
