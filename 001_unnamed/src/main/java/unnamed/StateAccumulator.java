package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ThreadContextElement;

/**
 * Fold step that counts a context's thread context elements: it gives the element itself while it
 * is the only one, and the count once there are more. Other elements leave the value unchanged.
 */
public final class StateAccumulator implements Function2<Object, CoroutineContext.Element, Object> {
    @Override
    public Object invoke(Object countOrElement, CoroutineContext.Element element) {
        if (!(element instanceof ThreadContextElement)) {
            return countOrElement;
        }
        int count = countOrElement instanceof Integer ? (Integer) countOrElement : 1;
        return count == 0 ? element : count + 1;
    }
}
