/*
 * When invoked, sets the navigation bar color and icon contrast on the window of the Activity
 * hosting the view, then returns KotlinUnit.INSTANCE. Nothing changes when the view's context is
 * not itself an Activity or its window is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

public final class NavigationBarColorAction implements ValueProducer {
    public final View view;
    public final int color;
    public final boolean darkIcons;

    public NavigationBarColorAction(View view, int color, boolean darkIcons) {
        this.view = view;
        this.color = color;
        this.darkIcons = darkIcons;
    }

    @Override
    public final Object invoke() {
        View view = this.view;
        int color = this.color;
        boolean darkIcons = this.darkIcons;
        Context context = view.getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.setNavigationBarColor(color);
                AccessibilityProvider accessibilityProvider = new AccessibilityProvider(view);
                // Picks the controller class by API level, with 35 and up, 30 to 34, 26 to 29 and
                // below 26 each getting their own, all sharing one AccessibilityProvider over the
                // view.
                ColorUtils2 insetsController = Build.VERSION.SDK_INT >= 35 ? new InsetsControllerApi35(window, accessibilityProvider) : Build.VERSION.SDK_INT >= 30 ? new InsetsControllerApi30(window, accessibilityProvider) : Build.VERSION.SDK_INT >= 26 ? new StatusBarWindowAdapter(window, accessibilityProvider) : new InsetsControllerLegacy(window, accessibilityProvider);
                // Both calls receive the inverse of darkIcons, so darkIcons true passes false to
                // each.
                insetsController.setActive(!darkIcons);
                insetsController.onEnabledChanged(!darkIcons);
            }
        }
        return KotlinUnit.INSTANCE;
    }
}
