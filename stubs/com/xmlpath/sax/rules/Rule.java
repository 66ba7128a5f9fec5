// Replacement for the SAX rule library the feed parsing was written against (not served anywhere).
package com.xmlpath.sax.rules;

/**
 * A path is "/" + segments; a segment is the local name, or "[namespaceURI]localName" for a name
 * with a namespace. Attribute names take the same form.
 */
public abstract class Rule {
    final RuleType type;
    final String path;
    final String[] attributes;

    public Rule(RuleType type, String path, String... attributes) {
        this.type = type;
        this.path = path;
        this.attributes = attributes;
    }

    /** For ATTRIBUTE rules: each named attribute in the given order, null where it is missing. */
    public void handleParsedAttribute(int attributeIndex, String value, Object target) {
    }

    /** For TEXT rules: the element's text at its end. */
    public void handleParsedText(String text, Object target) {
    }
}
