/*
 * Keeps each package's last-used time from UsageStatsManager in a shared map and refreshes it
 * incrementally. The first refresh covers the past 366 days, and later ones cover only the span
 * since the previous refresh. getLastUsed gives 0 for an unknown package.
 */
package unnamed;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class UsageStatsCache {
	public static long lastUpdateStart;
	public static long lastUpdateEnd;
	public static final LinkedHashMap lastUsedMap = new LinkedHashMap<>();

	public static final long getLastUsed(String packageName) {
		Long lastUsed;
		synchronized (lastUsedMap) {
			lastUsed = (Long) lastUsedMap.get(packageName);
		}
		return lastUsed != null ? lastUsed.longValue() : 0L;
	}

	public static final void refreshUsageStats(Context context) {
		long now = System.currentTimeMillis();
		long start;
		boolean firstLoad;
		if (lastUpdateStart != 0L && (start = lastUpdateEnd) != 0L) {
			firstLoad = false;
		} else {
			// 31622400000 ms is 366 days.
			start = now - 31622400000L;
			firstLoad = true;
		}

		// Calls made within 3 seconds of the last refresh end return without querying.
		if (start + 3000L > now) {
			return;
		}
		Map usage = MapsKt.emptyMap();
		if (now > start && PermissionUtils.hasUsageStatsAccess(context)) {
			UsageStatsManager manager = context.getSystemService(UsageStatsManager.class);
			usage = new LinkedHashMap<>();
			long to;
			// Query in windows of at most 90 days
			for (long from = start; from < now; from = to) {
				to = Math.min(now, from + 7776000000L);
				for (Map.Entry entry : manager.queryAndAggregateUsageStats(from, to).entrySet()) {
					long lastTimeUsed = ((UsageStats) entry.getValue()).getLastTimeUsed();
					if (lastTimeUsed != 0L) {
						usage.put(entry.getKey(), lastTimeUsed);
					}
				}
			}
		}

		synchronized (lastUsedMap) {
			// putAll only adds or replaces entries, and lastUpdateEnd moves to now even when no
			// stats were read.
			lastUsedMap.putAll(usage);
			lastUpdateEnd = now;
			if (firstLoad) {
				lastUpdateStart = start;
			}
		}
	}
}
