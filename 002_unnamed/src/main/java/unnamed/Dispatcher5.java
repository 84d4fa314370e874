/*
 * Single-method interface: dispatches a string with a ValueRenderer, under a coroutine
 * continuation.
 */
package unnamed;

public interface Dispatcher5 {
    Object dispatch(String str, ValueRenderer renderer, CoroutineContinuation continuation);
}
