/*
 * Reads url and then a namespaced format attribute from Media RSS content inside a group. Only
 * format value "5" stores the url as the media link. The url is kept in a field until the format
 * arrives.
 */
package com.mivorio.dev86290.app251165;

import com.xmlpath.sax.rules.Rule;
import com.xmlpath.sax.rules.RuleType;

final class YoutubeFormatRule extends Rule {
    final EntryRules owner;
    private String tempUrl = "";
    private String tempFormat = "";

    YoutubeFormatRule(EntryRules owner, RuleType type, String path, String... attributes) {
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
                this.tempFormat = value;
                // equals on the literal "5" only matches that exact string; other formats or a
                // missing one leave media_link unchanged.
                if (this.tempFormat != null && this.tempFormat.equals("5")) {
                    entry.putValue("media_link", this.tempUrl);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
