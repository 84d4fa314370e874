/*
 * Passes its continuation and context straight to `ContinuationBase` and adds no behavior.
 */
package unnamed;

public final class ProxyLayoutModifier extends ContinuationBase {
    public ProxyLayoutModifier(Continuation3 info, CoroutineContext2 infoIntent) {
        super(info, infoIntent);
    }
}
