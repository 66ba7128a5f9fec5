/*
 * Reacts to the Atom link element inside an entry and stores its href in the entry as a page link,
 * or as a media link and thumbnail. The parser calls handleParsedAttribute once per registered
 * attribute. EntryRules registers them as type, rel and href, so the index order here must match
 * that list.
 */
package com.mivorio.dev86290.app251165;

import com.xmlpath.sax.rules.Rule;
import com.xmlpath.sax.rules.RuleType;

final class AtomLinkHrefRule extends Rule {
    final EntryRules owner;
    /**
     * Values are kept in fields between calls because type (index 0) and rel (index 1) arrive
     * before href (index 2), and href alone decides what gets stored.
     */
    private String tempHref = "";
    private String tempRel = "";
    private String tempType = "";

    AtomLinkHrefRule(EntryRules owner, RuleType type, String path, String... attributes) {
        super(type, path, attributes);
        this.owner = owner;
    }

    @Override
    public final void handleParsedAttribute(int attributeIndex, String value, Object target) {
        FeedEntry entry = (FeedEntry) target;
        switch (attributeIndex) {
            case 0:
                this.tempType = value;
                return;
            case 1:
                this.tempRel = value;
                return;
            case 2:
                this.tempHref = value;
                // Example: type "image/jpeg" with rel "enclosure" sets media_link and thumb to the
                // href. The link check below then fails because the type is not text/html.
                if (this.tempType != null && this.tempType.indexOf("image") != -1 && this.tempRel != null && this.tempRel.equals("enclosure")) {
                    entry.putValue("media_link", this.tempHref);
                    entry.putValue("thumb", this.tempHref);
                }
                // A missing type or rel counts as a match, so a bare link with only an href still
                // becomes the entry link.
                if (this.tempType == null || this.tempType.equals("text/html")) {
                    if (this.tempRel == null || this.tempRel.equals("self") || this.tempRel.equals("alternate")) {
                        entry.putValue("link", value);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
