/*
 * Adds an object-to-value get and a no-argument reset to FieldSlot and ObjectFunction.
 */
package unnamed;

public interface ResettableGetter extends FieldSlot, ObjectFunction {
    Object get(Object obj);

    void reset();
}
