/*
 * Exposes shared constants: a default Dispatchers value and five CancellableJob values. Each is
 * read once, at class initialization, from the matching CoroutineDispatchers field, so a later
 * change to those fields is not reflected here.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

public abstract class FontDefaults {
    public static final Dispatchers DefaultSource = Dispatchers.INSTANCE;
    public static final CoroutineContext SansSerifFamily = CoroutineDispatchers.mainDispatcher;
    public static final CoroutineContext SerifFamily = CoroutineDispatchers.mainImmediateDispatcher;
    public static final CoroutineContext MonospaceFamily = CoroutineDispatchers.defaultDispatcher;
    public static final CoroutineContext CursiveFamily = CoroutineDispatchers.ioDispatcher;
    public static final CoroutineContext FallbackFamily = CoroutineDispatchers.unconfinedDispatcher;
}
