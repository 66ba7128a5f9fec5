/*
 * Passes the xml:base value from the first registered attribute to the entry as feed_xmlbase.
 * FeedEntry then uses it to prefix entry-level xml:base values.
 */
package com.mivorio.dev86290.app251165;

import com.xmlpath.sax.rules.Rule;
import com.xmlpath.sax.rules.RuleType;

final class XmlBaseRule extends Rule {
    final FeedRules owner;

    XmlBaseRule(FeedRules owner, RuleType type, String path, String... attributes) {
        super(type, path, attributes);
        this.owner = owner;
    }

    @Override
    public final void handleParsedAttribute(int attributeIndex, String value, Object target) {
        FeedEntry entry = (FeedEntry) target;
        switch (attributeIndex) {
            case 0:
                // Null values are skipped; putValue calls startsWith on the value and would fail
                // on null.
                if (value != null) {
                    entry.putValue("feed_xmlbase", value);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
