/*
 * Wraps a gml map and tracks whether it has been frozen. makeImmutable freezes it once. equals
 * compares sizes and key sets before it walks the entries, and hashCode delegates to the map. The
 * static writeField encodes one value of a given fyl field type to an egf writer: first a tag,
 * then a payload chosen by the type's ordinal.
 */
package unnamed;

public final class MapWrapper {
    public static final int EMPTY_INT = 0;
    public final gml map;
    /**
     * Becomes true once makeImmutable finishes; after that, every call returns at once.
     */
    public boolean isImmutable;

    static {
        new MapWrapper(0);
    }

    public MapWrapper() {
        super();
        this.map = new gml();
    }

    /**
     * The argument only selects this overload. The map starts empty and is frozen before the
     * constructor returns.
     */
    public MapWrapper(int marker) {
        super();
        this.map = new gml();
        this.makeImmutable();
        this.makeImmutable();
    }

    /**
     * Idempotent, so callers may call it repeatedly without harm. 顴 is called on the map before
     * for__2 is read, and equals and clone follow the same order.
     */
    public final void makeImmutable() {
        if (this.isImmutable) {
            return;
        }

        gml arraySortedMap = this.map;
        arraySortedMap.顴();
        if (arraySortedMap.for__2 > 0) {
            arraySortedMap.ص();
            throw null;
        }
        // The map's 驒 flag is set only once. A map that is already marked skips this block, but
        // the wrapper flag is still set below.
        if (!arraySortedMap.驒) {
            arraySortedMap.顴();
            Object[] entries = arraySortedMap.ギ;
            if (entries != null && arraySortedMap.for__2 > 0) {
                throw glr.蠵(entries[0]);
            }

            arraySortedMap.驒 = true;
        }

        this.isImmutable = true;
    }

    /**
     * Returns a new wrapper with its own gml map, and the source map is only read. The copy's
     * isImmutable starts as false even when this wrapper is frozen.
     */
    @Override
    public final Object clone() {
        MapWrapper copy = new MapWrapper();
        gml arraySortedMap = this.map;
        arraySortedMap.顴();
        if (arraySortedMap.for__2 > 0) {
            arraySortedMap.ص();
            throw null;
        }

        return copy;
    }

    /**
     * Depends only on the map, not on isImmutable; equals ignores the flag too, so the two stay
     * consistent.
     */
    @Override
    public final int hashCode() {
        gml arraySortedMap = this.map;
        return arraySortedMap.hashCode();
    }

    /**
     * Checks run cheapest first: identity, then type, then size, then key sets, and only then the
     * entries.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof MapWrapper)) {
            return false;
        }

        gml arraySortedMap = ((MapWrapper) o).map;
        gml arraySortedMap2 = this.map;
        arraySortedMap2.顴();
        int size = arraySortedMap2.for__2;
        arraySortedMap.顴();
        // A size mismatch returns false before any keys are compared.
        if (size != arraySortedMap.for__2) {
            return false;
        }

        // Maps of equal size with different keys stop here, for example one holding key a and one
        // holding key b.
        if (!arraySortedMap2.keySet().equals(arraySortedMap.keySet())) {
            return false;
        }

        grr iterator = (grr) ((afg) arraySortedMap2.entrySet()).iterator();
        if (iterator.hasNext()) {
            iterator.next();
            throw null;
        }

        // Two maps without entries reach this point and count as equal.
        return true;
    }

    /**
     * Callers must pass a boxed value that matches the type's ordinal, for example a Long for
     * ordinals 2, 3, 5, 15 and 17 or an Integer for 4, 6 and 12 to 14. A mismatch throws a
     * ClassCastException.
     */
    public static void writeField(egf codedWriter, fyl fieldType, int number, Object value) {
        // A GROUP is written between two tags that share its number, with 3 and 4 as second
        // arguments, and carries no length prefix.
        if (fieldType == fyl.GROUP) {
            fih message = (fih) value;
            codedWriter.鬺(number, 3);
            ((hki) message).鷛(codedWriter);
            codedWriter.鬺(number, 4);
            return;
        }

        // Every other type writes exactly one tag, using fieldType.for__2 as its second argument,
        // before the payload.
        codedWriter.鬺(number, fieldType.for__2);
        switch (fieldType.ordinal()) {
            case 0: {
                // Doubles and floats are written as raw IEEE bit patterns, so the exact NaN bits
                // are kept.
                long bits = Double.doubleToRawLongBits(((Double) value).doubleValue());
                codedWriter.鰲(bits);
                break;
            }
            case 1: {
                int bits = Float.floatToRawIntBits(((Float) value).floatValue());
                codedWriter.ه(bits);
                break;
            }
            case 2: {
                long longValue = ((Long) value).longValue();
                codedWriter.钃(longValue);
                break;
            }
            case 3: {
                long longValue = ((Long) value).longValue();
                codedWriter.钃(longValue);
                break;
            }
            case 4: {
                int intValue = ((Integer) value).intValue();
                codedWriter.ギ(intValue);
                break;
            }
            case 5: {
                long longValue = ((Long) value).longValue();
                codedWriter.鰲(longValue);
                break;
            }
            case 6: {
                int intValue = ((Integer) value).intValue();
                codedWriter.ه(intValue);
                break;
            }
            case 7: {
                // A boolean becomes the single byte 1 for true or 0 for false.
                byte flag = ((Boolean) value).booleanValue() ? (byte) 1 : 0;
                codedWriter.讟(flag);
                break;
            }
            case 8: {
                // An anp value is written as it is and the method returns at once; any other value
                // must be a String.
                if (value instanceof anp) {
                    anp bytes = (anp) value;
                    codedWriter.纛(bytes);
                    return;
                }

                String text = (String) value;
                codedWriter.鑝(text);
                break;
            }
            case 9: {
                fih message = (fih) value;
                ((hki) message).鷛(codedWriter);
                break;
            }
            case 10: {
                fih message = (fih) value;
                fih sizedMessage = (fih) value;
                // Unlike case 9, this writes the message's size from グ before its bytes, so a
                // reader can find where the message ends.
                int serializedSize = ((hki) sizedMessage).グ(null);
                codedWriter.ک(serializedSize);
                ((hki) message).鷛(codedWriter);
                break;
            }
            case 11: {
                if (value instanceof anp) {
                    anp bytes = (anp) value;
                    codedWriter.纛(bytes);
                    return;
                }

                // A raw byte array gets its length first, then every byte from offset 0.
                byte[] rawBytes = (byte[]) value;
                int length = rawBytes.length;
                codedWriter.ک(length);
                codedWriter.糷(rawBytes, 0, length);
                break;
            }
            case 12: {
                int intValue = ((Integer) value).intValue();
                codedWriter.ک(intValue);
                break;
            }
            case 13: {
                int intValue = ((Integer) value).intValue();
                codedWriter.ギ(intValue);
                break;
            }
            case 14: {
                int intValue = ((Integer) value).intValue();
                codedWriter.ه(intValue);
                break;
            }
            case 15: {
                long longValue = ((Long) value).longValue();
                codedWriter.鰲(longValue);
                break;
            }
            case 16: {
                int intValue = ((Integer) value).intValue();
                // ZigZag mapping keeps small negative numbers short: -1 becomes 1, 1 becomes 2 and
                // -2 becomes 3.
                codedWriter.ک(intValue >> 0x1f ^ intValue << 1);
                break;
            }
            case 17: {
                long longValue = ((Long) value).longValue();
                // The same ZigZag mapping for 64-bit values, with the sign spread by shifting 63.
                codedWriter.钃(longValue >> 0x3f ^ longValue << 1);
                break;
            }
        }
    }
}
