/*
 * Immutable value that pairs a RowColumnType with two expand flags. Equality, hashing and text
 * form all use all three fields.
 */
package unnamed;

public final class RowColumnChildSelector {
    public final RowColumnType type;
    public final boolean expandWidth;
    public final boolean expandHeight;

    public RowColumnChildSelector(RowColumnType type, boolean expandWidth, boolean expandHeight) {
        this.type = type;
        this.expandWidth = expandWidth;
        this.expandHeight = expandHeight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RowColumnChildSelector)) {
            return false;
        }
        // type is compared by reference, not with equals, so two selectors match only when they
        // hold the same type object.
        if (this.type != ((RowColumnChildSelector) obj).type) {
            return false;
        }
        if (this.expandWidth != ((RowColumnChildSelector) obj).expandWidth) {
            return false;
        }
        return this.expandHeight == ((RowColumnChildSelector) obj).expandHeight;
    }

    @Override
    public final int hashCode() {
        // Mixes type's hash times 31 with expandWidth through Lookup.combineHash, then adds
        // expandHeight's hash. Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.expandHeight) + Lookup.combineHash(this.type.hashCode() * 31, this.expandWidth, 31);
    }

    @Override
    public final String toString() {
        // Produces for example RowColumnChildSelector(type=T, expandWidth=true,
        // expandHeight=false), where T is the type's own text.
        StringBuilder sb = new StringBuilder("RowColumnChildSelector(type=");
        sb.append(this.type);
        sb.append(", expandWidth=");
        sb.append(this.expandWidth);
        sb.append(", expandHeight=");
        sb.append(this.expandHeight);
        sb.append(')');
        return sb.toString();
    }
}
