/*
 * Function that takes a Context and inflates one of two layouts with no parent view, choosing the
 * compact layout when compact is true.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;

public final class InflateLayoutFunction implements Function1 {

    public final boolean compact;

    public InflateLayoutFunction(final boolean compact) {
        super();
        this.compact = compact;
    }

    @Override
    public final Object invoke(final Object context) {
        return LayoutInflater.from((Context) context)
                .inflate(compact ? 2131492920 : 2131492894, null);
    }
}
