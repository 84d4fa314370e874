/*
 * Loads native ads and picks their ad unit by ad type and by the class of the window showing them.
 * The first constructor starts loading with the default config, a queue holding type 5. The
 * two-argument constructor instead has the cache holder load if needed. shouldShowNativeAd samples
 * a remotely configured probability.
 */
package unnamed;

import android.content.Context;

import com.lorsaza.gphone.acc.CacheCleaner.AppListWnd;
import com.lorsaza.gphone.acc.StorageCleaner.BaseStorageListWnd;
import com.lorsaza.gphone.acc.dash.DashboardWnd;
import com.lorsaza.gphone.acc.main.CoreApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdLoader extends AdLoader2 {

    public NativeAdLoader(Context context, int index, ViewPopulator viewPopulator) {
        super(context, false, index, viewPopulator);
        PendingQueue pendingQueue = createDefaultConfig();
        ArrayList<Integer> configList = pendingQueue.items;
        load(configList);
    }

    public NativeAdLoader(Context context, boolean isEmpty) {
        super(context, isEmpty, 0, null);

        // The queue starts empty, so 5 is always added and loadIfNeeded runs once.
        List<Integer> queue = new ArrayList<>();
        Integer map = 5;
        if (!queue.contains(map)) {
            queue.add(map);
        }

        for (Integer item : queue) {
            if (item == 5) {
                getCacheHolder().loadIfNeeded();
                break;
            }
        }
    }

    public static PendingQueue createDefaultConfig() {
        PendingQueue config = new PendingQueue();
        Integer targetKey = 5;
        ArrayList<Integer> items = config.items;
        // The contains check keeps type 5 from appearing twice.
        if (!items.contains(targetKey)) {
            items.add(targetKey);
        }
        return config;
    }

    /**
     * False when ads are off. Otherwise true with probability ratio, taken from the "in_list"
     * field of the "show_native_ad" JSON and clamped to 0..1. It defaults to 0.9 when the text is
     * null, malformed or lacks the field. E.g. {"in_list":0.3} shows about 30% of the time, and
     * {"in_list":2} clamps to 1 and always shows, since nextDouble stays below 1.
     */
    public static boolean shouldShowNativeAd(BaseMainActivity activity) {
        if (!ActivityAdManager.shouldShowAds(activity)) {
            return false;
        }
        String jsonText = RemoteConfigInitializer.INSTANCE.initAndFetch().getString("show_native_ad");

        double ratio = 0.9D;

        if (jsonText != null) {
            try {
                JSONObject json = new JSONObject(jsonText);

                ratio = json.optDouble("in_list", 0.9);
                if (ratio < 0.0) {
                    ratio = 0.0;
                } else if (ratio > 1.0) {
                    ratio = 1.0;
                }
            } catch (JSONException ignored) {

            }
        }

        return CoreApp.random.nextDouble() < ratio;
    }

    public static String resolveAdUnitId(Context context, Class<?> activityClass, int type) {
        // A null context falls back to the application instance.
        if (context == null) {
            Random random = CoreApp.random;
            context = CoreApp.Companion.getInstance();
        }

        context.getApplicationContext();

        // Type 5 has its own unit whatever the class. Other types take the first match among list,
        // dashboard and storage list windows, else a default; subclasses match through
        // isAssignableFrom.
        if (type == 5) {
            return "ca-app-pub-0000000000000000/0000000001";
        } else if (type == 5) { // never reached: same check as above
            return "ca-app-pub-0000000000000000/0000000002";
        } else if (AppListWnd.class.isAssignableFrom(activityClass)) {
            return "ca-app-pub-0000000000000000/0000000003";
        } else if (DashboardWnd.class.isAssignableFrom(activityClass)) {
            return "ca-app-pub-0000000000000000/0000000004";
        } else if (BaseStorageListWnd.class.isAssignableFrom(activityClass)) {
            return "ca-app-pub-0000000000000000/0000000005";
        } else {
            return "ca-app-pub-0000000000000000/0000000006";
        }
    }

    @Override
    public String getAdUnitId(Context context, Class<?> activityClass, int type) {
        return resolveAdUnitId(context, activityClass, type);
    }

    /**
     * Unlike the other constructors, this one starts no loading.
     */
    public NativeAdLoader(Context context, boolean isEmpty, int index, ViewPopulator viewPopulator) {
        super(context, isEmpty, index, viewPopulator);
    }
}
