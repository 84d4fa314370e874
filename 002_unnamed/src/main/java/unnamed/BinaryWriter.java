/*
 * Packs data into bytes for three unrelated jobs that share one set of untyped fields, each job
 * casting them to its own types. The writer methods encode tags, varints, little-endian fixed
 * values, strings and nested messages in the protocol buffer wire format into a byte array held in
 * buffer, and flush it to a FileStreamWrapper in target when it fills; the unchecked writers need
 * ensureSpace or a reserving caller first. heapInsert and swapEntries keep a min-heap of long keys
 * with stable handles. countTrieNodes, serializeTrie and codepointOf flatten sorted emoji metadata
 * entries into a trie of longs, and the last two methods read Android XML attributes.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class BinaryWriter {
    /**
     * Byte array the writer methods fill; the heap methods use it as an int[] mapping heap slot to
     * handle; the trie methods use it as the EmojiMetadataHolder array.
     */
    public Cloneable buffer;
    /**
     * Next free byte in buffer for the writer; head of the free-handle list for the heap; next
     * free slot in the long table for serializeTrie.
     */
    public int position;
    /**
     * Usable buffer length for the writer, live entry count for the heap, number of holder slots
     * for the trie methods, and configuration bits gathered by setFlags.
     */
    public int capacity;
    /**
     * Sink written by flushBuffer; int[] mapping handle to heap slot for the heap; long[] output
     * of serializeTrie; SparseArray filled by readEntry.
     */
    public Object target;
    /**
     * Heap key array; EmojiMetadataList read when a holder is missing; XmlResourceParser checked
     * by getFloatAttribute.
     */
    public Object source;

    public static int varint64Size(long value) {
        return MessageFormatter.bitsForLong(9, value,  640) >>> 6;
    }

    public static int varint32Size(int value) {
        return MessageFormatter.bitsForInt(value, 9, 0x160) >>> 6;
    }

    /**
     * The wire type only fills the three low bits, so it never changes the varint length; field 16
     * gives 16 << 3 = 128, which as a varint takes two bytes.
     */
    public static int tagSize(int fieldNumber) {
        return varint32Size(fieldNumber << 3);
    }

    public final void writeBool(int fieldNumber, boolean value) {
        // Room is reserved up front so the tag and the value byte can be written without further
        // checks; the value is a one-byte varint, 1 or 0.
        ensureSpace(11);
        writeTagUnchecked(fieldNumber, 0);
        int position = this.position;
        ((byte[]) this.buffer)[position] = (byte) (value ? 1 : 0);
        this.position = position + 1;
    }

    public final void writeFixed32(int fieldNumber, int value) {
        // Wire type 5 is followed by four little-endian bytes; reserving 14 covers a tag of up to
        // five bytes plus those four.
        ensureSpace(14);
        writeTagUnchecked(fieldNumber, 5);
        writeLittleEndian32(value);
    }


    public final void writeRawBytes(byte[] value, int offset, int length) {
        writeRawBytesChunked(value, offset, length);
    }


    public final void writeRawByte(byte value) {
        // A full buffer is flushed before the store, so the single byte has room once position is
        // back at 0.
        if(this.position == this.capacity) {
            flushBuffer();
        }
        ((byte[]) this.buffer)[this.position++] = value;
    }


    /// Inserts [key] into the min-heap and returns a handle for the entry.
    ///
    /// Handles are taken from a free list whose head is kept in [position];
    /// the key and handle tables double in size when they run out.
    public final int heapInsert(long key) {
        // Keys live in source, the handle of each heap slot in buffer, and for each handle either
        // its heap slot or, while the handle is free, the next free handle in target; capacity
        // counts live entries.
        long[] heapKeys = (long[]) this.source;
        // The key and slot-handle tables grow together to double length when the next entry would
        // not fit.
        if(this.capacity + 1 > heapKeys.length) {
            long[] newHeapKeys = new long[heapKeys.length * 2];
            int[] newKeyPos = new int[newHeapKeys.length];
            System.arraycopy(heapKeys, 0,  newHeapKeys, 0, heapKeys.length);
            ArrayCopy.copyInts(0, 0, 14, (int[]) this.buffer, newKeyPos);
            this.source = newHeapKeys;
            this.buffer = newKeyPos;
        }
        // The new entry starts at the end of the heap and is sifted up below.
        int heapIdx = this.capacity++;
        int[] pos2idx = (int[]) this.target;
        int pos;
        // Once the free-list head reaches the end of the handle table, a table twice as long is
        // built with each slot i pointing to i + 1, chaining the new handles; with length 4 and
        // head 4, handles 4 to 7 link as 4, 5, 6, 7, 8.
        if (this.position >= pos2idx.length) {
            pos = pos2idx.length * 2;
            int[] expanded = new int[pos];
            for (int i = 0; i < expanded.length; i++) {
                expanded[i] = i + 1;
            }
            ArrayCopy.copyInts(0, 0, 14, (int[]) this.target, expanded);
            this.target = expanded;
            pos2idx = expanded;
        }
        // Takes the free-list head as this entry's handle and advances the head to the handle it
        // pointed to.
        pos = this.position;
        this.position = pos2idx[pos];
        long[] keys = (long[]) this.source;
        // Links key, slot and handle both ways so either side can be found from the other.
        keys[heapIdx] = key;
        ((int[]) this.buffer)[heapIdx] = pos;
        pos2idx[pos] = heapIdx;
        // Sift the new entry up while its parent holds a larger key
        int parent;
        for (; heapIdx > 0; heapIdx = parent) {
            // Parent of slot i is (i + 1 >> 1) - 1, since + binds tighter than >>: slot 5 gives 6
            // >> 1 = 3, so parent 2; slot 2 gives parent 0.
            parent = (heapIdx + 1 >> 1) - 1;
            // Stops as soon as the parent's key does not compare greater, so equal keys are never
            // swapped.
            if (Comparisons.compare(keys[parent], key) <= 0) {
                break;
            }
            // swapEntries also moves the handle mappings, which keeps the returned handle pointing
            // at this entry wherever it ends up.
            swapEntries(parent, heapIdx);
        }
        // The handle, not the heap slot, is returned, since the slot changes as entries move.
        return pos;
    }

    /// Swaps the entries at [i] and [j] in the heap and updates the
    /// position-to-index map accordingly.
    public final void swapEntries(int i, int j) {
        long[] keys = (long[]) this.source;
        int[] keyPos = (int[]) this.buffer;
        int[] pos2idx = (int[]) this.target;

        // Only the keys move here; the two handles are swapped after the map is updated.
        long h = keys[i]; keys[i] = keys[j]; keys[j] = h;

        // Update their corresponding position indices
        int idx = keyPos[i]; pos2idx[idx] = j;
        idx = keyPos[j]; pos2idx[idx] = i;
        // Swapping the handles comes last because the two map updates above must read each handle
        // at its old slot; swapping first would give each handle the wrong index.
        idx = keyPos[i]; keyPos[i] = keyPos[j]; keyPos[j] = idx;
    }

    public final void writeStringNoTag(String value) {
        // Any throwable from the encoding is rethrown unchanged via rethrow, checked ones
        // included.
        try {
            byte[] buffer = (byte[]) this.buffer;
            // Each UTF-16 char encodes to at most three UTF-8 bytes, so three times the char count
            // bounds the output; 5 chars give a bound of 15 and, with a one-byte prefix, 16.
            int maxEncodedLength = value.length() * 3;
            int maxMessageSize = varint32Size(maxEncodedLength) + maxEncodedLength;
            int capacity = this.capacity;
            // A string whose bound exceeds the whole buffer could not fit even after a flush, so
            // it is encoded into its own array and copied out in chunks.
            if(maxMessageSize > capacity) {
                byte[] maxEncodedLen = new byte[maxEncodedLength];

                CharsetEncoderProxy encoder = Encodings.encoder;
                // Encoding from offset 0, the returned end position equals the byte count.
                int actualLength = encoder.encodeInto(value, maxEncodedLen, 0, maxEncodedLength);
                writeUInt32NoTagReserved(actualLength);
                writeRawBytesChunked(maxEncodedLen, 0, actualLength);
            } else {
                // Flushing when the bound exceeds the free room lets the prefix and bytes be
                // written in place.
                if(maxMessageSize > capacity - this.position) {
                    flushBuffer();
                }

                // Compute the real encoded byte length, then only write that many bytes.
                int actualLengthSize = varint32Size(value.length());
                int startPos = this.position;
                try {
                    CharsetEncoderProxy encoder = Encodings.encoder;
                    // UTF-8 length lies between the char count and the bound, so when both give
                    // the same prefix size the real length does too; the text is then encoded past
                    // a gap of that size and the prefix filled in afterwards. 20 chars bound 60
                    // bytes, one varint byte either way; 50 chars bound 150, which takes two bytes
                    // against one, so the else branch measures first.
                    if(actualLengthSize == varint32Size(maxEncodedLength)) {
                        int prefixPos = startPos + actualLengthSize;
                        this.position = prefixPos;
                        int endPos = encoder.encodeInto(value, buffer, prefixPos, capacity - prefixPos);
                        // Position goes back to the gap so the prefix lands in the reserved bytes,
                        // then moves past the encoded text.
                        this.position = startPos;
                        // Bytes actually encoded: end minus start minus the gap.
                        final int length = endPos - startPos - actualLengthSize;
                        writeUInt32NoTag(length);
                        this.position = endPos;
                    } else {
                        // Measuring the exact length first lets the prefix be written before the
                        // text without guessing its size.
                        int encodedLength = encoder.utf8Length(value);
                        writeUInt32NoTag(encodedLength);
                        this.position = encoder.encodeInto(value, buffer, this.position, encodedLength);
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Running past the array during encoding is reported as an EncodingException.
                    throw new EncodingException(e);
                }
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }


    /**
     * Negative ints are sign-extended and written as 64-bit varints taking ten bytes; -1 becomes
     * nine 0xFF bytes then 0x01.
     */
    public final void writeInt32NoTag(int value) {
        if (value >= 0) {
            this.writeUInt32NoTagReserved(value);
        } else {
            this.writeInt64NoTag(value);
        }
    }

    public final void writeInt32(int fieldNumber, int value) {
        // Twenty bytes cover a five-byte tag plus the ten-byte varint a negative value needs.
        ensureSpace(20);
        writeTagUnchecked(fieldNumber, 0);
        if (value >= 0) {
            writeUInt32NoTag(value);
        } else {
            // The int widens to a long with sign extension, as the 64-bit encoding requires.
            writeUInt64NoTag(value);
        }
    }


    public final void writeInt64NoTag(long value) {
        // Ten bytes is the longest 64-bit varint, as 64 bits at seven per byte round up to 10.
        ensureSpace(10);
        writeUInt64NoTag(value);
    }

    public final void writeInt64(int fieldNumber, long value) {
        ensureSpace(20);
        writeTagUnchecked(fieldNumber, 0);
        writeUInt64NoTag(value);
    }

    public final void writeTag(int fieldNumber, int wireType) {
        // Unlike writeTagUnchecked, this reserves room for the tag itself.
        writeUInt32NoTagReserved(fieldNumber << 3 | wireType);
    }


    public final void setFlags(int changes) {
        // Collects configuration bits by OR, so bits once set stay set.
        this.capacity |= changes;
    }

    /**
     * Writes only the filled part of the buffer, then reuses the same array from the start.
     */
    public final void flushBuffer() {
        ((FileStreamWrapper) this.target).write((byte[]) this.buffer, 0, this.position);
        this.position = 0;
    }

    /**
     * Writes a varint with no space check, so the caller must leave five bytes free: seven bits
     * per byte, low bits first, the high bit set on every byte but the last. 300 gives 0xAC then
     * 0x02. The unsigned shift treats a negative value as unsigned, so its fifth byte holds the
     * top four bits.
     */
    public final void writeUInt32NoTag(int value) {
        byte[] buffer = (byte[]) this.buffer;
        int position = this.position;
        // (value & -128) == 0 tests that what remains fits in seven bits, ending the varint.
        if((value & -128) == 0) {
            buffer[position++] = (byte)value;
            this.position = position;
            return;
        }

        buffer[position++] = (byte)(value | 0x80);
        value >>>= 7;
        if((value & -0x80) == 0) {
            buffer[position++] = (byte)value;
            this.position = position;
            return;
        }

        buffer[position++] = (byte)(value | 0x80);
        value >>>= 7;
        if((value & -0x80) == 0) {
            buffer[position++] = (byte)value;
            this.position = position;
            return;
        }

        buffer[position++] = (byte)(value | 0x80);
        value >>>= 7;
        if((value & -0x80) == 0) {
            buffer[position++] = (byte)value;
            this.position = position;
            return;
        }

        buffer[position++] = (byte)(value | 0x80);
        value >>>= 7;
        buffer[position] = (byte)value;
        this.position = (position + 1);
    }

    public final void ensureSpace(int size) {
        // A flush frees room only up to capacity, so size must not exceed the buffer's length.
        if(this.capacity - this.position < size) {
            flushBuffer();
        }
    }

    public final void writeFixed32NoTag(int value) {
        ensureSpace(4);
        writeLittleEndian32(value);
    }

    public final void writeMessageNoTag(ByteStrings value) {
        // The prefix is value.size(), so it has to match the number of bytes writeTo emits.
        writeUInt32NoTagReserved(value.size());
        value.writeTo(this);
    }

    public final void writeMessage(int fieldNumber, ByteStrings value) {
        // Wire type 2 marks a length-delimited field.
        writeTag(fieldNumber, 2);
        writeMessageNoTag(value);
    }

    public final void writeString(int fieldNumber, String value) {
        // The string's length prefix is written by writeStringNoTag.
        writeTag(fieldNumber, 2);
        writeStringNoTag(value);
    }

    public final void writeUInt32(int fieldNumber, int value) {
        ensureSpace(20);
        writeTagUnchecked(fieldNumber, 0);
        writeUInt32NoTag(value);
    }

    public final void writeUInt32NoTagReserved(int value) {
        // Five bytes is the longest 32-bit varint.
        ensureSpace(5);
        writeUInt32NoTag(value);
    }

    /**
     * The cast to T is erased, so a checked exception escapes without a throws clause; the return
     * type lets callers write throw rethrow(e) so the compiler sees that path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T)e;
    }

    /**
     * Same scheme as writeUInt32NoTag unrolled to ten bytes, and the caller must reserve them; bit
     * 63 ends up alone in the tenth byte, so any negative value takes all ten.
     */
    public final void writeUInt64NoTag(long value) {
        byte[] buffer = (byte[]) this.buffer;
        int position = this.position;
        if((value & -128L) == 0L) {
            buffer[position++] = (byte)((int)value);
            this.position = position;
        } else {
            buffer[position++] = (byte)((int)(value & 127L | 128L));
            value >>>= 7;
            if((value & -128L) == 0L) {
                buffer[position++] = (byte)((int)value);
                this.position = position;
            } else {
                buffer[position++] = (byte)((int)(value & 127L | 128L));
                value >>>= 7;
                if((value & -128L) == 0L) {
                    buffer[position++] = (byte)((int)value);
                    this.position = position;
                } else {
                    buffer[position++] = (byte)((int)(value & 127L | 128L));
                    value >>>= 7;
                    if((value & -128L) == 0L) {
                        buffer[position++] = (byte)((int)value);
                        this.position = position;
                    } else {
                        buffer[position++] = (byte)((int)(value & 127L | 128L));
                        value >>>= 7;
                        if((value & -128L) == 0L) {
                            buffer[position++] = (byte)((int)value);
                            this.position = position;
                        } else {
                            buffer[position++] = (byte)((int)(value & 127L | 128L));
                            value >>>= 7;
                            if((value & -128L) == 0L) {
                                buffer[position++] = (byte)((int)value);
                                this.position = position;
                            } else {
                                buffer[position++] = (byte)((int)(value & 127L | 128L));
                                value >>>= 7;
                                if((value & -128L) == 0L) {
                                    buffer[position++] = (byte)((int)value);
                                    this.position = position;
                                } else {
                                    buffer[position++] = (byte)((int)(value & 127L | 128L));
                                    value >>>= 7;
                                    if((value & -128L) == 0L) {
                                        buffer[position++] = (byte)((int)value);
                                        this.position = position;
                                    } else {
                                        buffer[position++] = (byte)((int)(value & 127L | 128L));
                                        value >>>= 7;
                                        if((value & -128L) == 0L) {
                                            buffer[position++] = (byte)((int)value);
                                            this.position = position;
                                        } else {
                                            buffer[position++] = (byte)((int)(value & 127L | 128L));
                                            value >>>= 7;
                                            buffer[position] = (byte)((int)value);
                                            this.position = position + 1;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final void writeFixed64NoTag(long value) {
        // Eight bytes, low byte first.
        ensureSpace(8);
        writeLittleEndian64(value);
    }

    public final void writeFixed64(int fieldNumber, long value) {
        // Wire type 1 is followed by eight little-endian bytes; reserving 18 covers the tag too.
        ensureSpace(18);
        writeTagUnchecked(fieldNumber, 1);
        writeLittleEndian64(value);
    }

    public final void writeTagUnchecked(int fieldNumber, int wireType) {
        // No space check; every caller shown reserves room with ensureSpace first.
        writeUInt32NoTag(fieldNumber << 3 | wireType);
    }


    public final void writeLittleEndian32(int value) {
        // The caller must leave four bytes free; 0x12345678 is stored as 78 56 34 12.
        byte[] buffer = (byte[]) this.buffer;
        int position = this.position;
        buffer[position++] = (byte)value;
        buffer[position++] = (byte)(value >> 8);
        buffer[position++] = (byte)(value >> 16);
        buffer[position++] = (byte)(value >> 24);
        this.position = position;
    }

    public final void writeLittleEndian64(long value) {
        byte[] buffer = (byte[]) this.buffer;
        int position = this.position;
        buffer[position++] = (byte)((int)value);
        buffer[position++] = (byte)((int)(value >> 8));
        buffer[position++] = (byte)((int)(value >> 16));
        buffer[position++] = (byte)((int)(value >> 24));
        buffer[position++] = (byte)((int)(value >> 32));
        buffer[position++] = (byte)((int)(value >> 40));
        buffer[position++] = (byte)((int)(value >> 48));
        buffer[position++] = (byte)((int)(value >> 56));
        this.position = position;
    }

    /**
     * Fills the rest of the buffer, flushes, then copies a remainder that fits into the emptied
     * buffer or writes a larger one straight to the sink. With capacity 8, position 6 and length
     * 20, two bytes are copied, the buffer flushed, and the other 18 written directly.
     */
    public final void writeRawBytesChunked(byte[] input, int offset, int length) {
        int capacity = this.capacity;
        int position = this.position;
        int space = capacity - position;
        byte[] buffer = (byte[]) this.buffer;
        if(space >= length) {
            System.arraycopy(input, offset, buffer, position, length);
            this.position += length;
        } else {
            System.arraycopy(input, offset, buffer, position, space);
            offset += space;
            length -= space;
            // Marking the buffer full makes flushBuffer write all of it.
            this.position = capacity;
            flushBuffer();

            if (length <= capacity) {
                System.arraycopy(input, offset, buffer, 0, length);
                this.position = length;
            } else {
                ((FileStreamWrapper) this.target).write(input, offset, length);
            }
        }
    }

    /// Counts the trie nodes needed for the entries in [start, end) of [indices]
    /// that share their first [depth] codepoints.
    public final int countTrieNodes(int[] indices, int start, int end, int depth, EmojiMetadataEntry scratch) {
        // Runs are grouped only when adjacent, so indices must be sorted by codepoint sequence;
        // the count equals the longs serializeTrie writes, one per node and one per edge.
        int first = indices[start];
        EmojiMetadataHolder holder;
        int length;
        // Uses the loaded holder when there is one, else reads the entry from the list into
        // scratch.
        if (first < this.capacity && (holder = ((EmojiMetadataHolder[]) this.buffer)[first]) != null) {
            length = holder.getTable().codepointsLength();
        } else {
            ((EmojiMetadataList) this.source).readInto(scratch, first);
            length = scratch.codepointsLength();
        }
        // An entry whose sequence ends at this depth belongs to this node, not a child; only the
        // first entry of the range is checked for this.
        if (length == depth) {
            start++;
        }
        // One for this node itself.
        int count = 1;
        if (start >= end) {
            return 1;
        }
        int next;
        for (; start < end; start = next) {
            int codepoint = codepointOf(indices[start], depth, scratch);
            // One for the edge to each child, plus the child's subtree below. A single entry of
            // one codepoint gives 3: the root, its edge, and the child node where the entry ends.
            count++;
            for (next = start; next < end && codepointOf(indices[next], depth, scratch) == codepoint; next++) {}
            count += countTrieNodes(indices, start, next, depth + 1, scratch);
        }
        return count;
    }

    /// Writes the trie node for the entries in [start, end) of [indices] and its
    /// children into the long table and returns the node's position.
    ///
    /// Child ranges are kept as groups of four ints (codepoint, start, end, child
    /// position) in [ranges], beginning at [scratchOffset].
    public final int serializeTrie(int[] indices, int start, int end, int depth, int scratchOffset,
            EmojiMetadataEntry scratch, IntArrayBox ranges) {
        EmojiMetadataList list = (EmojiMetadataList) this.source;
        EmojiMetadataHolder[] holders = (EmojiMetadataHolder[]) this.buffer;
        int holderCount = this.capacity;
        int first = indices[start];
        EmojiMetadataHolder holder;
        int length;
        if (first < holderCount && (holder = holders[first]) != null) {
            length = holder.getTable().codepointsLength();
        } else {
            list.readInto(scratch, first);
            length = scratch.codepointsLength();
        }
        int dataIndex;
        // The entry ending here is this node's data; -1 marks a node without one.
        if (length == depth) {
            dataIndex = indices[start];
            start++;
        } else {
            dataIndex = -1;
        }
        int childCount = 0;
        while (start < end) {
            int codepoint = codepointOf(indices[start], depth, scratch);
            // Each child takes four ints: codepoint, range start, range end, and later its written
            // position.
            int slot = scratchOffset + (childCount << 2);
            int required = slot + 4;
            int[] array = (int[]) ranges.array;
            // The range array grows to double its length or to what is needed, whichever is
            // larger.
            if (required > array.length) {
                int max = Math.max(array.length << 1, required);
                array = Arrays.copyOf((int[]) ranges.array, max);
                ranges.array = array;
            }
            array[slot] = codepoint;
            array[slot + 1] = start;
            for (; start < end && codepointOf(indices[start], depth, scratch) == codepoint; start++) {}
            int[] current = (int[]) ranges.array;
            slot += 2;
            // The range ends at the first entry whose codepoint at this depth differs.
            current[slot] = start;
            childCount++;
        }
        // Children's own groups go past this node's groups, so recursion cannot overwrite them.
        int childOffset = scratchOffset + (childCount << 2);
        // Children are written first, so each child's position is known before this node and its
        // edges are stored after them.
        for (int child = 0; child < childCount; child++) {
            int slot = scratchOffset + (child << 2);
            // The array is read again each time because a recursive call may have replaced it with
            // a larger copy.
            int[] array = (int[]) ranges.array;
            int childPosition = serializeTrie(indices, array[slot + 1], array[slot + 2], depth + 1, childOffset, scratch, ranges);
            ((int[]) ranges.array)[slot + 3] = childPosition;
        }
        // dataIndex + 1 must fit in bits 16 to 31 of the node.
        if (dataIndex < 65534) {
            int nodePosition = this.position;
            // Node layout: child count in bits 0 to 15, dataIndex + 1 in bits 16 to 31 with 0
            // meaning no data, and for a node with data the short field in bits 32 to 47 and a
            // flag at bit 48; entry 3 with two children starts as 4 << 16 | 2 = 0x40002.
            long node = (long) (dataIndex + 1) << 16 | 0xffff & childCount;
            if (dataIndex >= 0) {
                EmojiMetadataHolder dataHolder;
                short shortValue;
                if (dataIndex < holderCount && (dataHolder = holders[dataIndex]) != null) {
                    EmojiMetadataTable table = dataHolder.getTable();
                    int offset = table.fieldOffset(10);
                    // A field offset of 0 means the field is absent, which reads as 0.
                    if (offset != 0) {
                        shortValue = ((ByteBuffer) table.bb).getShort(offset + table.bbPos);
                    } else {
                        shortValue = 0;
                    }
                } else {
                    list.readInto(scratch, dataIndex);
                    int offset = scratch.fieldOffset(10);
                    if (offset != 0) {
                        shortValue = ((ByteBuffer) scratch.bb).getShort(offset + scratch.bbPos);
                    } else {
                        shortValue = 0;
                    }
                }
                // The short is sign-extended here; the 0xffff mask below keeps a negative value
                // out of the flag bit.
                long shortBits = shortValue;
                EmojiMetadataHolder flagHolder;
                long flag;
                if (dataIndex < holderCount && (flagHolder = holders[dataIndex]) != null) {
                    EmojiMetadataTable table = flagHolder.getTable();
                    int offset = table.fieldOffset(6);
                    // Any nonzero byte in field slot 6 sets the flag.
                    if (offset != 0 && ((ByteBuffer) table.bb).get(offset + table.bbPos) != 0) {
                        flag = 1L;
                    } else {
                        flag = 0L;
                    }
                } else {
                    list.readInto(scratch, dataIndex);
                    int offset = scratch.fieldOffset(6);
                    if (offset == 0 || ((ByteBuffer) scratch.bb).get(offset + scratch.bbPos) == 0) {
                        flag = 0L;
                    } else {
                        flag = 1L;
                    }
                }
                node = node | (shortBits & 0xffffL) << 32 | flag << 48;
            }
            ((long[]) this.target)[this.position++] = node;
            // One long per edge follows right after the node long.
            for (int child = 0; child < childCount; child++) {
                int slot = scratchOffset + (child << 2);
                int[] array = (int[]) ranges.array;
                // Edge: codepoint in the high 32 bits, child position masked to the low 32 before
                // the OR.
                long edge = (long) array[slot] << 32 | array[slot + 3] & 0xffffffffL;
                ((long[]) this.target)[this.position++] = edge;
            }
            return nodePosition;
        }
        Errors.fail(MessageFormatter.concat("MetadataRepo dataIndex overflow: ", dataIndex,
                ". Flat Trie serialization supports at most 65,534 emojis."));
        return 0;
    }

    /// Returns the codepoint at [depth] of the entry at [index].
    public final int codepointOf(int index, int depth, EmojiMetadataEntry scratch) {
        // Holder slots past capacity or left null fall back to reading the list into scratch,
        // which overwrites whatever scratch held.
        if (index < this.capacity) {
            EmojiMetadataHolder holder = ((EmojiMetadataHolder[]) this.buffer)[index];
            if (holder != null) {
                return holder.getTable().codepointAt(depth);
            }
        }
        ((EmojiMetadataList) this.source).readInto(scratch, index);
        return scratch.codepointAt(depth);
    }

    public final float getFloatAttribute(TypedArray array, String name, int index, float defaultValue) {
        // When the parser lacks the attribute, the default is returned without reading the array.
        float value = XmlAttributes.hasAttribute((XmlResourceParser) this.source, name) ? array.getFloat(index, defaultValue)
                : defaultValue;
        // Configuration bits are collected whether or not the attribute was present.
        setFlags(array.getChangingConfigurations());
        return value;
    }

    public final void readEntry(Context context, XmlResourceParser parser) {
        XmlEntry entry = new XmlEntry();
        int attributeCount = parser.getAttributeCount();
        // Only the first attribute named id is used; the method returns right after storing its
        // entry and stores nothing when none is found.
        for (int i = 0; i < attributeCount; i++) {
            String attributeName = parser.getAttributeName(i);
            String attributeValue = parser.getAttributeValue(i);
            if (attributeName != null && attributeValue != null && "id".equals(attributeName)) {
                int identifier;
                // With a slash, the text after the first one is looked up as an id resource in the
                // app's own package.
                if (attributeValue.contains("/")) {
                    String name = attributeValue.substring(attributeValue.indexOf('/') + 1);
                    identifier = context.getResources().getIdentifier(name, "id", context.getPackageName());
                } else {
                    identifier = -1;
                }
                // Without a matching resource, the id is parsed from the text after the first character
                int id = identifier == -1 && attributeValue.length() > 1 ? Integer.parseInt(attributeValue.substring(1))
                        : identifier;
                // The entry reads its remaining data from the parser before being stored;
                // SparseArray.put replaces any earlier entry with the same id.
                entry.load(context, parser);
                ((SparseArray) this.target).put(id, entry);
                return;
            }
        }
    }
}
