/*
 * Opens the system notification settings for the app or for one channel, reports whether
 * notifications are enabled, and creates the app's notification channels once per process.
 * openChannelSettings launches through whichever host it is given, so a result can come back.
 * ChannelHelper keeps a process-wide set of handled channel ids, guarded by the ChannelHelper
 * class lock. ensureChannel reads that set before building a channel, and markChannelCreated adds
 * to it. Unknown ids fall back to the bl_misc channel.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.collection.ArraySet;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

public final class NotificationHelper {
    @SuppressLint({"InlinedApi"})
    public static boolean openChannelSettings(Context ctx, Object host, @Nullable String channelId, int requestCode) {
        final int sdkInt = Build.VERSION.SDK_INT;
        var intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // These two extras use plain keys and are added on every API level, not only on the branch
        // below.
        intent.putExtra("app_package", ctx.getPackageName());
        intent.putExtra("app_uid", ctx.getApplicationInfo().uid);
        // Android O introduced the standard package extra and per-channel settings, so both are
        // added only from O onward.
        if (sdkInt >= Build.VERSION_CODES.O) {
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, ctx.getPackageName());
            // Switches to the channel screen only if the channel already exists. A null or unknown
            // id keeps the app-level screen.
            if (channelId != null && ((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(channelId) != null) {
                intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
            }
        }

        try {
            // Activities and both kinds of fragment launch with the request code, so the caller
            // can receive a result.
            if (host instanceof Activity) {
                ((Activity) host).startActivityForResult(intent, requestCode);
            } else if (host instanceof Fragment) {
                ((Fragment) host).startActivityForResult(intent, requestCode, null);
            } else if (host instanceof android.app.Fragment) {
                ((android.app.Fragment) host).startActivityForResult(intent, requestCode);
            } else {
                // Any other host starts the activity from the plain Context, and the platform
                // requires NEW_TASK when the Context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
            }
            return true;
        } catch (Exception exc) {
            // Any launch failure, such as no activity handling the intent, is reported as false
            // instead of being thrown.
            return false;
        }
    }

    public static boolean areNotificationsEnabled(Context ctx) {
        // Asks the compat library, which also answers on versions before channels existed.
        return NotificationManagerCompat.from(ctx).areNotificationsEnabled();
    }

public static class ChannelHelper {
    /**
     * Ids already handled in this process. The set starts as null and is created on first use. It
     * only ever grows.
     */
    public static ArraySet<String> createdChannelIds;

    /**
     * A static synchronized method holds the same lock as the synchronized(ChannelHelper.class)
     * block in ensureChannel.
     */
    public static synchronized void markChannelCreated(String channelId) {
        if (createdChannelIds == null) {
            createdChannelIds = new ArraySet<>();
        }
        createdChannelIds.add(channelId);
    }

    @TargetApi(26)
    public static void createChannel(Context ctx, NotificationChannel channel) {
        // Does nothing before Android O, where channels do not exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
    }

    @TargetApi(26)
    public static String ensureChannel(Context ctx, String channelId, String displayName) {
        // Before Android O there are no channels, so the id is returned unchanged and nothing is
        // recorded.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return channelId;
        } else {
            boolean isCreated = false;
            // Only the lookup is under the lock. The check and the later creation are separate
            // steps.
            synchronized(ChannelHelper.class) {
                ArraySet<String> ids = createdChannelIds;
                if (ids != null) {
                    try {
                        isCreated = ids.contains(channelId);
                    } catch (Exception e) {
                        isCreated = false;
                    }
                }
            }

            if (isCreated) {
                return channelId;
            } else {
                // Each known id is marked before its channel is built. It returns the same id.
                if ("bl_run_job".equals(channelId)) {
                    markChannelCreated(channelId);
                    // Minimum importance, hidden on the lock screen, silent, no lights and no
                    // badge. The name comes from a string resource.
                    String channelName = ctx.getString(2131886283);
                    NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_MIN);
                    channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                    channel.setSound(null, null);
                    channel.enableLights(false);
                    channel.setShowBadge(false);
                    createChannel(ctx, channel);
                    return channelId;
                } else if ("bl_misc".equals(channelId)) {
                    markChannelCreated(channelId);
                    String channelName = ctx.getString(2131886248);
                    // Default importance but no sound and no lights. This is also the fallback for
                    // unknown ids.
                    NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                    channel.setSound(null, null);
                    channel.enableLights(false);
                    createChannel(ctx, channel);
                    return channelId;
                } else if ("bl_new_version".equals(channelId)) {
                    markChannelCreated(channelId);
                    // The only channel named by the caller's displayName. It is silent with no
                    // lights, but shows a badge.
                    NotificationChannel channel = new NotificationChannel(channelId, displayName, NotificationManager.IMPORTANCE_DEFAULT);
                    channel.setSound(null, null);
                    channel.enableLights(false);
                    channel.setShowBadge(true);
                    createChannel(ctx, channel);
                    return channelId;
                } else if ("miscellaneous".equals(channelId)) {
                    // Only recorded, without creating any channel.
                    markChannelCreated(channelId);
                    return channelId;
                } else {
                    // Unknown ids are swapped for bl_misc, so the caller gets "bl_misc" back and
                    // displayName is dropped. The recursion is one level deep.
                    return ensureChannel(ctx, "bl_misc", null);
                }
            }
        }
    }
}
}
