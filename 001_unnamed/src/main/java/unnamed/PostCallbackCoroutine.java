package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

@SourceInfo(c = "com.lorsaza.gphone.base.os.PostOnlyHandler$_HandleCallbackWithToken$1", f = "blHandler.kt", l = {}, m = "invokeSuspend")
public final class PostCallbackCoroutine extends SuspendLambdaBase implements BinaryLambda {
    public final Object boundValue;

    public PostCallbackCoroutine(HandlerHolder handlerHolder, Object obj, Continuation continuation2) {
        super(2, continuation2);
        this.boundValue = obj;
    }

    @Override // unnamed.SuspendLambdaBase
    public final Continuation create(Object obj, Continuation continuation2) {
        // The new instance keeps boundValue but gets a null HandlerHolder.
        return new PostCallbackCoroutine(null, this.boundValue, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dnm.鬤(obj);
        throw null;
    }

    @Override // unnamed.BinaryLambda
    public final Object invoke2(Object obj, Object obj2) {
        // obj is the receiver and obj2 the continuation. Each call runs a fresh instance with
        // Unit.
        return ((PostCallbackCoroutine) create((dmc) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
