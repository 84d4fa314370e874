/*
 * Collects a requested start state, end state and progress pair for a MotionLayout and pushes them
 * onto the layout in apply. The value -1 marks an unset state and NaN an unset progress, so apply
 * only touches what was set.
 */
package unnamed;

public final class PendingMotionState {
    public final MotionLayout layout;

    public int endState = -1;
    public int startState = -1;
    public float endProgress = Float.NaN;
    public float startProgress = Float.NaN;

    public PendingMotionState(MotionLayout layout) {
        this.layout = layout;
    }

    // Applies the stored state; if the layout is not attached yet it is stored on the layout instead
    public void apply() {
        int i = startState;
        int i2 = endState;
        MotionLayout motionLayout = this.layout;
        // With only an end state it sets the end id, with only a start state the start id, and
        // with both the whole transition. Any state change moves the layout to SETUP.
        if (i == -1) {
            if (i2 != -1) {
                motionLayout.setEndStateId(i2);
                motionLayout.setState(TransitionState.SETUP);
            }
        } else {
            if (i2 == -1) {
                motionLayout.setStartStateId(i);
            } else {
                motionLayout.setTransition(i, i2);
            }
            motionLayout.setState(TransitionState.SETUP);
        }
        float f = this.endProgress;
        float f2 = this.startProgress;
        if (!Float.isNaN(f)) {
            float f3 = this.endProgress;
            if (!motionLayout.isAttachedToWindow()) {
                PendingMotionState motionState = motionLayout.pendingMotionState;
                PendingMotionState pendingMotionState = motionState;
                if (motionState == null) {
                    motionState = new PendingMotionState(motionLayout);
                    motionLayout.pendingMotionState = motionState;
                    pendingMotionState = motionState;
                }
                pendingMotionState.startProgress = f2;
                pendingMotionState.endProgress = f3;
            } else {
                motionLayout.setProgress(f2);
                motionLayout.setState(TransitionState.MOVING);
                motionLayout.targetProgress = f3;
                // Picks the direction to animate in. A nonzero endProgress goes to 1 if positive
                // and to 0 otherwise. With endProgress 0 the start progress decides: 0.7 goes to 1
                // and 0.3 to 0, while a start of exactly 0 or 1 starts no animation.
                float f4 = 0.0f;
                if (f3 != 0.0f) {
                    if (f3 > 0.0f) {
                        f4 = 1.0f;
                    }
                    motionLayout.animateToProgress(f4);
                } else if (f2 != 0.0f && f2 != 1.0f) {
                    if (f2 > 0.5f) {
                        f4 = 1.0f;
                    }
                    motionLayout.animateToProgress(f4);
                }
            }
        } else {
            // Without an end progress only the start progress is applied. The method then returns
            // before the reset below, so the stored states and progress keep their values.
            if (!Float.isNaN(f2)) {
                motionLayout.setProgress(f2);
            }
            return;
        }
        // Reached only when endProgress was set; puts all four values back to their unset markers.
        this.endProgress = Float.NaN;
        this.startProgress = Float.NaN;
        this.startState = -1;
        this.endState = -1;
    }
}
