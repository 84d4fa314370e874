/*
 * Holds one static, public, mutable slot for a SharedHolder instance.
 */
package unnamed;

public final class SharedHolder {
    public static SharedHolder instance;
}
