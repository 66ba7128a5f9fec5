package com.mivorio.dev86290.app251165;

import com.xmlpath.sax.rules.Rule;
import com.xmlpath.sax.rules.RuleType;

import java.util.ArrayList;

/**
 * Puts an element's text, or an attribute's value, into the entry under one property.
 */
final class ValueRules extends Rule {
    private final String prop;

    ValueRules(RuleType type, String prop, String path, String... attributes) {
        super(type, path, attributes);
        this.prop = prop;
    }

    static void add(ArrayList list, String prop, String path) {
        list.add(new ValueRules(RuleType.TEXT, prop, path));
    }

    @Override
    public void handleParsedText(String text, Object target) {
        ((FeedEntry) target).putValue(prop, text);
    }

    /** A missing attribute leaves the entry as it is. */
    @Override
    public void handleParsedAttribute(int attributeIndex, String value, Object target) {
        if (value != null) {
            ((FeedEntry) target).putValue(prop, value);
        }
    }
}
