/*
 * Reads url and then type from a Media RSS content element. An image type sets media_link, and
 * also sets thumb when none has been found yet. The url is held in a field until the type at index
 * 1 decides.
 */
package com.mivorio.dev86290.app251165;

import com.xmlpath.sax.rules.Rule;
import com.xmlpath.sax.rules.RuleType;

final class MediaContentUrlRule extends Rule {
    final EntryRules owner;
    private String tempUrl = "";
    private String tempType = "";

    MediaContentUrlRule(EntryRules owner, RuleType type, String path, String... attributes) {
        super(type, path, attributes);
        this.owner = owner;
    }

    @Override
    public final void handleParsedAttribute(int attributeIndex, String value, Object target) {
        FeedEntry entry = (FeedEntry) target;
        switch (attributeIndex) {
            case 0:
                this.tempUrl = value;
                return;
            case 1:
                this.tempType = value;
                if (this.tempType != null && this.tempType.indexOf("image") != -1) {
                    // "".equals also returns false for a null thumb, so only an empty-string thumb
                    // is filled. A thumbnail already set by another rule is kept.
                    if ("".equals(entry.thumb)) {
                        entry.putValue("thumb", this.tempUrl);
                    }
                    entry.putValue("media_link", this.tempUrl);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
