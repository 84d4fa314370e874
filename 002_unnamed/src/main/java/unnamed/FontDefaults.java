/*
 * Exposes shared constants: a default Dispatchers value and five CancellableJob values. Each is
 * read once, at class initialization, from the matching CoroutineDispatchers field, so a later
 * change to those fields is not reflected here.
 */
package unnamed;

public abstract class FontDefaults {
    public static final Dispatchers DefaultSource = Dispatchers.currentConfig;
    public static final CancellableJob SansSerifFamily = CoroutineDispatchers.mainDispatcher;
    public static final CancellableJob SerifFamily = CoroutineDispatchers.mainImmediateDispatcher;
    public static final CancellableJob MonospaceFamily = CoroutineDispatchers.defaultDispatcher;
    public static final CancellableJob CursiveFamily = CoroutineDispatchers.ioDispatcher;
    public static final CancellableJob FallbackFamily = CoroutineDispatchers.unconfinedDispatcher;
}
