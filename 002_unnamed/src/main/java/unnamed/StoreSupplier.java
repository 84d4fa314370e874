/*
 * Delays a call to ResumableUploadMetadataStore.齴 with the captured store, key and name until get
 * is invoked; every get makes a new call and returns its result.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.ResumableUploadMetadataStore;

import java.util.function.Supplier;

public final class StoreSupplier implements Supplier {

    public final ResumableUploadMetadataStore store;
    public final String key;
    public final String name;

    public StoreSupplier(final ResumableUploadMetadataStore store, final String key, final String name) {
        this.store = store;
        this.key = key;
        this.name = name;
    }

    @Override
    public final Object get() {
        String key = this.key;
        String name = this.name;
        ResumableUploadMetadataStore store = this.store;
        return ResumableUploadMetadataStore.齴(store, key, name);
    }
}
