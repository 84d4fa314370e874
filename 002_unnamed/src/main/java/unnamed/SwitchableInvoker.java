/*
 * Runs one of two actions on a DeferredStateFragment, chosen by classId, and only while the given
 * scope is active; both paths return Unit.
 */
package unnamed;

public final class SwitchableInvoker implements Producer {

    // Selects which of the two actions invoke() runs
    public final byte classId;
    /**
     * AppUtils4.isScopeActive checks this scope before either action runs.
     */
    public final CoroutineScope4 lock;
    public final DeferredStateFragment mState;

    public SwitchableInvoker(CoroutineScope4 coroutineScope4, DeferredStateFragment deferredStateFragment, byte b) {
        this.classId = b;
        this.lock = coroutineScope4;
        this.mState = deferredStateFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        DeferredStateFragment deferredStateFragment = this.mState;
        CoroutineScope4 coroutineScope4 = this.lock;
        // classId 0 counts an attempt before syncing the state; any other value only syncs.
        switch (i) {
            case 0:
                if (AppUtils4.isScopeActive(coroutineScope4)) {
                    deferredStateFragment.attempts++;
                    deferredStateFragment.syncState();
                }
                return unit;
            default:
                if (AppUtils4.isScopeActive(coroutineScope4)) {
                    String str2 = DeferredStateFragment.hiddenKey;
                    deferredStateFragment.syncState();
                }
                return unit;
        }
    }
}
