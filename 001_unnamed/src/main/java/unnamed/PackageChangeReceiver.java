/*
 * Reacts to package added and removed broadcasts. It reschedules message 10 on the app's handler
 * one second out and keeps the broadcast alive with goAsync. It then launches
 * MyAppsDbIncSequenceCoroutine on the I/O dispatcher with the pending result.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.lorsaza.gphone.acc.group.MyAppsDb;
import com.lorsaza.gphone.acc.group.MyAppsDbIncSequenceCoroutine;
import com.lorsaza.gphone.acc.main.CoreApp;

public final class PackageChangeReceiver extends BroadcastReceiver {
    public final CoreApp app;

    public PackageChangeReceiver(CoreApp app) {
        this.app = app;
    }

    @Override 
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();
        // Broadcasts with no data, no package part or any other action are ignored.
        if (data != null) {
            String encodedSchemeSpecificPart = data.getEncodedSchemeSpecificPart();
            // A removal with REPLACING set is skipped, so an app update is handled through its
            // added broadcast rather than the removal.
            if (encodedSchemeSpecificPart == null || encodedSchemeSpecificPart.length() == 0 || (!"android.intent.action.PACKAGE_ADDED".equalsIgnoreCase(action) && (!"android.intent.action.PACKAGE_REMOVED".equalsIgnoreCase(action) || intent.getBooleanExtra("android.intent.extra.REPLACING", false)))) {
                return;
            }
            CoreApp app = this.app;
            Handler handler = app.handler;
            if (handler == null) {
                handler = null;
            }
            // Removing pending message 10 before posting it again with a 1000 ms delay collapses a
            // burst of broadcasts into one message, sent a second after the last.
            handler.removeMessages(10);
            Handler handler2 = app.handler;
            (handler2 == null ? null : handler2).sendEmptyMessageDelayed(10, 1000L);
            MyAppsDb.Companion companion = MyAppsDb.Companion;
            // goAsync keeps the broadcast pending after onReceive returns; the coroutine receives
            // the pending result, which must be finished for the broadcast to complete.
            BroadcastReceiver.PendingResult result = goAsync();
            companion.getClass();
            kotlinx.coroutines.BuildersKt.launch(CoroutineHolder.INSTANCE, CoroutineDispatchers.ioDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new MyAppsDbIncSequenceCoroutine(result, null));
        }
    }
}
