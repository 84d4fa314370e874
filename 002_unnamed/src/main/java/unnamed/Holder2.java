/*
 * Mutable box for one value, so code can share or replace an object by reference.
 */
package unnamed;

public final class Holder2 {
    public Object value;

    public Holder2(Object obj) {
        this.value = obj;
    }
}
