/*
 * Passes all five constructor arguments unchanged to dramerex.hs and adds no behavior of its own.
 */
package unnamed;

import dramerex.cj3;

import android.content.Context;

public final class AdSessionView extends dramerex.hs {
    public AdSessionView(Context context, dramerex.ky0 settings, dramerex.vd0 requestInfo, cj3 eventSink, dramerex.hn handler) {
        super(context, settings, requestInfo, eventSink, handler);
    }
}
