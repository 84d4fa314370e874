/*
 * Holds a Kotlin reflection factory chosen once at class load and builds class references. The
 * full reflection implementation is used when it can be loaded and created; any of the listed
 * failures falls back to the plain factory, so the field is never null.
 */
package unnamed;

import kotlin.jvm.internal.ReflectionFactory;
import kotlin.jvm.internal.ClassReference;

public final class ReflectionUtils {
    public static final ReflectionFactory reflectionFactory;
    public static final KeyedValue[] emptyKClassArray;

    public static ClassReference createKClass(Class jClass) {
        reflectionFactory.getClass();
        return new ClassReference(jClass);
    }

    static {
        ReflectionFactory factory = null;
        try {
            factory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
        }
        reflectionFactory = factory == null ? new ReflectionFactory() : factory;
        emptyKClassArray = new KeyedValue[0];
    }
}
