/*
 * Rule that writes every attribute value it receives as the entry's thumb. It is registered on the
 * Media RSS group thumbnail url.
 */
package com.mivorio.dev86290.app251165;

import com.xmlpath.sax.rules.Rule;
import com.xmlpath.sax.rules.RuleType;

final class MediaGroupThumbnailRule extends Rule {
    final EntryRules owner;

    MediaGroupThumbnailRule(EntryRules owner, RuleType type, String path, String... attributes) {
        super(type, path, attributes);
        this.owner = owner;
    }

    @Override
    public final void handleParsedAttribute(int attributeIndex, String value, Object target) {
        ((FeedEntry) target).putValue("thumb", value);
    }
}
