/*
 * Holds a rating configuration, a list of strings and defaults; isListed reports whether this
 * device's identifier hash appears in that list by element equality.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class PackageGate {

    public final AdRating config;
    public final ArrayList packages;
    public final RatingDefaults settings;

    public PackageGate(AdRating adratingconfiguration, ArrayList arraylist, RatingDefaults ratingdefaults) {
        config = adratingconfiguration;
        packages = arraylist;
        settings = ratingdefaults;
    }

    public final boolean isListed(Context context) {
        PrefetchUtils prefetchutils = dramerex.t41.f;
        String s = PrefetchUtils.getDeviceIdHash(context);
        return CollectionsKt.containsElement(packages, s);
    }
}
