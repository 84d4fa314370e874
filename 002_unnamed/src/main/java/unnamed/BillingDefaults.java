/*
 * Keeps one shared ObjectHolder of kind 13, created when the class loads.
 */
package unnamed;

public abstract class BillingDefaults {
    public static final ObjectHolder holder = new ObjectHolder((byte) 13);

    static {
        new ObjectHolder((byte) 13);
    }
}
