/*
 * Immutable value that pairs an item with a start..end range and a tag string. Equality and
 * hashing cover all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TaggedRange {

    public final Object item;
    public final int start;
    public final int end;
    public final String tag;
    
    public TaggedRange(int start, int end, Object item) {
    	this(item, start, end, "");
    }

	public TaggedRange(Object item, int start, int end, String tag) {
		this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
        // The fields are assigned before the check. A start equal to end passes, so empty ranges
        // are allowed.
        if (!(this.start <= this.end)) {
        	Preconditions.checkArgument("Reversed range is not supported");
        }
	}

	/**
	 * Bit 1 of copyFlags keeps the original item instead of the item argument, and bit 4 keeps the
	 * original end instead of the end argument. start and tag always come from the original.
	 * Example: copy(r, x, 9, 1) gives r.item, r.start, 9, r.tag.
	 */
	public static TaggedRange copy(TaggedRange tag, Object item, int end, int copyFlags) {
		Object newItem = item;
		if ((copyFlags & 1) != 0) {
			newItem = tag.item;
		}
		int start = tag.start;
		if ((copyFlags & 4) != 0) {
			end = tag.end;
		}
		String TAG = tag.tag;
		return new TaggedRange(newItem, start, end, TAG);
	}
	
	public final boolean equals(final Object o) {
		if (this != o) {
			if (o instanceof TaggedRange) {
				final TaggedRange tag = (TaggedRange) o;
				// Items and tags are compared with a null-safe equality check, and start and end
				// by value.
				if (!(Intrinsics.areEqual(item, tag.item))) {
					return false;
				}
				if (start != tag.start) {
					return false;
				}
				if (end != tag.end) {
					return false;
				}
				if (!(Intrinsics.areEqual(this.tag, tag.tag))) {
					return false;
				}
			} else {
				return false;
			}
		}
		return true;
	}

	public final int hashCode() {
		final Object item = this.item;
		// A null item hashes as 0. tag must not be null here, or tag.hashCode() throws.
		int hash = item != null ? item.hashCode() : 0;
		hash *= 31;
		hash = HashCombiner.combine(start, hash, 31);
		hash = HashCombiner.combine(end, hash, 31);
		hash += tag.hashCode();
		return hash;
	}

	public final String toString() {
		final StringBuilder item = new StringBuilder("Range(item=");
		item.append(this.item);
		item.append(", start=");
		item.append(start);
		item.append(", end=");
		item.append(end);
		item.append(", tag=");
		item.append(tag);
		item.append(")");
		return item.toString();
	}

}
