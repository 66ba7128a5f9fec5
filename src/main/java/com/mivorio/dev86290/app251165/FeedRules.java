/*
 * Supplies the paths for parsing an Atom feed. Field names map to namespace-qualified element
 * paths under each feed entry. Three extra attribute rules pick up xml:base on the feed and on
 * entries, and the rel, type and href of an entry's link.
 */
package com.mivorio.dev86290.app251165;

import com.xmlpath.sax.rules.RuleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The rules of an Atom feed. Keys are the property literals that FeedEntry.putValue compares with
 * ==.
 */
public final class FeedRules extends EntryRules {
    static final String ATOM = "[http://www.w3.org/2005/Atom]";
    static final String XML_BASE = "[http://www.w3.org/XML/1998/namespace]base";

    @Override
    public final Map fieldPaths() {
        // The namespace goes in brackets before each local name. Here entry + "title" gives "/" +
        // ATOM + "feed/" + ATOM + "entry/" + ATOM + "title".
        String entry = getItemPath() + "/" + ATOM;
        Map map = new HashMap();
        map.put("title", entry + "title");
        map.put("guid", entry + "id");
        map.put("description", entry + "summary");
        map.put("content", entry + "content");
        map.put("pubdate", entry + "published");
        map.put("updated", entry + "updated");
        map.put("ITEM", getItemPath());
        return map;
    }

    @Override
    public final void addExtraRules(ArrayList inputRules) {
        inputRules.add(new XmlBaseRule(this, RuleType.ATTRIBUTE, "/" + ATOM + "feed", XML_BASE));
        inputRules.add(new ValueRules(RuleType.ATTRIBUTE, "xmlbase", getItemPath(), XML_BASE));
        inputRules.add(new AtomLinkRule(this, RuleType.ATTRIBUTE, getItemPath() + "/" + ATOM + "link", "rel", "type", "href"));
    }

    @Override
    public final String getItemPath() {
        return "/" + ATOM + "feed/" + ATOM + "entry";
    }
}
