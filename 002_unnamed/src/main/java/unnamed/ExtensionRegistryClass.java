/*
 * Looks up the named protobuf ExtensionRegistry class once, when this class loads, and leaves the
 * field null when that class is absent.
 */
package unnamed;

public abstract class ExtensionRegistryClass {
    public static final Class<?> extensionRegistryClass;

    static {
        Class<?> cls = null;
        try {
            cls = Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionRegistry");
        }
        catch (ClassNotFoundException e) {
        }
        extensionRegistryClass = cls;
    }
}
