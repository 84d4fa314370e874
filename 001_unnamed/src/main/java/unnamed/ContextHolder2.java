package unnamed;

import android.content.Context;

/**
 * Exposes a Context to package-size support code through its host interface.
 */
public final class ContextHolder2 implements PkgSizeAccumulator.PkgSizeHost {

    public final Context context;

    public ContextHolder2(Context context) {
        this.context = context;
    }
}
