/*
 * Interface joining ObservableValue and BinaryLambda over V, adding update().
 */
package unnamed;

public interface Updatable<D, E, V> extends ObservableValue<V>, BinaryLambda<D, E, V> {
    void update();
}
