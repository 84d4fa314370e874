/*
 * Builds five shared coroutine contexts once, during class initialization. Each combines a base
 * dispatcher context with the same exception handler and a coroutine name, so failures in any of
 * them reach one handler.
 */
package unnamed;

import com.lorsaza.gphone.base.coroutines.blCoroutineExceptionHandler;

/** 包含代码流程中经常会用到的协程分配器。 */
public abstract class CoroutineDispatchers {
    /**
     * A single handler instance serves all five contexts, so any state it keeps is shared by them.
     */
    public final static blCoroutineExceptionHandler exceptionHandler = new blCoroutineExceptionHandler();

    public final static CancellableJob defaultDispatcher = BaseDispatchers.defaultContext
.
            plus(exceptionHandler)
            .plus(new CoroutineName("blDefault"))
            ;
    /**
     * Unlike the other four contexts, the I/O context is given an empty coroutine name.
     */
    public final static CancellableJob ioDispatcher = SharedDispatcher.instance
.
            plus(exceptionHandler)
            .plus(new CoroutineName(""));
    public final static CancellableJob mainDispatcher = ContextsHolder.main
.
            plus(exceptionHandler)
            .plus(new CoroutineName("blMain"));
    /**
     * Built on the immediate variant of the main context rather than the plain main one.
     */
    public final static CancellableJob mainImmediateDispatcher = ContextsHolder.main.immediate
.
            plus(exceptionHandler)
            .plus(new CoroutineName("blMainNow"));

    public final static CancellableJob unconfinedDispatcher = BaseDispatchers.unconfinedContext
.
            plus(exceptionHandler)
            .plus(new CoroutineName("blUnconfined"));
}
