/*
 * Builds the settings endpoint URL for one app from its id and Android version info, using an
 * https scheme, a fixed authority and fixed path segments.
 */
package unnamed;

import android.net.Uri;

import java.net.MalformedURLException;
import java.net.URL;

public final class SettingsUrlBuilder {
    public final ApplicationInfo2 appId;
    public final CancellableJob deviceProvider;

    public SettingsUrlBuilder(ApplicationInfo2 applicationInfo, CancellableJob cancellableJob) {
        this.appId = applicationInfo;
        this.deviceProvider = cancellableJob;
    }

    public final URL buildSettingsUrl() throws MalformedURLException {
        ApplicationInfo2 applicationInfo = this.appId;
        // Uri.Builder percent-encodes each path segment, so an app id containing a slash still
        // stays a single segment.
        Uri.Builder builder = new Uri.Builder()
            .scheme("https")
            .authority("http://127.0.0.1/source_code=@SampleUser/")
            .appendPath("spi")
            .appendPath("v2")
            .appendPath("platforms")
            .appendPath("android")
            .appendPath("gmp")
            .appendPath(applicationInfo.appId)
            .appendPath("settings");
        AndroidAppInfo androidAppInfo = applicationInfo.androidAppInfo;
        builder.appendQueryParameter("build_version", androidAppInfo.versionCode)
            .appendQueryParameter("display_version", androidAppInfo.versionName);
        // Query parameters appear in the order added, build_version then display_version; if the
        // built string is rejected, MalformedURLException propagates to the caller.
        return new URL(builder.build().toString());
    }
}
