/*
 * DeferredResult that also accepts values through offer and can be closed with a cause.
 */
package unnamed;

public interface CompletableResult<E> extends DeferredResult<E> {
	boolean close(Throwable th);

	boolean offer(E e);
}
