/*
 * Builds an ad adapter wrapper by loading a class by name and checking which mediation interfaces
 * its no-argument instance implements.
 */
package unnamed;

import dramerex.ag2;
import dramerex.dz1;
import dramerex.ma3;
import dramerex.xd3;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.rtb.RtbAdapter;

public final class AdapterFactory {
    public static AbstractWriter createAdapter(String className, boolean useRTB, boolean directApi, ma3 adType) {
        dramerex.me mediation = dramerex.me.a;
        dramerex.le writer = dramerex.le.a;
        Class<?> cls;
        try {
            cls = Class.forName(className);
        } catch (Exception | LinkageError th) {
            // A class that cannot be found or linked yields the shared dramerex.me.a result.
            return mediation;
        }
        try {
            Object instance = cls.getDeclaredConstructor(null).newInstance(null);
            if (useRTB) {
                if (instance instanceof RtbAdapter) {
                    return new dramerex.ne(new xd3((RtbAdapter) instance));
                }
            } else {
                if (instance instanceof SharedMarker) {
                    SharedMarker SharedMarker = (SharedMarker) instance;
                    // This wrapper is used only when the instance supports the requested ad type
                    // and directApi is false; for example, BANNER needs MediationBannerAdapter.
                    if (((adType == ma3.BANNER && (SharedMarker instanceof MediationBannerAdapter))
                            || (adType == ma3.INTERSTITIAL && (SharedMarker instanceof MediationInterstitialAdapter))
                            || (adType == ma3.NATIVE && (SharedMarker instanceof MediationNativeAdapter))) && !directApi) {
                        return new dramerex.ne(new ag2((SharedMarker) instance));
                    }
                }
                // This check still runs when the SharedMarker branch did not match, so an
                // AdapterBase instance is still wrapped.
                if (instance instanceof AdapterBase) {
                    return new dramerex.ne(new dz1((AdapterBase) instance));
                }
            }
        } catch (Exception | LinkageError e) {
        }
        // Reached when no interface matches or construction throws, for example an RTB request for
        // a class that is not an RtbAdapter.
        return writer;
    }
}
