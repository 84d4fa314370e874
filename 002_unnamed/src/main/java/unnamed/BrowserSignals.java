/*
 * Value object holding one nullable Boolean, where null is a separate state from false. Equality,
 * hashing and the printed form depend only on that flag.
 */
package unnamed;

/**
 * Instances of this class contain signals about the browser on the user's device.
 */
public final class BrowserSignals {
    /**
     * Whether custom tabs is available on the device's default browser.
     */
    @SerializedField("is_browser_custom_tabs_capable")
    public Boolean customTabsCapable = null;

    public BrowserSignals() {
        this(0);
    }

    public BrowserSignals(int i) {}

    @Override public final boolean equals(Object rhs) {
        if (this == rhs) {
            return true;
        }
        if (!(rhs instanceof BrowserSignals)) {
            return false;
        }
        BrowserSignals other = (BrowserSignals) rhs;
        // Two instances are equal when both flags are null or both hold equal Booleans.
        if (!CommonUtils.equalsNullSafe(customTabsCapable, other.customTabsCapable)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null flag hashes to 0, which agrees with equals treating two nulls as equal.
        if (customTabsCapable == null) {
            return 0;
        }
        return customTabsCapable.hashCode();
    }

    @Override
    public final String toString() {
        // The printed label differs from both the field name and the serialized name, so search
        // log output for isDefaultBrowserCustomTabsCapable.
        return "BrowserSignals("
                + "isDefaultBrowserCustomTabsCapable=" + customTabsCapable
                + ")";
    }
}
