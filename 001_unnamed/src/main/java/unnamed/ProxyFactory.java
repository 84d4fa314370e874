/*
 * Builds dynamic proxies that forward interface calls to a WebMessageListenerAdapter under that
 * adapter's own class loader. newProxy returns null for a null handler. Otherwise it creates a
 * proxy of targetClass in ProxyFactory's loader, and DelegatingInvocationHandler maps each call
 * onto the method with the same name and parameter types in the adapter's loader.
 */
package unnamed;

import androidx.webkit.internal.WebMessageListenerAdapter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class ProxyFactory {
    public static final class DelegatingInvocationHandler implements InvocationHandler {
        public final WebMessageListenerAdapter adapter;

        public DelegatingInvocationHandler(WebMessageListenerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            WebMessageListenerAdapter adapter = this.adapter;
            ClassLoader classLoader = adapter.getClass().getClassLoader();
            Class methodDeclaringClass;

            try {
                // The declaring interface is looked up by name in the adapter's loader and
                // initialized; getDeclaredMethod finds only methods declared directly on that
                // class, not inherited ones.
                methodDeclaringClass = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
                Class[] paramArr = method.getParameterTypes();
                Method invokeMtd = methodDeclaringClass.getDeclaredMethod(method.getName(), paramArr);
                return invokeMtd.invoke(adapter, args);
            } catch (InvocationTargetException delegateException) {
                throw delegateException.getTargetException();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Reflection failed for method " + method, e);
            }
        }
    }

    public static <T> T newProxy(Class<T> targetClass, InvocationHandler handler) {
        return handler == null ? null : targetClass.cast(Proxy.newProxyInstance(ProxyFactory.class.getClassLoader(), new Class[]{targetClass}, handler));
    }
}
