/*
 * Runnable that removes the given listener under key from the owner's usage listener map; both
 * mode values take the same path.
 */
package unnamed;

public final class MapEntryRemover implements Runnable {
   public final byte mode;
   public final ServiceRoot owner;
   public final String key;
   public final ErrorListener value;

   public MapEntryRemover(ServiceRoot owner, String key, ErrorListener value, byte mode) {
      this.mode = mode;
      this.owner = owner;
      this.key = key;
      this.value = value;
   }

   @Override
   public final void run() {
      byte mode = this.mode;
      ErrorListener value = this.value;
      String key = this.key;
      ServiceRoot owner = this.owner;
      switch (mode) {
         case 0:
            // Removal by key and value, so an entry whose key now maps to a different listener
            // stays.
            owner.usageTotal.listeners.remove(key, value);
            return;
         default:
            owner.usageTotal.listeners.remove(key, value);
            return;
      }
   }
}
