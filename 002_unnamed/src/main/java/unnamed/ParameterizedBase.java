/*
 * Abstract Producer built on ReferenceBase whose constructor always passes zeros and nulls to the
 * parent; DEFAULT_FLAGS is fixed at 0.
 */
package unnamed;

public abstract class ParameterizedBase extends ReferenceBase implements Producer {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected ParameterizedBase() {
        super(0, null, null, null, 0);
    }
}
