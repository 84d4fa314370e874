/*
 * Keeps extension values in a SmallSortedMap keyed by ExtensionDescriptor, can freeze them, and
 * encodes single field values to a CodedOutputWriter. makeImmutable first freezes every nested
 * AbstractProtoMessageV2 value, in both the map's indexed entries and its overflow entries. Only
 * after that does it lock the map itself and set frozen. writeField is static and needs no
 * instance: it writes a tag, then a payload chosen by the FieldType's ordinal. Equality and
 * hashing depend only on the map contents.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class FieldSet {
    public static final int DEFAULT_INDEX;
    /**
     * Holds entries at indices 0..length-1 plus an overflow map, so both parts have to be walked
     * to see every entry.
     */
    public final SmallSortedMap extensions;
    /**
     * Set only at the end of makeImmutable and never cleared here, so later calls return at once.
     */
    public boolean frozen;

    static {
        DEFAULT_INDEX = 0;
        new FieldSet(0);
    }

    public FieldSet() {
        this.extensions = new SmallSortedMap();
    }

    /**
     * The argument is not read. The result is an empty set that is already frozen, and the second
     * makeImmutable call returns immediately because frozen is then true.
     */
    public FieldSet(int ignored) {
        SmallSortedMap map = new SmallSortedMap();
        this.extensions = map;
        makeImmutable();
        makeImmutable();
    }

    public static void writeField(CodedOutputWriter output, FieldType fieldType, int number, Object value) {
        // Groups have no length prefix: the body sits between a start tag (wire type 3) and an end
        // tag (wire type 4) with the same field number, so neither tag takes its wire type from
        // fieldType.
        if (fieldType == FieldType.GROUP) {
            ProtoMessage message = (ProtoMessage) value;
            output.writeTag(number, 3);
            message.writeTo(output);
            output.writeTag(number, 4);
            return;
        }
        output.writeTag(number, fieldType.wireType);
        // Dispatch is by enum position, so reordering or inserting FieldType constants changes
        // which encoding each type gets.
        int ordinal = fieldType.ordinal();
        if (ordinal == 0) {
            // Raw bits keep the exact IEEE 754 pattern, NaN payloads included, and it is written
            // as eight fixed bytes.
            output.writeFixed64(Double.doubleToRawLongBits(((Double) value).doubleValue()));
            return;
        }
        if (ordinal == 1) {
            output.writeFixed32NoTag(Float.floatToRawIntBits(((Float) value).floatValue()));
            return;
        }
        if (ordinal == 2) {
            output.writeVarint64NoTag(((Long) value).longValue());
            return;
        }
        if (ordinal == 3) {
            output.writeVarint64NoTag(((Long) value).longValue());
            return;
        }
        if (ordinal == 4) {
            output.writeInt32NoTag(((Integer) value).intValue());
            return;
        }
        if (ordinal == 5) {
            output.writeFixed64(((Long) value).longValue());
            return;
        }
        if (ordinal == 6) {
            output.writeFixed32NoTag(((Integer) value).intValue());
            return;
        }
        if (ordinal == 7) {
            int booleanValue = ((Boolean) value).booleanValue() ? 1 : 0;
            // Write a single raw byte, flushing first when the buffer is full
            if (output.position == output.limit) {
                output.flushBuffer();
            }
            byte[] buffer = output.buffer;
            int position = output.position;
            // The boolean goes out as one byte, 0 or 1, and position advances by one.
            buffer[position] = (byte) booleanValue;
            output.position = position + 1;
            return;
        }
        if (ordinal == 8) {
            if (value instanceof LengthPrefixedBytes) {
                output.writeBytes((LengthPrefixedBytes) value);
                return;
            } else {
                output.writeStringNoTag((String) value);
                return;
            }
        }
        if (ordinal == 9) {
            ((ProtoMessage) value).writeTo(output);
            return;
        }
        if (ordinal == 10) {
            ProtoMessage message2 = (ProtoMessage) value;
            // The length prefix comes from getSerializedSize before writeTo runs, so that size
            // must match the bytes writeTo then produces.
            output.writeVarint32(message2.getSerializedSize());
            message2.writeTo(output);
            return;
        }
        if (ordinal == 11) {
            if (value instanceof LengthPrefixedBytes) {
                output.writeBytes((LengthPrefixedBytes) value);
                return;
            }
            // A plain byte array is written as a varint length followed by the bytes; an empty
            // array gives just a zero length.
            byte[] bytes = (byte[]) value;
            int length = bytes.length;
            output.writeVarint32(length);
            output.writeRawBytes(bytes, length);
            return;
        }
        if (ordinal == 12) {
            output.writeVarint32(((Integer) value).intValue());
            return;
        }
        if (ordinal == 13) {
            output.writeInt32NoTag(((Integer) value).intValue());
            return;
        }
        if (ordinal == 14) {
            output.writeFixed32NoTag(((Integer) value).intValue());
            return;
        }
        if (ordinal == 15) {
            output.writeFixed64(((Long) value).longValue());
        } else if (ordinal == 16) {
            int intValue = ((Integer) value).intValue();
            // ZigZag maps signed values to unsigned ones so that small magnitudes stay short: -1
            // gives (-1) ^ (-2) = 1, and 1 gives 0 ^ 2 = 2.
            output.writeVarint32((intValue >> 31) ^ (intValue << 1));
        } else {
            if (ordinal != 17) {
                return;
            }
            long longValue = ((Long) value).longValue();
            // Same ZigZag mapping on 64 bits, with the sign spread across the word by >> 63.
            output.writeVarint64NoTag((longValue >> 63) ^ (longValue << 1));
        }
    }

    @Override
    public final Object clone() {
        FieldSet fieldSet = new FieldSet();
        SmallSortedMap smallSortedMap = this.extensions;
        if (smallSortedMap.length > 0) {
            ExtensionDescriptor descriptor = (ExtensionDescriptor) smallSortedMap.getEntry(0).key;
            throw null;
        }
        // With no indexed entries, an empty overflow means the set is empty, and a fresh, empty,
        // unfrozen FieldSet is returned.
        Iterator it = smallSortedMap.overflowEntrySet().iterator();
        if (!it.hasNext()) {
            return fieldSet;
        }
        Map.Entry entry = (Map.Entry) it.next();
        if (entry.getKey() == null) {
            entry.getValue();
            throw null;
        }
        Errors.fail();
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldSet)) {
            return false;
        }
        // The frozen flag is not compared, so a frozen set and an unfrozen set with the same
        // entries are equal.
        return this.extensions.equals(((FieldSet) obj).extensions);
    }

    @Override
    public final int hashCode() {
        // Hashes only the map, matching equals.
        return this.extensions.hashCode();
    }

    public final void makeImmutable() {
        // Repeat calls do nothing once frozen is set.
        if (this.frozen) {
            return;
        }
        SmallSortedMap smallSortedMap = this.extensions;
        int count = smallSortedMap.length;
        // Each nested message is frozen through its schema from SchemaRegistry and then through
        // its own makeImmutable; values that are not messages are left as they are.
        for (int i = 0; i < count; i++) {
            Object obj = smallSortedMap.getEntry(i).value;
            if (obj instanceof AbstractProtoMessageV2) {
                AbstractProtoMessageV2 message = (AbstractProtoMessageV2) obj;
                SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
                message.makeImmutable();
            }
        }
        // Overflow entries need the same treatment, since the indexed loop only covers the first
        // length entries.
        Iterator it = smallSortedMap.overflowEntrySet().iterator();
        while (it.hasNext()) {
            Object value = ((Map.Entry) it.next()).getValue();
            if (value instanceof AbstractProtoMessageV2) {
                AbstractProtoMessageV2 message2 = (AbstractProtoMessageV2) value;
                SchemaRegistry.INSTANCE.schemaFor(message2.getClass()).makeImmutable(message2);
                message2.makeImmutable();
            }
        }
        if (!smallSortedMap.immutable) {
            if (smallSortedMap.length > 0) {
                ExtensionDescriptor descriptor = (ExtensionDescriptor) smallSortedMap.getEntry(0).key;
                throw null;
            }
            Iterator it2 = smallSortedMap.overflowEntrySet().iterator();
            if (it2.hasNext()) {
                ((Map.Entry) it2.next()).getKey().getClass();
                Errors.fail();
                return;
            }
        }
        if (!smallSortedMap.immutable) {
            // Empty maps are swapped for the shared empty map instead of being wrapped; either
            // way, put calls on these maps then throw UnsupportedOperationException.
            smallSortedMap.overflow = smallSortedMap.overflow.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(smallSortedMap.overflow);
            smallSortedMap.descendingView = smallSortedMap.descendingView.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(smallSortedMap.descendingView);
            smallSortedMap.immutable = true;
        }
        // frozen is set last, so it becomes true only after the nested messages and the map are
        // locked.
        this.frozen = true;
    }
}
