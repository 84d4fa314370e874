/*
 * Builds the container for a banner ad. When AdBannerController allows an ad, it creates a
 * NativeAdFrameLayout styled from the remote value "native_banner_ad" and a light or dark theme
 * name; otherwise the container holds no ad view. showErrorDialog shows the message with an OK
 * button.
 */
package unnamed;

import android.view.ViewGroup;
import androidx.fragment.app.blg;

public final class NativeBannerAdProvider extends BannerAdFragmentBase {
    public static final int DEFAULT_STYLE = 0;

    public static void showErrorDialog(blg activity, String errorMsg) {
        showDialog(activity, "hbl", null, errorMsg, null, activity.getString(android.R.string.ok));
    }

    @Override
    public ContainerTransition createContainer(blg activity, ViewGroup parent) {
        if (AdBannerController.shouldShowAd()) {
            String styleStr = RemoteConfig.getInstance().getValue("native_banner_ad");
            String theme = "light_theme";
            if (Outline2.isDarkMode(activity)) {
                theme = "dark_theme";
            }
            NativeAdFrameLayout adLayout = new NativeAdFrameLayout(activity);
            // A missing remote value leaves the layout's default style.
            if (styleStr != null) {
                adLayout.style = new AdThemeConfig(styleStr, theme);
            }
            return new ContainerTransition(activity, parent, adLayout);
        } else {
            ContainerTransition transition = new ContainerTransition(activity, parent, null);
            return transition;
        }
    }
}
