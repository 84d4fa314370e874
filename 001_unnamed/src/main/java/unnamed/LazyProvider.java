/*
 * Supplier whose result depends on type. Type 0 returns the data field of an AppCacheScanner
 * target. Any other type reads the Context held in the 鬤 field of a ProcessDataManagerImpl and
 * returns ProcessDetailsProvider.驐 for it.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.sessions.ProcessDataManagerImpl;
import com.google.firebase.sessions.ProcessDetailsProvider;

public final class LazyProvider implements Supplier {
    public final int type;
    public final Object target;

    public LazyProvider(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The target must match its type; a mismatch throws ClassCastException when invoke runs,
        // not when the object is constructed.
        switch (this.type) {
            case 0:
                return ((AppCacheScanner) this.target).data;
            default:
                {
                    ProcessDataManagerImpl processDataManagerImpl = (ProcessDataManagerImpl) this.target;
                    Context context = processDataManagerImpl.鬤;
                    return ProcessDetailsProvider.驐(context);
                }
        }
    }
}
