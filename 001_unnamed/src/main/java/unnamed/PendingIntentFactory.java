package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class PendingIntentFactory {
    public static final PendingIntent getImmutableActivity(Context context, Intent intent, int flags) {
        // FLAG_IMMUTABLE is added to the caller's flags. The request code is always 0.
        return PendingIntent.getActivity(context, 0, intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }
}
