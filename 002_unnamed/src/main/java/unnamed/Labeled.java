/*
 * A single-method contract for objects that supply a text label on request.
 */
package unnamed;

public interface Labeled {
    String getLabel();
}
