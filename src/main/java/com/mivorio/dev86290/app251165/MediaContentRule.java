/*
 * Reads url and then type from a Media RSS content element in an RSS 2.0 item. It records the url
 * as the media link only when the type mentions images. The url must arrive first, because the
 * decision happens at index 1.
 */
package com.mivorio.dev86290.app251165;

import com.xmlpath.sax.rules.Rule;
import com.xmlpath.sax.rules.RuleType;

final class MediaContentRule extends Rule {
    final Rss20Entries owner;
    private String tempUrl = "";
    private String tempType = "";

    MediaContentRule(Rss20Entries owner, RuleType type, String path, String... attributes) {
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
                // A null type or a type such as "video/mp4" leaves media_link unchanged.
                if (this.tempType != null && this.tempType.indexOf("image") != -1) {
                    entry.putValue("media_link", this.tempUrl);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
