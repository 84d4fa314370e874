/*
 * Removes from the wrapped list, in place, the first element equal to each accepted metadata
 * object; an absent entry leaves the list unchanged.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.ResumableUploadMetadataStore;

import java.util.List;
import java.util.function.Consumer;

public final class UploadMetadataRemover implements Consumer {
    public final List uploads;

    public UploadMetadataRemover(List pending) {
        uploads = pending;
    }

    @Override
    public final void accept(Object metadata) {
        uploads.remove((ResumableUploadMetadataStore.InProgressUploadMetadata) metadata);
    }
}
