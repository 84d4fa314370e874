/*
 * Declares one operation that maps an input Object to a result.
 */
package unnamed;

public interface Transformer3 {
    Object apply(Object input);
}
