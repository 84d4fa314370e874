package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Static shortcuts; each field only mirrors the constant it is initialized from.
 */
public final class ContextHolder {
    public static final BaseContext baseContext = BaseContext.INSTANCE;
    public static final CoroutineContext firstContext = ContextConstants.FIRST;
    public static final CoroutineContext secondContext = ContextConstants.SECOND;
    public static final CoroutineContext thirdContext = ContextConstants.THIRD;
    public static final CoroutineContext fourthContext = ContextConstants.FOURTH;
    public static final CoroutineContext fifthContext = ContextConstants.FIFTH;
}
