/*
 * Runs one of six background actions on a context as a Kotlin suspend lambda, with the state byte
 * given at construction choosing the action. create copies that byte and the context into a fresh
 * instance for each completion. invoke casts its arguments to a TaskScope and a Continuation and
 * runs invokeSuspend on that copy. invokeSuspend then performs the chosen action: clearing the
 * cache or the ignored apps, describing the export location, scheduling the widget's clear-cache
 * worker, or loading the install-referrer store.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CacheActionSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Any value outside 0 to 4 runs the default branch, and create keeps that choice by mapping it
     * to 5.
     */
    public final byte state;
    public final Context context;

    public CacheActionSuspend(Context context, Continuation completion, byte b) {
        // Arity 2 matches Function2, whose two arguments are a scope and a completion.
        super(2, completion);
        state = b;
        this.context = context;
    }

    @Override
    public final Continuation create(Object unused, Continuation completion) {
        byte b = state;
        Context ctx = context;
        switch (b) {
            case 0:
                return new CacheActionSuspend(ctx, completion, (byte) 0);
            case 1:
                return new CacheActionSuspend(ctx, completion, (byte) 1);
            case 2:
                return new CacheActionSuspend(ctx, completion, (byte) 2);
            case 3:
                return new CacheActionSuspend(ctx, completion, (byte) 3);
            case 4:
                return new CacheActionSuspend(ctx, completion, (byte) 4);
            default:
                return new CacheActionSuspend(ctx, completion, (byte) 5);
        }
    }

    @Override
    public final Object invoke(Object inbound, Object completion) {
        byte b = state;
        Unit unit = Unit.INSTANCE;
        TaskScope scope = (TaskScope) inbound;
        Continuation callback = (Continuation) completion;
        switch (b) {
            case 0:
                return ((CacheActionSuspend) create(scope, callback)).invokeSuspend(unit);
            case 1:
                return ((CacheActionSuspend) create(scope, callback)).invokeSuspend(unit);
            case 2:
                return ((CacheActionSuspend) create(scope, callback)).invokeSuspend(unit);
            case 3:
                return ((CacheActionSuspend) create(scope, callback)).invokeSuspend(unit);
            // This branch discards invokeSuspend's result and always returns Unit.
            case 4: {
                ((CacheActionSuspend) create(scope, callback)).invokeSuspend(unit);
                return unit;
            }
            default:
                return ((CacheActionSuspend) create(scope, callback)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object cs) {
        byte b = state;
        int i = 0;
        Context ctx = context;
        switch (b) {
            case 0: {
                // Each branch first rethrows a failed Result passed in, before doing any work.
                ResultKt.throwOnFailure(cs);
                int n = ClearTask.clearCache(ctx);
                return new Integer(n);
            }
            case 1: {
                ResultKt.throwOnFailure(cs);
                int cleared = IgnoredAppsRegistry.clearIgnored(ctx);
                return new Integer(cleared);
            }
            case 2: {
                ResultKt.throwOnFailure(cs);
                String str = PrefsWnd.componentExtraKey;
                FileStore store = SettingsHelper.getExportSource(ctx);
                if (store != null) {
                    DocumentRef document = store.document;
                    String path = store.getPath();
                    // For non-file URIs the path is percent-decoded, and a string-resource line is
                    // prepended when the document is not both readable and writable.
                    if (!"file".equalsIgnoreCase(document.getUri().getScheme())) {
                        path = Uri.decode(path);
                        if (!document.canRead() || !document.canWrite()) {
                            path = ctx.getString(2131886165) + "\n" + path;
                        }
                    }
                    File defaultDir = StorageDirs.defaultDir;
                    File file = new File(path);
                    String canonicalPath;
                    // If canonical resolution throws IOException, the absolute path is used
                    // instead; each storage dir gets the same fallback below.
                    try {
                        canonicalPath = file.getCanonicalPath();
                    } catch (IOException e) {
                        canonicalPath = file.getAbsolutePath();
                    }
                    ArrayList dirs = StorageDirs.getStorageDirs(ctx);
                    int size = dirs.size();
                    String dirPath;
                    // Adds a note when the path lies inside one of the storage dirs.
                    do {
                        // If no dir matches, or the list is empty, the path is returned without
                        // the extra line.
                        if (i >= size) {
                            return path;
                        }
                        Object obj = dirs.get(i);
                        i++;
                        File dir = (File) obj;
                        try {
                            dirPath = dir.getCanonicalPath();
                        } catch (IOException e) {
                            dirPath = dir.getAbsolutePath();
                        }
                    } while (!canonicalPath.startsWith(dirPath));
                    // This is reached only on a plain string-prefix match, e.g.
                    // /storage/emulated/0/Backup under /storage/emulated/0.
                    return path + "\n" + ctx.getString(2131886222);
                }
                // With no export source, the result is an empty string.
                return "";
            }
            case 3: {
                ResultKt.throwOnFailure(cs);
                int id = IgnoredAppsRegistry.clearIgnored(ctx);
                return new Integer(id);
            }
            case 4: {
                ResultKt.throwOnFailure(cs);
                ClearCacheWidgetUpdater updater = WidgetClearCacheProvider.workerScope;
                // The worker is scheduled only when getWidgetIds returns non-null for
                // WidgetClearCacheProvider; both flags passed are false.
                if (Numbers.getWidgetIds(ctx, WidgetClearCacheProvider.class) != null) {
                    WidgetCacheWorkerHelper.scheduleClearCacheWorker(ctx, false, false);
                }
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(cs);
                InstallReferrer referrer = InstallReferrer.INSTANCE;
                // The store is loaded before being returned, so the caller receives it already
                // read.
                CacheEntryStore entryStore = MultiTypeHolder3.getStore(ctx, "_install_referrer");
                entryStore.load();
                return entryStore;
            }
        }
    }
}
