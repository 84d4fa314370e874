/*
 * Creates one KnownStrings instance when the class loads and adds strings to the static
 * KnownStrings.names set. Both add methods write to that same set, so names and keys share one
 * collection, and a value already present is left as it is.
 */
package unnamed;

import java.util.HashSet;

public abstract class StringSetRegistry {
   public static final KnownStrings registry;

   public static void initialize() {
      // Nothing to set up: the registry is created when this class loads.
   }

   public static void addKnownName(String value) {
      HashSet names = KnownStrings.names;
      if (names.contains(value)) {
         return;
      }
      names.add(value);
   }

   public static void addKnownKey(String value) {
      HashSet names = KnownStrings.names;
      if (names.contains(value)) {
         return;
      }
      names.add(value);
   }

   static {
      registry = new KnownStrings();
   }
}
