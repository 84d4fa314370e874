/*
 * Holds a named DataStore created for one context, plus a per-thread slot that starts empty. The
 * constructor builds a delegate from the name and two helper lambdas bound to this holder. It then
 * resolves the delegate against the context using the single property reference.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class DataStoreHolder2 {
   /**
    * getValue needs a property descriptor, and this array has exactly one, read at index 0.
    */
   public static final FieldSlot[] dataStoreProperty = new FieldSlot[] {new PropertyReference1Impl(DataStoreHolder2.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0)};
   public final String name;
   public final ThreadLocal threadLocal;
   public final DataSource dataStore;

   public DataStoreHolder2(Context context, String name) {
      this.name = name;
      this.threadLocal = new ThreadLocal();
      this.dataStore = (DataSource)TypeConverters.createDataStoreDelegate(name, new TaggedHolder3(new DispatchFunction6(this, (byte)17), (byte)20), new SwitchLambda3(this, (byte)18), 8).getValue(context, dataStoreProperty[0]);
   }
}
