/*
 * Base for the per-format entry rule sets, and the builder of the media and group rules that fill
 * an entry's thumb and media_link. Subclasses supply the item path and the field-to-path map.
 * addMediaRules and addGroupRules add attribute rules under that item path. Several rules write
 * thumb, and FeedEntry.putValue simply overwrites it, so whichever matching element is processed
 * last wins.
 */
package com.mivorio.dev86290.app251165;

import com.xmlpath.sax.rules.Rule;
import com.xmlpath.sax.rules.RuleType;

import java.util.ArrayList;
import java.util.Map;

abstract class EntryRules {
    /**
     * Maps FeedEntry property names to element paths for the subclass's feed format.
     */
    public abstract Map fieldPaths();

    /**
     * Adds nothing by default; subclasses add rules specific to their format.
     */
    public void addExtraRules(ArrayList<Rule> arrayList) {
    }

    /**
     * Builds every rule path by prefixing the subclass item path. The alsoEncoded flag adds the
     * media content rule, and alsoGroup adds the group thumbnail rule.
     */
    public void addMediaRules(ArrayList<Rule> content, boolean alsoGroup, boolean alsoEncoded) {
        String itemPath = getItemPath();
        // Both the slash-terminated and the slashless Media RSS namespace spellings are
        // registered, so thumbnails match under either one.
        content.add(new ThumbnailRule(this, RuleType.ATTRIBUTE, itemPath + "/[http://search.yahoo.com/mrss/]thumbnail", "url"));
        content.add(new MrssThumbnailRule(this, RuleType.ATTRIBUTE, itemPath + "/[http://search.yahoo.com/mrss]thumbnail", "url"));
        content.add(new MrssContentThumbnailRule(this, RuleType.ATTRIBUTE, itemPath + "/[http://search.yahoo.com/mrss/]content/[http://search.yahoo.com/mrss/]thumbnail", "url"));
        content.add(new EnclosureRule(this, RuleType.ATTRIBUTE, itemPath + "/enclosure", "type", "url", "length"));
        if (alsoEncoded) {
            content.add(new MediaContentUrlRule(this, RuleType.ATTRIBUTE, itemPath + "/[http://search.yahoo.com/mrss/]content", "url", "type"));
        }
        content.add(new AtomLinkHrefRule(this, RuleType.ATTRIBUTE, itemPath + "/[http://www.w3.org/2005/Atom]link", "type", "rel", "href"));
        ValueRules.add(content, "thumb", itemPath + "/image/url");
        ValueRules.add(content, "thumb", itemPath + "/image");
        if (alsoGroup) {
            content.add(new GroupThumbnailRule(this, RuleType.ATTRIBUTE, getGroupPath() + "/[http://search.yahoo.com/mrss/]thumbnail", "url"));
        }
    }

    public abstract String getItemPath();

    /**
     * Adds group thumbnail, format-filtered content URL, upload date and description rules, all
     * resolved under getGroupPath.
     */
    public void addGroupRules(ArrayList<Rule> content) {
        content.add(new MediaGroupThumbnailRule(this, RuleType.ATTRIBUTE, getGroupPath() + "/[http://search.yahoo.com/mrss/]thumbnail", "url"));
        content.add(new YoutubeFormatRule(this, RuleType.ATTRIBUTE, getGroupPath() + "/[http://search.yahoo.com/mrss/]content", "url", "[http://gdata.youtube.com/schemas/2007]format"));
        ValueRules.add(content, "updated", getGroupPath() + "/[http://gdata.youtube.com/schemas/2007]uploaded");
        ValueRules.add(content, "description", getGroupPath() + "/[http://search.yahoo.com/mrss/]description");
    }

    /**
     * Appends the Media RSS group element to the item path, so it changes when getItemPath does.
     */
    public String getGroupPath() {
        return getItemPath() + "/[http://search.yahoo.com/mrss/]group";
    }
}
