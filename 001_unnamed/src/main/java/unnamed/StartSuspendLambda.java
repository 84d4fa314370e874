package unnamed;

import android.content.pm.PackageStats;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Suspend lambda that reports a size scan to the calculator's observer without measuring anything:
 * it signals start with the token, then reports progress as complete. create copies the captured
 * calculator and token into a fresh instance; invoke builds one and runs it at once with Unit.
 */
@DebugMetadata(c = "com.lorsaza.gphone.base.pm.internal.GetPackageSizeInfoV26$Start$2", f = "GetPackageSizeInfoV26.kt", l = {}, m = "invokeSuspend")
public final class StartSuspendLambda extends SuspendLambdaBase implements BinaryLambda {
    public final CacheSizeCalculator owner;
    public final int token;

    public StartSuspendLambda(CacheSizeCalculator cacheSizeCalculator, int token, Continuation<? super StartSuspendLambda> continuation) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, (Continuation) continuation);
        this.owner = cacheSizeCalculator;
        this.token = token;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StartSuspendLambda(this.owner, this.token, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed earlier step is rethrown here, before any observer call.
        ResultKt.throwOnFailure($result);
        LatchedStatsObserver latchedStatsObserver = this.owner.owner;
        int i = this.token;
        latchedStatsObserver.onStart(i);
        int i2 = i;
        // Reports an empty PackageStats for every package.
        for (final String pkg : this.owner.packageNames) {
            this.owner.owner.onStatsReady(new PackageStats(pkg), false);
        }
        // Progress is reported as token of token, e.g. 5 of 5, so the observer sees a finished
        // scan though no sizes were read.
        latchedStatsObserver.onProgress(i2, i2);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        return ((StartSuspendLambda) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
