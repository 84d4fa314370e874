/*
 * Sets the interpreter's result to the first argument and ignores every other input. DEFAULT is a
 * shared instance built with 0, 1 and 1.
 */
package unnamed;

public final class FixedSizeMeasurer extends BaseProcessor {
    public static final FixedSizeMeasurer DEFAULT = new FixedSizeMeasurer(0, 1, 1);

    public FixedSizeMeasurer(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void process(Arguments arguments, OpContext opContext, Interpreter trackingStream, ResultState resultModel, Environment2 deltaBuffer) {
        trackingStream.setResult(arguments.get(0));
    }
}
