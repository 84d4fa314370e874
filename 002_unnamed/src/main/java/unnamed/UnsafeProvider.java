/*
 * Returns the sun.misc.Unsafe singleton from run, choosing the way by mode: 7 defers to
 * UnsafeAccess.getUnsafe, and every other value scans Unsafe's declared fields for one whose
 * static value is an Unsafe instance.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeProvider implements PrivilegedExceptionAction {

    public final byte mode;

    public UnsafeProvider(byte type) {
        this.mode = type;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        byte b = mode;
        Unsafe unsafe = null;
        switch (b) {
            case 0: {
                // Mode 0 treats a failed scan as an error and throws NoSuchFieldError. Each field
                // is read with get(null), and an IllegalAccessException propagates out of run.
                for (Field field : Unsafe.class.getDeclaredFields()) {
                    field.setAccessible(true);
                    Object instance = field.get(null);
                    Class<Unsafe> unsafeClass = Unsafe.class;
                    if (unsafeClass.isInstance(instance)) {
                        return unsafeClass.cast(instance);
                    }
                }
                throw new NoSuchFieldError("the Unsafe");
            }
            case 7:
                return UnsafeAccess.getUnsafe();
            default: {
                for (Field field : Unsafe.class.getDeclaredFields()) {
                    field.setAccessible(true);
                    Object instance = field.get(null);
                    Class<Unsafe> unsafeClass = Unsafe.class;
                    if (unsafeClass.isInstance(instance)) {
                        unsafe = unsafeClass.cast(instance);
                        break;
                    }
                }
                // Unlike mode 0, this path returns null when no field holds an Unsafe.
                return unsafe;
            }
        }
    }
}
