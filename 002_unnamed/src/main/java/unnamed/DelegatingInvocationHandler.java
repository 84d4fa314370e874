/*
 * Proxy handler that forwards every call to a target object by reflection, and whose equality and
 * hash follow that target.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DelegatingInvocationHandler implements InvocationHandler {
    public final Object target;

    public DelegatingInvocationHandler(Object target) {
        this.target = target;
    }

    @Override
    public final boolean equals(Object obj) {
        // Another handler is equal when the targets are equal; any other object is compared with
        // the target directly, matching hashCode.
        if (obj == null) {
            return false;
        }
        if (obj instanceof DelegatingInvocationHandler) {
            return this.target.equals(((DelegatingInvocationHandler) obj).target);
        }
        return this.target.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.target.hashCode();
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object obj, Method method, Object[] objArr) throws Throwable {
        try {
            // The declaring class is looked up again by name through the target's class loader, so
            // the method found belongs to the class the target was loaded with.
            return Class.forName(method.getDeclaringClass().getName(), true, this.target.getClass().getClassLoader()).getDeclaredMethod(method.getName(), method.getParameterTypes()).invoke(this.target, objArr);
        } catch (InvocationTargetException e) {
            // Unwrapping passes the target's own exception to the proxy caller.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e2) {
            KeyDispatcher.throwRuntime("Reflection failed for method ", method, e2);
            return null;
        }
    }
}
