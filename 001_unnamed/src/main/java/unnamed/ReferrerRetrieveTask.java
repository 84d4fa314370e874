/*
 * A two-argument suspend lambda that invoke runs directly. It builds a fresh instance through
 * create and then calls invokeSuspend with Unit. invokeSuspend reads a Bundle from resultHolder
 * and passes the referrer string, the click and install-begin times and the version to
 * ConfigHolder.saveReferrer. It returns Unit whether or not that succeeds.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Reads the install referrer details and stores them.
 */
@DebugMetadata(c = "com.lorsaza.gphone.base.ga.blCampaignReferrer$_Retrieve$1", f = "blCampaignReferrer.kt", l = {}, m = "invokeSuspend")
public final class ReferrerRetrieveTask extends SuspendLambda implements BinaryLambda<Object, Object, Object> {
    public final ReferrerTracker resultHolder;
    public final Context context;

    public ReferrerRetrieveTask(ReferrerTracker resultHolder, Context context, Continuation completion) {
        // The 2 is the lambda's arity, matching the scope and continuation that invoke receives.
        super(2, completion);
        this.resultHolder = resultHolder;
        this.context = context;
    }

    @NotNull
    @Override
    public final Continuation create(Object value, @Nullable Continuation completion) {
        return new ReferrerRetrieveTask(resultHolder, context, completion);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // This sits outside the try, so a failure carried in the resume result is thrown, not
        // swallowed.
        ResultKt.throwOnFailure(result);
        try {
            Bundle data = resultHolder.getResult().value;
            String referrer = data.getString("install_referrer");
            // Bundle.getLong returns 0 for a missing key and getString returns null, so missing
            // fields are saved as 0 or null.
            long clickTimeSec = data.getLong("referrer_click_timestamp_seconds");
            long installTimeSec = data.getLong("install_begin_timestamp_seconds");
            String inAppVersion = data.getString("install_version");

            // The times are converted from seconds to milliseconds, so 12 seconds is saved as
            // 12000.
            ConfigHolder.saveReferrer(clickTimeSec * 1000,
                    installTimeSec * 1000,
                    context,
                    referrer,
                    inAppVersion);
        } catch (Throwable t) {
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        CoroutineScope scope = (CoroutineScope)receiver;
        return ((ReferrerRetrieveTask)create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
}
