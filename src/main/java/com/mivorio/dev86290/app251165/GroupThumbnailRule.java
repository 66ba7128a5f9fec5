/*
 * Rule that stores any parsed attribute value, the url under the media group thumbnail, as the
 * entry's thumb, overwriting earlier values.
 */
package com.mivorio.dev86290.app251165;

import com.xmlpath.sax.rules.Rule;
import com.xmlpath.sax.rules.RuleType;

final class GroupThumbnailRule extends Rule {
    final EntryRules owner;

    GroupThumbnailRule(EntryRules owner, RuleType type, String path, String... attributes) {
        super(type, path, attributes);
        this.owner = owner;
    }

    @Override
    public final void handleParsedAttribute(int attributeIndex, String value, Object target) {
        ((FeedEntry) target).putValue("thumb", value);
    }
}
