/*
 * Lazily splits input.text around the matches found by input.nextMatchFinder, yielding an
 * IndexRange for each piece between matches and, last, the trailing piece. state is -1 while the
 * next piece is not yet computed, 1 while nextMatch holds it and 0 once done; hasNext and next
 * call calcNext only from -1.
 */
package unnamed;

import java.util.Iterator;

public final class RegexMatchIterator implements Iterator, ChildCollection {
   public IndexRange nextMatch;
   public int matchCount;
   public final SequenceSource input;
   public int state;
   public int currentStartIndex;
   public int nextSearchIndex;

   public RegexMatchIterator(SequenceSource input) {
      this.input = input;
      this.state = -1;
      this.nextSearchIndex = this.currentStartIndex = RangeUtils.coerceIn(0, 0, input.text.length());
   }

   @Override
   public final boolean hasNext() {
      if (this.state == -1) {
         this.calcNext();
      }

      return this.state == 1;
   }

   @Override
   public final Object next() {
      if (this.state == -1) {
         this.calcNext();
      }

      if (this.state != 0) {
         IndexRange result = this.nextMatch;
         this.nextMatch = null;
         // Back to -1, so the next call computes the following piece.
         this.state = -1;
         return result;
      }

      IteratorErrors.throwNoSuchElement();
      return null;
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   // Finds the range up to the next delimiter match, or the trailing range once the
   // limit is reached or no further match exists.
   public final void calcNext() {
      SequenceSource source = this.input;
      CharSequence sequence = source.text;
      int searchIndex = this.nextSearchIndex;
      if (searchIndex < 0) {
         this.state = 0;
         this.nextMatch = null;
         return;
      }

      int limit = source.limit;
      // With a positive limit, matchCount counts pieces and the limit-th piece is the whole rest
      // of the text; searchIndex passes the length only after an empty match at the end.
      if (limit > 0 && ++this.matchCount >= limit || searchIndex > sequence.length()) {
         this.nextMatch = new IndexRange(this.currentStartIndex, CharSequences.lastIndex(sequence), 1);
         // -1 makes the following calcNext report that iteration is done.
         this.nextSearchIndex = -1;
      } else {
         Pair match = (Pair) source.nextMatchFinder.invoke(sequence, this.nextSearchIndex);
         if (match == null) {
            this.nextMatch = new IndexRange(this.currentStartIndex, CharSequences.lastIndex(sequence), 1);
            this.nextSearchIndex = -1;
         } else {
            int index = ((Number) match.first).intValue();
            int length = ((Number) match.second).intValue();
            // For "a,b" with a match at 1 of length 1, this yields 0 until 1 and moves start and
            // search to 2; the next call finds no match and yields 2 through lastIndex 2.
            this.nextMatch = RangeUtils.until(this.currentStartIndex, index);
            this.currentStartIndex = index + length;
            // Step past empty matches so the search moves on.
            this.nextSearchIndex = this.currentStartIndex + (length == 0 ? 1 : 0);
         }
      }

      this.state = 1;
   }
}
