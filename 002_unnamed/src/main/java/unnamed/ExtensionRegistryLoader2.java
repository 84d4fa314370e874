/*
 * Looks up the full protobuf ExtensionRegistry class once, when this class loads, and publishes
 * it, or null when that runtime is absent.
 */
package unnamed;

public abstract class ExtensionRegistryLoader2 {
   public static final Class extensionRegistryClass;

   static {
      Class registryClass;
      try {
         registryClass = Class.forName("com.google.protobuf.ExtensionRegistry");
      } catch (ClassNotFoundException e) {
         // Full protobuf runtime is not on the classpath
         registryClass = null;
      }

      extensionRegistryClass = registryClass;
   }
}
