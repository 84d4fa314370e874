package org.ccil.cowan.tagsoup;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Stand-in for TagSoup's forgiving HTML parser (TagSoup is not served). It reads the HTML text of
 * the input source and reports start tags, end tags (also of empty elements such as br) and the
 * text between them to the content handler, with the common character entities decoded. Comments,
 * declarations and the content of script and style elements are skipped; attributes are not
 * reported. Properties and features are accepted and not used.
 */
public class Parser {
    private ContentHandler handler;

    public void setProperty(String name, Object value) throws SAXNotRecognizedException {
    }

    public void setFeature(String name, boolean value) throws SAXNotRecognizedException {
    }

    public void setContentHandler(ContentHandler handler) {
        this.handler = handler;
    }

    public void parse(InputSource input) throws IOException, SAXException {
        Reader reader = input.getCharacterStream();
        if (reader == null) {
            reader = new InputStreamReader(input.getByteStream(), StandardCharsets.UTF_8);
        }
        StringBuilder all = new StringBuilder();
        char[] buf = new char[4096];
        for (int n; (n = reader.read(buf)) > 0; ) {
            all.append(buf, 0, n);
        }
        final String html = all.toString();
        handler.startDocument();
        int pos = 0;
        while (pos < html.length()) {
            int lt = html.indexOf('<', pos);
            if (lt < 0) {
                text(html.substring(pos));
                break;
            }
            text(html.substring(pos, lt));
            if (html.startsWith("<!--", lt)) {
                int end = html.indexOf("-->", lt + 4);
                pos = end < 0 ? html.length() : end + 3;
                continue;
            }
            int gt = html.indexOf('>', lt);
            if (gt < 0) {
                text(html.substring(lt));
                break;
            }
            String tag = html.substring(lt + 1, gt).trim();
            pos = gt + 1;
            if (tag.isEmpty() || tag.charAt(0) == '!' || tag.charAt(0) == '?') {
                continue;
            }
            boolean end = tag.charAt(0) == '/';
            boolean empty = tag.endsWith("/");
            String name = tag.substring(end ? 1 : 0, empty ? tag.length() - 1 : tag.length()).trim();
            int sp = 0;
            while (sp < name.length() && !Character.isWhitespace(name.charAt(sp))) {
                sp++;
            }
            name = name.substring(0, sp).toLowerCase(Locale.ROOT);
            if (name.isEmpty()) {
                continue;
            }
            if (end) {
                handler.endElement("", name, name);
                continue;
            }
            handler.startElement("", name, name, new AttributesImpl());
            if (empty || name.equals("br") || name.equals("hr") || name.equals("img") || name.equals("meta")
                    || name.equals("link") || name.equals("input")) {
                handler.endElement("", name, name);
            } else if (name.equals("script") || name.equals("style")) {
                int close = html.toLowerCase(Locale.ROOT).indexOf("</" + name, pos);
                pos = close < 0 ? html.length() : close;
            }
        }
        handler.endDocument();
    }

    private void text(String raw) throws SAXException {
        if (raw.isEmpty()) {
            return;
        }
        String s = decode(raw);
        handler.characters(s.toCharArray(), 0, s.length());
    }

    private static String decode(String s) {
        if (s.indexOf('&') < 0) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s.length());
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            int semi = c == '&' ? s.indexOf(';', i) : -1;
            if (semi > i && semi - i <= 10) {
                String ent = s.substring(i + 1, semi);
                String rep = null;
                if (ent.equals("amp")) rep = "&";
                else if (ent.equals("lt")) rep = "<";
                else if (ent.equals("gt")) rep = ">";
                else if (ent.equals("quot")) rep = "\"";
                else if (ent.equals("apos")) rep = "'";
                else if (ent.equals("nbsp")) rep = "\u00a0";
                else if (ent.startsWith("#x") || ent.startsWith("#X")) {
                    try { rep = new String(Character.toChars(Integer.parseInt(ent.substring(2), 16))); } catch (RuntimeException ignored) { }
                } else if (ent.startsWith("#")) {
                    try { rep = new String(Character.toChars(Integer.parseInt(ent.substring(1)))); } catch (RuntimeException ignored) { }
                }
                if (rep != null) {
                    sb.append(rep);
                    i = semi + 1;
                    continue;
                }
            }
            sb.append(c);
            i++;
        }
        return sb.toString();
    }
}
