/*
 * Boolean value passed to AbstractWriter; FALSE holds one shared false instance.
 */
package unnamed;

public final class BoolValue extends AbstractWriter {

    public static final BoolValue FALSE = new BoolValue(false);

    public BoolValue(final boolean value) {
        super(value);
    }

}
