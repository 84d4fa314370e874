/*
 * Pairs a request code with a Bundle so that two keys are equal only when both of them match.
 */
package unnamed;

import android.os.Bundle;

public final class BundleKey {
    public final int requestCode;
    public final Bundle extras;

    public BundleKey(int i, Bundle bundle) {
        this.requestCode = i;
        this.extras = bundle;
    }

    /**
     * The codes are compared first, and extras.equals runs only when they match; a null extras on
     * this key then throws NullPointerException.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof BundleKey) {
            BundleKey bundleKey = (BundleKey) obj;
            if (this.requestCode == bundleKey.requestCode && this.extras.equals(bundleKey.extras)) {
                return true;
            }
        }
        return false;
    }
}
