/*
 * Implements a three-argument function whose behaviour is picked by the kind byte given at
 * construction; the other constructor arguments go to the superclass unchanged. Kind 0 builds a
 * density context from the receiver view's display density and font scale, then composes a layout
 * on that view. Kind 1 and every other kind report to the receiver holder's configChanges, and the
 * latter first unwraps a channel result.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

public final class DispatchFunction8 extends axw implements Function3 {
    
    public final byte kind;
    
    public DispatchFunction8(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }
    
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        byte type = this.kind;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        switch (type) {
            case 0: {
                Boolean handled = null;
                // This branch expects a null first argument; otherwise Errors.unreachable is
                // called and handled stays null.
                if (first != null) {
                    Errors.unreachable();
                } else {
                    View trigger = (View) ((Host) this.receiver);
                    // Density and font scale are read on every call, so the composed layout
                    // reflects the configuration in effect at that moment.
                    Context context = trigger.getContext();
                    Resources resources = context.getResources();
                    DisplayMetrics metrics = resources.getDisplayMetrics();
                    float density = metrics.density;
                    Configuration configuration = resources.getConfiguration();
                    float scale = configuration.fontScale;
                    DensityContext densityContext = new DensityContext(density, scale);
                    // The second argument must be a Pointer and the third an ObjectFunction; any
                    // other type throws ClassCastException.
                    long rootDrawable = ((Pointer) second).position;
                    ObjectFunction function = (ObjectFunction) third;
                    Layout2 layout = new Layout2(densityContext, rootDrawable, function);
                    handled = Compose.compose(trigger, null, layout);
                }
                return handled;
            }
            case 1: {
                Throwable error = (Throwable) first;
                CancellableJob job = (CancellableJob) third;
                // Kind 1 passes the second argument through as it is; the default branch differs
                // only in unwrapping it from a ChannelResults first.
                StringUtils3.report(((Holder) this.receiver).configChanges, second, job);
                return unit;
            }
            default: {
                Throwable error = (Throwable) first;
                Object value = ((ChannelResults) second).value;
                CancellableJob job = (CancellableJob) third;
                StringUtils3.report(((Holder) this.receiver).configChanges, ChannelResults.unwrap(value), job);

                return unit;
            }
        }
    }

}
