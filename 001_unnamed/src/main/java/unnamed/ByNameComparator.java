/*
 * Orders MimeFileInfo objects by the natural ordering of their file field; any other argument type
 * fails with ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class ByNameComparator implements Comparator {
   @Override
   public final int compare(Object l, Object r) {
      MimeFileInfo left = (MimeFileInfo)l;
      MimeFileInfo right = (MimeFileInfo)r;
      return left.file.compareTo(right.file);
   }
}
