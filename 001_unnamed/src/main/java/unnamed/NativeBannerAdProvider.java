/*
 * Dialog fragment that can show a plain message and supplies a native banner ad. The ad unit comes
 * from remote config and the style from the activity's dark or light theme. Loading is handed to
 * the ad manager and the holder is returned at once.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.base.NativeAds.NativeBanner.blAdMobNativeBannerAdView;

public final class NativeBannerAdProvider extends BaseDialogFragment2 {
    public static final int defaultFlags = 0;

    public static void showMessage(FragmentActivity activity, String message) {
        // Passes the fixed tag "etg" and the platform's ok string; the two nulls leave those slots
        // empty.
        BaseDialogFragment2.show(activity, "etg", null, message, null, activity.getString(android.R.string.ok));
    }

    @Override
    public final AdHolder createAdHolder(FragmentActivity fragmentActivity, ViewGroup viewGroup) {
        String string = RemoteConfigInitializer.INSTANCE.initAndFetch().getString("native_banner_ad");

        String theme = LogHelper.isDarkTheme(fragmentActivity) ? "dark_theme" : "light_theme";
        blAdMobNativeBannerAdView request = new blAdMobNativeBannerAdView(fragmentActivity, string, theme);
        // The holder is returned right after initAds is called, and the BannerAdLoader is given
        // this same holder.
        AdHolder holder = new AdHolder();
        AdManager.initAds(new BannerAdLoader(holder, fragmentActivity, viewGroup, request));
        return holder;
    }
}
