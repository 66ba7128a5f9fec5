/*
 * Takes an RSS enclosure element and uses its url as the entry thumbnail when the declared type
 * mentions images. Attributes arrive as type, url and length. The type is held in a field until
 * the url arrives, and length is ignored.
 */
package com.mivorio.dev86290.app251165;

import com.xmlpath.sax.rules.Rule;
import com.xmlpath.sax.rules.RuleType;

final class EnclosureRule extends Rule {
    final EntryRules owner;
    private String tempType = "";
    private String tempURL = "";

    EnclosureRule(EntryRules owner, RuleType type, String path, String... attributes) {
        super(type, path, attributes);
        this.owner = owner;
    }

    @Override
    public final void handleParsedAttribute(int attributeIndex, String value, Object target) {
        FeedEntry entry = (FeedEntry) target;
        switch (attributeIndex) {
            case 0:
                // The type must be stored first, because the url check at index 1 depends on it.
                this.tempType = value;
                return;
            case 1:
                this.tempURL = value;
                // A type such as "image/jpeg" contains "image" and passes; "audio/mpeg" leaves
                // thumb untouched.
                if (this.tempType != null && this.tempType.indexOf("image") != -1) {
                    entry.putValue("thumb", this.tempURL);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
