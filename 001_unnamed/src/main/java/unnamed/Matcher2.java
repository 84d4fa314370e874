/*
 * Predicate over two untyped values; each implementation decides what counts as a match.
 */
package unnamed;

public interface Matcher2<T> {
    public boolean matches(Object first, Object second);
}
