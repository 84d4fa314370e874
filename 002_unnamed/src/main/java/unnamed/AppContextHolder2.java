/*
 * Pairs an AppConfig with the application-level Context taken from the given Application, not the
 * Application object itself.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public final class AppContextHolder2 {

    public final AppConfig config;
    public final Context context;


    public AppContextHolder2(Application app, AppConfig config) {
        this.config = config;
        this.context = app.getApplicationContext();
    }

}
