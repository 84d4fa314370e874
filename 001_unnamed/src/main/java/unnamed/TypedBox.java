/*
 * Concrete subclass of AbstractFlowSource with an empty body.
 */
package unnamed;

public final class TypedBox<T> extends AbstractFlowSource<T> {
}
