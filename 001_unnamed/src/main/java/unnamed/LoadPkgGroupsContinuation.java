/*
 * Continuation state for the suspending MyAppsDbLoader.loadMyAppsDb. It stores the resumed result
 * and a label, and on resume calls that method again with itself so the method can continue from
 * the saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SourceInfo(c = "com.lorsaza.gphone.acc.group.AppGroupExport", f = "AppGroupExport.kt", l = {152, 168}, m = "_LoadPkg2GroupsInThread")
public final class LoadPkgGroupsContinuation extends ContinuationImpl {
    public int labelState;
    public Object result;
    public final MyAppsDbLoader owner;

    public LoadPkgGroupsContinuation(MyAppsDbLoader myAppsDbLoader, Continuation classBinding) {
        super(classBinding);
        this.owner = myAppsDbLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of labelState is set before re-entry, and loadMyAppsDb reads it from this
        // object to tell a resumption from a first call.
        this.labelState |= Integer.MIN_VALUE;
        return MyAppsDbLoader.loadMyAppsDb(this.owner, this);
    }
}
