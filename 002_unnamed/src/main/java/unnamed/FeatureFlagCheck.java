/*
 * Feature flag whose isEnabled combines the base check with a flavor-specific runtime condition on
 * the installed WebView or on the MULTI_PROCESS and MULTI_PROFILE features.
 */
package unnamed;

import android.content.pm.PackageInfo;

import java.util.WeakHashMap;

public final class FeatureFlagCheck extends FeatureFlag {
    public final byte flavor;

    public FeatureFlagCheck(String str, String str2, byte b) {
        super(str, str2, (byte) 2);
        this.flavor = b;
    }

    @Override // unnamed.FeatureFlag
    public final boolean isEnabled() {
        // z stays false unless a branch sets it. Flavor 0 needs both the base flag and a WebView
        // package whose version code is at least 636700000, so a missing package info or a lower
        // code yields false.
        boolean z = false;
        switch (this.flavor) {
            case 0:
                if (super.isEnabled()) {
                    PackageInfo webViewPackageInfo = WebViewUtils.getWebViewPackageInfo();
                    if (webViewPackageInfo != null && Logger6.getVersionCode(webViewPackageInfo) >= 636700000L) {
                        z = true;
                    }
                    break;
                }
                break;
            case 1:
                if (super.isEnabled() && Features.isEnabled("MULTI_PROCESS")) {
                    WeakHashMap map = WebViewUtils.instances;
                    // Flavor 1 asks the WebView statics only after Features reports that it is
                    // initialized; otherwise it throws the exception from Features.createException
                    // instead of returning false.
                    if (Features.instance.isInitialized()) {
                        return WebViewHolder.instance.getStatics().isMultiProcessEnabled();
                    }
                    throw Features.createException();
                }
                break;
            default:
                // Every other flavor checks MULTI_PROFILE first and consults the base flag only
                // after that check passes.
                if (Features.isEnabled("MULTI_PROFILE")) {
                    z = super.isEnabled();
                    break;
                }
                break;
        }
        return z;
    }
}
