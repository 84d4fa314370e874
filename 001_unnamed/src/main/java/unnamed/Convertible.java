/*
 * Combines value access with observability in one interface and adds no members of its own.
 */
package unnamed;

public interface Convertible<T, V> extends ValueAccessor<T, V>, ObservableValue {
}
