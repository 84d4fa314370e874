/*
 * Builds primitives from constructors looked up by the pair of a selector's runtime class and the
 * requested primitive class. The constructor finds the factory for that pair and hands it the
 * selector. Both maps are shallow-copied from the builder, so later builder changes don't reach
 * this registry.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class PrimitiveRegistry {

    public final HashMap primitiveConstructors;
    public final HashMap keyTypeManagers;

    public PrimitiveRegistry(RegistryBuilder2 registryBuilder2) {
        super();
        this.primitiveConstructors = new HashMap(registryBuilder2.primitiveConstructors);
        this.keyTypeManagers = new HashMap(registryBuilder2.keyTypeManagers);
    }

    public final Object getPrimitive(BaseSelector selector, Class classPrimitive) {
        try {
            // The key uses the selector's exact runtime class, so a subclass of a registered
            // selector type has no entry and fails.
            var primitiveEntry = new KeyTypePair(selector.getClass(), classPrimitive);
            HashMap primitiveConstructorsHashMap = this.primitiveConstructors;
            if (!primitiveConstructorsHashMap.containsKey(primitiveEntry)) {
                // An unregistered pair raises GeneralSecurityException, which is rethrown
                // unchecked below.
                throw new GeneralSecurityException(StringFormatter.concat("No PrimitiveConstructor for ", String.valueOf(primitiveEntry), " available, see https://developers.google.com/tink/faq/registration_errors"));
            } else {
                return ((PrimitiveEntry) primitiveConstructorsHashMap.get(primitiveEntry)).factory.construct(selector);
            }
        } catch (Throwable thrown) {
            // Failures from the factory itself also pass out through here without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
