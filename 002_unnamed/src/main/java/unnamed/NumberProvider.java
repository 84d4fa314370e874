/*
 * Single-method interface for an object that reports an int number.
 */
package unnamed;

public interface NumberProvider {
    int getNumber();
}
