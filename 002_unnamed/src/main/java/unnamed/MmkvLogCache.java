/*
 * Caches log text in an MMKV store, one entry per generated 17-character key. enqueueLog puts text
 * on a lazily created queue and, on first use, launches a DelayedRunnable wrapping a CalcTask for
 * this cache. initStore opens the store once and then removes any store left under logFileName.
 * trim and collectLogs both read keys through filterKeys, so they see the same sorted key set.
 * Store errors are logged through the storage and treated as empty or absent results.
 */
package unnamed;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MmkvLogCache extends BaseLogCache {
	public static final String CLEAR_ALL_ACTION = MmkvLogCache.class.getName() + ".ClearAll";
	/**
	 * Shared by all instances; generateUniqueKey locks on it while building each key.
	 */
	public static final StringBuilder sharedBuilder = new StringBuilder();
	public volatile LinkedBlockingQueue pendingQueue;
	/**
	 * Millisecond stamp of the last key and the nanoTime read at that millisecond, from which the
	 * sub-millisecond offset is measured.
	 */
	public long lastMillis = 0, lastNanos = 0;
	public String logFileName = "@@_run.log";
	public volatile MmkvStorage store;
	public final Object lock = new Object();
	public final ToastHideTask handler;

	public MmkvLogCache(LogCacheOptions options) {
		baseFileName = '^' + "_run.log";
		handler = new ToastHideTask(this);
	}

	/**
	 * Returns up to limit stored keys that are exactly 17 characters long, in sorted order, or
	 * null when the store has no keys or listing fails; when every key qualifies and none is cut
	 * off, the sorted original array itself is returned.
	 */
	public static String[] filterKeys(MmkvStorage storage, int limit) {
		String[] keys;
		try {
			keys = storage.mmkv.allKeys();
			if (keys == null || keys.length == 0) keys = null;
		} catch (Throwable e) {
			storage.logError("GetKeys()", e);
			keys = null;
		}
		if (keys == null) return null;

		if (limit > keys.length) limit = keys.length;

		Arrays.sort(keys);
		ArrayList result = new ArrayList<>(keys.length);
		int count = 0;
		for (String key : keys) {
			if (key.length() == 17) {
				result.add(key);
				count++;
				if (count >= limit) break;
			}
		}

		if (result.size() != keys.length) keys = (String[]) result.toArray(new String[0]);
		return keys;
	}

	public final void initStore(Context context) {
		// Double-checked creation: the volatile field lets callers skip the lock once set, and the
		// recheck under lock stops a second open; if getFile returns null the store stays null and
		// later calls try again.
		if (store == null) synchronized (lock) {
			if (store == null) {
				File targetFile = getFile(context, baseFileName);
				store = targetFile == null ? null : MmkvStore.open(targetFile.getName(), 2, targetFile.getParent());
				deleteOldStore(context);
			}
		}
	}

	public final String generateUniqueKey(MmkvStorage storage) {
		final long now = System.currentTimeMillis(), nanos = System.nanoTime();
		if (now != lastMillis) {
			lastMillis = now;
			lastNanos = nanos;
		}

		// Microseconds since the first call in the current millisecond; e.g. nanos 2,500 past
		// lastNanos gives 2500 / 1000 = 2.
		long num1 = (nanos - lastNanos) / 1000L;
		while (true) {
			String regenerated;
			// 17-char key: 11 chars encode the millis, 6 chars the microsecond offset
			synchronized (sharedBuilder) {
				sharedBuilder.setLength(0);
				// Flipping the sign bit maps the signed millis onto an unsigned range; the first
				// char takes 4 bits and the other ten 6 each, 4 + 10 × 6 = 64 bits.
				long val = now ^ (-1L << 63);
				char c1 = CharKt.encodeChar((int) (val >>> 60) & 15);
				char c2 = CharKt.encodeChar((int) (val >>> 54) & 63);
				char c3 = CharKt.encodeChar((int) (val >>> 48) & 63);
				char c4 = CharKt.encodeChar((int) (val >>> 42) & 63);
				char c5 = CharKt.encodeChar((int) (val >>> 36) & 63);
				char c6 = CharKt.encodeChar((int) (val >>> 30) & 63);
				char c7 = CharKt.encodeChar((int) (val >>> 24) & 63);
				char c8 = CharKt.encodeChar((int) (val >>> 18) & 63);
				char c9 = CharKt.encodeChar((int) (val >>> 12) & 63);
				char c10 = CharKt.encodeChar((int) (val >>> 6) & 63);
				char c11 = CharKt.encodeChar((int) val & 63);
				sharedBuilder.append(new char[]{c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11});
				// The offset likewise gets its sign bit flipped, then 2 + 5 × 6 = 32 bits go into
				// six chars.
				int nums = (int) num1 ^ Integer.MIN_VALUE;

				char c12 = CharKt.encodeChar((nums >>> 30) & 3);
				char c13 = CharKt.encodeChar((nums >>> 24) & 63);
				char c14 = CharKt.encodeChar((nums >>> 18) & 63);
				char c15 = CharKt.encodeChar((nums >>> 12) & 63);
				char c16 = CharKt.encodeChar((nums >>> 6) & 63);
				char c17 = CharKt.encodeChar(nums & 63);
				sharedBuilder.append(new char[]{c12, c13, c14, c15, c16, c17});
				regenerated = sharedBuilder.toString();
			}

			boolean contains;
			try {
				contains = storage.mmkv.contains(regenerated);
			} catch (Throwable e) {
				storage.logError("ContainsKey()", e);
				contains = false;
			}
			// On a clash the offset is incremented and a new key built; a failed contains check
			// counts as free.
			if (!contains) return regenerated;
			num1++;
		}
	}

	public final void deleteOldStore(Context context) {
		// An empty logFileName turns this off; other errors are swallowed so initialization
		// carries on.
		if (logFileName.isEmpty()) return;
		try {
			File targetFile = getFile(context, logFileName);
			if (targetFile != null && MmkvStorage.hasFile(context, targetFile.getName(), targetFile.getParent())) {
				File logCacheFile = getFile(context, this.logFileName);
				MmkvStorage oldStore = logCacheFile == null ? null : MmkvStore.open(logCacheFile.getName(), 2, logCacheFile.getParent());
				if (oldStore != null) {
					try {
						MMKV.removeStorage(oldStore.mmkv.mmapID(), oldStore.rootDir);
					} catch (Throwable e) {
						oldStore.logError("Clear()", e);
					}
					// Runs even when removeStorage failed, since that error is only logged.
					targetFile.delete();
				}
			}
		} catch (Throwable ignored) {
		}
	}

	public final void trim() {
		synchronized (lock) {
			final MmkvStorage store = this.store;
			if (store == null) return;
			int count;
			try {
				count = (int) store.mmkv.count();
			} catch (Throwable e) {
				store.logError("Count()", e);
				count = 0;
			}
			// Trimming starts once count reaches maxEntries plus a margin of at least 20 or a
			// tenth, then removes the excess plus that margin; e.g. maxEntries 1000 and count 1100
			// give extra 100, delNum 100 then 200, leaving 900, while count 1099 removes nothing.
			final int extra = Math.max(20, this.maxEntries / 10);
			int delNum = count >= this.maxEntries + extra ? count - this.maxEntries : 0;
			if (delNum > 0 && delNum + extra < count) delNum += extra;
			if (delNum <= 0) return;
			// Keys come back sorted, so the first delNum qualifying keys in that order are
			// removed.
			final String[] delKeys = filterKeys(store, delNum);
			if (delKeys == null) return;
			String[] finalDelKeys = Arrays.copyOfRange(delKeys, 0, delNum);
			try {
				store.mmkv.removeValuesForKeys(finalDelKeys);
			} catch (Throwable e) {
				store.logError("Remove(String[])", e);
			}
		}
	}

	@Override
	public final synchronized boolean collectLogs(Context context, LogOutput out) {
		File targetFile = getFile(context, baseFileName);
		if (targetFile == null ? false : MmkvStorage.hasFile(context, targetFile.getName(), targetFile.getParent())) {
			initStore(context);
			final MmkvStorage store = this.store;
			if (store != null) ;
			else return false;

			String[] keys = filterKeys(store, Integer.MAX_VALUE);
			if (keys == null) return true;

			for (String key : keys) {
				String logContent = store.getString(key);
				if (logContent != null) {
					StringBuilder builder = (StringBuilder) out.content;
					if (!logContent.isEmpty()) builder.append(logContent);
					builder.append('\n');
				}
			}
			return true;
		} else return false;
	}

	public final void enqueueLog(String text) {
		if (pendingQueue == null) synchronized (lock) {
			if (pendingQueue == null) {
				pendingQueue = new LinkedBlockingQueue<>();
				boolean initialized;
				synchronized (MmkvStore.class) {
					initialized = MmkvStore.initialized;
				}
				// The task starts at once when MmkvStore is already initialized, otherwise after
				// 6000 ms with debugEnabled or 3000 ms without.
				long delay = initialized ? 0L : EncoderBase.getInstance().debugEnabled ? 6000L : 3000L;
				BuildersKt.launch(AppScope.scope, AppScope.dispatcher, CoroutineStart.DEFAULT, new DelayedRunnable(delay, new CalcTask(this, (byte) 6), null));
			}
		}
		// The queue is unbounded, so add does not block, and any exception it throws is ignored.
		try {
			BlockingQueue queue = pendingQueue;
			if (queue == null) return;
			queue.add(text);
		} catch (Exception ignored) {
		}
	}
}
