/*
 * Exposes an int counter read from prefsManager at a position derived from lastUsageTime, the
 * current time and sessionState.
 */
package unnamed;

public final class CounterState extends CancellableBase implements ValueHolder4 {
    @Override // unnamed.ValueHolder4
    public final Object getValue() {
        int intValue;
        synchronized (this) {
            intValue = ((Number) CompatUtils.safeGet(this.prefsManager, this.lastUsageTime + (int) (getCurrentTime() + this.sessionState - this.lastUsageTime) - 1L)).intValue();
        }
        return Integer.valueOf(intValue);
    }

    /**
     * The read and the setValue happen inside one synchronized block, so calls that lock this
     * object cannot interleave between reading the old count and writing the new one.
     */
    public final void addDelta(int i) {
        synchronized (this) {
            setValue(((Number) CompatUtils.safeGet(this.prefsManager, this.lastUsageTime + (int) (getCurrentTime() + this.sessionState - this.lastUsageTime) - 1L)).intValue() + i);
        }
    }

    public CounterState(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
