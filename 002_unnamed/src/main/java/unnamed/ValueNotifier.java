/*
 * Forwards changes of a long value to a listener.
 */
package unnamed;

public final class ValueNotifier extends ActionBase implements ValueListener {
    public AsyncRequest listener;
    public long value;

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override // unnamed.ValueListener
    public final void setValue(long j) {
        if (IntPair2.areEqual(this.value, j)) {
            return;
        }
        // The listener runs before the field is updated, so value still holds the old number
        // during the call.
        this.listener.invoke(new IntPair2(j));
        this.value = j;
    }
}
