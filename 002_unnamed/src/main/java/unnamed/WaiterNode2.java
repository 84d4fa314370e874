/*
 * tryClaim atomically moves the state from null to CLAIMED and releases this waiter only if that
 * succeeds; obj is never read.
 */
package unnamed;

public final class WaiterNode2 extends AbstractWaiter {
    public final boolean tryClaim(Object obj) {
        if (AbstractWaiter.stateUpdater.casState(this, null, AbstractWaiter.CLAIMED)) {
            AbstractWaiter.release(this);
            return true;
        }
        return false;
    }
}
