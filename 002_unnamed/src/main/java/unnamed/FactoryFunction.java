/*
 * Implements a java.util.function.Function whose behavior is fixed by the kind byte given at
 * construction. apply switches on it to either convert its argument or return a fresh empty
 * container. The conversions delegate to Crashlytics persistence and upload helpers, turn an
 * Optional into a one- or zero-element Stream, or take a File's name.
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

public final class FactoryFunction implements Function {
    public final byte kind;

    public FactoryFunction(byte b) {
        this.kind = b;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                return CrashlyticsReportPersistence.鰤((File) obj);
            case 1:
                // Kinds 1, 7, 8, 9 and the default only cast the argument, so a wrong type throws
                // ClassCastException. Otherwise they ignore it and return a new object on each
                // call, for example an AtomicInteger starting at 0.
                Metadata metadata = (Metadata) obj;
                return new ArrayList();
            case 2:
                return ResumableUploadMetadataStore.serialize((ResumableUploadMetadataStore.InProgressUploadMetadata) obj);
            case 3:
                return ResumableUploadMetadataStore.parseInProgressUploadLine((String) obj);
            case 4:
                Optional optional = (Optional) obj;
                return optional.isPresent() ? Stream.of(optional.get()) : Stream.empty();
            case 5:
                return ScottyUploader.鰤((Map.Entry) obj);
            case 6:
                return ((File) obj).getName();
            case 7:
                ma3 key = (ma3) obj;
                return new AtomicInteger(0);
            case 8:
                ma3 otherKey = (ma3) obj;
                return new AtomicInteger(0);
            case 9:
                dramerex.n6 entry = (dramerex.n6) obj;
                return new ConcurrentHashMap();
            // Covers every kind other than 0 through 9, including 10.
            default:
                dramerex.n6 otherEntry = (dramerex.n6) obj;
                return new RangeStack();
        }
    }
}
