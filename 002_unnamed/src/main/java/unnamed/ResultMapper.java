/*
 * Future-chaining function whose behavior depends on the kind byte given at construction; its two
 * Object fields are cast to the types that kind expects. Kinds 0 and 1 ignore the input value,
 * call storage.a.a with the stored entry, hand the resulting future to storage.d with the
 * metadata-update event id, and return it. Any other kind gets a ContextFutureFactory from
 * loader.b.f and returns the future it creates for the stored Context.
 */
package unnamed;

import dramerex.b34;
import dramerex.is0;
import dramerex.kw3;
import dramerex.sz2;
import dramerex.va;

import android.content.Context;

import java.util.List;

public final class ResultMapper implements ResultFunction {
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * The third argument selects the branch in apply; the first two are stored untyped, so a wrong
     * pairing only fails with ClassCastException when apply runs.
     */
    public ResultMapper(Object adUnitId, Object eventId, byte first) {
        this.kind = first;
        this.first = adUnitId;
        this.second = eventId;
    }

    @Override
    public final ListenableFuture2 apply(Object obj) {
        switch (this.kind) {
            case 0: {
                kw3 storage = (kw3) this.first;
                sz2 entry = (sz2) this.second;
                // Kind 0 expects a List input: any other non-null value fails this cast.
                List list = (List) obj;
                b34 logger = storage.d;
                is0 eventId = is0.EVENT_ID_ORCAS_STORAGE_UPDATE_METADATA;
                ChainedFuture future = storage.a.a(entry);
                logger.a(eventId, (LoggableFuture) future);
                return future;
            }
            case 1: {
                kw3 storage = (kw3) this.first;
                sz2 entry = (sz2) this.second;
                // Kind 1 expects a Void input, which is in practice null; any other value fails
                // this cast.
                Void unused = (Void) obj;
                b34 logger = storage.d;
                is0 eventId = is0.EVENT_ID_ORCAS_STORAGE_UPDATE_METADATA;
                ChainedFuture future = storage.a.a(entry);
                logger.a(eventId, (LoggableFuture) future);
                return future;
            }
            default: {
                va loader = (va) this.first;
                Context context = (Context) this.second;
                Void unused = (Void) obj;
                // The object from loader.b.f.get() is cast to ContextFutureFactory and given the
                // stored Context.
                return ((ContextFutureFactory) loader.b.f.get()).create(context);
            }
        }
    }
}
