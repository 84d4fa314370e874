/*
 * Mutable holder pairing a TransitionSettings with an enabled flag; it has no behaviour of its
 * own.
 */
package unnamed;

public final class TransitionState3 {
    public TransitionSettings settings;
    public boolean enabled;
}
