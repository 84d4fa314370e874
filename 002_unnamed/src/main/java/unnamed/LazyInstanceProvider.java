/*
 * Creates one store per provider lazily with double-checked locking. The volatile field is read
 * without the lock first, and only a null value takes the lock and checks again. As a result,
 * concurrent first calls build the store exactly once.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class LazyInstanceProvider {

    public volatile StoreHandle instance;
    public final String fileName;
    public final Object lock;
    public final ResultProvider scope;
    public final TaggedHolder3 serializer;
    public final Function1 migrationsProvider;

    public LazyInstanceProvider(String str, TaggedHolder3 serializer, Function1 migrationsProvider, ResultProvider scope) {
        this.fileName = str;
        this.serializer = serializer;
        this.migrationsProvider = migrationsProvider;
        this.scope = scope;
        this.lock = new Object();
    }

    public final Object getInstance(Object obj, FieldSlot property) {
        Context context = (Context) obj;
        StoreHandle current = this.instance;
        // Fast path: once the store exists, every call returns it without locking.
        if (current == null) {
            synchronized (this.lock) {
                if (this.instance == null) {
                    // The store is built from the application context rather than the caller's
                    // context. The migration list comes from the function applied to that same
                    // context.
                    Context applicationContext = context.getApplicationContext();
                    this.instance = ChainSolver.createStore(this.serializer, (List) this.migrationsProvider.invoke(applicationContext), this.scope, new WorkTaskInvoker(applicationContext, this, (byte) 0));
                }
                // Read again under the lock, so a thread that lost the race returns the store
                // another thread built.
                current = this.instance;
            }
            return current;
        }
        return current;
    }
}
