/*
 * Holds a Context and, on each get, builds a new DependencyHolder2 from it: a fresh
 * DependencyBuilder gets a default in every slot that is still null, then its six values are cast
 * and passed to the holder's constructor.
 */
package unnamed;

import android.app.Service;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

public final class ContextProvider implements ValueProvider6 {
    public final Context context;

    /**
     * A b of 2 checks the context against null with the message "Context cannot be null" and keeps
     * its application context; any other b stores the given context as is, including null.
     */
    public ContextProvider(Context context2, byte b) {
        if (b != 2) {
            this.context = context2;
            return;
        }
        boolean z = true;
        if (context2 == null) {
            z = false;
        }
        CoroutineDelayer.checkArgument(z, "Context cannot be null");
        this.context = context2.getApplicationContext();
    }

    @Override
    public final Object get() {
        Object obj = DependencyHolder2.LOCK;
        // Each call starts a new builder; storing the context and calling getClass on it throws
        // NullPointerException at once when this provider holds null, before any slot is built.
        DependencyBuilder builder = new DependencyBuilder();
        (builder.context = this.context).getClass();
        if (builder.primaryProvider == null) {
            builder.primaryProvider = DependencyHolder2.defaultProvider;
        }
        if (builder.contextProvider == null) {
            Context context2 = (Context) builder.context;
            ContextFactory contextFactory = new ContextFactory();
            contextFactory.context = context2;
            builder.contextProvider = Providers.wrap(contextFactory);
        }
        if (builder.builderTask == null) {
            builder.builderTask = new BuilderTask(builder, (byte) 10);
        }
        if (builder.sourcesProvider == null) {
            Context context2 = (Context) builder.context;
            ArrayList list = new ArrayList<>();
            // The app-context source gets its own provider built with b of 2, so it sees the
            // application context; it is listed ahead of DefaultContextSource.
            ContextProvider contextProvider = new ContextProvider(context2, (byte) 2);
            Collections.addAll(list, new ContextSource[]{new AppContextSource(contextProvider), new DefaultContextSource()});
            builder.sourcesProvider = Providers.wrap(new SourceList(list));
        }
        if (builder.builderHandler == null) {
            builder.builderHandler = new BuilderHandler(builder, (byte) 9);
        }
        Context context2 = (Context) builder.context;
        ValueProvider6 primaryProvider = (ValueProvider6) builder.primaryProvider;
        ValueProvider6 contextProvider = (ValueProvider6) builder.contextProvider;
        BuilderTask builderTask = (BuilderTask) builder.builderTask;
        ValueProvider6 sourcesProvider = (ValueProvider6) builder.sourcesProvider;
        BuilderHandler builderHandler = (BuilderHandler) builder.builderHandler;
        return new DependencyHolder2(context2, primaryProvider, contextProvider, builderTask, sourcesProvider, builderHandler);
    }

    public ContextProvider(Service service) {
        // Unlike the two-argument constructor, this one always takes the service's application
        // context and passes it to checkNotNull before storing it.
        Context applicationContext = service.getApplicationContext();
        Preconditions6.checkNotNull(applicationContext);
        this.context = applicationContext;
    }
}
