/*
 * Creates notification channels on demand for three known ids and sends any other id to a shared
 * misc channel. A created-id set kept in NotificationHelper.ChannelHelper is read under a lock on
 * that class, so ids already recorded skip all setup. Through the parent class, markChannelCreated
 * records each id and createChannel registers the built channel.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.collection.ArraySet;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.wnd.BatchTaskPrefWnd;

public final class NotificationChannelHelper extends NotificationHelper.ChannelHelper {
	/**
	 * Large cache channel.
	 */
	private static final String NOTIFY_CH_LARGE_CACHE = "large_cache";
	/**
	 * Current cache size channel.
	 */
	private static final String NOTIFY_CH_SHOW_CACHE_SIZE = "cur_cache_size";
	/**
	 * Batch task done channel.
	 */
	private static final String NOTIFY_CH_BATCH_TASK_DONE = "batch_task_done";

	/**
	 * Check and prepare normal notification channel.
	 * @param ctx Context.
	 * @param channelId Channel id.
	 * @return Channel id, or the misc channel for unknown ids.
	 */
	public static String ensureNotificationChannel(final Context ctx, final String channelId) {
		// Channels exist only from Android O onward; on older versions the id is returned
		// unchanged.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// check whether has created
			boolean created;
			// The lookup holds the parent class lock because the set is shared. A null set or a
			// failing lookup counts as not created.
			synchronized (NotificationHelper.ChannelHelper.class) {
				final ArraySet<String> set = NotificationHelper.ChannelHelper.createdChannelIds;
				created = false;
				if (null != set) {
					try {
						created = set.contains(channelId);
					} catch (final Exception e) {
					}
				}
			}
			if (!created) {
				// large cache channel
				if (NOTIFY_CH_LARGE_CACHE.equals(channelId)) {
					// The id is recorded before the channel is built, so a later call with the
					// same id returns at once.
					markChannelCreated(channelId);
					final CharSequence name = ctx.getString(R.string.large_cache);
					final NotificationChannel nc = new NotificationChannel(channelId, name,
							NotificationManager.IMPORTANCE_DEFAULT);
					// Both cache channels use default importance, have no sound and show a badge.
					nc.setSound(null, null);
					nc.setShowBadge(true);
					createChannel(ctx, nc);
					return channelId;
				}
				// current cache size channel
				if (NOTIFY_CH_SHOW_CACHE_SIZE.equals(channelId)) {
					markChannelCreated(channelId);
					final CharSequence name = ctx.getString(R.string.show_cur_cache_size);
					final NotificationChannel nc = new NotificationChannel(channelId, name,
							NotificationManager.IMPORTANCE_DEFAULT);
					nc.setSound(null, null);
					nc.setShowBadge(true);
					createChannel(ctx, nc);
					return channelId;
				}
				// batch task done
				if (NOTIFY_CH_BATCH_TASK_DONE.equals(channelId)) {
					markChannelCreated(channelId);
					// The batch channel uses high importance. With no ringtone from
					// BatchTaskPrefWnd it stays silent; otherwise it plays that ringtone with the
					// default notification audio attributes.
					final Uri ringTone = BatchTaskPrefWnd.getRingtoneUri(ctx);
					final CharSequence name = ctx.getString(R.string.bm_complete);
					final NotificationChannel nc = new NotificationChannel(channelId, name,
							NotificationManager.IMPORTANCE_HIGH);
					nc.setDescription(ctx.getString(R.string.show_notify_when_done_tip));
					if (null == ringTone) {
						nc.setSound(null, null);
					} else {
						final AudioAttributes aa = Notification.AUDIO_ATTRIBUTES_DEFAULT;
						nc.setSound(ringTone, aa);
					}
					createChannel(ctx, nc);
					return channelId;
				}
				// unknown channels
				return NotificationHelper.ChannelHelper.ensureChannel(ctx, "bl_misc", null);
			}
		}
		// This is reached before O and for any id already in the set. An unknown id that is not
		// yet recorded instead returns the id that ensureChannel gives for "bl_misc".
		return channelId;
	}
}
