/*
 * Supplies a RequestInfo on demand through its single getRequest method.
 */
package unnamed;

public interface RequestProvider {
    RequestInfo getRequest();
}
