/*
 * Holds a CrashlyticsCore, a timestamp and a message so that call() can later pass all three to
 * CrashlyticsCore.鰤 and return its result through the Callable interface.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import java.util.concurrent.Callable;

public final class CrashlyticsCoreCallable implements Callable {
    public final CrashlyticsCore core;
    public final long timestamp;
    public final String message;

    public CrashlyticsCoreCallable(CrashlyticsCore crashlyticsCore, long j, String str) {
        this.core = crashlyticsCore;
        this.timestamp = j;
        this.message = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return CrashlyticsCore.鰤(this.core, this.timestamp, this.message);
    }
}
