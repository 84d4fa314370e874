/*
 * Wraps the system NotificationManager obtained from a context, next to a static channel id, lock
 * and set of active channels shared by all instances.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationChannels {
   public static String channelId;
   public static final Object LOCK = new Object();
   public static HashSet activeChannels = new HashSet<>();
   public final NotificationManager manager;

   public NotificationChannels(Context context) {
      // The string is the value of Context.NOTIFICATION_SERVICE.
      this.manager = (NotificationManager) context.getSystemService("notification");
   }
}
