package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.util.LinkedHashSet;

/**
 * Gives the application and every activity its theme: attach sets the theme that the theme hook
 * picks for a context and lays the contrast overlay that the style hook picks over it. Its
 * ActivityCallbacks theme each activity before it is created and, on Android 14 and later, keep
 * one contrast listener registered while activities are alive, so a contrast change recreates
 * them.
 */
public final class LifecycleManager {
    public final BinaryLambda<Object, Object, Object> themeHook;
    public final BinaryLambda<Object, Object, Object> styleHook;
    public ActivityCallbacks activityCallbacks;

    public LifecycleManager(BinaryLambda themeHook, BinaryLambda styleHook) {
        this.themeHook = themeHook;
        this.styleHook = styleHook;
    }

    /**
     * A theme of 0 leaves the context's theme alone, and a style of 0 adds no overlay.
     */
    public final void attach(Context context, boolean forceDark) {
        int theme = (Integer) themeHook.invoke(context, forceDark);
        if (theme != 0) {
            context.setTheme(theme);
        }
        int style = (Integer) styleHook.invoke(context, forceDark);
        if (style != 0) {
            context.getTheme().applyStyle(style, true);
        }
    }

    public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        public final LinkedHashSet<Activity> activities = new LinkedHashSet<>();
        public ContrastChangeRecreator contrastListener;

        /**
         * Themes the activity and tracks it. The contrast listener is registered with the first
         * tracked activity.
         */
        public final void onActivityChanged(Activity activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && activities.isEmpty() && contrastListener == null) {
                UiModeManager manager = (UiModeManager) activity.getSystemService(Context.UI_MODE_SERVICE);
                if (manager != null) {
                    contrastListener = new ContrastChangeRecreator(this);
                    manager.addContrastChangeListener(activity.getMainExecutor(), contrastListener);
                }
            }
            activities.add(activity);
            attach(activity, false);
        }

        @Override
        public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
            onActivityChanged(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        /**
         * The listener is unregistered once the last tracked activity is gone.
         */
        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
            if (contrastListener != null && activities.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                UiModeManager manager = (UiModeManager) activity.getSystemService(Context.UI_MODE_SERVICE);
                if (manager != null) {
                    manager.removeContrastChangeListener(contrastListener);
                }
                contrastListener = null;
            }
        }
    }
}
