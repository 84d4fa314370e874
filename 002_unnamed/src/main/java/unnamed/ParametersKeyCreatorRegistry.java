/*
 * Keeps one KeyCreator per parameters class in a single shared concurrent map.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ParametersKeyCreatorRegistry {
    public static final ParametersKeyCreatorRegistry instance = new ParametersKeyCreatorRegistry();
    public final ConcurrentHashMap creators = new ConcurrentHashMap();

    public final void register(KeyCreator keyCreator, Class cls) {
        // putIfAbsent keeps the first creator. Registering an equal creator again does nothing,
        // while a different one raises a security exception.
        KeyCreator keyCreator2 = (KeyCreator) this.creators.putIfAbsent(cls, keyCreator);
        if (keyCreator2 != null && !keyCreator2.equals(keyCreator)) {
            InsetsUtils.throwSecurityException("Different key creator for parameters class already inserted");
        }
    }
}
