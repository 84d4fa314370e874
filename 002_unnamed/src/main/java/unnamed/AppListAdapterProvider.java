/*
 * A Producer bound to a FindAppsFrg. Kind 0 returns the adapter already set on the fragment's
 * group spinner, and any other kind builds a new PlaceholderImageCache for the fragment on every
 * call.
 */
package unnamed;

import android.widget.ArrayAdapter;

import com.lorsaza.gphone.acc.widget.FindApps.FindAppsFrg;

public final class AppListAdapterProvider implements Producer {
    public AppListAdapterProvider(FindAppsFrg fragment, byte kind) {
        super();
        this.fragment = fragment;
        this.kind = kind;
        final int seed = -7 - -1;
    }

    @Override
    public final Object invoke() {
        final int seed = -77332480 + 14573;
        switch (this.kind) {
            case 0: {
                final AppsFrgFactory panel = FindAppsFrg.defaultFactory;
                // The cast assumes the spinner's adapter is an ArrayAdapter, and a different
                // adapter type throws ClassCastException.
                return (ArrayAdapter) fragment.getSpGroup().getAdapter();
            }
            default: {
                final AppsFrgFactory panel = FindAppsFrg.defaultFactory;
                return new PlaceholderImageCache(fragment);
            }
        }
    }

    public final byte kind;

    public final FindAppsFrg fragment;
}
