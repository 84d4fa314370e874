/*
 * Function whose mapping is chosen by the id byte fixed at construction. It covers report files,
 * upload metadata, optional values and freshly built containers. Ids 0 through 9 each have a
 * branch, and any other id goes to the default. Each branch casts its input first, so a non-null
 * input of the wrong type throws ClassCastException.
 */
package unnamed;

import dramerex.ma3;

import com.google.firebase.crashlytics.internal.network.ScottyUploader;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.google.firebase.crashlytics.internal.persistence.ResumableUploadMetadataStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.stream.Stream;

public final class ReportFunction implements Function {
    public final byte id;

    public ReportFunction(byte b) {
        this.id = b;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                return CrashlyticsReportPersistence.グ((File) obj);
            case 1:
                ByteString byteString = (ByteString) obj;
                return new ArrayList();
            case 2:
                return ResumableUploadMetadataStore.serialize((ResumableUploadMetadataStore.InProgressUploadMetadata) obj);
            case 3:
                return ResumableUploadMetadataStore.parseInProgressUploadLine((String) obj);
            case 4:
                Optional optional = (Optional) obj;
                // Turns an Optional into a stream of zero or one element; for example, an empty
                // Optional yields an empty stream.
                return optional.isPresent() ? Stream.of(optional.get()) : Stream.empty();
            case 5:
                return ScottyUploader.グ((Map.Entry) obj);
            case 6:
                return ((File) obj).getName();
            case 7:
                ma3 key = (ma3) obj;
                // From this branch on, each call returns a newly built object, so no result is
                // shared between calls; ids 7 and 8 both return a counter that starts at zero.
                return new AtomicInteger(0);
            case 8:
                ma3 key2 = (ma3) obj;
                return new AtomicInteger(0);
            case 9:
                dramerex.n6 key3 = (dramerex.n6) obj;
                return new ConcurrentHashMap();
            default:
                dramerex.n6 key4 = (dramerex.n6) obj;
                return new ResultCache();
        }
    }
}
