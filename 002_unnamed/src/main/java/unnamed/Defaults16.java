/*
 * Holds a single shared StackClassInspector, created once when the class loads.
 */
package unnamed;

public abstract class Defaults16 {
    public static final StackClassInspector DEFAULT = new StackClassInspector();
}
