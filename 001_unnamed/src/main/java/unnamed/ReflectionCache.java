/*
 * Holds up to three reflected Method objects in a MethodHolder. EMPTY is a shared holder with all
 * three null, and cache is a static slot for a holder.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectionCache {

    public static final MethodHolder EMPTY = new MethodHolder(null, null, null);
    /**
     * Static and not final; it starts null and keeps whatever holder is assigned to it.
     */
    public static MethodHolder cache;

    public static final class MethodHolder {

        public final Method primary;
        public final Method secondary;
        public final Method tertiary;

        public MethodHolder(Method method, Method method2, Method method3) {
            this.primary = method;
            this.secondary = method2;
            this.tertiary = method3;
        }
    }
}
