/*
 * Background work enqueued by blSelfPkgRecvV12. When AdsPrefetchHelper.instance exists,
 * notifications are enabled and SettingsHelper.isUpdateNeeded is true, it posts a notification
 * that opens the main activity, titled with the bl_new_version string and the version name. It
 * then schedules a cache check. When AdsPrefetchHelper.instance is null it does nothing, and in
 * every case it returns the result from DefaultAddFactory. Failures while loading the large icon
 * or posting the notification are swallowed, so they never change the returned result.
 */
package com.lorsaza.gphone.base.content;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.work.WorkerParameters;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.base.work.blBaseWorker;

import java.util.Random;

import unnamed.WorkResult;
import unnamed.PrefReader;
import unnamed.DelegateBase;
import unnamed.RandomHolder;
import unnamed.ResourcesHelper;
import unnamed.AdsPrefetchHelper;
import unnamed.DefaultAddFactory;
import unnamed.NotificationBuilder;
import unnamed.SideSheetHelper;
import unnamed.SettingsHelper;
import unnamed.ApiCompat;
import unnamed.AppUtils3;

public final class SelfPkgUpdatedWorker extends blBaseWorker {
    public SelfPkgUpdatedWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final WorkResult execute() {
        final Context c = appContext;
        if (AdsPrefetchHelper.instance != null) {
            if (ApiCompat.notificationsEnabled(c)) {
                String s = PrefsWnd.sPrefKey;
                if (SettingsHelper.isUpdateNeeded()) {
                    Random rnd = RandomHolder.random;
                    // The target is the main activity class supplied by the default
                    // SideSheetHelper instance.
                    Class<?> mainActClass = SideSheetHelper.obtainDefaultInstance().mainActivityClass;
                    Intent updateIntent = new Intent(c, mainActClass);
                    // Using the intent's own intent-scheme URI as its data gives it a data value
                    // that Intent.filterEquals compares. That value decides which existing
                    // PendingIntent FLAG_UPDATE_CURRENT matches and updates.
                    updateIntent.setData(Uri.parse(updateIntent.toUri(Intent.URI_INTENT_SCHEME)));
                    PendingIntent pi = DelegateBase.createActivityIntent(c,
                            updateIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
                    // The channel's display name uses the same version string as the title, and
                    // the returned channel id feeds the builder.
                    String ntCh = PrefReader.ensureChannelWithName(c, "bl_new_version",
                            c.getString(R.string.bl_new_version, SideSheetHelper.obtainDefaultInstance().getVersionName()));
                    NotificationBuilder nb = new NotificationBuilder(c, ntCh);
                    nb.color = 0xfff44336;
                    nb.notification.icon = R.drawable.bl_ic_new_versions;
                    nb.setFlag(16);
                    nb.setFlag(8);
                    nb.contentTitle = NotificationBuilder.limitLength(
                            c.getString(R.string.bl_new_version, SideSheetHelper.obtainDefaultInstance().getVersionName()));
                    nb.contentText = NotificationBuilder.limitLength(c.getString(R.string.bl_new_version_msg));
                    nb.contentIntent = pi;
                    nb.notification.when = 0L;
                    try {
                        Resources res = c.getResources();
                        ThreadLocal local = ResourcesHelper.sTempValue;
                        // Only a BitmapDrawable yields a large icon. Any other drawable type, or a
                        // failed lookup, leaves the notification without one.
                        final Drawable d = res.getDrawable(R.drawable.bl_ic_laucher_foreground, null);
                        Bitmap b = null;
                        if (d instanceof BitmapDrawable) {
                            b = ((BitmapDrawable) d).getBitmap();
                        }
                        if (b != null) {
                            nb.setLargeIcon(b);
                        }
                    } catch (Exception ex) {
                    }
                    try {
                        // Because the id is fixed, each run replaces the earlier notification
                        // rather than adding another.
                        nm.notify(100, nb.build());
                    } catch (final Exception ex) {
                    }
                }
            }
            // Runs whenever AdsPrefetchHelper.instance exists, even when no notification was
            // shown.
            AppUtils3.scheduleCacheCheck(c);
        }
        return DefaultAddFactory.getDefaultAdd();
    }
}
