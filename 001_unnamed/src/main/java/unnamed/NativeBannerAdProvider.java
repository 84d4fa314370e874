package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

public final class NativeBannerAdProvider extends BaseDialogFragment2 {
    public static final int defaultFlags = 0;

    public static void showMessage(FragmentActivity activity, String message) {
        // Shows the message under dialog tag "etg", with the platform OK string as button label.
        BaseDialogFragment2.showDialog(activity, "etg", null, message, null, activity.getString(android.R.string.ok));
    }

    @Override
    public final AdHolder createAdHolder(FragmentActivity fragmentActivity, ViewGroup viewGroup) {
        // Style comes from remote config. When it is null, the request keeps its default style.
        String string = RemoteConfigInitializer.initAndFetch().getString("native_banner_ad");

        String theme = ThemeUtil.isDarkTheme(fragmentActivity) ? "dark_theme" : "light_theme";
        NativeAdRequest request = new NativeAdRequest(fragmentActivity);
        if (string != null) {
            request.styleConfig = new ThemeConfig(string, theme);
        }
        // The holder is returned right after loading starts.
        AdHolder holder = new AdHolder();
        AdManager.initAds(new BannerAdLoader(holder, fragmentActivity, viewGroup, request));
        return holder;
    }
}
