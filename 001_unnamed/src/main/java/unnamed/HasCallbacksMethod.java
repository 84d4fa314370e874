/*
 * Supplies Handler's public hasCallbacks(Runnable) method through reflection, marked accessible.
 * Returns null when the lookup or setAccessible throws, for example where that method does not
 * exist.
 */
package unnamed;

import android.os.Handler;

import java.lang.reflect.AccessibleObject;

public final class HasCallbacksMethod implements Supplier {
    @Override
    public final Object invoke() {
        try {
            AccessibleObject method = Handler.class.getMethod("hasCallbacks", new Class[]{Runnable.class});
            method.setAccessible(true);
            return method;
        } catch (Exception ignore) {/* ignored */}
        return null;
    }
}
