/*
 * Looks up components and their providers by TypeKey. Implementations supply three lookups:
 * getProviderByKey, findEntry and getEntry. The default methods build on them: the class-based
 * methods turn a Class into a key with TypeKey.of, and the instance methods call get on the entry
 * that was found.
 */
package unnamed;

import java.util.Set;
import com.google.firebase.inject.Provider;

public interface ServiceRegistry2 {
    Provider getProviderByKey(TypeKey key);

    Producer findEntry(TypeKey key);

    /**
     * Returns an instance of a component that matches the key.
     *
     * @param key whose matching entry should be retrieved
     * @return instance of the component that matches the key, or null if none was found
     */
    default Object getInstanceByKey(TypeKey key) {
        Producer entry = findEntry(key);
        if (entry == null) {
            return null;
        }
        return entry.get();
    }

    /**
     * Used by getAllInstances, whose result is cast to Set.
     */
    Producer getEntry(TypeKey key);

    /**
     * Returns all components that match the key.
     *
     * @param key key which the components must match to be returned
     * @return collection of components that match the key
     */
    default Set getAllInstances(TypeKey key) {
        // Calls get on getEntry's result without a null check, so getEntry must return an entry
        // for every key passed here.
        return (Set) getEntry(key).get();
    }

    /**
     * Returns an instance of a component that matches the class.
     *
     * @param cls class whose matching component should be returned
     * @return instance of the component that matches cls, or null if none was found
     */
    default Object getInstance(Class cls) {
        return getInstanceByKey(TypeKey.of(cls));
    }

    /**
     * Returns the entry found by findEntry itself, without calling get, so the caller decides when
     * an instance is produced.
     */
    default Producer getEntryOfClass(Class cls) {
        return findEntry(TypeKey.of(cls));
    }

    /**
     * Returns a component provider that matches the class.
     *
     * @param cls class whose matching component provider should be returned
     * @return provider of a component that matches cls
     */
    default Provider getProvider(Class cls) {
        return getProviderByKey(TypeKey.of(cls));
    }
}
