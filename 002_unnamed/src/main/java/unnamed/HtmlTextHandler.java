/*
 * SAX handler that builds plain text in textBuilder from HTML-like markup. In character data,
 * non-breaking spaces and the matches of both patterns become single spaces. List items get a "* "
 * prefix, and closing p, br, li and h1 to h6 tags end the line. textBuilder and both patterns are
 * not set here and must be assigned before parsing starts.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class HtmlTextHandler extends DefaultHandler {
    public StringBuilder textBuilder;
    public Pattern whitespacePattern;
    public Pattern extraSpacePattern;

    @Override
    public final void characters(char[] ch, int start, int length) throws SAXException {
        StringBuilder text = this.textBuilder;

        // Character 160, the non-breaking space, becomes an ordinary space before the patterns
        // run.
        String chunk = new String(ch, start, length)
                .replace((char) 160, ' ');
        Matcher matcher = this.whitespacePattern.matcher(chunk);
        if (matcher.find()) {
            chunk = matcher.replaceAll(" ");
        }

        Matcher extraMatcher = this.extraSpacePattern.matcher(chunk);
        if (extraMatcher.find()) {
            chunk = extraMatcher.replaceAll(" ");
        }

        // If the chunk would push the builder past Integer.MAX_VALUE characters, only the part
        // that fits is appended, followed by "...", and a SAXException stops the parse.
        if (chunk.length() > Integer.MAX_VALUE - text.length()) {
            text.append(chunk.substring(0, Integer.MAX_VALUE - text.length()))
                    .append("...");
            throw new SAXException();
        } else {
            text.append(chunk);
        }
    }

    @Override
    public final void endElement(String uri, String localName, String qName) {
        StringBuilder text = this.textBuilder;
        // False here marks a closing tag that needs a line break (p, br, li, h1
        // to h6).
        boolean skipLineBreak = true;
        if (qName.equalsIgnoreCase("p")) {
            skipLineBreak = false;
        } else if (qName.equalsIgnoreCase("br")) {
            skipLineBreak = false;
        } else if (qName.equalsIgnoreCase("li")) {
            skipLineBreak = false;
        } else if (qName.length() == 2) {
            // headings h1..h6
            boolean insert = Character.toLowerCase(qName.charAt(0)) == 'h';
            // Two-character names count only when they are h1 to h6, so hr or H7 adds no break.
            if (insert && (qName.charAt(1) < '1' || qName.charAt(1) > '6')) {
                insert = false;
            }
            if (insert) {
                skipLineBreak = false;
            }
        }

        if (!skipLineBreak) {
            int len = text.length();
            // A break is skipped when the text already ends with one, so a closing li followed by
            // a closing p yields a single newline.
            if (len >= 1 && text.charAt(len - 1) == '\n') {
                // skip appending newline
            } else {
                text.append('\n');
            }
        }
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) {
        if (qName.equalsIgnoreCase("li")) {
            this.textBuilder.append("* ");
        }
    }
}
