/*
 * Holds one shared ConfigHolder2 built with argument 0 and hands out fresh default-constructed
 * ones.
 */
package unnamed;

public abstract class DefaultHolder2 {
    public static final ConfigHolder2 EMPTY;

    static {
        EMPTY = new ConfigHolder2(0);
    }

    public static final ConfigHolder2 create() {
        return new ConfigHolder2();
    }
}
