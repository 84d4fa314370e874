/*
 * One comparator class whose discriminant byte, fixed at construction, selects which comparison
 * compare runs. Each case casts both arguments to the element type that case expects, so a
 * comparator must only be used on collections of that type, or a ClassCastException follows. Many
 * cases sort ascending; some swap the arguments or the signs to sort descending.
 */
package unnamed;

import dramerex.iy2;

import android.view.View;

import java.util.Comparator;
import java.util.Map;

public final class KeyedComparator implements Comparator {
    /**
     * Chooses the comparison; values 0 to 23 have their own cases and any other value, negative
     * ones included, falls to the default String-key ordering.
     */
    public final byte discriminant;

    public KeyedComparator(byte discriminant) {
        this.discriminant = discriminant;
    }

    @Override
    public final int compare(Object value, Object value2) {
        byte kind = discriminant;
        int result = -1;
        switch (kind) {
            case 0:
                // Ascending by the int key of each KeyedEntry.
                return ((Comparable) Integer.valueOf(((KeyedEntry) value).key)).compareTo((Object) Integer.valueOf(((KeyedEntry) value2).key));
            case 1:
                // Arguments are swapped, so this sorts by key descending.
                return ((Comparable) Integer.valueOf(((KeyedEntry) value2).key)).compareTo((Object) Integer.valueOf(((KeyedEntry) value).key));
            case 2:
                return ComparisonUtils.compareValues((Integer) ((Map.Entry) value).getKey(), (Integer) ((Map.Entry) value2).getKey());
            case 3:
                return ComparisonUtils.compareValues((Integer) ((Map.Entry) value).getKey(), (Integer) ((Map.Entry) value2).getKey());
            case 4: {
                FileEntry entry = (FileEntry) value;
                FileEntry other = (FileEntry) value2;
                // Non-directories sort before directories: a file against a directory returns -1,
                // and a directory against a file returns 1.
                if (!entry.isDirectory) {
                    if (other.isDirectory) {
                        return result;
                    }
                } else if (!other.isDirectory) {
                    return 1;
                }
                long time = entry.timestamp;
                long otherTime = other.timestamp;
                // Among entries of the same kind, newer first: timestamps 200 and 100 give -1, so
                // the 200 entry comes first. Equal timestamps fall back to a case-insensitive name
                // comparison.
                if (time > otherTime) {
                    return result;
                }
                if (time >= otherTime) {
                    return entry.name.compareToIgnoreCase(other.name);
                }
                return 1;
            }
            case 5: {
                FileMetadata metadata = (FileMetadata) value;
                FileMetadata other = (FileMetadata) value2;
                return metadata.name.compareTo(other.name);
            }
            case 6: {
                FileMetadata metadata = (FileMetadata) value;
                FileMetadata other = (FileMetadata) value2;
                return metadata.name.compareTo(other.name);
            }
            case 7: {
                FileMetadata metadata = (FileMetadata) value;
                FileMetadata other = (FileMetadata) value2;
                long size = metadata.size;
                long size2 = other.size;
                // Larger size first: sizes 500 and 300 leave result at -1, sizes 300 and 500 give
                // 1, and equal sizes compare names case-sensitively.
                if (size <= size2) {
                    if (size < size2) {
                        result = 1;
                    } else {
                        result = metadata.name.compareTo(other.name);
                    }
                }
                return result;
            }
            case 8: {
                FileMetadata metadata = (FileMetadata) value;
                FileMetadata other = (FileMetadata) value2;
                long size = metadata.size;
                long size2 = other.size;
                if (size <= size2) {
                    if (size < size2) {
                        result = 1;
                    } else {
                        result = metadata.name.compareTo(other.name);
                    }
                }
                return result;
            }
            case 9:
                return ComparisonUtils.compareValues(((SortableItem) value).sortKey, ((SortableItem) value2).sortKey);
            case 10:
                return ComparisonUtils.compareValues(((SortableEntry) value).sortKey, ((SortableEntry) value2).sortKey);
            case 11: {
                View view = (View) value;
                View view2 = (View) value2;
                return view.getTop() - view2.getTop();
            }
            case 12: {
                PositionedItem item = (PositionedItem) value;
                PositionedItem item2 = (PositionedItem) value2;
                return item.position - item2.position;
            }
            case 13:
                return ((Comparable) Long.valueOf(((dramerex.q9) value).w()))
                        .compareTo((Object) Long.valueOf(((dramerex.q9) value2).w()));
            case 14:
                // The booleans are compared as the strings "false" and "true", so false sorts
                // before true.
                return ComparisonUtils.compareValues(String.valueOf(((Boolean) value).booleanValue()),
                        String.valueOf(((Boolean) value2).booleanValue()));
            case 15:
                // A null element is passed on as a null string rather than calling toString on it.
                return ComparisonUtils.compareValues(value != null ? value.toString() : null, value2 != null ? value2.toString() : null);
            case 16:
                // The arguments are swapped, so elements sort by their double value in descending
                // order.
                return ((Comparable) Double.valueOf(((iy2) value2).a.a.e()))
                        .compareTo((Object) Double.valueOf(((iy2) value).a.a.e()));
            case 17:
                return ComparisonUtils.compareValues(value != null ? value.toString() : null, value2 != null ? value2.toString() : null);
            case 18:
                return ComparisonUtils.compareValues(value != null ? value.toString() : null, value2 != null ? value2.toString() : null);
            case 19:
                return ((Comparable) String.valueOf(((Map.Entry) value).getKey()))
                        .compareTo((Object) String.valueOf(((Map.Entry) value2).getKey()));
            case 20:
                return ComparisonUtils.compareValues((String) ((Map.Entry) value).getKey(), (String) ((Map.Entry) value2).getKey());
            case 21:
                // Arguments are swapped, so longer strings come first; strings of equal length
                // compare as 0.
                return ((Comparable) Integer.valueOf(((String) value2).length()))
                        .compareTo((Object) Integer.valueOf(((String) value).length()));
            case 22:
                return ComparisonUtils.compareValues((String) ((Map.Entry) value).getKey(), (String) ((Map.Entry) value2).getKey());
            case 23: {
                int type = ValueTypes.typeOf(value);
                int type2 = ValueTypes.typeOf(value2);
                int compareTo;
                // Values of different types are ordered by their type alone; only values of the
                // same type are compared by content.
                if (type == type2) {
                    // Kinds 0 to 3 map to Boolean, String, Long and Double comparisons; any other
                    // kind ends in a NullPointerException from throw null.
                    int ordinal = TypeOrdinals.kindOf(type);
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    throw null;
                                }
                                compareTo = ((Double) value).compareTo((Double) value2);
                            } else {
                                compareTo = ((Long) value).compareTo((Long) value2);
                            }
                        } else {
                            compareTo = ((String) value).compareTo((String) value2);
                        }
                    } else {
                        compareTo = ((Boolean) value).compareTo((Boolean) value2);
                    }
                } else {
                    compareTo = TypeOrdinals.compare(type, type2);
                }
                return compareTo;
            }
            default:
                // The default case treats both arguments as Map.Entry objects with String keys and
                // uses natural String order.
                return ((String) ((Map.Entry) value).getKey()).compareTo((String) ((Map.Entry) value2).getKey());
        }
    }
}
