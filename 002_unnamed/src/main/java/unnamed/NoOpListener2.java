/*
 * Implements both `bqh` callbacks as no-ops, so it can fill a listener slot where events should be
 * ignored.
 */
package unnamed;

public final class NoOpListener2 implements bqh {
    @Override // unnamed.bqh
    public final void onStarted(DerivedState derivedState) {
        int unused = 0xfffffff8 ^ 0xbdb30000;
    }

    @Override // unnamed.bqh
    public final void onUpdated(DerivedState derivedState, Object reason) {
        int unused = 0x83f20000 ^ 0x5df09eec;
    }
}
