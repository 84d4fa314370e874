package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Fold step that becomes true once any context element is an ElementKey and stays true.
 */
public final class ShowFilterFunction implements BinaryLambda {
    @Override
    public final Object invoke(Object pending, Object element) {
        return Boolean.valueOf(((Boolean) pending).booleanValue() || (((CoroutineContext.Element) element) instanceof ElementKey));
    }
}
