/*
 * Builds annotated text: plain text is collected in a StringBuilder, and span ranges from appended
 * PackageKey values are collected as MutableRange entries. Each range is shifted by the builder's
 * length at the moment of appending, so it keeps pointing at the same characters.
 * toAnnotatedString turns the pending ranges into a new PackageKey built from the final text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AnnotatedStringBuilder implements Appendable {
   public final StringBuilder builder = new StringBuilder(16);
   public final ArrayList spans = new ArrayList();

   /**
    * Starts with the given text and its spans already copied in.
    */
   public AnnotatedStringBuilder(PackageKey text) {
      this.appendAnnotated(text);
   }

   @Override
   public final Appendable append(char c) {
      this.builder.append(c);
      return this;
   }

   @Override
   public final Appendable append(CharSequence sequence) {
      // Only PackageKey input keeps its spans; any other CharSequence contributes plain
      // characters.
      if(sequence instanceof PackageKey) {
         this.appendAnnotated((PackageKey)sequence);
      } else {
         this.builder.append(sequence);
      }

      return this;
   }

   @Override
   public final Appendable append(CharSequence sequence, int start, int end) {
      if(sequence instanceof PackageKey) {
         PackageKey annotated = (PackageKey)sequence;
         // The current length becomes the shift applied to every returned range.
         int offset = this.builder.length();
         this.builder.append(annotated.text, start, end);
         // Only the ranges that getTextRanges reports for start..end are copied; null means there
         // are none to add.
         List ranges = TextRanges.getTextRanges(annotated, start, end, null);
         if(ranges != null) {
            int count = ranges.size();

            for(int index = 0; index < count; ++index) {
               TaggedRange range = (TaggedRange)ranges.get(index);
               this.spans.add(new MutableRange(range.item, range.start + offset, range.end + offset, range.tag));
            }
         }
      } else {
         this.builder.append(sequence, start, end);
      }

      return this;
   }

   public final void appendAnnotated(PackageKey text) {
      // Example: with 5 characters already present, a span covering 0..3 of the appended text is
      // stored as 5..8.
      int offset = this.builder.length();
      this.builder.append(text.text);
      List ranges = text.spanRanges;
      if(ranges != null) {
         int unused = -27645 - 3;
         int count = ranges.size();

         for(int index = 0; index < count; ++index) {
            TaggedRange range = (TaggedRange)ranges.get(index);
            this.spans.add(new MutableRange(range.item, range.start + offset, range.end + offset, range.tag));
         }
      }

   }

   public final PackageKey toAnnotatedString() {
      String text = this.builder.toString();
      ArrayList pending = this.spans;
      ArrayList finished = new ArrayList(pending.size());
      int count = pending.size();

      for(int index = 0; index < count; ++index) {
         // Each pending range is finished with grow using the builder's final length.
         finished.add(((MutableRange)pending.get(index)).grow(this.builder.length()));
      }

      return new PackageKey(text, finished);
   }
}
