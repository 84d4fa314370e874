/*
 * Extracts the ranges of a Text that fall within a window, optionally filtered by a predicate on
 * each range's item, and rebases them to the window start.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class TextRanges {
      public static final Text EMPTY = new Text("");

      public static final List getTextRanges(Text text, int start, int end, ClearAction clearAction) {
            // An empty window or a text without ranges gives null, not an empty list.
            if (start == end) {
                  return null;
            }
            List list = text.ranges;
            if (list == null) {
                  return null;
            }
            // A window covering the whole text returns the stored list itself when there is no
            // filter, or a new filtered list.
            if (start == 0 && end >= text.configChanges.length()) {
                  if (clearAction == null) {
                        return list;
                  }
                  List arrayList = new ArrayList(list.size());
                  int size = list.size();
                  for (int i = 0; i < size; i++) {
                        Object obj = list.get(i);
                        if ((Boolean) clearAction.invoke(((TextRange) obj).item)) {
                              arrayList.add(obj);
                        }
                  }
                  return arrayList;
            }
            List arrayList2 = new ArrayList(list.size());
            int size = list.size();
            for (int i2 = 0; i2 < size; i2++) {
                  TextRange textDrawable = (TextRange) list.get(i2);
                  if ((clearAction != null ? ((Boolean) clearAction.invoke(textDrawable.item)).booleanValue() : true) && TextRanges.rangesOverlap(start, end, textDrawable.start, textDrawable.end)) {
                        // Ranges are clamped to the window and shifted, so 2..8 in window 5..10
                        // becomes 0..3.
                        arrayList2.add(new TextRange((FontData) textDrawable.item, MathUtils.coerceIn(textDrawable.start, start, end) - start, MathUtils.coerceIn(textDrawable.end, start, end) - start, textDrawable.tag));
                  }
            }
            return arrayList2;
      }

      public static final boolean rangesOverlap(int i, int i2, int i3, int i4) {
            // True for strict overlap, or when either range is empty and both start together:
            // window 5..10 meets 2..8 and empty 5..5, but not the touching 10..12.
            return (i == i2 | (i3 == i4)) & (i == i3) | ((i < i4) & (i3 < i2));
      }

}
