package unnamed;

import java.lang.reflect.Method;

public final class MethodCall {
    public final Method method;
    public final Object target;
    public final Object argument;

    public MethodCall(Method method, Object obj, Object obj2) {
        this.method = method;
        this.target = obj;
        this.argument = obj2;
    }
}
