/*
 * Immutable settings bundle: a segment count per transition, min and max Transition values, and a
 * smooth flag, all fixed at construction.
 */
package unnamed;

public final class TransitionConfig {

    public final int segmentsPerTransition;

    public final Transition minTransition;

    public final Transition maxTransition;

    public final boolean smooth;

    public TransitionConfig(int segmentsPerTransition, Transition minTransition, Transition maxTransition, boolean smooth) {
        this.segmentsPerTransition = segmentsPerTransition;
        this.minTransition = minTransition;
        this.maxTransition = maxTransition;
        this.smooth = smooth;
    }
}
