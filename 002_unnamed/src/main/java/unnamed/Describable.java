/*
 * Contract for objects that can produce a text description of themselves.
 */
package unnamed;

public interface Describable {
    String describe();
}
