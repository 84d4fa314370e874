/*
 * Message class holding start and end times, a count, a size, a duration, an offset, a name and a
 * repeated list of SettingsMessage6 items. Each setter stores its value and sets that field's bit
 * in bitField0, and the has methods test those bits. Every list edit first calls
 * ensureItemsMutable, so a list whose ギ flag is false is replaced by a copy before it changes. 讟
 * maps a method index to schema data, new instances, a builder, the default or the result of
 * fp0.鷦.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class MediaEntry extends fp0 {
    private long startTime;
    private long endTime;
    private int count;
    private long size;
    private long duration;
    private long offset;
    private String name = "";
    private tp0 items = mq0.鬺;
    /**
     * Presence bits: 1 name, 2 startTime, 4 endTime, 8 count, 16 offset, 32 duration, 64 size.
     */
    private int bitField0;

    private static final MediaEntry DEFAULT_INSTANCE;

    static {
        MediaEntry defaultInstance = new MediaEntry();
        DEFAULT_INSTANCE = defaultInstance;
        fp0.鱕(MediaEntry.class, defaultInstance);
    }

    /**
     * Calls 躠 on the shared default instance and casts the result.
     */
    public static MediaEntryBuilder newBuilder() {
        return (MediaEntryBuilder) DEFAULT_INSTANCE.躠();
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String value) {
        // A null value throws before the bits or the name change, so a failed call leaves the
        // message untouched.
        Objects.requireNonNull(value);
        this.bitField0 |= 1;
        this.name = value;
    }

    public final boolean hasCount() {
        return (this.bitField0 & 8) != 0;
    }

    public final int getCount() {
        return this.count;
    }

    public final boolean hasEndTime() {
        return (this.bitField0 & 4) != 0;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final void setEndTime(long value) {
        this.bitField0 |= 4;
        this.endTime = value;
    }

    public final boolean hasStartTime() {
        return (this.bitField0 & 2) != 0;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final void setStartTime(long value) {
        this.bitField0 |= 2;
        this.startTime = value;
    }

    public final boolean hasSize() {
        return (this.bitField0 & 64) != 0;
    }

    public final long getSize() {
        return this.size;
    }

    public final void setSize(long value) {
        this.bitField0 |= 64;
        this.size = value;
    }

    public final boolean hasDuration() {
        return (this.bitField0 & 32) != 0;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final void setDuration(long value) {
        this.bitField0 |= 32;
        this.duration = value;
    }

    public final void setOffset(long value) {
        this.bitField0 |= 16;
        this.offset = value;
    }

    /**
     * Returns the current backing list, not a copy. After ensureItemsMutable or clearItems swaps
     * the field, a list obtained earlier no longer reflects later edits.
     */
    public final List getItemsList() {
        return this.items;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final SettingsMessage6 getItem(int index) {
        return (SettingsMessage6) this.items.get(index);
    }

    public final void setItem(int index, SettingsMessage6 value) {
        this.ensureItemsMutable();
        this.items.set(index, value);
    }

    public final void addItem(SettingsMessage6 value) {
        Objects.requireNonNull(value);
        this.ensureItemsMutable();
        this.items.add(value);
    }

    public final void addAllItems(Iterable values) {
        this.ensureItemsMutable();
        // dp0.闥 appends the values into items only after the list has been made mutable.
        dp0.闥(values, this.items);
    }

    public final void ensureItemsMutable() {
        // Swaps a non-mutable list for a copy with doubled capacity before changing it.
        tp0 protoList = this.items;
        if (!((go0) protoList).ギ) {
            // Shifting left by one doubles the size: a list of 3 passes 6 to 蘩, and an empty list
            // passes 0.
            this.items = protoList.蘩(protoList.size() << 1);
        }
    }

    public final void clearItems() {
        // The field is reset to mq0.鬺 instead of being cleared in place, so a list returned
        // earlier by getItemsList keeps its elements.
        this.items = mq0.鬺;
    }

    public final void removeItem(int index) {
        this.ensureItemsMutable();
        this.items.remove(index);
    }

    @Override
    public final Object 讟(int methodIndex) {
        // The index is shifted down by one: 3 gives an nq0 built over the default with an array
        // naming SettingsMessage6, 4 a new entry, 5 a MediaEntryBuilder, 6 the default and 7 fp0.鷦
        // for this class. Anything else returns null.
        switch (methodIndex - 1) {
            case 2:
                Object[] objArr = {"", "", SettingsMessage6.class, "", "", "", "", "", "", ""};
                return new nq0(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new MediaEntry();
            case 4:
                return new MediaEntryBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return fp0.鷦(MediaEntry.class);
            default:
                return null;
        }
    }
}
