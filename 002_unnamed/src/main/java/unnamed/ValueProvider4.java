/*
 * Its single method takes a ResultListener3 and returns an untyped Object.
 */
package unnamed;

public interface ValueProvider4 {
    Object provide(ResultListener3 l);
}
