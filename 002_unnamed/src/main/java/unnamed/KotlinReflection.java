/*
 * Picks a reflection factory once, when the class loads, and uses it to build class references.
 * The static initializer tries to create the full Kotlin reflection implementation by name and
 * falls back to a plain StringFormatter when that fails. Both creation methods then build
 * KClassRef and PreferenceType objects directly.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class KotlinReflection {
    public static final StringFormatter factory;

    static {
        StringFormatter reflectionFactory;
        try {
            reflectionFactory = (StringFormatter) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            reflectionFactory = null;
        }
        if (reflectionFactory == null) {
            reflectionFactory = new StringFormatter();
        }
        factory = reflectionFactory;
    }

    public static final KClassRef createKClass(Class cls) {
        StringFormatter stringFormatter = factory;
        stringFormatter.getClass();
        return new KClassRef(cls);
    }

    public static final PreferenceType createKotlinPackage(Class jClass) {
        KClassRef createKClass = createKClass(jClass);
        List emptyList = Collections.EMPTY_LIST;
        StringFormatter stringFormatter = factory;
        stringFormatter.getClass();
        return new PreferenceType(createKClass, false);
    }
}
