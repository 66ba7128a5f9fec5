// Replacement for the SAX rule library the feed parsing was written against (not served anywhere).
package com.xmlpath.sax.rules;

public enum RuleType {
    /** Called at an element's start, once per named attribute. */
    ATTRIBUTE,
    /** Called at an element's end, with the text directly inside it. */
    TEXT
}
