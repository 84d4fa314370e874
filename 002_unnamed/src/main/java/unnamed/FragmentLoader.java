/*
 * Builds a FragmentViolation from a fragment host and a string, adding nothing.
 */
package unnamed;

import androidx.fragment.app.hxk;

public final class FragmentLoader extends FragmentViolation {
    public FragmentLoader(hxk fragmentHost, String str) {
        super(fragmentHost, str);
    }
}
