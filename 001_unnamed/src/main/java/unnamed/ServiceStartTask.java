package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Starts a foreground service for SafeComponentUtils.startForegroundServiceCompat when the handler
 * runs it.
 */
public final class ServiceStartTask extends RunnableTask2 {
    public final Context context;
    public final Intent intent;

    public ServiceStartTask(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void execute() {
        SafeComponentUtils.startForegroundServiceSafe(context, intent);
    }
}
