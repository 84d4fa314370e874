/*
 * Converts a percentage held by a delegate ActionModeCallback2 to a 0 to 255 scale by multiplying
 * it by 2.55.
 */
package unnamed;

public final class AlphaPercentAdapter extends ActionModeCallback2 {
    public final ActionModeCallback2 delegate;

    public AlphaPercentAdapter(ActionModeCallback2 delegate) {
        super((byte) 12);
        this.delegate = delegate;
    }

    @Override
    public final Object transform(TaggedHolder2 value) {
        // The argument is ignored. The delegate's value is read on every call and cast to Float.
        Float percent = (Float) (Object) this.delegate.value;
        if (percent == null) {
            return null;
        } else {
            // For example, 40 becomes about 102 and 100 becomes about 255.
            return 2.55F * percent;
        }
    }
}
