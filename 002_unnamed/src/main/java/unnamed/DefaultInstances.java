/*
 * Holds one shared DefaultHolder created when the class loads.
 */
package unnamed;

public abstract class DefaultInstances {
    public static final DefaultHolder defaultInstance = new DefaultHolder();
}
