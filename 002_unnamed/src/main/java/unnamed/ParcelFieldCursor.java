/*
 * Writes and reads keyed fields in a Parcel, each headed by a size int and a key int. beginField
 * patches the previous field's size and writes the next header. findField walks the headers from
 * position toward endPos. copy makes a nested cursor with a deeper prefix over the same parcel and
 * maps.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelFieldCursor extends CursorBase {
    public final Parcel parcel;
    /**
     * Read offset of the next unread header; findField advances it by each field's stored size.
     */
    public int position;
    public final String prefix;
    public final int startPos;
    public final int endPos;

    public int lastKey;

    public int currentKey;

    /**
     * Maps each started key to the parcel offset of its size slot, so that slot can be patched
     * later.
     */
    public final SparseIntArray offsets;

    public ParcelFieldCursor(final Parcel parcel) {
        // Covers the parcel from its current data position to its data size, with an empty prefix
        // and fresh maps.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(0), new ArrayMap(0), new ArrayMap(0));
    }

    public ParcelFieldCursor(final Parcel parcel, final int startPos, final int endPos, final String prefix, final ArrayMap arrayMap, final ArrayMap arrayMap2, final ArrayMap arrayMap3) {
        super(arrayMap, arrayMap2, arrayMap3);
        this.offsets = new SparseIntArray();
        this.currentKey = -1;
        this.lastKey = -1;
        this.parcel = parcel;
        this.startPos = startPos;
        this.endPos = endPos;
        this.position = startPos;
        this.prefix = prefix;
    }

    @Override
    public final void beginField(final int n) {
        final int currentKey = this.currentKey;
        final SparseIntArray offsets = this.offsets;
        final Parcel parcel = this.parcel;
        if (currentKey >= 0) {
            final int value = offsets.get(this.currentKey);
            final int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(value);
            // The size covers both header and body: a field begun at 100 and followed by another
            // at 120 gets size 20.
            parcel.writeInt(dataPosition - value);
            parcel.setDataPosition(dataPosition);
        }
        this.currentKey = n;
        offsets.put(n, parcel.dataPosition());
        // Placeholder size, overwritten when the next field begins.
        parcel.writeInt(0);
        parcel.writeInt(n);
    }

    @Override
    public final boolean findField(final int n) {
        final int position = this.position;
        final int endPos = this.endPos;
        boolean b = false;
        if (position < endPos) {
            if (this.lastKey == n) {
                return true;
            }
            // Keys compare as decimal strings, so fields must appear in that order. For example,
            // "10" sorts before "9", and the initial -1 sorts before any digit.
            if (String.valueOf(this.lastKey).compareTo(String.valueOf(n)) > 0) {
                return false;
            }
            final int position2 = this.position;
            final Parcel parcel = this.parcel;
            parcel.setDataPosition(position2);
            final int int1 = parcel.readInt();
            this.lastKey = parcel.readInt();
            // Adding the stored size lands on the next header, because the size includes both
            // header ints.
            this.position += int1;
            return this.findField(n);
        }
        else {
            if (this.lastKey == n) {
                b = true;
            }
            return b;
        }
    }

    @Override
    public final ParcelFieldCursor copy() {
        final Parcel parcel = this.parcel;
        final int dataPosition = parcel.dataPosition();
        int endPos;
        // When nothing has been read yet, the child ends where this cursor ends; otherwise it ends
        // at the current read offset.
        if (this.position == this.startPos) {
            endPos = this.endPos;
        }
        else {
            endPos = this.position;
        }
        final String indentedPrefix = HashUtils.appendIndent(new StringBuilder(), this.prefix, "  ");
        return new ParcelFieldCursor(parcel, dataPosition, endPos, indentedPrefix, this.firstMap, this.secondMap, this.thirdMap);
    }
}
