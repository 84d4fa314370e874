/*
 * Thin NativeAdLoader subclass whose constructors forward to the loader; the variant taking a list
 * starts loading inside the constructor, and the nested banner class differs only in returning one
 * fixed ad unit id.
 */
package unnamed;

import android.content.Context;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.util.ArrayList;

public final class AdsFragment extends NativeAdLoader {

    public AdsFragment(blBaseGgFrgWnd blbasegg_frg_wnd, ArrayList arrayList, ViewPopulator viewpopulator) {
        // Passes false and 0 to the superclass before load runs, so the loader has to be usable as
        // soon as super returns.
        super(blbasegg_frg_wnd, false, 0, viewpopulator);
        load(arrayList);
    }

    public AdsFragment(Context context, int adType, ViewPopulator viewpopulator) {
        super(context, adType, viewpopulator);
    }

    public AdsFragment(Context context, boolean inFragment) {
        super(context, inFragment);
    }

    public static final class AdsFragmentBanner extends NativeAdLoader {
        public AdsFragmentBanner(Context context, boolean inFragment) {
            super(context, inFragment);
        }

        @Override
        public final String getAdUnitId(Context context, Class<?> clazz, int adType) {
            return "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        }
    }
}
