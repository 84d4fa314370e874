/*
 * Single-method callback taking a value plus a continuation and returning an object.
 */
package unnamed;

public interface Emitter {
    Object emit(Object obj, Continuation3 continuation3);
}
