// Replacement for the SAX rule library the feed parsing was written against (not served anywhere):
// runs the rules on the JDK's namespace-aware SAX parser.
package com.xmlpath.sax.rules;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

public final class RuleParser extends DefaultHandler {
    private final List<? extends Rule> rules;
    private final Object target;
    private final ArrayList<Integer> pathEnds = new ArrayList<>();
    private final ArrayList<StringBuilder> texts = new ArrayList<>();
    private final StringBuilder path = new StringBuilder();

    private RuleParser(List<? extends Rule> rules, Object target) {
        this.rules = rules;
        this.target = target;
    }

    public static void parse(InputStream in, List<? extends Rule> rules, Object target) throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.newSAXParser().parse(new InputSource(in), new RuleParser(rules, target));
    }

    private static String segment(String uri, String localName) {
        return uri == null || uri.isEmpty() ? localName : "[" + uri + "]" + localName;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attrs) {
        pathEnds.add(path.length());
        path.append('/').append(segment(uri, localName));
        texts.add(new StringBuilder());
        String current = path.toString();
        for (Rule rule : rules) {
            if (rule.type == RuleType.ATTRIBUTE && rule.path.equals(current)) {
                for (int i = 0; i < rule.attributes.length; i++) {
                    String name = rule.attributes[i];
                    int close = name.startsWith("[") ? name.indexOf(']') : -1;
                    String value = close < 0 ? attrs.getValue("", name)
                            : attrs.getValue(name.substring(1, close), name.substring(close + 1));
                    rule.handleParsedAttribute(i, value, target);
                }
            }
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        texts.get(texts.size() - 1).append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String current = path.toString();
        String text = texts.remove(texts.size() - 1).toString().trim();
        for (Rule rule : rules) {
            if (rule.type == RuleType.TEXT && rule.path.equals(current)) {
                rule.handleParsedText(text, target);
            }
        }
        path.setLength(pathEnds.remove(pathEnds.size() - 1));
    }
}
