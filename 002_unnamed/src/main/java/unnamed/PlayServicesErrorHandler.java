/*
 * Android Handler that, for a message whose what is 1, checks Google Play services availability
 * for the application context and, for result codes 1, 2, 3 or 9, passes a ConnectionResult with a
 * resolution PendingIntent, when one exists, to showErrorNotification.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.ConnectionResult;

public final class PlayServicesErrorHandler extends MessageHandler2 {
   public final Context appContext;
   public final ConnectionClient availability;

   public PlayServicesErrorHandler(ConnectionClient availability, Context context) {
      // Falls back to the main looper when the constructing thread has no Looper, since the
      // Handler needs one.
      super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), (byte)5);
      this.availability = availability;
      // Only the application context is kept, not the caller's context.
      this.appContext = context.getApplicationContext();
   }

   @Override
   public final void handleMessage(Message message) {
      int what = message.what;
      int versionCode;
      if (what != 1) {
         int length = String.valueOf(what).length();
         new StringBuilder(length + 39);
      } else {
         int code = this.availability.checkAvailability(this.appContext, 17895000);
         versionCode = PlayServicesInfo.VERSION_CODE;
         if (code == 1 || code == 2 || code == 3 || code == 9) {
            Intent intent = this.availability.getResolutionIntent(code, this.appContext, "");
            PendingIntent pendingIntent;
            // With no resolution intent, the ConnectionResult carries a null PendingIntent.
            if (intent == null) {
               pendingIntent = null;
            } else {
               pendingIntent = PendingIntent.getActivity(this.appContext, 0, intent, 201326592);
            }

            this.availability.showErrorNotification(this.appContext, new ConnectionResult(code, pendingIntent, (String)null));
         }
      }

   }
}
