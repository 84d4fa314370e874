/*
 * Continuation for the suspended provideGlance call of an AppListWidget. It keeps the resumed
 * result, the state label and the GlanceId across suspension points.
 */
package unnamed;

import androidx.glance.GlanceId;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "com.lorsaza.gphone.acc.widget.FindApps.GlanceWidgetFindApps", f = "WidgetFindAppsProvider.kt", l = {149, 151}, m = "provideGlance")
public final class ProvideGlanceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppListWidget this$0;
    public GlanceId glanceId;

    public ProvideGlanceContinuation(AppListWidget widgetFindApps, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = widgetFindApps;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this continuation as being resumed. provideGlance is
        // then re-entered with null arguments, and this continuation carries the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.provideGlance(null, null, this);
    }
}
