/*
 * Pairs an AppConfig with the Context that the given Application returns from
 * getApplicationContext, and fixes both at construction.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public final class AppContextHolder {
    public final AppConfig config;
    public final Context appContext;

    public AppContextHolder(Application application, AppConfig appConfig) {
        config = appConfig;
        appContext = application.getApplicationContext();
    }
}
