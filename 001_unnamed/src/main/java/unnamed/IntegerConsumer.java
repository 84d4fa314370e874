/*
 * Integer ValueBase that is also a ValueProvider, constructed with the arguments 0, 0 and null.
 */
package unnamed;

public final class IntegerConsumer extends ValueBase<Integer> implements ValueProvider<Integer> {
    protected IntegerConsumer() {
        super(0, 0, null);
    }

    public final void onIntValue(int i) {
        throw null;
    }
}
