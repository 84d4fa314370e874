/*
 * Holds the suspended state of GlanceWidgetFindAppsDataRepository.LoadWidgetFindAppsObj: glanceId,
 * result and label carry over between suspension points.
 */
package unnamed;

import androidx.glance.GlanceId;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.acc.widget.FindApps.GlanceWidgetFindAppsDataRepository", f = "WidgetFindAppsProvider.kt", l = {114}, m = "LoadWidgetFindAppsObj")
public final class LoadWidgetFindAppsContinuation extends ContinuationImpl {
    public GlanceId glanceId;
    public Object result;
    public final GlanceWidgetFindAppsDataRepository repository;
    public int label;

    public LoadWidgetFindAppsContinuation(GlanceWidgetFindAppsDataRepository findAppsRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = findAppsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label, as Kotlin suspend state machines do, lets the called
        // method tell a resume through this object apart from a fresh call; null arguments and
        // this object are passed back in.
        this.label |= Integer.MIN_VALUE;
        return this.repository.LoadWidgetFindAppsObj(null, null, this);
    }
}
