/*
 * Gives Firebase's library-version component a version string read from the Context by a
 * FirebaseCommonRegistrar helper. Two static helpers build version values: one adds four ints
 * after first passing one of them through a zzhvt helper, and the other appends an int to a
 * string.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzhvt;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class FirebaseVersionExtractor implements LibraryVersionComponent.VersionExtractor<Context> {
    public static int combineVersions(int major, int minor, int patch, int extra) {
        return zzhvt.驐(major) + minor + patch + extra;
    }

    public static String appendVersion(int version, String section) {
        // For example, appendVersion(3, "v") returns "v3".
        return new StringBuilder(section).append(version).toString();
    }

    @Override
    public String extract(Context context) {
        return FirebaseCommonRegistrar.鬤(context);
    }
}
