/*
 * Job node that forwards at most one exception to its ErrorHandler, guarded by an atomic int flag.
 */
package unnamed;

import java.lang.reflect.Field;

public final class OnceCallback extends JobNode {
	public static final long INVOKED_OFFSET;
	private volatile int _invoked$volatile;
	
	static {
		// Resolves the flag's field offset for Unsafe compare-and-swap. Any failure is rethrown
		// unchanged through rethrow, which lets checked throwables pass without wrapping.
		try {
			final Field declaredField = OnceCallback.class.getDeclaredField("_invoked$volatile");
			INVOKED_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(declaredField);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public final ErrorHandler handler;

	public OnceCallback(ErrorHandler handler) {
		this.handler = handler;
	}

	@Override
	public final boolean isAtomic() {
		return true;
	}

	@Override
	public final void completeExceptionally(final Throwable thr) {
		// Only the call that moves the flag from 0 to 1 invokes the handler. Later calls and
		// losing racing calls do nothing.
		if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, OnceCallback.INVOKED_OFFSET, 0, 1)) {
			handler.invoke(thr);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}

}
