/*
 * Action whose invoke takes two arbitrary objects and returns an object.
 */
package unnamed;

public interface BinaryFunction extends Action {
    public abstract Object invoke(Object p1, Object p2);
}
