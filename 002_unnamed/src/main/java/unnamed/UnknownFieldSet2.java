/*
 * Stores fields in protocol buffer wire form as parallel tags and values arrays. Each tag packs
 * the field number above three wire-type bits, and the wire type fixes the value's class: Long,
 * ByteChunk, a nested set for groups, or Integer. Only the first count slots are meaningful; the
 * rest is spare capacity, grown by ensureCapacity when addField appends. getSerializedSize caches
 * its total in memoizedSize, and writeTo streams the same entries through the holder's
 * FieldWriter. The shared EMPTY instance is not mutable, while newInstance returns a mutable set.
 */
package unnamed;

import java.util.Arrays;

public final class UnknownFieldSet2
{
    /**
     * Shared empty set; it is not mutable, so addField on it goes to Throwers.unsupported.
     */
    public static final UnknownFieldSet2 EMPTY = new UnknownFieldSet2(0, new int[0], new Object[0], false);
    /**
     * -1 means not yet computed; any other value is the cached serialized size.
     */
    public int memoizedSize = -1;
    /**
     * Number of used slots in tags and values; entries at count and above are ignored by every
     * method.
     */
    public int count;
    public int[] tags;
    public Object[] values;
    public boolean mutable;
    
    public UnknownFieldSet2(final int count, final int[] tags, final Object[] values, final boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }
    
    public static UnknownFieldSet2 newInstance() {
        // Starts with room for eight fields, so the first additions need no copying.
        return new UnknownFieldSet2(0, new int[8], new Object[8], true);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof UnknownFieldSet2)) {
            return false;
        }
        final UnknownFieldSet2 unknownFieldSet2 = (UnknownFieldSet2)o;
        final int count = this.count;
        // Sets with different counts differ at once. Otherwise tags and values are compared only
        // up to count, so spare capacity never affects equality, and nested sets compare
        // recursively through equals.
        if (count != unknownFieldSet2.count) {
            return false;
        }
        final int[] tags = this.tags;
        final int[] tags2 = unknownFieldSet2.tags;
        for (int i = 0; i < count; ++i) {
            if (tags[i] != tags2[i]) {
                return false;
            }
        }
        final Object[] values = this.values;
        final Object[] values2 = unknownFieldSet2.values;
        for (int count2 = this.count, j = 0; j < count2; ++j) {
            if (!values[j].equals(values2[j])) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        final int count = this.count;
        // Mixes count, tags and values with the factor 31 in separate chains; for an empty set
        // this gives (527 * 31 + 17) * 31 + 17 = 506991.
        final int n = (527 + count) * 31;
        final int[] tags = this.tags;
        int n2 = 17;
        int n4 = 17;
        for (int i = 0; i < count; ++i) {
            n4 = n4 * 31 + tags[i];
        }
        final int n5 = (n + n4) * 31;
        final Object[] values = this.values;
        for (int count2 = this.count, j = 0; j < count2; ++j) {
            n2 = n2 * 31 + values[j].hashCode();
        }
        return n5 + n2;
    }
    
    public final void writeTo(final TaggedHolder3 taggedHolder3) {
        // Writes nothing for an empty set.
        if (this.count == 0) {
            return;
        }
        taggedHolder3.getClass();
        final FieldWriter output = (FieldWriter)taggedHolder3.output;
        for (int i = 0; i < this.count; ++i) {
            final int n = this.tags[i];
            final Object o = this.values[i];
            // For example, tag 42 splits into field 5 and wire type 2, so its value is written as
            // bytes.
            final int n2 = n >>> 3;
            final int n3 = n & 0x7;
            // The low three bits of a tag hold the wire type, the rest the field number.
            if (n3 == 0) {
                output.writeUInt64(n2, (Long)o);
            }
            else if (n3 == 1) {
                output.writeFixed64(n2, (Long)o);
            }
            else if (n3 == 2) {
                output.writeBytes(n2, (ByteChunk)o);
            }
            else if (n3 == 3) {
                // A group is framed by a start tag of type 3 and an end tag of type 4 around the
                // nested set, which is written recursively into the same output.
                output.writeTag(n2, 3);
                ((UnknownFieldSet2)o).writeTo(taggedHolder3);
                output.writeTag(n2, 4);
            }
            else if (n3 == 5) {
                output.writeFixed32(n2, (Integer)o);
            }
            else {
                // Wire types 4, 6 and 7 are not valid as stored tags and go to
                // Throwers.illegalState.
                Throwers.illegalState(ProtoErrors.invalidWireType());
                return;
            }
        }
    }
    
    public final void ensureCapacity(int n) {
        final int[] tags = this.tags;
        if (n > tags.length) {
            final int count = this.count;
            // Grows to the larger of the requested size and one and a half times count, but never
            // below eight; with count 8 and a request for 9, the arrays become 12 long.
            final int n2 = count / 2 + count;
            if (n2 >= n) {
                n = n2;
            }
            if (n < 8) {
                n = 8;
            }
            this.tags = Arrays.copyOf(tags, n);
            this.values = Arrays.copyOf(this.values, n);
        }
    }
    
    public final int getSerializedSize() {
        final int memoizedSize = this.memoizedSize;
        // Returns the cached size once it has been computed.
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int n = 0;
        for (int i = 0; i < this.count; ++i) {
            final int n2 = this.tags[i];
            final int i2 = n2 >>> 3;
            final int n3 = n2 & 0x7;
            int tagSize;
            int valueSize;
            if (n3 != 0) {
                if (n3 == 1) {
                    ((Long)this.values[i]).getClass();
                    // A fixed 64-bit value takes eight bytes after the tag; the cast only checks
                    // that the value is a Long.
                    n = FieldWriter.computeTagSize(i2) + 8 + n;
                    continue;
                }
                if (n3 == 2) {
                    final ByteChunk byteChunk = (ByteChunk)this.values[i];
                    final int fieldTagSize = FieldWriter.computeTagSize(i2);
                    final int size = byteChunk.size();
                    // For length-delimited bytes, SizeMath.accumulate updates the running total
                    // from the chunk size and the tag size.
                    n = SizeMath.accumulate(size, size, fieldTagSize, n);
                    continue;
                }
                if (n3 != 3) {
                    if (n3 != 5) {
                        // Any other wire type is rejected with an IllegalStateException.
                        throw new IllegalStateException(ProtoErrors.invalidWireType());
                    }
                    ((Integer)this.values[i]).getClass();
                    n = FieldWriter.computeTagSize(i2) + 4 + n;
                    continue;
                }
                // A group counts its field tag twice, once for the start marker and once for the
                // end marker, plus the nested set's own size.
                tagSize = FieldWriter.computeTagSize(i2) << 1;
                valueSize = ((UnknownFieldSet2)this.values[i]).getSerializedSize();
            }
            else {
                final long lng = (Long)this.values[i];
                tagSize = FieldWriter.computeTagSize(i2);
                // A varint costs the tag plus the encoded length of the value.
                valueSize = FieldWriter.computeUInt64SizeNoTag(lng);
            }
            n = valueSize + tagSize + n;
        }
        this.memoizedSize = n;
        return n;
    }
    
    public final void addField(final int n, final Object o) {
        if (this.mutable) {
            // Makes room for one more slot, then stores the tag and value at index count and
            // advances count.
            this.ensureCapacity(this.count + 1);
            final int[] tags = this.tags;
            final int count = this.count;
            tags[count] = n;
            this.values[count] = o;
            this.count = count + 1;
            return;
        }
        Throwers.unsupported();
    }
}
