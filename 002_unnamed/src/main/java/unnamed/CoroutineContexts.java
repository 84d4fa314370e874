/*
 * Builds shared coroutine contexts, each joining a dispatcher with the single
 * blCoroutineExceptionHandler instance and a NamedContextElement label. Default, IO, main,
 * immediate-main and unconfined variants are exposed as constants. mainContext,
 * mainImmediateContext and unconfinedContext are assigned in the static block, which runs after
 * the field initializers above it.
 */
package unnamed;

import com.lorsaza.gphone.base.coroutines.blCoroutineExceptionHandler;
import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineContexts {
    public static final blCoroutineExceptionHandler exceptionHandler = new blCoroutineExceptionHandler();
    public static final CoroutineContext defaultContext = Defaults.DEFAULT_STYLE.plus(exceptionHandler).plus(new NamedContextElement("blDefault"));
    public static final CoroutineContext ioContext = IoDispatcherRef.io.plus(exceptionHandler).plus(new NamedContextElement(""));
    public static final CoroutineContext mainContext;
    public static final CoroutineContext mainImmediateContext;
    public static final CoroutineContext unconfinedContext;

    static {
        Request request = MainDispatcherRef.main;
        mainContext = request.plus(exceptionHandler).plus(new NamedContextElement("blMain"));
        // Uses the immediate variant of the same main dispatcher object that mainContext is built
        // on.
        mainImmediateContext = request.immediate.plus(exceptionHandler).plus(new NamedContextElement("blMainNow"));
        unconfinedContext = Defaults.DEFAULT_MODE.plus(exceptionHandler).plus(new NamedContextElement("blUnconfined"));
    }
}
