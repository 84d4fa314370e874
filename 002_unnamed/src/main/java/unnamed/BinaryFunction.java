/*
 * Action whose invoke takes two arbitrary objects and returns an object.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface BinaryFunction extends Function2 {
    public abstract Object invoke(Object p1, Object p2);
}
