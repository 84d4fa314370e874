/*
 * Function that inflates one of two fixed layout resources from the Context it receives, choosing
 * by the flag set at construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;

public final class LayoutInflateFunction implements Function1 {
    public final boolean useAlternateLayout;

    public LayoutInflateFunction(boolean z) {
        this.useAlternateLayout = z;
    }

    @Override
    public final Object invoke(Object context) {
        // The argument must be a Context; with a null root the inflated view is returned
        // unattached.
        return LayoutInflater.from((Context) context).inflate(this.useAlternateLayout ? 2131492920 : 2131492894, null);
    }
}
