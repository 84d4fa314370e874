package unnamed;

/**
 * Adds no members to ReflectableFunction of V.
 */
public interface ObservableValue<V> extends ReflectableFunction<V>  {
}
