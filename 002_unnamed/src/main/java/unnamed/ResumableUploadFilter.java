/*
 * A predicate whose test is picked by kind: 0 checks that a File exists, 1 checks that upload
 * metadata is in progress, and any other value checks that it is new.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.ResumableUploadMetadataStore;

import java.io.File;
import java.util.function.Predicate;

public final class ResumableUploadFilter implements Predicate {
    public final byte kind;

    public ResumableUploadFilter(byte b) {
        this.kind = b;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object any) {
        switch (this.kind) {
            case 0:
                return ((File) any).exists();
            case 1:
                return ((ResumableUploadMetadataStore.InProgressUploadMetadata) any).isInProgress();
            default:
                // Every kind except 0 and 1 lands here, so the argument must be upload metadata.
                return ((ResumableUploadMetadataStore.InProgressUploadMetadata) any).isNew();
        }
    }
}
