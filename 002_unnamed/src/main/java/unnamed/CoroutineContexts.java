package unnamed;

import com.lorsaza.gphone.base.coroutines.blCoroutineExceptionHandler;

public abstract class CoroutineContexts {
    public static final blCoroutineExceptionHandler exceptionHandler = new blCoroutineExceptionHandler();
    public static final Context2 defaultContext = Defaults.DEFAULT_STYLE.plus(exceptionHandler).plus(new NamedContextElement("blDefault"));
    public static final Context2 ioContext = IoDispatcherRef.io.plus(exceptionHandler).plus(new NamedContextElement(""));
    public static final Context2 mainContext;
    public static final Context2 mainImmediateContext;
    public static final Context2 unconfinedContext;

    static {
        Request request = MainDispatcherRef.main;
        mainContext = request.plus(exceptionHandler).plus(new NamedContextElement("blMain"));
        mainImmediateContext = request.immediate.plus(exceptionHandler).plus(new NamedContextElement("blMainNow"));
        unconfinedContext = Defaults.DEFAULT_MODE.plus(exceptionHandler).plus(new NamedContextElement("blUnconfined"));
    }
}
