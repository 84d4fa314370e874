/*
 * Continuation state for the suspending GetPrefs call on FindAppsPrefs. On resume it stores the
 * delivered result and calls GetPrefs again, passing itself in.
 */
package unnamed;

import com.lorsaza.gphone.acc.widget.FindApps.FindAppsPrefs;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.acc.widget.FindApps.FindAppsPrefs", f = "FindAppsPrefs.kt", l = 37, m = "GetPrefs")
public final class FindAppsPrefsPage extends ContinuationImpl {
	    public int label;
	    public Object result;
	    public final FindAppsPrefs this$0;
	
	    public FindAppsPrefsPage(FindAppsPrefs findAppsPrefs, ContinuationImpl $super) {
	        super($super);
	        this.this$0 = findAppsPrefs;
	    }
	
	    @Override
	    public final Object invokeSuspend(Object $result) {
	        this.result = $result;
	        // Setting the sign bit of label follows the Kotlin coroutine convention. It marks the
	        // call as a resumption, so GetPrefs reuses this object instead of making a new
	        // continuation.
	        this.label |= Integer.MIN_VALUE;
	        return this.this$0.GetPrefs(this);
	    }
}
