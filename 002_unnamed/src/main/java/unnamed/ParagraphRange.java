/*
 * Plain mutable holder pairing a paragraph with index and vertical bounds.
 */
package unnamed;

public final class ParagraphRange {
   public RecyclerHolder paragraph;
   public int startIndex;
   public int endIndex;
   public int top;
   public int bottom;
}
