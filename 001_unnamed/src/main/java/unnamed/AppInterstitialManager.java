package unnamed;

import android.app.Activity;
import android.content.ComponentName;

import androidx.fragment.app.FragmentActivity;

/**
 * The app's one interstitial ad manager. Windows that may show an interstitial register with it
 * while they live, offer it their first resume, and unregister when they are destroyed.
 */
public final class AppInterstitialManager extends InterstitialAdManager {

    /** The manager, created on first use. */
    public static AppInterstitialManager getInstance() {
        AppInterstitialManager manager = instance;
        if (manager == null) {
            synchronized (AppInterstitialManager.class) {
                manager = instance;
                if (manager == null) {
                    manager = new AppInterstitialManager();
                    instance = manager;
                }
            }
        }
        return manager;
    }

    /**
     * Makes the activity the newest ad listener and starts loading an ad for it when ads may be
     * shown. The activity has to implement AdListener2.
     */
    public final void register(Activity activity) {
        new AutoShowLifecycleCallback(activity) {
        }.run();
    }

    /** Removes the window from the ad listeners; a window that never listened is ignored. */
    public final void unregister(Object window) {
        if (window instanceof AdListener2) {
            removeListener((AdListener2) window);
        }
    }

    /** Offers a window's first resume to the manager, which then shows a loaded ad if allowed. */
    public static void onFirstResume(FragmentActivity activity) {
        getInstance().tryShowAd(activity);
    }

    /** True when the window was started by the given class or one of its subclasses. */
    public static boolean matches(ComponentName caller, Class<?> cls) {
        if (caller == null) {
            return false;
        }
        try {
            return cls.isAssignableFrom(Class.forName(caller.getClassName()));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
