/*
 * Defers a call to ResumableUploadMetadataStore.闥 with a captured store, key and name until get
 * runs; every get repeats the call and nothing is cached.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.ResumableUploadMetadataStore;

import java.util.function.Supplier;

public final class UploadMetadataSupplier implements Supplier {
   public final ResumableUploadMetadataStore store;
   public final String key;
   public final String name;

   public UploadMetadataSupplier(ResumableUploadMetadataStore store, String key, String name) {
      this.store = store;
      this.key = key;
      this.name = name;
   }

   @Override
   public final Object get() {
      return ResumableUploadMetadataStore.闥(this.store, this.key, this.name);
   }
}
