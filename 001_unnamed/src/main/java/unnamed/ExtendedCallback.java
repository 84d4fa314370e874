/*
 * Interface that extends CallbackBase and adds no methods of its own.
 */
package unnamed;

public interface ExtendedCallback extends CallbackBase {
}
