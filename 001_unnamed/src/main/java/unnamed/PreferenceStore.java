/*
 * Backs one named Preferences DataStore file. The constructor wires a lazy application supplier
 * and a coroutine scope on the IO dispatcher. It also sets up a corruption handler whose
 * replacement preferences come from WorkQueryFunction, the migrations, and the singleton DataStore
 * delegate keyed by fileName. getDataStore resolves the delegate against the application and
 * registers the store in the shared StoreRegistry.stores map. getPreferencesFlow returns a flow
 * built lazily by LazyValue.
 */
package unnamed;

import androidx.collection.MutableScatterMap;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.Flow;

public abstract class PreferenceStore {
    /**
     * Holds the KProperty that the delegate's getValue needs, created once for all instances.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public final String fileName;
    public final SynchronizedLazy storeLazy;
    public final PreferenceDataStoreSingletonDelegate dataStoreDelegate;
    public final SynchronizedLazy flowLazy;

    static {
        KProperty dataStoreProperty = new PropertyReference1Impl(PreferenceStore.class, "m_oDataStore",
                "getM_oDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
        Reflection.property1((PropertyReference1) dataStoreProperty);
        delegatedProperties = new KProperty[]{dataStoreProperty};
    }

    public PreferenceStore(String fileName) {
        this.fileName = fileName;
        AppInstanceSupplier appSupplier = new AppInstanceSupplier(1);
        this.storeLazy = new SynchronizedLazy<>(appSupplier);
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(CoroutineDispatchers.ioDispatcher.plus(Continuations.emptyState()));
        WorkQueryFunction producer = new WorkQueryFunction(1, this);
        // When the DataStore reports a CorruptionException, the file's contents are replaced by
        // the preferences the producer returns for that exception.
        ReplaceFileCorruptionHandler<Preferences> handler = new ReplaceFileCorruptionHandler<>(e -> (Preferences) producer.apply(e));
        MigrationsProvider migrations = new MigrationsProvider();
        this.dataStoreDelegate = new PreferenceDataStoreSingletonDelegate(fileName, handler, migrations, scope);
        LazyValue flowInitializer = new LazyValue(2, this);
        this.flowLazy = new SynchronizedLazy<>(flowInitializer);
    }

    public final DataStore<Preferences> getDataStore() {
        BaseApplication app = (BaseApplication) this.storeLazy.getValue();
        DataStore store = (DataStore) this.dataStoreDelegate.getValue(app, delegatedProperties[0]);
        String fileName = this.fileName;
        MutableScatterMap<String, DataStore<Preferences>> mutableScatterMap = StoreRegistry.stores;
        // The registry map is shared by every store, so the check and insert run under its lock.
        // The first store registered for a file name is kept and later ones do not replace it,
        // while the caller still gets the delegate's store.
        synchronized (mutableScatterMap) {
            if (!mutableScatterMap.containsKey(fileName)) {
                mutableScatterMap.set(fileName, store);
            }
            Unit unitValue = Unit.INSTANCE;
        }
        return store;
    }

    public final Flow<Preferences> getPreferencesFlow() {
        return (Flow) this.flowLazy.getValue();
    }
}
