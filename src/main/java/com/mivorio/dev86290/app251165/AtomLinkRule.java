/*
 * Reads feed-level Atom link attributes in the order rel, type, href, and writes the href to the
 * target as a link or media link. The order is the reverse of the entry rule's type-then-rel
 * order. Rel and type are held in fields until the href at index 2 triggers the checks.
 */
package com.mivorio.dev86290.app251165;

import com.xmlpath.sax.rules.Rule;
import com.xmlpath.sax.rules.RuleType;

final class AtomLinkRule extends Rule {
    final FeedRules owner;
    /**
     * These fields carry the earlier attribute values of the same element forward to the index 2
     * call.
     */
    private String tempLink = "";
    private String tempRel = "";
    private String tempType = "";

    AtomLinkRule(FeedRules owner, RuleType type, String path, String... attributes) {
        super(type, path, attributes);
        this.owner = owner;
    }

    @Override
    public final void handleParsedAttribute(int attributeIndex, String value, Object target) {
        FeedEntry entry = (FeedEntry) target;
        switch (attributeIndex) {
            case 0:
                this.tempRel = value;
                return;
            case 1:
                this.tempType = value;
                return;
            case 2:
                this.tempLink = value;
                // A null type or rel passes, so a link without those attributes is still taken as
                // the page link.
                if (this.tempType == null || this.tempType.equals("text/html")) {
                    if (this.tempRel == null || this.tempRel.equals("self") || this.tempRel.equals("alternate")) {
                        entry.putValue("link", value);
                    }
                }
                // An image type with rel "enclosure", such as "image/png", also sets media_link
                // and thumb to the same href.
                if (this.tempType != null && this.tempType.indexOf("image") != -1 && this.tempRel != null && this.tempRel.equals("enclosure")) {
                    entry.putValue("media_link", value);
                    entry.putValue("thumb", value);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
