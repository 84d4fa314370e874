/*
 * Chooses one of two content resources based on a boolean theme attribute, then installs it
 * together with the saved state bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public class ThemedDialogFragment extends ThemedFragmentBase {

    public static final int STYLE_DEFAULT;

    static {
        STYLE_DEFAULT = 0;
    }

    @Override
    public final void onCreateContent(Bundle bundle) {
        Context context = requireContext();
        int[] attrs = StyleableAttrs.ATTRS;
        // If the attribute is not set in the theme, the default false selects the second resource.
        setContentResource(Logger6.resolveBoolean(context.getTheme(), 2130969372, false) ? 2131952520 : 2131952475, bundle);
    }
}
