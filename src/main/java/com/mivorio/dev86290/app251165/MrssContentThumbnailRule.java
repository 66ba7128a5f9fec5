/*
 * Rule that stores the url of a thumbnail nested inside Media RSS content as the entry thumb,
 * replacing any earlier value.
 */
package com.mivorio.dev86290.app251165;

import com.xmlpath.sax.rules.Rule;
import com.xmlpath.sax.rules.RuleType;

final class MrssContentThumbnailRule extends Rule {
    final EntryRules owner;

    MrssContentThumbnailRule(EntryRules owner, RuleType type, String path, String... attributes) {
        super(type, path, attributes);
        this.owner = owner;
    }

    @Override
    public final void handleParsedAttribute(int attributeIndex, String value, Object target) {
        ((FeedEntry) target).putValue("thumb", value);
    }
}
