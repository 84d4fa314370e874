/*
 * Type adapter factory that checks whether serializing, deserializing or both are excluded for a
 * type, and wraps the type in a DelegatingTypeAdapter only when at least one is. Both strategy
 * lists are the same empty list, so exclusion comes from the class checks in excludeClass.
 */
package unnamed;

import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Excluder implements ProviderFactory, Cloneable {
    public static final Excluder DEFAULT = new Excluder();
    public final List serializationStrategies = Collections.emptyList();
    public final List deserializationStrategies = serializationStrategies;

    @Override
    public final Object clone() {
        try {
            return (Excluder)super.clone();
        } catch (CloneNotSupportedException e) {
            SwitchDispatcher.throwAssertion(e);
            return null;
        }
    }

    @Override
    public final TypeAdapter create(ews gson, TypeToken type) {
        Class<?> rawType = type.rawType;
        // A first argument of true is the serialization check and false the deserialization check;
        // create returns null when neither excludes the type.
        boolean excludeClass = this.excludeClass(rawType, true);
        boolean excludeClass2 = this.excludeClass(rawType, false);
        return (!excludeClass && !excludeClass2) ?
                null
                :
                new DelegatingTypeAdapter(this, excludeClass2, excludeClass, gson, type);
    }

    public final boolean excludeClass(Class<?> clazz, boolean first) {
        // Only the deserialization check looks at the class: a non-static, non-enum anonymous or
        // local class is excluded. For example, an anonymous Runnable gives true when first is
        // false and false when first is true.
        if (!first && !Enum.class.isAssignableFrom(clazz)) {
            BytesUtil bytesUtil = MethodDescriber.DEFAULT;
            if (!Modifier.isStatic(clazz.getModifiers())) {
                if (clazz.isAnonymousClass() || clazz.isLocalClass()) {
                    return true;
                }
            }
        }

        Iterator arrayList = (first ? serializationStrategies : deserializationStrategies).iterator();
        // With no strategies, the class is not excluded.
        if (!arrayList.hasNext()) {
            return false;
        }

        throw StringFormatter.createException(arrayList);
    }
}
