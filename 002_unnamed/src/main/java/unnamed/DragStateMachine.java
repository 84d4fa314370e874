/*
 * Tracks a drag gesture as a small state machine. The state field points to one of several reused
 * state objects, and getLabel reports it as text. Pointer moves and releases feed a velocity
 * tracker with positions corrected for how far the host's root has shifted, and events are posted
 * back to the host. State objects and the fling animation are created lazily and reused, reset on
 * each transition rather than replaced.
 */
package unnamed;

public final class DragStateMachine implements ResultProvider3 {
    public FlagState idleState;
    public final GestureHost layoutInfo;
    public FlingAnimation2 scrollAnimation;
    public SessionState2 scrollState;
    /**
     * getLabel maps a FlagState to idle or waiting by its selected flag. It maps SessionState2 and
     * LongPressState to waiting, RecognizedState to recognized, and anything else, including null,
     * to idle.
     */
    public CommonUtils3 state;
    public LongPressState longPressState;
    public RecognizedState recognizedState;
    public VelocityTracker velocityTracker;
    /**
     * Accumulated root shift, added to each pointer coordinate fed to the velocity tracker;
     * onRelease clears it to 0.
     */
    public long _lastEventOffsetX = 0;
    // two packed NaN floats, marks the offset as not yet known
    public long _lastTotalOffsetX = 9205357640488583168L;

    public DragStateMachine(GestureHost host) {
        this.layoutInfo = host;
    }

    /**
     * Moves to the scroll-waiting state with the given pointer and time, reusing scrollState and
     * scrollAnimation.
     */
    public static void startFling(DragStateMachine dragStateMachine, PointerState pointer, long j, long j2, int i) {
        // Bit 4 of i means j2 was omitted, so it falls back to 0; i = 4 ignores the passed j2.
        if ((i & 4) != 0) {
            j2 = 0;
        }
        GestureHost host = dragStateMachine.layoutInfo;
        SessionState2 scrollState = dragStateMachine.scrollState;
        if (scrollState == null) {
            scrollState = new SessionState2();
            scrollState.Event = null;
            scrollState.TimeStamp = Long.MAX_VALUE;
            scrollState.first = false;
            dragStateMachine.scrollState = scrollState;
        }
        scrollState.Event = pointer;
        scrollState.TimeStamp = j;
        FlingAnimation2 flingAnimation2 = dragStateMachine.scrollAnimation;
        Orientation orientation = host.orientation;
        // Reuses the animation when present, updating its orientation and start position;
        // otherwise it creates one from the host orientation.
        if (flingAnimation2 == null) {
            dragStateMachine.scrollAnimation = new FlingAnimation2(orientation);
        } else {
            flingAnimation2.orientation = orientation;
            flingAnimation2.startPosition = j2;
        }
        scrollState.first = false;
        dragStateMachine.state = scrollState;
    }

    @Override
    public final String getLabel() {
        CommonUtils3 commonUtils3 = this.state;
        if (!(commonUtils3 instanceof FlagState)) {
            return (commonUtils3 instanceof SessionState2 ? true : commonUtils3 instanceof LongPressState) ? "waiting" : commonUtils3 instanceof RecognizedState ? "recognized" : "idle";
        }
        return ((FlagState) commonUtils3).selected ? "waiting" : "idle";
    }

    @Override
    public final Orientation getOrientation() {
        return this.layoutInfo.orientation;
    }

    /**
     * Records the root's movement. It then feeds the pointer to the velocity tracker and posts a
     * TimedFlag when the move delta j is large enough along the drag axis.
     */
    public final void onMove(PointerState pointer, PointerScope scope, long j) {
        GestureHost host = this.layoutInfo;
        long timestampOr = GlanceWidgetUtils.findRootNode(AdSdkInitializer.getRoot(host)).getTimestampOr(0L);
        // Adds the root shift only when a previous reading exists (not the NaN marker) and has
        // changed; a previous 10 and a current 14 add 4 to _lastEventOffsetX.
        if (!FloatPair.equalsLong(this._lastTotalOffsetX, 9205357640488583168L) && !FloatPair.equalsLong(timestampOr, this._lastTotalOffsetX)) {
            this._lastEventOffsetX = FloatPair.plus(this._lastEventOffsetX, FloatPair.minus(timestampOr, this._lastTotalOffsetX));
        }
        // Stored on every move, so the next move measures only the new shift.
        this._lastTotalOffsetX = timestampOr;
        // only track movement of more than 2 px along the drag axis
        if (Math.abs(Float.intBitsToFloat((int) (host.orientation == Orientation.Vertical ? j & 4294967295L : j >> 32))) > 2.0f) {
            // getVelocityTracker throws if onRelease has not yet created the tracker. The axis
            // component was read from j's low 32 bits when vertical and its high 32 bits
            // otherwise.
            VelocityTracker velocityTracker = getVelocityTracker();
            Orientation orientation = host.orientation;
            long j2 = this._lastEventOffsetX;
            long pointerCoordinate = Preconditions6.pointerCoordinate(pointer, orientation, scope);
            long timestamp = pointer.timestamp;
            long plus = FloatPair.plus(pointerCoordinate, j2);
            velocityTracker.impl.addDataPoint(timestamp, plus);
            host.postEvent(new TimedFlag(j, true));
        }
    }

    /**
     * Returns to idle by reusing the FlagState with count 3 and both flags cleared, so getLabel
     * then reports idle.
     */
    public final void reset() {
        FlagState flagState = this.idleState;
        if (flagState == null) {
            flagState = new FlagState();
            flagState.count = 3;
            flagState.enabled = false;
            flagState.selected = false;
            this.idleState = flagState;
        }
        flagState.count = 3;
        flagState.enabled = false;
        flagState.selected = false;
        this.state = flagState;
    }

    /**
     * Creates the tracker if needed, clears the root shift and adds a final data point, then asks
     * the host to scroll. Only when the host accepts does it re-read the root and post the release
     * offset.
     */
    public final void onRelease(PointerState pointer, PointerState releasePointer, PointerScope scope, long j) {
        if (this.velocityTracker == null) {
            this.velocityTracker = new VelocityTracker();
        }
        // Cleared before use, so this final sample gets no shift correction.
        this._lastEventOffsetX = 0L;
        VelocityTracker velocityTracker = getVelocityTracker();
        GestureHost host = this.layoutInfo;
        Orientation orientation = host.orientation;
        long j2 = this._lastEventOffsetX;
        long pointerCoordinate = Preconditions6.pointerCoordinate(pointer, orientation, scope);
        long timestamp = pointer.timestamp;
        long plus = FloatPair.plus(pointerCoordinate, j2);
        velocityTracker.impl.addDataPoint(timestamp, plus);
        // Release position minus j along the axis; it is posted as a LongBox only if the scroll
        // request is accepted.
        long minus = FloatPair.minus(Preconditions6.pointerCoordinate(releasePointer, host.orientation, scope), j);
        boolean booleanValue = ((Boolean) host.scrollCallback.invoke(new ScrollRequest(1))).booleanValue();
        if (booleanValue) {
            this._lastTotalOffsetX = GlanceWidgetUtils.findRootNode(AdSdkInitializer.getRoot(host)).getTimestampOr(0L);
            host.postEvent(new LongBox(minus));
        }
    }

    /**
     * Moves to the long-press waiting state with the pointer and time, reusing longPressState and
     * zeroing the fling start position.
     */
    public final void awaitLongPress(PointerState pointer, long j, FlingAnimation2 flingAnimation2) {
        LongPressState longPressState = this.longPressState;
        if (longPressState == null) {
            longPressState = new LongPressState();
            longPressState.Event = null;
            longPressState.TimeStamp = Long.MAX_VALUE;
            this.longPressState = longPressState;
        }
        longPressState.Event = pointer;
        longPressState.TimeStamp = j;
        flingAnimation2.startPosition = 0L;
        this.state = longPressState;
    }

    /**
     * Fails through throwIllegal when no tracker exists; onRelease is the only place that creates
     * one.
     */
    public final VelocityTracker getVelocityTracker() {
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            return velocityTracker;
        }
        SwitchDispatcher.throwIllegal("Velocity Tracker not initialized.");
        return null;
    }
}
