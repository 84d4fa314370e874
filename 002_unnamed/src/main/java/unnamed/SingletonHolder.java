/*
 * Eagerly creates one Store at class load, wrapped in a ValueBox; get returns that same Store on
 * every call.
 */
package unnamed;

public final class SingletonHolder implements ValueProvider6 {
   public static final SingletonHolder INSTANCE = new SingletonHolder();
   public final ValueBox holder;

   public SingletonHolder() {
      Store store = new Store();
      holder = new ValueBox(store);
   }

   @Override
   public final Object get() {
      return (Store) holder.value;
   }
}
