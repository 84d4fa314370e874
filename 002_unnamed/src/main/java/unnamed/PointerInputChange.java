/*
 * Holds one pointer's state for a single input event, both current and previous, along with flags
 * that record whether the change has been consumed. When parent is set, consume and isConsumed
 * forward to it recursively, so a chain of changes shares the flags of its root; otherwise the
 * change writes or reads its own consumed and pendingConsumed. The longer constructor builds on
 * the shorter one and then fills in historical samples and the original event time. The shorter
 * one leaves historical null and originalUptimeMillis zero, and getHistorical turns that null into
 * an empty list.
 */
package unnamed;

import java.util.List;

public final class PointerInputChange {
    public final long id;

    public final long uptimeMillis;

    /**
     * Packed into one long; toString renders it with OffsetFormatter, as it does previousPosition,
     * scrollDelta and panOffset.
     */
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptimeMillis;

    public final long previousPosition;
    public final boolean previousPressed;

    /**
     * Both this and pendingConsumed start from isInitiallyConsumed, and isConsumed is true when
     * either one is set.
     */
    public boolean consumed;
    /**
     * When non-null, consumption is written to and read from this change instead of the own flags.
     */
    public PointerInputChange parent;

    public boolean pendingConsumed;

    /**
     * The constructor narrows the int type to a byte, so only its low eight bits are kept.
     */
    public final byte type;

    /**
     * May be null; read it through getHistorical, which substitutes an empty list.
     */
    public List historical;

    public final long scrollDelta;

    public final float scaleFactor;

    public final long panOffset;

    /**
     * Left at zero by the shorter constructor and set only by the longer one.
     */
    public long originalUptimeMillis;

    /**
     * Delegates every shared field to the shorter constructor first, so historical and
     * originalUptimeMillis are the only fields set here.
     */
    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, boolean isInitiallyConsumed, int type, List historical, long scrollDelta, float scaleFactor, long panOffset, long originalEventUptime) {
        this(id, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition, previousPressed, isInitiallyConsumed, type, scrollDelta, scaleFactor, panOffset);
        this.historical = historical;
        this.originalUptimeMillis = originalEventUptime;
    }

    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, boolean isInitiallyConsumed, int type, long scrollDelta, float scaleFactor, long panOffset) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.type = (byte) type;
        this.scrollDelta = scrollDelta;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        this.originalUptimeMillis = 0L;
        this.consumed = isInitiallyConsumed;
        this.pendingConsumed = isInitiallyConsumed;
    }

    /**
     * Walks up the parent chain and sets both flags only on the root, so a change that has a
     * parent keeps its own flags unchanged.
     */
    public final void consume() {
        PointerInputChange pointerInputChange = this.parent;
        if (pointerInputChange == null) {
            this.consumed = true;
            this.pendingConsumed = true;
        } else if (pointerInputChange != null) {
            pointerInputChange.consume();
        }
    }

    public final boolean isConsumed() {
        PointerInputChange pointerInputChange = this.parent;
        // Like consume, the answer comes from the root of the parent chain, so a child reports
        // true once any change in that chain has been consumed.
        return pointerInputChange != null ? pointerInputChange.isConsumed() : this.consumed || this.pendingConsumed;
    }

    public final List getHistorical() {
        List list = this.historical;
        return list == null ? EmptyLists.EMPTY_LIST : list;
    }

    @Override
    public final String toString() {
        String idText = PointerIds.format(this.id);
        String positionText = OffsetFormatter.format(this.position);
        String previousPositionText = OffsetFormatter.format(this.previousPosition);
        // Reports isConsumed rather than the consumed field, so the text reflects the parent's
        // state.
        boolean consumedNow = isConsumed();
        String typeText = PointerTypes.nameOf(this.type);
        List historical = getHistorical();
        String scrollDeltaText = OffsetFormatter.format(this.scrollDelta);
        String panOffsetText = OffsetFormatter.format(this.panOffset);
        // The last separator, the formatted pan offset and the closing parenthesis are handed to
        // HashUtils.finish together with the builder instead of being appended here.
        return HashUtils.finish(new StringBuilder("PointerInputChange(id=").append(idText)
                .append(", uptimeMillis=").append(this.uptimeMillis)
                .append(", position=").append(positionText).append(", pressed=").append(this.pressed)
                .append(", pressure=").append(this.pressure)
                .append(", previousUptimeMillis=").append(this.previousUptimeMillis)
                .append(", previousPosition=").append(previousPositionText)
                .append(", previousPressed=").append(this.previousPressed)
                .append(", isConsumed=").append(consumedNow).append(", type=").append(typeText)
                .append(", historical=").append(historical).append(", scrollDelta=").append(scrollDeltaText)
                .append(", scaleFactor=").append(this.scaleFactor), ", panOffset=", panOffsetText, ")");
    }
}
