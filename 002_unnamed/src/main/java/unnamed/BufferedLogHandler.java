/*
 * Log handler that forwards to a delegate once one is set and until then buffers entries in a
 * shared static queue, evicting the oldest past twenty. flushPending drains the queue and replays
 * each entry through its own handler. The static block records whether the build is a test,
 * emulator or debuggable build.
 */
package unnamed;

import android.os.Build;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public final class BufferedLogHandler extends LogHandler {

	public static final boolean isTestEnvironment;
	public static final boolean isEmulator;
	public static final boolean isDebuggable;

	static {
		String fp = Build.FINGERPRINT;
		isTestEnvironment = fp == null || "robolectric".equals(fp);

		String hardware = Build.HARDWARE;
		isEmulator = "goldfish".equals(hardware) || "ranchu".equals(hardware);

		String type = Build.TYPE;
		isDebuggable = "eng".equals(type) || "userdebug".equals(type);
	}

	public static final AtomicReference<LogHandler> handlerRef = new AtomicReference<LogHandler>();
	/**
	 * Checked against 20 in log; flushPending decrements it once per entry it takes.
	 */
	public static final AtomicLong pendingCount = new AtomicLong(0);
	public static final ConcurrentLinkedQueue<CallbackPair> pendingRecords = new ConcurrentLinkedQueue<>();

	public volatile LogHandler delegate;

	// Replays buffered entries, logging those that are forced or loggable
	public static void flushPending() {
		while (true) {
			CallbackPair pending = pendingRecords.poll();
			if (pending == null) {
				return;
			}
			pendingCount.getAndDecrement();
			BufferedLogHandler handler = pending.handler;
			LogEntry entry = pending.entry;
			LogMetadata metadata = entry.metadata;
			// Entries flagged FORCE_LOG skip the level check; otherwise isLoggable decides.
			if (metadata != null && Boolean.TRUE.equals(metadata.findValue(MetadataKeys.FORCE_LOG))
					|| handler.isLoggable(entry.level)) {
				handler.log(entry);
			}
		}
	}

	@Override
	public final void handleError(RuntimeException e, LogEntry entry) {
		if (delegate != null) {
			delegate.handleError(e, entry);
		}
	}

	@Override
	public final boolean isLoggable(Level level) {
		// With no delegate every level counts as loggable, so entries reach the buffer.
		return delegate == null || delegate.isLoggable(level);
	}

	@Override
	public final void log(LogEntry entry) {
		if (delegate != null) {
			delegate.log(entry);
			return;
		}
		if (pendingCount.incrementAndGet() > 20L) {
			if (pendingRecords.poll() != null) {
				pendingCount.getAndDecrement();
			}
		}
		pendingRecords.offer(new CallbackPair(this, entry));
		// The volatile delegate may be set between the first check and the offer; this re-check
		// drains the queue in that case.
		if (delegate != null) {
			flushPending();
		}
	}

	public BufferedLogHandler(Object name, byte kind) {
		super(name, kind);
	}

}
