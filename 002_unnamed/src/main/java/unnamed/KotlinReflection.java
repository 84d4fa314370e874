/*
 * Picks a reflection factory once, when the class loads, and uses it to build class references.
 * The static initializer tries to create the full Kotlin reflection implementation by name and
 * falls back to a plain ReflectionFactory when that fails. Both creation methods then build
 * ClassReference and TypeReference objects directly.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.TypeReference;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public abstract class KotlinReflection {
    public static final ReflectionFactory factory;

    static {
        ReflectionFactory reflectionFactory;
        try {
            reflectionFactory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            reflectionFactory = null;
        }
        if (reflectionFactory == null) {
            reflectionFactory = new ReflectionFactory();
        }
        factory = reflectionFactory;
    }

    public static final KClass createKClass(Class cls) {
        ReflectionFactory reflectionFactory = factory;
        reflectionFactory.getClass();
        return new ClassReference(cls);
    }

    public static final KType createKotlinPackage(Class jClass) {
        KClass createKClass = createKClass(jClass);
        List emptyList = Collections.EMPTY_LIST;
        ReflectionFactory reflectionFactory = factory;
        reflectionFactory.getClass();
        return new TypeReference(createKClass, emptyList, false);
    }
}
