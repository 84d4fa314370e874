/*
 * Mutable holder pairing two int state holders, both starting null.
 */
package unnamed;

public final class IntStatePair {
    public MutableIntStateHolder first;
    public MutableIntStateHolder second;
}
