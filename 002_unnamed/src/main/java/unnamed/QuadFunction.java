/*
 * An Action callback that takes four objects and returns one result.
 */
package unnamed;

import kotlin.Function;

public interface QuadFunction extends Function {
    Object apply(Object obj, Object obj2, Object obj3, Object obj4);
}
