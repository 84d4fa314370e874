package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ThreadContextElement;

/**
 * Fold step that finds a context's first thread context element; the one found stays.
 */
public final class StateRestorer implements Function2<ThreadContextElement<?>, CoroutineContext.Element, ThreadContextElement<?>> {
    @Override
    public ThreadContextElement<?> invoke(ThreadContextElement<?> found, CoroutineContext.Element element) {
        if (found != null) {
            return found;
        }
        return element instanceof ThreadContextElement ? (ThreadContextElement<?>) element : null;
    }
}
