/*
 * Keeps the values an icon-and-color load needs across its suspension points. On resume it hands
 * itself back to the owner's loadIcon with null arguments.
 */
package unnamed;

import android.widget.ImageView;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation state of the suspending IconLoader.loadIcon call.
@DebugMetadata(c = "com.lorsaza.gphone.acc.misc.AppIconColorMgr", f = "AppIconColorMgr.kt", l = {82, 93, 108},
        m = "SetAppIconAndPrimaryColors")
public final class AppIconColorContinuation extends ContinuationImpl {
    public Object firstArg;

    public int label;

    public Object result;

    public int savedLabel;

    public ImageView iconView;

    public String color;

    public final IconLoader owner;

    public AppIconColorContinuation(IconLoader owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The value delivered on resume is stored in firstArg, not in result, before loadIcon is
        // re-entered.
        this.firstArg = $result;
        // Sets only the sign bit of label, keeping the stored resume point in its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadIcon(null, null, null, this);
    }
}
