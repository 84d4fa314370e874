/*
 * An immutable pair of a value, handled through FloatPair, and a time in milliseconds. The plus
 * method merges two deltas. The equals, hashCode and toString methods work on both fields, and
 * toString always reports shouldApplyImmediately as false.
 */
package unnamed;

public final class MouseWheelScrollDelta {
    public final long value;
    public final long timeMillis;

    public MouseWheelScrollDelta(long value, long timeMillis) {
        this.value = value;
        this.timeMillis = timeMillis;
    }

    /**
     * Adds the values with FloatPair.plus and keeps the later of the two times. For example, times
     * 100 and 250 give a sum with time 250.
     */
    public final MouseWheelScrollDelta plus(MouseWheelScrollDelta mouseWheelScrollDelta) {
        return new MouseWheelScrollDelta(FloatPair.plus(this.value, mouseWheelScrollDelta.value), Math.max(this.timeMillis, mouseWheelScrollDelta.timeMillis));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MouseWheelScrollDelta) {
            MouseWheelScrollDelta mouseWheelScrollDelta = (MouseWheelScrollDelta) obj;
            // Values are compared through FloatPair.isEqual, and times by exact equality.
            if (FloatPair.isEqual(this.value, mouseWheelScrollDelta.value) && this.timeMillis == mouseWheelScrollDelta.timeMillis) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The constant 1237 is added for every instance, so only value and timeMillis vary the
        // hash.
        return (Long.hashCode(this.timeMillis) + (Long.hashCode(this.value) * 31)) * 31 + 1237;
    }

    @Override
    public final String toString() {
        return "MouseWheelScrollDelta(value=" + FloatPair.asString(this.value) + ", timeMillis=" + this.timeMillis + ", shouldApplyImmediately=false)";
    }
}
