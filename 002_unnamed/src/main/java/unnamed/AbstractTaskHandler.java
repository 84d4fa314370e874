/*
 * Base class for task handlers. Subclasses must supply registration, encoder and decoder creation,
 * a coroutine context, and the TaskContext steps process, handle, execute, handleResult, finish
 * and release. Every other hook has a no-op or fixed default, so a subclass overrides only what it
 * needs.
 */
package unnamed;

import java.util.Set;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

public abstract class AbstractTaskHandler {
    public boolean shouldRetain() {
        return false;
    }

    public abstract void register(ScopeUpdate taskManager);

    public abstract TaskEncoder createEncoder(EncoderConfig taskDirectory);

    public abstract TaskDecoder createDecoder(TaskDispatcher3 localTaskArchive);

    public abstract CoroutineContext createFactory();

    public abstract void process(TaskContext context, Function2 jobHint);

    public abstract void handle(TaskContext snapshot);

    public abstract PackageNameSet execute(TaskContext snapshot, TaskInput command, Function2 continuation);

    public abstract PackageNameSet handleResult(TaskContext snapshot, TaskInput command, PackageNameSet completionHandler);

    public abstract void finish(TaskContext snapshot);

    public abstract void release(TaskContext snapshot);

    public void onInit(Composer composer) {
    }

    public void onDetach(Composer composer) {
    }

    public Request getDefaultConfig() {
        // Returns the shared RequestDefaults.DEFAULT object, so every handler that does not
        // override this gets the same instance.
        return RequestDefaults.DEFAULT;
    }

    public Releasable getOptions() {
        // Null by default, so callers must cope with a handler that has no options.
        return null;
    }

    public boolean isEnabledByDefault() {
        return false;
    }

    public boolean isSupported() {
        return false;
    }

    public void flush() {
    }

    public void reset() {
    }

    public void collectKeys(Set keys) {
    }

    public long getTimeoutMillis() {
        // The default timeout is 1000 ms, one second.
        return 1000L;
    }

    public boolean isSessionActive() {
        // Reads the SESSION_ACTIVE flag on every call instead of caching it. The cast requires a
        // Boolean value; a null value throws NullPointerException on unboxing.
        return ((Boolean) FeatureFlags.SESSION_ACTIVE.get()).booleanValue();
    }
}
