/*
 * Mutable pair of a value and its cii listener, with no behavior of its own.
 */
package unnamed;

public final class ValueSlot {
    public Object value;
    public cii listener;
}
