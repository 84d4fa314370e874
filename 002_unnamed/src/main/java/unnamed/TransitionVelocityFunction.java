/*
 * Picks an animation spec for a transition segment, given as a PairMatcher of EnterExitPhase
 * values. For a nonzero mode, PreEnter-to-Visible reads the motion from owner.store's settings and
 * Visible-to-PostExit reads it from owner.trigger's. Any other segment, or a missing motion, falls
 * back to AnimationDefaults.FALLBACK_SPEC.
 */
package unnamed;

public final class TransitionVelocityFunction implements ObjectFunction {
    public final byte mode;
    public final MeasureNode owner;

    public TransitionVelocityFunction(MeasureNode measureNode, byte b) {
        this.mode = b;
        this.owner = measureNode;
        int i = -134217730 - (-2146172928 - 2084411577);
    }

    @Override
    public final Object invoke(Object o) {
        int i = -16414 - -1539627916;
        byte b = this.mode;
        EnterExitPhase postExit = EnterExitPhase.PostExit;
        EnterExitPhase visible = EnterExitPhase.Visible;
        EnterExitPhase preEnter = EnterExitPhase.PreEnter;
        MeasureNode measureNode = this.owner;
        // The argument must be a PairMatcher; anything else throws ClassCastException.
        PairMatcher segment = (PairMatcher) o;
        switch (b) {
            case 0: {
                boolean entering = segment.matches(preEnter, visible);
                VelocityVector spec = null;
                if (entering) {
                    TransitionSettings settings = measureNode.store.graphQLError;
                } else if (segment.matches(visible, postExit)) {
                    TransitionSettings settings = measureNode.trigger.graphQLError;
                } else {
                    spec = AnimationDefaults.DEFAULT_SPEC;
                }
                return spec == null ? AnimationDefaults.DEFAULT_SPEC : spec;
            }
            default: {
                VelocityVector spec;
                // Segments are tested in order, so a matcher that would accept both pairs is
                // treated as entering.
                if (segment.matches(preEnter, visible)) {
                    MotionSpec motion = measureNode.store.graphQLError.motion;
                    // With a null motion in the store's settings, PreEnter-to-Visible yields
                    // FALLBACK_SPEC rather than null.
                    spec = motion != null ? motion.animationSpec : AnimationDefaults.FALLBACK_SPEC;
                } else if (segment.matches(visible, postExit)) {
                    MotionSpec motion = measureNode.trigger.graphQLError.motion;
                    spec = motion != null ? motion.animationSpec : AnimationDefaults.FALLBACK_SPEC;
                } else {
                    spec = AnimationDefaults.FALLBACK_SPEC;
                }
                return spec;
            }
        }
    }
}
