/*
 * Orders file entries by size with the largest first. Equal sizes are broken by comparing the file
 * fields, so entries of the same size still get a consistent order.
 */
package unnamed;

import java.util.Comparator;

public final class BigFileSizeComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj1) {
        MimeFileInfo first = (MimeFileInfo) obj;
        MimeFileInfo second = (MimeFileInfo) obj1;
        long firstSize = first.size;
        long secondSize = second.size;
        if (firstSize > secondSize) {
            return -1;
        }
        if (firstSize < secondSize) {
            return 1;
        } else {
            // Ties fall back to the file field's own ordering, e.g. two 4096-byte entries are
            // ordered by their files.
            return first.file.compareTo(second.file);
        }
    }
}
