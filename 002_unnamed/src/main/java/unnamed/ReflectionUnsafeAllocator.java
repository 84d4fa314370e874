/*
 * Creates instances of a class without a constructor by calling a static allocation method found
 * by reflection.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionUnsafeAllocator extends ObjectAllocator {
    public final Method allocateMethod;

    public ReflectionUnsafeAllocator(Method method) {
        this.allocateMethod = method;
    }

    @Override // unnamed.ObjectAllocator
    public final Object newInstance(Class cls) throws IllegalAccessException, InvocationTargetException {
        String describeInstantiationFailure = ConfigHolder5.describeInstantiationFailure(cls);
        if (describeInstantiationFailure == null) {
            // Invoked with a null receiver, so the method must be static; it receives the class
            // and Object.class.
            return this.allocateMethod.invoke(null, new Object[]{cls, Object.class});
        }
        // Non-instantiable types are logged and yield null instead of an exception.
        Logger3.warn("UnsafeAllocator is used for non-instantiable type: ".concat(describeInstantiationFailure));
        return null;
    }
}
