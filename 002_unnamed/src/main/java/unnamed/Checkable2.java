/*
 * Adds an isReady check to the ValueSource2 contract.
 */
package unnamed;

public interface Checkable2 extends ValueSource2 {
   boolean isReady();
}
