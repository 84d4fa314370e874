/*
 * Ad loader that picks an ad unit string for a screen and an ad type, and decides whether a native
 * ad may appear inside a list. The adType2 byte picks a branch in getCacheKey; other values fall
 * back to adUnitIdFor, which chooses by type 5 or by window class.
 */
package unnamed;

import android.content.Context;

import com.lorsaza.gphone.acc.CacheCleaner.AppListWnd;
import com.lorsaza.gphone.acc.StorageCleaner.FileListBaseWnd;
import com.lorsaza.gphone.acc.dash.DashboardWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdUnitProvider
extends PopulatingAdLoader {
    public final byte adType2;

    /**
     * The local list always holds type 5, so the loader cache is reset once. Unlike the other
     * constructors, this one installs no type queue.
     */
    public AdUnitProvider(Context context, boolean bl, byte by) {
        super(context, bl, 0, null);
        this.adType2 = by;
        ArrayList<Integer> list = new ArrayList<Integer>();
        Integer type = 5;
        if (!list.contains(type)) {
            list.add(type);
        }
        int n = list.size();
        int n2 = 0;
        while (n2 < n) {
            Object element = list.get(n2);
            ++n2;
            if ((Integer)element != 5) continue;
            this.getCache().reset();
            break;
        }
    }

    /**
     * Starts the type queue with the single type 5.
     */
    public AdUnitProvider(Context context, int n, ViewPopulator viewPopulator, byte by) {
        super(context, false, n, viewPopulator);
        this.adType2 = by;
        ArrayList<Integer> list = new ArrayList<Integer>();
        Integer type = 5;
        if (!list.contains(type)) {
            list.add(type);
        }
        this.setTypeQueue(list);
    }

    /**
     * Uses the caller's list as the type queue and sets the ad type to 1.
     */
    public AdUnitProvider(blBaseGgFrgWnd wnd, ArrayList arrayList, ViewPopulator populator) {
        super(wnd, false, 0, populator);
        this.adType2 = 1;
        this.setTypeQueue(arrayList);
    }

    /**
     * Shows a list ad with the probability in the in_list field of the remote show_native_ad JSON.
     * The default is 0.9, and malformed JSON also keeps 0.9. A value of 0.25 makes roughly one
     * call in four return true.
     */
    public static boolean isNativeAdInListEnabled() {
        if (!AdGate.canShowAds()) {
            return false;
        }
        String config = RemoteSettings.getInstance().getString("show_native_ad");
        double probability = 0.9;
        if (config != null) {
            try {
                probability = new JSONObject(config).optDouble("in_list", 0.9);
                // Clamp the configured probability to [0, 1].
                if (probability < 0.0) {
                    probability = 0.0;
                } else if (probability > 1.0) {
                    probability = 1.0;
                }
            }
            catch (JSONException e) {
            }
        }
        return Randoms.random.nextDouble() < probability;
    }

    public static String adUnitIdFor(Context context, Class cls, int n) {
        // A null context falls back to the shared one from ServiceLocator.
        if (context == null) {
            context = ServiceLocator.getContext();
        }
        context.getApplicationContext();
        if (n == 5) {
            return "ca-app-pub-0000000000000000/0000000000";
        }
        if (n == 5) {
            return "ca-app-pub-0000000000000000/0000000000";
        }
        // isAssignableFrom means subclasses of each window type match too.
        if (AppListWnd.class.isAssignableFrom(cls)) {
            return "ca-app-pub-0000000000000000/0000000000";
        }
        if (DashboardWnd.class.isAssignableFrom(cls)) {
            return "ca-app-pub-0000000000000000/0000000000";
        }
        if (FileListBaseWnd.class.isAssignableFrom(cls)) {
            return "ca-app-pub-0000000000000000/0000000000";
        }
        return "ca-app-pub-0000000000000000/0000000000";
    }

    @Override
    public final String getCacheKey(Context context, Class cls, int n) {
        // Type 0 returns a fixed unit, type 2 handles type 5 itself before deferring, and all
        // other values defer directly to adUnitIdFor.
        switch (this.adType2) {
            default: {
                return AdUnitProvider.adUnitIdFor(context, cls, n);
            }
            case 0: {
                return "ca-app-pub-0000000000000000/0000000000";
            }
            case 2: 
        }
        if (n == 5) {
            return "ca-app-pub-0000000000000000/0000000000";
        }
        return AdUnitProvider.adUnitIdFor(context, cls, n);
    }
}
