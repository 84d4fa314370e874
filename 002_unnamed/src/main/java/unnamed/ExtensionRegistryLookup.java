/*
 * Resolves the extension registry class by name once, during class initialization, and keeps the
 * result for every caller, each of whom must test it for null.
 */
package unnamed;

public abstract class ExtensionRegistryLookup {
   public static final Class EXTENSION_REGISTRY_CLASS = findExtensionRegistryClass();

   // Null when the protobuf extension registry is not on the classpath
   private static Class findExtensionRegistryClass() {
      Object registryClass;
      try {
         registryClass = Class.forName("androidx.glance.appwidget.protobuf.ExtensionRegistry");
      } catch (ClassNotFoundException e) {
         registryClass = null;
      }

      return (Class)registryClass;
   }
}
