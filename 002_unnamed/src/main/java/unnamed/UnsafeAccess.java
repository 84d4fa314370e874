/*
 * Performs atomic and plain field writes on FutureCore and LockNode through sun.misc.Unsafe. The
 * static block obtains Unsafe, resolves the field offsets, and assigns UNSAFE only after every
 * offset succeeds. The cas methods swap a field only while it holds the expected value. getFor and
 * getOwner atomically replace a field with its sentinel and return the prior value.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeAccess extends Logger6 {
    public static long forOffset;
    public static long ownerOffset;
    public static long resultOffset;
    public static long threadOffset;
    public static Unsafe UNSAFE;
    public static long valueOffset;

    static {
        init: {
            Unsafe unsafe;
            try {
                // getUnsafe throws SecurityException when the caller was not loaded by the
                // bootstrap loader, which leads to the privileged fallback below.
                unsafe = Unsafe.getUnsafe();
            } catch (SecurityException unused) {
                try {
                    unsafe = (Unsafe) AccessController.doPrivileged(new PrivilegedTask((byte) 0));
                } catch (PrivilegedActionException e) {
                    // The break skips offset resolution, so if the helper returns, UNSAFE stays
                    // null and every offset stays 0.
                    Errors.raiseWithCause("Could not initialize intrinsics", e.getCause());
                    break init;
                }
            }
            try {
                ownerOffset = unsafe.objectFieldOffset(FutureCore.class.getDeclaredField(""));
                forOffset = unsafe.objectFieldOffset(FutureCore.class.getDeclaredField("for"));
                valueOffset = unsafe.objectFieldOffset(FutureCore.class.getDeclaredField(""));
                threadOffset = unsafe.objectFieldOffset(LockNode.class.getDeclaredField(""));
                resultOffset = unsafe.objectFieldOffset(LockNode.class.getDeclaredField(""));
                // Assigned last, so UNSAFE is non-null only when all five offsets were resolved.
                UNSAFE = unsafe;
            } catch (NoSuchFieldException e2) {
                Errors.raise(e2);
            } catch (RuntimeException e3) {
                throw e3;
            }
        }
    }

    @Override // unnamed.Logger6
    public final boolean casFor(FutureCore future, ListenerNode expected, ListenerNode update) {
        // retry until swapped, unless the field no longer holds the expected value
        while (!UNSAFE.compareAndSwapObject(future, forOffset, expected, update)) {
            // The loop repeats the swap while the field still equals expected and returns false
            // only once it holds something else.
            if (UNSAFE.getObject(future, forOffset) != expected) {
                return false;
            }
        }
        return true;
    }

    @Override // unnamed.Logger6
    public final boolean casOwner(FutureCore future, LockNode expected, LockNode update) {
        // Same retry rule as casFor, applied to the owner field.
        while (!UNSAFE.compareAndSwapObject(future, ownerOffset, expected, update)) {
            if (UNSAFE.getObject(future, ownerOffset) != expected) {
                return false;
            }
        }
        return true;
    }

    @Override // unnamed.Logger6
    public final boolean casValue(FutureCore future, Object expected, Object update) {
        while (!UNSAFE.compareAndSwapObject(future, valueOffset, expected, update)) {
            if (UNSAFE.getObject(future, valueOffset) != expected) {
                return false;
            }
        }
        return true;
    }

    @Override // unnamed.Logger6
    public final ListenerNode getFor(FutureCore future) {
        ListenerNode listenerNode;
        do {
            listenerNode = future.for__2;
            // An already-drained field is returned as is, with no write; otherwise END_SENTINEL is
            // swapped in. If another thread changes the field first, the loop rereads it. For
            // example, with node A present the first caller gets A and a later caller gets
            // END_SENTINEL.
            if (ListenerNode.END_SENTINEL == listenerNode) {
                break;
            }
        } while (!casFor(future, listenerNode, ListenerNode.END_SENTINEL));
        return listenerNode;
    }

    @Override // unnamed.Logger6
    public final LockNode getOwner(FutureCore future) {
        LockNode lockNode;
        do {
            lockNode = future.owner;
            // Same claim-once pattern as getFor, using LockNode.SENTINEL.
            if (LockNode.SENTINEL == lockNode) {
                break;
            }
        } while (!casOwner(future, lockNode, LockNode.SENTINEL));
        return lockNode;
    }

    @Override // unnamed.Logger6
    public final void setResult(LockNode lockNode, LockNode lockNode2) {
        // Plain, non-volatile store with no compare step, unlike the cas methods.
        UNSAFE.putObject(lockNode, resultOffset, lockNode2);
    }

    @Override // unnamed.Logger6
    public final void setThread(LockNode lockNode, Thread thread) {
        // Plain, non-volatile store of the thread into the field at threadOffset.
        UNSAFE.putObject(lockNode, threadOffset, thread);
    }
}
