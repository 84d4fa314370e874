/*
 * Single-method interface mapping one object to another through apply().
 */
package unnamed;

public interface ObjectTransform {
    Object apply(Object obj);
}
