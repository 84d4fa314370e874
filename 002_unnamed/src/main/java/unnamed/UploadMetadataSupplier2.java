/*
 * Captures a metadata store, a name, a key and an index, and passes them to a static
 * `ResumableUploadMetadataStore` method on each `get`, returning its result unchanged.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.ResumableUploadMetadataStore;

import java.util.function.Supplier;

public final class UploadMetadataSupplier2 implements Supplier {

  public final ResumableUploadMetadataStore store;

  public final String name;

  public final String key;

  public final int index;

  public UploadMetadataSupplier2(
      ResumableUploadMetadataStore localStore, String name, String key, int index) {
    this.store = localStore;
    this.name = name;
    this.key = key;
    this.index = index;
  }

  @Override
  public final Object get() {
    // Nothing is cached, so every call invokes the store method again.
    return ResumableUploadMetadataStore.矘(store, name, key, index);
  }
}
