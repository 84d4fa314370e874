/*
 * Interface that extends RequestTarget and declares no methods of its own.
 */
package unnamed;

public interface TypedRequestTarget extends RequestTarget {
}
