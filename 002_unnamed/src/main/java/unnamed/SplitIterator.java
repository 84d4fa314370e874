/*
 * Lazily splits a character sequence into trimmed string tokens, reading the trimmer, the
 * omit-empty flag and the token limit from the splitter once, at construction. hasNext computes
 * one token ahead into nextString and tracks progress in state and searchStart; next hands that
 * token out and resets state, so the following hasNext computes again. findSeparator and
 * separatorEnd define where a separator starts and ends, and subclasses can override them. With
 * the defaults, a 9000-character sequence yields [0,4000), [4001,8001) and [8002,9000), and the
 * characters at 4000 and 8001 are consumed as separators.
 */
package unnamed;

import java.util.Iterator;

public abstract class SplitIterator implements Iterator {
   public final boolean omitEmpty;
   public final CharSequence sequence;
   public final BillingResults trimmer;
   /**
    * Counts the tokens still allowed; when it reaches 1, the next token takes the whole rest of
    * the sequence.
    */
   public int limit;
   /**
    * Start of the text not yet searched, or -1 once the end has been consumed.
    */
   public int searchStart = 0;
   public String nextString;
   /**
    * Progress code: 1 means nextString holds a token, 2 means none is computed yet, 3 means the
    * sequence is exhausted, and 4 means a computation is running.
    */
   public int state = 2;

   public SplitIterator(Logger9 splitter, CharSequence sequence) {
      this.trimmer = (BillingResults) splitter.trimmer;
      this.omitEmpty = splitter.omitEmpty;
      this.limit = splitter.limit;
      this.sequence = sequence;
   }

   @Override
   public final boolean hasNext() {
      int current = this.state;
      // State 4 means hasNext was re-entered during its own computation, and that fails with an
      // illegal-state error.
      if (current != 4) {
         int step = AnchorTypeUtil.nextState(current);
         if (step != 0) {
            if (step != 2) {
               // Marks the computation as running before searchStart changes, so a nested call is
               // caught.
               this.state = 4;
               int start = this.searchStart;
               String token;
               while (true) {
                  int position = this.searchStart;
                  if (position == -1) {
                     this.state = 3;
                     token = null;
                     break;
                  }
                  int end = this.findSeparator(position);
                  CharSequence sequence = this.sequence;
                  int nextStart;
                  if (end == -1) {
                     end = sequence.length();
                     this.searchStart = -1;
                     nextStart = -1;
                  } else {
                     nextStart = this.separatorEnd(end);
                     this.searchStart = nextStart;
                  }
                  // a separator ending right at the token start: move on by one character
                  if (nextStart == start) {
                     nextStart++;
                     this.searchStart = nextStart;
                     if (nextStart > sequence.length()) {
                        this.searchStart = -1;
                     }
                     continue;
                  }
                  BillingResults trimmer = this.trimmer;
                  // Trims leading, then trailing, trimmer characters; start can meet end, which
                  // gives an empty token.
                  while (start < end && trimmer.matches(sequence.charAt(start))) {
                     ++start;
                  }
                  while (end > start && trimmer.matches(sequence.charAt(end - 1))) {
                     --end;
                  }
                  // A skipped empty token does not use up the limit; if searchStart is already -1,
                  // the next pass ends the iteration.
                  if (this.omitEmpty && start == end) {
                     start = this.searchStart;
                     continue;
                  }
                  int remaining = this.limit;
                  if (remaining == 1) {
                     end = sequence.length();
                     this.searchStart = -1;
                     while (end > start && trimmer.matches(sequence.charAt(end - 1))) {
                        --end;
                     }
                  } else {
                     this.limit = remaining - 1;
                  }
                  token = sequence.subSequence(start, end).toString();
                  break;
               }
               this.nextString = token;
               if (this.state != 3) {
                  this.state = 1;
                  return true;
               }
               return false;
            }
            return false;
         }
         return true;
      }
      throw new IllegalStateException();
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         // Resetting to 2 makes the following hasNext compute a fresh token instead of reporting
         // the one just returned.
         this.state = 2;
         String result = this.nextString;
         this.nextString = null;
         return result;
      }
      throw new java.util.NoSuchElementException();
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }

   public int separatorEnd(int separatorPosition) {
      return separatorPosition + 1;
   }

   public int findSeparator(int start) {
      int end = start + 4000;
      if (end < this.sequence.length()) {
         return end;
      }
      return -1;
   }
}
