/*
 * An Action callback that takes four objects and returns one result.
 */
package unnamed;

public interface QuadFunction extends Action {
    Object apply(Object obj, Object obj2, Object obj3, Object obj4);
}
