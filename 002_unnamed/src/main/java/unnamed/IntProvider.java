/*
 * Supplies a single int value through getValue.
 */
package unnamed;

public interface IntProvider {

    int getValue();
}
