/*
 * One-shot initialization guard that counts instances and activations on the shared AnalyticsImpl
 * payload.
 */
package unnamed;

public abstract class InitializableBase extends PayloadHolder
{
    public boolean initialized;

    /**
     * Every object built through this constructor bumps instanceCount; the two-argument
     * constructor below does not.
     */
    public InitializableBase(final AnalyticsImpl analyticsImpl) {
        super(analyticsImpl);
        ((AnalyticsImpl)this.payload).instanceCount++;
    }

    public boolean canInitialize() {
        return false;
    }

    /**
     * Only a false result from canInitialize counts an activation and sets the flag. A true result
     * returns with the object still uninitialized, so a later call may try again. A second call
     * after success throws.
     */
    public final void initialize() {
        if (!this.initialized) {
            if (!this.canInitialize()) {
                ((AnalyticsImpl)this.payload).activeCount.incrementAndGet();
                this.initialized = true;
            }
            return;
        }
        KeyDispatcher.throwState("Can't initialize twice");
    }

    public final void checkInitialized() {
        if (this.initialized) {
            return;
        }
        KeyDispatcher.throwState("Not initialized");
    }

    /**
     * The int argument is never read.
     */
    public InitializableBase(final AnalyticsImpl analyticsImpl, final int ignored) {
        super(analyticsImpl);
    }
}
