/*
 * A Mapper whose behaviour is picked by the kind byte fixed at construction, with the two captured
 * arguments cast to the types that kind expects. Kinds 0 and 1 run the same steps and differ only
 * in the type the input is cast to. Every other kind value runs a task taken from the first
 * argument, passing the Context held in the second.
 */
package unnamed;

import dramerex.b34;
import dramerex.is0;
import dramerex.kw3;
import dramerex.sz2;
import dramerex.va;

import android.content.Context;

import java.util.List;

public final class SwitchFunction2 implements Mapper {

    public final byte kind;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * kind comes last in the argument list and decides how arg1 and arg2 are cast in apply.
     */
    public SwitchFunction2(Object arg1, Object arg2, byte kind) {
        this.kind = kind;
        firstArg = arg1;
        secondArg = arg2;
    }

    @Override
    public final MappedResult apply(Object obj) {
        MappedResult ret;
        switch (kind) {
            // The input is cast but not otherwise used. The metadata result is built from the
            // second argument, logged as an EventPayload under a fixed event id, and returned. A
            // result that is not an EventPayload fails with a ClassCastException.
            case 0: {
                kw3 paramThis = (kw3)firstArg;
                sz2 itemResponse = (sz2)secondArg;
                List list = (List)obj;
                b34 eventLogger = paramThis.d;
                is0 eventId = is0.EVENT_ID_ORCAS_STORAGE_UPDATE_METADATA;

                final MetadataResult metadataResult = paramThis.a.a(itemResponse);

                eventLogger.a(eventId,
                                     (EventPayload)metadataResult);

                ret = metadataResult;
                break;
            }
            case 1: {
                kw3 paramThis = (kw3)firstArg;
                sz2 itemResponse = (sz2)secondArg;
                Void list = (Void)obj;
                b34 eventLogger = paramThis.d;
                is0 eventId = is0.EVENT_ID_ORCAS_STORAGE_UPDATE_METADATA;

                final MetadataResult metadataResult = paramThis.a.a(itemResponse);

                eventLogger.a(eventId,
                                     (EventPayload)metadataResult);

                ret = metadataResult;
                break;
            }
            // Every kind other than 0 and 1 lands here. A ContextTask is fetched through a chain
            // of fields on the first argument and run with the Context from secondArg, and its
            // result is returned.
            default: {
                va paramThis = (va)firstArg;
                Context context = (Context)secondArg;
                Void adPod = (Void)obj;
                ContextTask supplier = (ContextTask)paramThis
                                                    .b
                                                    .f
                                                    .get();
                ret = supplier.run(context);
                break;
            }
        }
        return ret;
    }
}
