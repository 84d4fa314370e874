/*
 * Coordinates one waiting thread with an exceptional completion through an int state changed by
 * compare-and-swap. State 0 is open. await moves it to 1 and runs the cancellation hook.
 * completeExceptionally moves it to 2, interrupts the captured thread, then publishes 3. Whichever
 * side wins the swap from 0 decides the outcome. The thread is the one that constructed the
 * instance.
 */
package unnamed;

import sun.misc.Unsafe;

public final class FutureState extends JobNode {
    public static final long STATE_OFFSET;
    // Looked up by this exact name for the Unsafe field offset.
    private volatile int _state$volatile;
    public Executable cancellation;
    public final Thread thread = Thread.currentThread();

    @Override
    public final boolean isAtomic() {
        return true;
    }

    static {
        try {
            STATE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(FutureState.class.getDeclaredField("_state$volatile"));
        } catch (Throwable e) {
            // Rethrows the original throwable unchecked, so a failed field lookup fails class
            // initialization with its real cause.
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    public static void throwIllegalState(int i) {
        throw new IllegalStateException(("Illegal state " + i).toString());
    }

    @Override
    public final void completeExceptionally(Throwable th) {
        Unsafe unsafe;
        long offset;
        int state;
        do {
            unsafe = UnsafeAccess.UNSAFE;
            offset = STATE_OFFSET;
            state = unsafe.getIntVolatile(this, offset);
            if (state != 0) {
                // States 1 to 3 mean the outcome is already decided, so a second call does
                // nothing; any other value is rejected.
                if (state != 1 && state != 2 && state != 3) {
                    throwIllegalState(state);
                    throw null;
                }
                return;
            }
        } while (!unsafe.compareAndSwapInt(this, STATE_OFFSET, state, 2));
        // The interrupt falls between states 2 and 3, which is why await keeps spinning while it
        // sees 2 instead of returning early.
        this.thread.interrupt();
        unsafe.putIntVolatile(this, offset, 3);
    }

    public final void await() {
        while (true) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long offset = STATE_OFFSET;
            int state = unsafe.getIntVolatile(this, offset);
            if (state != 0) {
                if (state != 2) {
                    if (state != 3) {
                        throwIllegalState(state);
                        throw null;
                    }
                    // Clears the interrupt that completeExceptionally delivered, so it does not
                    // carry over to later work on this thread.
                    Thread.interrupted();
                    return;
                }
                continue;
            }
            // A failed swap means the state just changed, so the loop rereads it.
            if (unsafe.compareAndSwapInt(this, offset, state, 1)) {
                Executable cancelHandler = this.cancellation;
                if (cancelHandler != null) {
                    cancelHandler.execute();
                }
                return;
            }
        }
    }
}
