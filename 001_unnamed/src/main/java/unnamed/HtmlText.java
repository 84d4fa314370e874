/*
 * Holds a shared SpanCache slot and a SAX handler that flattens HTML into plain text capped at
 * maxLength characters. The handler expects output, maxLength, pattern3 and pattern4 to be set
 * before parsing starts. When formatting is on, it writes "* " before each list item and a single
 * newline after p, br, li and h1 to h6 elements.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class HtmlText {
   public static SpanCache sharedSpanCache;

   /** Collects the plain text of an HTML document up to a maximum length. */
   public static final class TextExtractHandler extends DefaultHandler {
      public boolean formatting;
      public StringBuilder output;
      public int maxLength;
      public Pattern pattern3;
      public Pattern pattern4;

      @Override
      public final void characters(char[] ch, int start, int length) throws SAXException {
         StringBuilder out = this.output;
         // Non-breaking spaces become plain spaces before the two patterns run, so pattern matches
         // also cover them.
         String text = new String(ch, start, length).replace('\u00a0', ' ');
         Matcher normalizeMatcher = this.pattern3.matcher(text);
         if (normalizeMatcher.find()) {
            text = normalizeMatcher.replaceAll(" ");
         }

         Matcher spaceMatcher = this.pattern4.matcher(text);
         if (spaceMatcher.find()) {
            text = spaceMatcher.replaceAll(" ");
         }

         // Example: maxLength 10, output already 7 chars, text "hello" leaves remaining 3, so
         // "hel..." is appended and the exception ends the parse. The caller must catch it, and
         // the final text can exceed maxLength by the three dots.
         int remaining = this.maxLength - out.length();
         if (text.length() > remaining) {
            out.append(text.substring(0, remaining)).append("...");
            // Stops the parser once the limit is reached
            throw new SAXException();
         }
         out.append(text);
      }

      @Override
      public final void endElement(String uri, String localName, String qName) {
         StringBuilder out = this.output;
         // With formatting off, closing tags add nothing and text runs together.
         if (!this.formatting) {
            return;
         }

         // Paragraphs, line breaks, list items and headings end with a new line
         if (!qName.equalsIgnoreCase("p") && !qName.equalsIgnoreCase("br") && !qName.equalsIgnoreCase("li")) {
            if (qName.length() == 2 && Character.toLowerCase(qName.charAt(0)) == 'h' && qName.charAt(1) >= '1'
                  && qName.charAt(1) <= '6') {
               int length = out.length();
               // The newline is added only if the output does not already end in one, so
               // "</li></p>" yields a single line break; empty output still gets one.
               if (length < 1 || out.charAt(length - 1) != '\n') {
                  out.append('\n');
               }
            }
         } else {
            int length = out.length();
            if (length < 1 || out.charAt(length - 1) != '\n') {
               out.append('\n');
            }
         }
      }

      @Override
      public final void startElement(String uri, String localName, String qName, Attributes attributes) {
         if (this.formatting) {
            // Matched without regard to case, like the closing-tag checks.
            if (qName.equalsIgnoreCase("li")) {
               this.output.append("* ");
            }
         }
      }
   }
}
