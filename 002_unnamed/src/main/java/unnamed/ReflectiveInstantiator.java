/*
 * Creates instances by invoking a stored method on a stored target, with the requested class as
 * the only argument.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInstantiator extends Instantiator {
    public final Method method;
    public final Object target;

    public ReflectiveInstantiator(Method method, Object object) {
        this.method = method;
        this.target = object;
    }

    @Override
    public final Object newInstance(Class cls) throws IllegalAccessException, InvocationTargetException {
        String description = ConfigHolder5.describeInstantiationFailure(cls);
        // A non-null description marks the type as not instantiable, so a warning is logged and
        // null is returned.
        if (description == null) {
            return this.method.invoke(this.target, new Object[]{cls});
        }
        Logger3.warn("UnsafeAllocator is used for non-instantiable type: " + description);
        return null;
    }
}
