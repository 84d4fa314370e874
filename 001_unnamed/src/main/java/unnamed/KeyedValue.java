/*
 * Interface for values identified by a string key that can test whether they accept an argument.
 */
package unnamed;

public interface KeyedValue<T> extends Marker2, Annotated {
    String getKey();
    boolean accepts(Object arg);
}
