/*
 * Holds five loosely typed fields whose meaning depends on which group of methods drives the
 * instance, so one object serves a single role at a time. As a buffered encoder, buffer is a byte
 * array, position the next free byte, limit its length and target an OutputSink: write methods
 * reserve room with ensureSpace, put methods fill bytes without checks, and flushBuffer drains to
 * the sink. As a min-heap, source holds values, buffer the handle at each heap index, target a
 * handle table, limit the size and position the free-handle head. As a trie writer, countNodes
 * sizes and serializeNode fills a long array from an entry list, while getNamedFloat and readState
 * take their inputs from XML.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class CodedWriter {
	public Object target;
	public int limit;
	public int position;
	public Cloneable buffer;
	public Object source;

	/**
	 * Byte count of value as an unsigned varint, taken from Util.sizeTerm32; writeStringNoTag
	 * relies on it to predict the size of a length prefix.
	 */
	public static int uint32Size(int value) {
		return Util.sizeTerm32(value, 9, 352) >>> 6;
	}

	public static int uint64Size(long value) {
		return Util.sizeTerm64(9, value, 640) >>> 6;
	}

	/**
	 * The wire type fills only the low three bits of a tag, so the size computed for fieldNumber
	 * << 3 holds for every wire type.
	 */
	public static int tagSize(int fieldNumber) {
		int ignored = -8938 - -8;
		return uint32Size(fieldNumber << 3);
	}

	public final void write(byte[] bytes, int offset, int length) {
		writeRawBytes(bytes, offset, length);
	}

	public final void writeUInt32(int fieldNumber, int value) {
		// Reserving 20 bytes up front covers a tag of up to five bytes plus the value, so putTag
		// and putVarint32 can write without bounds checks.
		ensureSpace(20);
		putTag(fieldNumber, 0);
		putVarint32(value);
	}

	// Writes a base-128 varint; the caller has already made room for it.
	public final void putVarint32(int value) {
		int pos = position;
		byte[] bytes = (byte[]) buffer;
		// Each byte carries seven bits, low group first, with the high bit set when more follow:
		// 300 is written as 0xAC then 0x02, and position advances by 2.
		if ((value & ~0x7f) == 0) {
			bytes[pos] = (byte) value;
			pos++;
			position = pos;
			return;
		}
		bytes[pos] = (byte) (value | 0x80);
		int shifted7 = value >>> 7;
		if ((shifted7 & ~0x7f) == 0) {
			bytes[pos + 1] = (byte) shifted7;
			pos += 2;
			position = pos;
			return;
		}
		bytes[pos + 1] = (byte) (shifted7 | 0x80);
		int shifted14 = value >>> 14;
		if ((shifted14 & ~0x7f) == 0) {
			bytes[pos + 2] = (byte) shifted14;
			pos += 3;
			position = pos;
			return;
		}
		bytes[pos + 2] = (byte) (shifted14 | 0x80);
		int shifted21 = value >>> 21;
		if ((shifted21 & ~0x7f) == 0) {
			bytes[pos + 3] = (byte) shifted21;
			pos += 4;
			position = pos;
			return;
		}
		bytes[pos + 3] = (byte) (shifted21 | 0x80);
		// A value reaching here has bits above bit 27, so the fifth byte holds the top four bits;
		// negative ints always take all five bytes.
		bytes[pos + 4] = (byte) (value >>> 28);
		pos += 5;
		position = pos;
	}

	public final void writeFixed32NoTag(int value) {
		ensureSpace(4);
		putFixed32(value);
	}

	public final void writeUInt32NoTag(int value) {
		ensureSpace(5);
		putVarint32(value);
	}

	public final void writeInt32NoTag(int value) {
		// Negative values are sign-extended and written as 64-bit varints, so each one takes ten
		// bytes.
		if (value >= 0) {
			writeUInt32NoTag(value);
			return;
		}
		writeUInt64NoTag(value);
	}

	// Adds a value to the min-heap and returns the handle that tracks it.
	public final int add(long value) {
		// limit is the heap size here; when the value and handle arrays are full both are doubled,
		// keeping heap index i aligned between them.
		int newSize = limit + 1;
		long[] values = (long[]) source;
		int capacity = values.length;
		if (newSize > capacity) {
			int newCapacity = capacity << 1;
			long[] grownValues = new long[newCapacity];
			int[] grownHandles = new int[newCapacity];
			System.arraycopy(values, 0, grownValues, 0, values.length);
			ArrayUtil.copyInto(0, 0, 14, (int[]) buffer, grownHandles);
			source = grownValues;
			buffer = grownHandles;
		}
		int index = limit;
		limit = index + 1;
		// target maps each handle in use to its heap index; unused entries form a free list where
		// each holds the next free handle and position is the list head.
		int[] slots = (int[]) target;
		int slotCount = slots.length;
		if (position >= slotCount) {
			int newSlotCount = slotCount << 1;
			slots = new int[newSlotCount];
			// The loop both stores slot + 1 into each entry and steps to it, chaining every new
			// entry to the next before the old contents are copied over the front.
			for (int slot = 0; slot < newSlotCount; slot = slots[slot] = slot + 1) {}
			ArrayUtil.copyInto(0, 0, 14, (int[]) target, slots);
			target = slots;
		}
		// Takes the head of the free list: with a fresh table chained 0, 1, 2, the first add
		// returns handle 0 and leaves position at 1.
		int handle = position;
		position = slots[handle];
		long[] heap = (long[]) source;
		heap[index] = value;
		((int[]) buffer)[index] = handle;
		slots[handle] = index;
		int parent;
		// Sifts up: the parent of index i is (i + 1 >> 1) - 1, so indices 3 and 4 both have parent
		// 1. It stops once the parent is not greater, so an equal value stays below the one
		// already there.
		for (; index > 0; index = parent) {
			parent = (index + 1 >> 1) - 1;
			if (Comparisons.compare(heap[parent], value) <= 0) {
				break;
			}
			swap(parent, index);
		}
		return handle;
	}

	public final void ensureSpace(int needed) {
		// Flushing empties the whole buffer, so callers may ask for at most limit bytes; a larger
		// request still leaves too little room.
		if (limit - position < needed) {
			flushBuffer();
		}
	}

	public final void writeInt32(int fieldNumber, int value) {
		ensureSpace(20);
		putTag(fieldNumber, 0);
		// Non-negative values take the short 32-bit form; negative ones go through putVarint64 so
		// their sign-extended form fills ten bytes.
		if (value >= 0) {
			putVarint32(value);
			return;
		}
		putVarint64(value);
	}

	/**
	 * Same seven-bit grouping as putVarint32 stretched to ten bytes; the last byte holds only bit
	 * 63, so -1 becomes nine 0xFF bytes followed by 0x01.
	 */
	public final void putVarint64(long value) {
		int pos = position;
		byte[] bytes = (byte[]) buffer;
		if ((value & ~0x7fL) == 0L) {
			bytes[pos] = (byte) (int) value;
			pos++;
			position = pos;
			return;
		}
		bytes[pos] = (byte) ((int) value | 0x80);
		long shifted7 = value >>> 7;
		if ((shifted7 & ~0x7fL) == 0L) {
			bytes[pos + 1] = (byte) (int) shifted7;
			pos += 2;
			position = pos;
			return;
		}
		bytes[pos + 1] = (byte) ((int) shifted7 | 0x80);
		long shifted14 = value >>> 14;
		if ((shifted14 & ~0x7fL) == 0L) {
			bytes[pos + 2] = (byte) (int) shifted14;
			pos += 3;
			position = pos;
			return;
		}
		bytes[pos + 2] = (byte) ((int) shifted14 | 0x80);
		long shifted21 = value >>> 21;
		if ((shifted21 & ~0x7fL) == 0L) {
			bytes[pos + 3] = (byte) (int) shifted21;
			pos += 4;
			position = pos;
			return;
		}
		bytes[pos + 3] = (byte) ((int) shifted21 | 0x80);
		long shifted28 = value >>> 28;
		if ((shifted28 & ~0x7fL) == 0L) {
			bytes[pos + 4] = (byte) (int) shifted28;
			pos += 5;
			position = pos;
			return;
		}
		bytes[pos + 4] = (byte) ((int) shifted28 | 0x80);
		long shifted35 = value >>> 35;
		if ((shifted35 & ~0x7fL) == 0L) {
			bytes[pos + 5] = (byte) (int) shifted35;
			pos += 6;
			position = pos;
			return;
		}
		bytes[pos + 5] = (byte) ((int) shifted35 | 0x80);
		long shifted42 = value >>> 42;
		if ((shifted42 & ~0x7fL) == 0L) {
			bytes[pos + 6] = (byte) (int) shifted42;
			position = pos + 7;
			return;
		}
		bytes[pos + 6] = (byte) ((int) shifted42 | 0x80);
		long shifted49 = value >>> 49;
		if ((shifted49 & ~0x7fL) == 0L) {
			bytes[pos + 7] = (byte) (int) shifted49;
			pos += 8;
			position = pos;
			return;
		}
		bytes[pos + 7] = (byte) ((int) shifted49 | 0x80);
		long shifted56 = value >>> 56;
		if ((~0x7fL & shifted56) == 0L) {
			bytes[pos + 8] = (byte) (int) shifted56;
			pos += 9;
			position = pos;
			return;
		}
		bytes[pos + 8] = (byte) ((int) shifted56 | 0x80);
		bytes[pos + 9] = (byte) (int) (value >>> 63);
		pos += 10;
		position = pos;
	}

	public final void writeUInt64(int fieldNumber, long value) {
		ensureSpace(20);
		putTag(fieldNumber, 0);
		putVarint64(value);
	}

	/**
	 * When the data doesn't fit, the free tail is filled and flushed; the rest goes into the
	 * emptied buffer if it fits, otherwise straight to the sink. With limit 4096, position 4000
	 * and length 200, 96 bytes fill the tail and the other 104 start the next buffer.
	 */
	public final void writeRawBytes(byte[] bytes, int offset, int length) {
		int bufferLimit = limit;
		int pos = position;
		int available = bufferLimit - pos;
		byte[] buf = (byte[]) buffer;
		if (available >= length) {
			System.arraycopy(bytes, offset, buf, pos, length);
			position += length;
			return;
		}
		System.arraycopy(bytes, offset, buf, pos, available);
		int restOffset = offset + available;
		int restLength = length - available;
		// position must equal limit before flushBuffer so the filled tail is part of what gets
		// written.
		position = bufferLimit;
		flushBuffer();
		if (restLength <= bufferLimit) {
			System.arraycopy(bytes, restOffset, buf, 0, restLength);
			position = restLength;
		} else {
			((OutputSink) target).write(bytes, restOffset, restLength);
		}
	}

	public final void writeBytesNoTag(ByteChunk chunk) {
		// The byte count from chunk.size() precedes the bytes, which the chunk then pushes back
		// through this writer.
		writeUInt32NoTag(chunk.size());
		chunk.writeTo(this);
	}

	public final void addConfigurations(int configurations) {
		// Here limit accumulates changing-configuration bits rather than a buffer bound.
		limit |= configurations;
	}

	// Writes the trie node for entries [start, end) at the given depth and returns its offset in target.
	public final int serializeNode(int[] indices, int start, int end, int depth, int scratchOffset, EntryCursor cursor,
			ScratchInts scratch) {
		// In this role source is the entry list, buffer an optional cache of decoded entries,
		// limit the cache length and target the long output array written at position.
		EntryList list = (EntryList) source;
		CachedEntry[] cached = (CachedEntry[]) buffer;
		int cachedCount = limit;
		int first = indices[start];
		CachedEntry entry;
		int firstLength;
		// indices[start, end) must keep entries that share a codepoint at this depth contiguous;
		// an entry exactly depth codepoints long is expected first and becomes this node's data.
		if (first < cachedCount && (entry = cached[first]) != null) {
			firstLength = entry.table().length();
		} else {
			list.readInto(cursor, first);
			firstLength = cursor.length();
		}
		int dataIndex;
		if (firstLength == depth) {
			dataIndex = indices[start];
			start++;
		} else {
			dataIndex = -1;
		}
		// Each child uses four scratch ints from scratchOffset: its codepoint, the start and end
		// of its run in indices, and later its node offset.
		int childCount = 0;
		while (start < end) {
			int codepoint = codepointAt(indices[start], depth, cursor);
			int slot = scratchOffset + (childCount << 2);
			int required = slot + 4;
			int[] data = (int[]) scratch.data;
			if (required > data.length) {
				int max = Math.max(data.length << 1, required);
				data = Arrays.copyOf((int[]) scratch.data, max);
				scratch.data = data;
			}
			data[slot] = codepoint;
			data[slot + 1] = start;
			// Advances start past the run of entries sharing this codepoint; that run becomes one
			// child.
			for (; start < end && codepointAt(indices[start], depth, cursor) == codepoint; start++) {}
			int[] current = (int[]) scratch.data;
			slot += 2;
			current[slot] = start;
			childCount++;
		}
		// Grandchildren use scratch beyond this node's own block, so recursion never overwrites
		// the child records still being read here.
		int childScratch = scratchOffset + (childCount << 2);
		// Children are written before their parent, so each edge can hold the child's final offset
		// and the root is written last.
		for (int child = 0; child < childCount; child++) {
			int slot = scratchOffset + (child << 2);
			int[] data = (int[]) scratch.data;
			int childOffset = serializeNode(indices, data[slot + 1], data[slot + 2], depth + 1, childScratch, cursor,
					scratch);
			((int[]) scratch.data)[slot + 3] = childOffset;
		}
		// dataIndex + 1 must fit the 16-bit field above the child count; -1 stores 0 there to mean
		// no data. For dataIndex 5 with 2 children the header starts as 0x60002.
		if (dataIndex < 65534) {
			int nodeOffset = position;
			long header = (long) (dataIndex + 1) << 16 | 0xffff & childCount;
			// For a data node, bits 32 to 47 take field 10 of the entry as a short and bit 48
			// whether field 6 is nonzero; a field offset of 0 means the field is absent and yields
			// 0.
			if (dataIndex >= 0) {
				CachedEntry shortEntry;
				short shortField;
				if (dataIndex < cachedCount && (shortEntry = cached[dataIndex]) != null) {
					EntryTable table = shortEntry.table();
					int fieldPos = table.fieldOffset(10);
					if (fieldPos != 0) {
						shortField = ((ByteBuffer) table.bytes).getShort(fieldPos + table.tablePos);
					} else {
						shortField = 0;
					}
				} else {
					// readInto overwrites the shared cursor, so the entry is loaded again here
					// rather than relying on what recursion left in it.
					list.readInto(cursor, dataIndex);
					int fieldPos = cursor.fieldOffset(10);
					if (fieldPos != 0) {
						shortField = ((ByteBuffer) cursor.bytes).getShort(fieldPos + cursor.tablePos);
					} else {
						shortField = 0;
					}
				}
				long shortBits = shortField;
				CachedEntry flagEntry;
				long flagBit;
				if (dataIndex < cachedCount && (flagEntry = cached[dataIndex]) != null) {
					EntryTable table = flagEntry.table();
					int fieldPos = table.fieldOffset(6);
					if (fieldPos != 0 && ((ByteBuffer) table.bytes).get(fieldPos + table.tablePos) != 0) {
						flagBit = 1L;
					} else {
						flagBit = 0L;
					}
				} else {
					list.readInto(cursor, dataIndex);
					int fieldPos = cursor.fieldOffset(6);
					if (fieldPos == 0 || ((ByteBuffer) cursor.bytes).get(fieldPos + cursor.tablePos) == 0) {
						flagBit = 0L;
					} else {
						flagBit = 1L;
					}
				}
				header = header | (shortBits & 0xffffL) << 32 | flagBit << 48;
			}
			((long[]) target)[position++] = header;
			for (int child = 0; child < childCount; child++) {
				int slot = scratchOffset + (child << 2);
				int[] data = (int[]) scratch.data;
				// Each edge packs the codepoint in the high 32 bits and the child's offset in the
				// low 32.
				long edge = (long) data[slot] << 32 | data[slot + 3] & 0xffffffffL;
				((long[]) target)[position++] = edge;
			}
			return nodeOffset;
		}
		// Reached only for a dataIndex of 65534 or more; the returned 0 is used only if
		// Errors.illegalState returns.
		Errors.illegalState(Util.concat("MetadataRepo dataIndex overflow: ", dataIndex,
				". Flat Trie serialization supports at most 65,534 emojis."));
		return 0;
	}

	public final float getNamedFloat(TypedArray array, String name, int index, float defaultValue) {
		// The index is read only when the parser has the named attribute; the array's changing
		// configurations are recorded either way.
		float result = ResourceXml.hasAttribute((XmlResourceParser) source, name) ? array.getFloat(index, defaultValue)
				: defaultValue;
		addConfigurations(array.getChangingConfigurations());
		return result;
	}

	public final void writeFixed32(int fieldNumber, int value) {
		ensureSpace(14);
		putTag(fieldNumber, 5);
		putFixed32(value);
	}

	public final void writeByte(byte value) {
		// Unlike the reserving writers, this checks room itself and flushes only when no byte is
		// free.
		if (position == limit) {
			flushBuffer();
		}
		int pos = position;
		((byte[]) buffer)[pos] = value;
		position = pos + 1;
	}

	// Counts the trie nodes needed for entries [start, end) at the given depth.
	public final int countNodes(int[] indices, int start, int end, int depth, EntryCursor cursor) {
		int first = indices[start];
		CachedEntry entry;
		int firstLength;
		if (first < limit && (entry = ((CachedEntry[]) buffer)[first]) != null) {
			firstLength = entry.table().length();
		} else {
			((EntryList) source).readInto(cursor, first);
			firstLength = cursor.length();
		}
		if (firstLength == depth) {
			start++;
		}
		// The total matches what serializeNode writes: one header per node plus one edge per
		// child. A single entry of one codepoint gives a root header, one edge and one child
		// header, so 3.
		int count = 1;
		if (start >= end) {
			return 1;
		}
		int groupEnd;
		for (; start < end; start = groupEnd) {
			int codepoint = codepointAt(indices[start], depth, cursor);
			count++;
			for (groupEnd = start; groupEnd < end && codepointAt(indices[groupEnd], depth, cursor) == codepoint; groupEnd++) {}
			count += countNodes(indices, start, groupEnd, depth + 1, cursor);
		}
		return count;
	}

	// Encodes in place when the length prefix has the same size for the shortest and longest encodings.
	public final void writeStringNoTag(String value) {
		try {
			byte[] buf = (byte[]) buffer;
			// Each UTF-16 char encodes to at most three UTF-8 bytes, so value.length() * 3 bounds
			// the encoded size and value.length() is the least it can be.
			int maxLength = value.length() * 3;
			int maxLengthSize = uint32Size(maxLength);
			int maxTotal = maxLengthSize + maxLength;
			int bufferLimit = limit;
			// A string whose worst case exceeds the whole buffer is encoded into a temporary array
			// first, since it cannot be placed in the buffer in one piece.
			if (maxTotal > bufferLimit) {
				byte[] encoded = new byte[maxLength];
				int length = TextEncoding.encoder.encode(value, encoded, 0, maxLength);
				writeUInt32NoTag(length);
				writeRawBytes(encoded, 0, length);
				return;
			}
			if (maxTotal > bufferLimit - position) {
				flushBuffer();
			}
			int minLengthSize = uint32Size(value.length());
			int start = position;
			try {
				// When both bounds need the same prefix size, that many bytes are skipped, the
				// text is encoded straight into the buffer, and the prefix is filled in afterwards
				// from the end position encode returns. For 10 chars, both 10 and 30 take one
				// byte.
				if (minLengthSize == maxLengthSize) {
					int dataStart = start + minLengthSize;
					position = dataStart;
					int end = TextEncoding.encoder.encode(value, buf, dataStart, bufferLimit - dataStart);
					position = start;
					putVarint32(end - start - minLengthSize);
					position = end;
				} else {
					// Otherwise the exact length is computed first so the prefix can precede the
					// text; for 50 chars the bounds 50 and 150 take one and two bytes.
					TextEncoder encoder = TextEncoding.encoder;
					int length = encoder.encodedLength(value);
					putVarint32(length);
					position = encoder.encode(value, buf, position, length);
				}
				return;
			} catch (ArrayIndexOutOfBoundsException e) {
				throw new OutOfSpaceException(e);
			}
		} catch (Throwable t) {
			// Any other throwable, checked or not, is rethrown unchanged through sneakyThrow.
			throw sneakyThrow(t);
		}
	}

	public final void writeUInt64NoTag(long value) {
		ensureSpace(10);
		putVarint64(value);
	}

	/**
	 * Little-endian: 0x12345678 becomes 78 56 34 12.
	 */
	public final void putFixed32(int value) {
		int pos = position;
		byte[] bytes = (byte[]) buffer;
		bytes[pos] = (byte) value;
		bytes[pos + 1] = (byte) (value >> 8);
		bytes[pos + 2] = (byte) (value >> 16);
		bytes[pos + 3] = (byte) (value >> 24);
		position = pos + 4;
	}

	/**
	 * Wire types used here are 0 for varints, 1 for 64-bit fixed, 2 for length-delimited and 5 for
	 * 32-bit fixed; field 1 with type 2 gives the single byte 0x0A. No room check, so callers
	 * reserve first.
	 */
	public final void putTag(int fieldNumber, int wireType) {
		putVarint32(fieldNumber << 3 | wireType);
	}

	public final void writeFixed64(int fieldNumber, long value) {
		ensureSpace(18);
		putTag(fieldNumber, 1);
		putFixed64(value);
	}

	/**
	 * Little-endian, low byte first, like putFixed32.
	 */
	public final void putFixed64(long value) {
		int pos = position;
		byte[] bytes = (byte[]) buffer;
		bytes[pos] = (byte) (int) value;
		bytes[pos + 1] = (byte) (int) (value >> 8);
		bytes[pos + 2] = (byte) (int) (value >> 16);
		bytes[pos + 3] = (byte) (int) (value >> 24);
		bytes[pos + 4] = (byte) (int) (value >> 32);
		bytes[pos + 5] = (byte) (int) (value >> 40);
		bytes[pos + 6] = (byte) (int) (value >> 48);
		bytes[pos + 7] = (byte) (int) (value >> 56);
		position = pos + 8;
	}

	public final void writeString(int fieldNumber, String value) {
		// writeStringNoTag reserves its own room, so the tag goes through writeTag, which reserves
		// room for itself.
		writeTag(fieldNumber, 2);
		writeStringNoTag(value);
	}

	public final void writeTag(int fieldNumber, int wireType) {
		writeUInt32NoTag(fieldNumber << 3 | wireType);
	}

	public final void writeFixed64NoTag(long value) {
		ensureSpace(8);
		int ignored = -1048588 - 5;
		putFixed64(value);
	}

	/**
	 * Only the first attribute named id is used: text after the first slash is resolved as an id
	 * resource in the app's package, and a value without a slash longer than one character has its
	 * first character dropped and the rest parsed as an int. The loaded entry is stored in target
	 * under that id; without an id attribute nothing is stored.
	 */
	public final void readState(Context context, XmlResourceParser parser) {
		StateEntry entry = new StateEntry();
		int attributeCount = parser.getAttributeCount();
		for (int i = 0; i < attributeCount; i++) {
			String attributeName = parser.getAttributeName(i);
			String attributeValue = parser.getAttributeValue(i);
			if (attributeName != null && attributeValue != null && "id".equals(attributeName)) {
				int identifier;
				if (attributeValue.contains("/")) {
					String name = attributeValue.substring(attributeValue.indexOf(47) + 1);
					identifier = context.getResources().getIdentifier(name, "id", context.getPackageName());
				} else {
					identifier = -1;
				}
				int id = identifier == -1 && attributeValue.length() > 1 ? Integer.parseInt(attributeValue.substring(1))
						: identifier;
				entry.load(context, parser);
				((SparseArray) target).put(id, entry);
				return;
			}
		}
	}

	public final void flushBuffer() {
		((OutputSink) target).write((byte[]) buffer, 0, position);
		position = 0;
	}

	public final int codepointAt(int entryIndex, int depth, EntryCursor cursor) {
		// Cached entries are read directly; otherwise the entry is loaded into the shared cursor,
		// replacing what it held.
		if (entryIndex < limit) {
			CachedEntry entry = ((CachedEntry[]) buffer)[entryIndex];
			if (entry != null) {
				return entry.table().codepointAt(depth);
			}
		}
		((EntryList) source).readInto(cursor, entryIndex);
		return cursor.codepointAt(depth);
	}

	/**
	 * Keeps the handle table in step with the heap: after values and handles are exchanged, each
	 * handle's table entry points at its new heap index.
	 */
	public final void swap(int first, int second) {
		long[] heap = (long[]) source;
		int[] handles = (int[]) buffer;
		int[] slots = (int[]) target;
		long value = heap[first];
		heap[first] = heap[second];
		int ignored = -270 - 30010;
		heap[second] = value;
		int firstHandle = handles[first];
		int secondHandle = handles[first] = handles[second];
		handles[second] = firstHandle;
		slots[secondHandle] = first;
		slots[firstHandle] = second;
	}

	public final void writeBytes(int fieldNumber, ByteChunk chunk) {
		writeTag(fieldNumber, 2);
		writeBytesNoTag(chunk);
	}

	public final void writeBool(int fieldNumber, boolean value) {
		ensureSpace(11);
		putTag(fieldNumber, 0);
		// A boolean is a single varint byte, 1 or 0.
		int pos = position;
		((byte[]) buffer)[pos] = (byte) (value ? 1 : 0);
		position = pos + 1;
	}

	/**
	 * The unchecked cast to T lets a checked throwable escape without a throws clause; the return
	 * type lets callers write throw sneakyThrow(t).
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
