/*
 * Adapts a ResumableUploadMetadataStore to java.util.function.Supplier: each get passes the held
 * store to the static method ص and returns its result, so nothing is kept between calls.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.ResumableUploadMetadataStore;

import java.util.function.Supplier;

public final class ResumableUploadMetadataSupplier implements Supplier {
    public final ResumableUploadMetadataStore store;

    public ResumableUploadMetadataSupplier(ResumableUploadMetadataStore store) {
        this.store = store;
    }

    @Override
    public final Object get() {
        return ResumableUploadMetadataStore.ص(store);
    }
}
