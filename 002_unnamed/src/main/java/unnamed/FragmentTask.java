/*
 * Runs one of four actions on a fragment with a bundle, chosen by the kind byte fixed at
 * construction, so the work can be handed off as a Runnable and run later.
 */
package unnamed;

import android.os.Bundle;

public final class FragmentTask implements Runnable {
    public final byte kind;
    public final androidx.fragment.app.Fragment fragment;
    public final Bundle bundle;

    public FragmentTask(final androidx.fragment.app.Fragment fragment, final Bundle bundle, final byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        final byte kind = this.kind;
        final Bundle bundle = this.bundle;
        final androidx.fragment.app.Fragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // Kind 0 installs the bundle as the fragment's arguments.
                fragment.setArguments(bundle);
                return;
            }
            case 1: {
                fragment.轤(bundle);
                return;
            }
            case 2: {
                fragment.鬖(bundle);
                return;
            }
            default: {
                // Any kind other than 0, 1 or 2 lands here, passing the fragment's own 躘 value
                // along with the bundle.
                fragment.襹(fragment.躘, bundle);
                return;
            }
        }
    }
}
