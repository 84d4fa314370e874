/*
 * Holds a field map in a lazily sorted SortedArrayMap that freeze can lock, with value-based
 * equals and hashCode. It also offers two static helpers that work per FieldType in protobuf wire
 * format. writeField emits a tag and an encoded value, and computeFieldSize predicts the byte
 * count of that same output. Both switch on the FieldType ordinal, so the two switches must stay
 * case-for-case in step and the enum constant order must not change.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class FieldSet2 {
    /**
     * Sorted lazily; every reader calls sortIfNeeded before using count or entries.
     */
    public final SortedArrayMap fields = new SortedArrayMap();
    /**
     * Set once by freeze; later freeze calls return at the first check.
     */
    public boolean frozen;

    static {
        new FieldSet2(0);
    }

    public FieldSet2() {
        super();
    }

    /** Creates an empty set that is frozen right away. */
    public FieldSet2(int ignored) {
        super();
        freeze();
        // This second call returns immediately because the first one already set frozen.
        freeze();
    }

    @Override
    public final Object clone() {
        FieldSet2 copy = new FieldSet2();
        SortedArrayMap array = this.fields;
        array.sortIfNeeded();
        if (array.count > 0) {
            array.firstEntry();
            throw null;
        }
        return copy;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FieldSet2)) {
            return false;
        }
        SortedArrayMap otherMap = ((FieldSet2) object).fields;
        SortedArrayMap sortedArrayMap = this.fields;
        // Both maps are sorted before count is read, because count and key order are only reliable
        // after sortIfNeeded.
        sortedArrayMap.sortIfNeeded();
        int count = sortedArrayMap.count;
        otherMap.sortIfNeeded();
        if (count != otherMap.count) {
            return false;
        }
        if (!sortedArrayMap.keySet().equals(otherMap.keySet())) {
            return false;
        }
        for (Object item : sortedArrayMap.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            Object key = entry.getKey();
            Object value = entry.getValue();
            otherMap.get(key);
            if (value != null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Delegates entirely to the map, so two sets with equal maps hash alike.
        return this.fields.hashCode();
    }

    /**
     * Idempotent: the map is marked immutable once, and frozen short-circuits every later call.
     */
    public final void freeze() {
        if (this.frozen) {
            return;
        }
        SortedArrayMap array = this.fields;
        array.sortIfNeeded();
        if (array.count > 0) {
            array.firstEntry();
            throw null;
        }
        if (!array.immutable) {
            array.sortIfNeeded();
            Object[] entries = array.entries;
            if (entries != null && array.count > 0) {
                throw Errors.forEntry(entries[0]);
            }
            array.immutable = true;
        }
        this.frozen = true;
    }

    /**
     * Writes one field as a tag followed by its value. A GROUP is instead framed by start-group
     * (wire type 3) and end-group (wire type 4) tags with the same field number, with the message
     * written between them.
     */
    public static void writeField(PayloadHolder payloadHolder, FieldType fieldType, int fieldNumber, Object value) throws IOException {
        if (fieldType != FieldType.GROUP) {
            payloadHolder.writeFieldPair(fieldNumber, fieldType.wireType);
            switch (fieldType.ordinal()) {
                case 0:
                    // A double is written as its raw 64 bits, and a float below as its raw 32
                    // bits, so NaN payloads are kept.
                    payloadHolder.writeUInt64NoTag(Double.doubleToRawLongBits((Double) value));
                    return;
                case 1:
                    payloadHolder.writeUInt32Field(Float.floatToRawIntBits((Float) value));
                    return;
                case 2:
                    payloadHolder.writeFixed64NoTag((Long) value);
                    return;
                case 3:
                    payloadHolder.writeFixed64NoTag((Long) value);
                    return;
                case 4:
                    payloadHolder.writeUInt32NoTag((Integer) value);
                    return;
                case 5:
                    payloadHolder.writeUInt64NoTag((Long) value);
                    return;
                case 6:
                    payloadHolder.writeUInt32Field((Integer) value);
                    return;
                case 7:
                    // A boolean is one byte, 1 or 0.
                    payloadHolder.writeRawByte(((Boolean) value).booleanValue() ? (byte) 1 : (byte) 0);
                    return;
                case 8:
                    // This case takes either already-encoded bytes as a ByteSequence or a String
                    // to encode.
                    if (value instanceof ByteSequence) {
                        payloadHolder.writeBytesValue((ByteSequence) value);
                        return;
                    }
                    payloadHolder.writeStringValue((String) value);
                    return;
                case 9:
                    ((LiteMessage) value).writeTo(payloadHolder);
                    return;
                case 10:
                    payloadHolder.writeMessage((MessageData) value);
                    return;
                case 11: {
                    if (value instanceof ByteSequence) {
                        payloadHolder.writeBytesValue((ByteSequence) value);
                        return;
                    }
                    byte[] bytes = (byte[]) value;
                    // A plain byte array is written with a length prefix, followed by its bytes.
                    payloadHolder.writeRawPrefix(bytes, bytes.length);
                    return;
                }
                case 12:
                    payloadHolder.writeTagNoTag((Integer) value);
                    return;
                case 13:
                    // Takes either an IntProvider, whose getValue is written, or a boxed Integer.
                    if (value instanceof IntProvider) {
                        payloadHolder.writeUInt32NoTag(((IntProvider) value).getValue());
                        return;
                    }
                    payloadHolder.writeUInt32NoTag((Integer) value);
                    return;
                case 14:
                    payloadHolder.writeUInt32Field((Integer) value);
                    return;
                case 15:
                    payloadHolder.writeUInt64NoTag((Long) value);
                    return;
                case 16: {
                    // zigzag encoding
                    int intValue = (Integer) value;
                    // Worked values: -1 gives -2 ^ -1 = 1, 1 gives 2 ^ 0 = 2, and -2 gives -4 ^ -1
                    // = 3, so small magnitudes of either sign stay short.
                    payloadHolder.writeTagNoTag(intValue << 1 ^ intValue >> 31);
                    return;
                }
                case 17: {
                    // zigzag encoding
                    long longValue = (Long) value;
                    // The same mapping in 64 bits, with the sign spread by a shift of 63.
                    payloadHolder.writeFixed64NoTag(longValue << 1 ^ longValue >> 63);
                    return;
                }
                default:
                    return;
            }
        }
        MessageData message = (MessageData) value;
        // The start tag is written before the message and the matching end tag after it; the group
        // has no length prefix.
        payloadHolder.writeFieldPair(fieldNumber, 3);
        ((LiteMessage) message).writeTo(payloadHolder);
        payloadHolder.writeFieldPair(fieldNumber, 4);
    }

    /**
     * Returns the exact byte count writeField produces for the same arguments, counting the tag
     * plus the value and any length prefix.
     */
    public static int computeFieldSize(FieldType fieldType, int fieldNumber, Object value) {
        // Varint sizes are derived without branches from bit counts: (base - 9 * leadingZeros) >>> 6.
        int tagSize = Expression7.encodedBits(fieldNumber << 3, 9, 352) >>> 6;
        if (fieldType == FieldType.GROUP) {
            // A group pays for its tag twice, once for the start tag and once for the end tag.
            tagSize <<= 1;
        }
        int valueSize;
        int length;
        switch (fieldType.ordinal()) {
            case 0:
                ((Double) value).getClass();
                valueSize = 8;
                break;
            case 1:
                ((Float) value).getClass();
                valueSize = 4;
                break;
            case 2:
                // 64-bit form of the same formula: 0 has 64 leading zeros, so 640 - 576 = 64 gives
                // 1 byte, and -1 gives 640 >>> 6 = 10 bytes.
                valueSize = 640 - Long.numberOfLeadingZeros((Long) value) * 9 >>> 6;
                break;
            case 3:
                valueSize = 640 - Long.numberOfLeadingZeros((Long) value) * 9 >>> 6;
                break;
            case 4:
                valueSize = Expression7.encodedBitsLong(9, ((Integer) value).intValue(), 640) >>> 6;
                break;
            case 5:
                ((Long) value).getClass();
                valueSize = 8;
                break;
            case 6:
                ((Integer) value).getClass();
                valueSize = 4;
                break;
            case 7:
                ((Boolean) value).getClass();
                valueSize = 1;
                break;
            case 8:
                if (value instanceof ByteSequence) {
                    length = ((ByteSequence) value).size();
                } else {
                    length = Utf8Text.encodedLength((String) value);
                }
                // The size is the varint length prefix plus the payload bytes.
                valueSize = (Expression7.encodedBits(length, 9, 352) >>> 6) + length;
                break;
            case 9:
                // No length prefix here, because the group's tags were already doubled above.
                valueSize = ((LiteMessage) value).computeSerializedSize(null);
                break;
            case 10:
                if (value instanceof LazyField) {
                    throw new NullPointerException();
                }
                length = ((LiteMessage) value).computeSerializedSize(null);
                valueSize = (Expression7.encodedBits(length, 9, 352) >>> 6) + length;
                break;
            case 11:
                if (value instanceof ByteSequence) {
                    length = ((ByteSequence) value).size();
                } else {
                    length = ((byte[]) value).length;
                }
                valueSize = (Expression7.encodedBits(length, 9, 352) >>> 6) + length;
                break;
            case 12:
                // Worked values: 0 gives (352 - 288) >>> 6 = 1, 127 gives (352 - 225) >>> 6 = 1,
                // 128 gives (352 - 216) >>> 6 = 2, and -1 gives 352 >>> 6 = 5.
                valueSize = 352 - Integer.numberOfLeadingZeros((Integer) value) * 9 >>> 6;
                break;
            case 13:
                if (value instanceof IntProvider) {
                    valueSize = Expression7.encodedBitsLong(9, ((IntProvider) value).getValue(), 640) >>> 6;
                } else {
                    valueSize = Expression7.encodedBitsLong(9, ((Integer) value).intValue(), 640) >>> 6;
                }
                break;
            case 14:
                ((Integer) value).getClass();
                valueSize = 4;
                break;
            case 15:
                ((Long) value).getClass();
                valueSize = 8;
                break;
            case 16: {
                int intValue = (Integer) value;
                valueSize = Expression7.encodedBits(intValue << 1 ^ intValue >> 31, 9, 352) >>> 6;
                break;
            }
            case 17: {
                long longValue = (Long) value;
                valueSize = Expression7.encodedBitsLong(9, longValue << 1 ^ longValue >> 63, 640) >>> 6;
                break;
            }
            default:
                Checks.reportUnreachable("There is no way to get here, but the compiler thinks otherwise.");
                return 0;
        }
        // Total is the value size plus the tag size; for a group the tag size is already doubled.
        return valueSize + tagSize;
    }
}
