/*
 * Holds one static mutable map from string keys to Preferences DataStores, shared by all code in
 * the process.
 */
package unnamed;

import androidx.collection.MutableScatterMap;
import androidx.collection.ScatterMapKt;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

public final class StoreRegistry{

	public static final MutableScatterMap<String, DataStore<Preferences>> stores=ScatterMapKt.mutableScatterMapOf();
}
