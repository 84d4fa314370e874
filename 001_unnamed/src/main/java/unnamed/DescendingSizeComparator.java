/*
 * Orders MimeFileInfo entries largest size first; equal sizes fall back to ascending order of the
 * file field's own compareTo.
 */
package unnamed;

import java.util.Comparator;

public final class DescendingSizeComparator implements Comparator<MimeFileInfo> {
    @Override
    public final int compare(MimeFileInfo lhs, MimeFileInfo rhs) {
        if (lhs.size > rhs.size) {
            return -1;
        }
        if (lhs.size < rhs.size) {
            return 1;
        }
        return lhs.file.compareTo(rhs.file);
    }
}
