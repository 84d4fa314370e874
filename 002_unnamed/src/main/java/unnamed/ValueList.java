/*
 * Read-only list view that maps each index through the source and converts the resulting number to
 * a StorageType. Its size comes straight from the source, and numbers with no matching constant
 * become UNRECOGNIZED. The source must be an IndexMapper and the converter a FlagType, or get
 * throws ClassCastException.
 */
package unnamed;

import java.util.AbstractList;

public final class ValueList extends AbstractList<StorageType> {
    public final TypedMarker source;
    public final Converter converter;

    public ValueList(TypedMarker source, Converter converter) {
        this.source = source;
        this.converter = converter;
    }

    @Override
    public final StorageType get(int i) {
        int number = ((IndexMapper) source).mapIndex(i);
        ((FlagType) converter).getClass();
        // Unknown numbers map to the fallback constant
        StorageType type = StorageType.forNumber(number);
        return type == null ? StorageType.UNRECOGNIZED : type;
    }

    @Override
    public final int size() {
        return source.size();
    }
}
