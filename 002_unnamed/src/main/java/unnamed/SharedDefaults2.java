/*
 * Abstract holder of the static constant NONE, set to zero in a static block.
 */
package unnamed;

public abstract class SharedDefaults2 {

    public static final int NONE;

    static {
        NONE = 0;
        DefaultValue defaultValue = DefaultValues.EMPTY;
    }
}
