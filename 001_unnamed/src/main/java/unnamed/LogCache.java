/*
 * Mirrors each successfully written log line into a key-value store so the run log can be read
 * back in order. Lines go through an unbounded queue that one background worker drains into the
 * store after a start delay. Keys encode the wall-clock millisecond plus a microsecond offset, so
 * sorting them restores write order. Each append trims the oldest entries once the store grows
 * past maxSize plus a margin, and re-arms a 150 ms debounced task that calls onReset. A sentinel
 * queued by init wipes the store, and collectLog reads everything back oldest first.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.core.util.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Run log kept in a key-value store.
 **/
public abstract class LogCache extends RunLogger {
    /** An action to clear all logs in cache **/
    public static final String CLEAR_ALL_ACTION = LogCache.class.getName() + ".ClearAll";
    /**
     * Splits the millisecond and sequence parts of a key; keys without it hold the milliseconds
     * alone.
     */
    public static final Character SEPARATOR = ':';
    /**
     * Shared by every instance; formatKey locks on it so concurrent callers never see each other's
     * partial key.
     */
    public static final StringBuilder keyBuilder = new StringBuilder();

    /**
     * Created once by enqueue and never reset in this class; the worker stops only if it reads
     * null.
     */
    public volatile LinkedBlockingQueue queue;
    public final RunnableTask2 flushTask;
    /**
     * Null until openCache finds a log file; users re-check it under lock before touching the
     * store.
     */
    public volatile MmkvWrapper cache;
    public final Object lock;
    
    /**
     * Guarded by the class monitor: the millisecond last seen and the nanoTime reading taken when
     * it was first seen.
     */
    public static long lastMillis, lastNanos;

    public LogCache() {
        super();

        lock = new Object();
        flushTask = new RunnableTask2() { @Override public void execute() { onReset(); } };
        fileName = "@@" + "_run.log";
    }

    public void enqueue(String entry) {
        // Double-checked creation, so only the first caller builds the queue and starts the
        // worker.
        if (queue == null) {
            synchronized (lock) {
                if (queue == null) {
                    queue = new LinkedBlockingQueue<>();

                    // Start delay: none once StorageRefs.rootDir is set, otherwise 6000 ms in the
                    // main process and 3000 ms elsewhere; entries queued meanwhile wait in the
                    // unbounded queue.
                    final long delay = (StorageRefs.rootDir != null ? 0 : (BaseApplication.AppHolder.getInstance().isMainProcess ? 6000 : 3000));
                    final Worker2 worker = new Worker2();
                    // Runs the worker on the IO dispatcher after the delay; an interrupted sleep
                    // returns without starting it, leaving the queue undrained.
                    BuildersKt.launch(CoroutineHolder.INSTANCE, CoroutineDispatchers.ioDispatcher, CoroutineStart.DEFAULT,
                            (scope, cont) -> { try { Thread.sleep(delay); } catch (InterruptedException e) { return Unit.INSTANCE; } worker.run(); return Unit.INSTANCE; });
                }
            }
        }

        try {
            // The queue is unbounded, so add fails only for a null entry, and the catch drops it.
            if (queue != null) queue.add(entry);
        } catch (Exception e) {
            // ignored;
        }
    }

    public void openCache(Context context) {
        if (cache == null) {
            synchronized (lock) {
                if (cache == null) {
                    File file = getLogFile(context, fileName);
                    if (file != null) {
                        cache = StorageRefs.create(2, file.getName(), file.getParent());
                    }
                }
            }
        }
    }

    public void trimCache() {
        synchronized (lock) {
            if (cache == null) return;
            int count;
            try {
                count = (int) cache.mmkv.count();
            } catch (Throwable e) {
                cache.logError("Count()", e);
                // A failing count is treated as zero, which skips trimming.
                count = 0;
            }
            // Removal overshoots maxSize by limit, so trimming runs in batches rather than on
            // every append. Example: maxSize 100 gives limit 20; at count 120, toRemove is 20 and
            // then 40, leaving 80 entries; at count 119 nothing is removed.
            final int limit = Math.max(20, maxSize / 10);
            int toRemove;
            if (count >= maxSize + limit) {
                toRemove = count - maxSize;
                // The margin is added only while at least one entry would remain; with maxSize 0
                // and count 20, just the 20 over maxSize go.
                if (toRemove + limit < count) toRemove += limit;
            } else toRemove = 0;
            if (toRemove <= 0) return;

            String[] arr = getOldestKeys(cache, toRemove);
            if (arr != null) {
                // getOldestKeys returns the whole key array with the oldest keys in front, so only
                // its first toRemove slots are taken.
                String[] keysToRemove = Arrays.copyOfRange(arr, 0, toRemove);
                try {
                    cache.mmkv.removeValuesForKeys(keysToRemove);
                } catch (Throwable e) {
                    cache.logError("Remove(String[])", e);
                }
            }
        }
    }

    public static String formatKey(long millis, long sequence) {
        // Negative sequences give a bare millisecond key: formatKey(1700, 3) is "1700:3", and
        // formatKey(1700, -1) is "1700".
        if (sequence >= 0) {
            synchronized (keyBuilder) {
                keyBuilder.setLength(0);
                keyBuilder.append(millis);
                keyBuilder.append(SEPARATOR);
                keyBuilder.append(sequence);
                return keyBuilder.toString();
            }
        }
        return Long.toString(millis);
    }

    public static void appendEntry(LogCache instance, String entry) {
        if (instance.cache == null) return;
        synchronized (instance.lock) {
            MmkvWrapper cache = instance.cache;
            if (cache == null) return;

            long millis;
            long microsec;
            // The sequence is the number of microseconds since the first append seen in the
            // current millisecond. Two appends 2500 ns apart in one millisecond get sequences 0
            // and 2.
            synchronized (LogCache.class) {
                millis = System.currentTimeMillis();
                long nanos = System.nanoTime();
                if (millis != lastMillis) {
                    lastMillis = millis;
                    lastNanos = nanos;
                }
                microsec = (nanos - lastNanos) / 1000;
            }

            String key;
            // Probes upward from that sequence until a key is free, so entries within one
            // microsecond still get distinct keys; a failed lookup counts as free.
            while (true) {
                key = formatKey(millis, microsec);
                boolean exists;
                try {
                    exists = cache.mmkv.contains(key);
                } catch (Throwable e) {
                    cache.logError("ContainsKey()", e);
                    exists = false;
                }
                if (!exists) break;
                ++microsec;
            }
            cache.putString(key, entry);

            // After each write, trims the store and re-arms the debounced task, so appends closer
            // than 150 ms apart postpone onReset until 150 ms after the last one.
            instance.trimCache();
            MainHandler h = DefaultFlagHolder.DEFAULT_INSTANCE;
            h.removeCallbacks(instance.flushTask);
            h.postDelayed(instance.flushTask, 150);
        }
    }

    public static String[] getOldestKeys(MmkvWrapper cache, int count) {
        String[] keys;
        try {
            keys = cache.mmkv.allKeys();
            if (keys == null || keys.length == 0) keys = null;
        } catch (Throwable e) {
            cache.logError("GetKeys()", e);
            keys = null;
        }
        if (keys == null) return null;
        // Callers get the full array back; only its first count slots are rewritten in order, and
        // the rest keep their original keys.
        count = Math.min(count, keys.length);

        ArrayList<String> invalidKeys = new ArrayList<>();
        ArrayList keysWithSeq = new ArrayList();
        for (String key : keys) {
            try {
                long millis, seq;
                int pos = key.indexOf(SEPARATOR);
                if (pos == -1) {
                    millis = Long.parseLong(key);
                    seq = -1;
                } else {
                    String sub = key.substring(0, pos);
                    millis = Long.parseLong(sub);
                    sub = key.substring(pos + 1);
                    seq = Long.parseLong(sub);
                }
                // Keys without SEPARATOR get sequence -1, so "1700" sorts before "1700:0".
                keysWithSeq.add(new Pair<>(millis, seq));
            } catch (Exception e) {
                // Keys that fail to parse are returned ahead of all timestamped keys, so they are
                // removed first.
                invalidKeys.add(key);
            }
        }
        Collections.sort(keysWithSeq, new Comparator<Pair<Long, Long>>() {
            @Override
            public int compare(Pair<Long, Long> o1, Pair<Long, Long> o2) {
                int result = java.lang.Long.compare(o1.first, o2.first);
                if (result == 0) result = java.lang.Long.compare(o1.second, o2.second);
                return result;
            }
        });

        int i = 0;
        for (String key : invalidKeys) {
            if (i >= count) break;
            keys[i++] = key;
        }
        for (Object item : keysWithSeq) {
            Pair<Long, Long> key = (Pair<Long, Long>) item;
            if (i >= count) break;
            // Keys are rebuilt from the parsed numbers rather than copied, so each returned string
            // is in formatKey form.
            keys[i++] = formatKey(key.first, key.second);
        }
        return keys;
    }

    public final class Worker2 implements Runnable {
        @Override
        public void run() {
            try {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            } catch (Throwable t) {
                // ignored
            }

            do {
                if (queue == null) return;
                try {
                    // Blocks until an entry arrives; an interrupt or any other exception is
                    // swallowed, and the loop waits again.
                    String msg = (String) queue.take();

                    // Opens the store on every message; while no log file exists, cache stays null
                    // and appendEntry drops the entry.
                    openCache(BaseApplication.AppHolder.getInstance());
                    // Identity comparison: only the CLEAR_ALL_ACTION instance itself clears the
                    // store, and an equal string built elsewhere is stored as a normal entry.
                    if (msg != CLEAR_ALL_ACTION) {
                        appendEntry(LogCache.this, msg);
                        continue;
                    }
                    if (cache == null) continue;

                    synchronized (lock) {
                        if (cache == null) continue;

                        try {
                            // Clears every key, asks the store to persist asynchronously, then
                            // re-arms the debounced onReset.
                            cache.mmkv.clearAll();
                        } catch (Throwable e) {
                            cache.logError("Clear()", e);
                        }
                        try {
                            cache.mmkv.async();
                        } catch (Throwable e) {
                            cache.logError("Async()", e);
                        }
                        MainHandler h = DefaultFlagHolder.DEFAULT_INSTANCE;
                        h.removeCallbacks(flushTask);
                        h.postDelayed(flushTask, 150);
                    }
                } catch (Exception e) {
                    // ignored
                }
            } while (true);
        }
    }

    @Override
    public boolean isEnabled(Context context) {
        File file = getLogFile(context, fileName);
        if (file == null) return false;
        final String name = file.getName();
        String parent = file.getParent();
        if (parent == null) parent = StorageRefs.getRootDir(context);
        // Enabled when the log file exists under its own name; a null parent falls back to the
        // root directory.
        if (new File(parent, name).exists()) return true;

        final String defaultDir = StorageRefs.getRootDir(context);
        final String dir = parent != null ? parent : defaultDir;
        String lowerCaseName = name;
        // Outside the default root directory, the file may instead carry the lower-cased md5Hex of
        // the joined dir, "/" and name.
        if (!dir.equals(defaultDir)) {
            String path = CrashlyticsReportTransformer.concat(dir, "/", name);
            String hash = path != null && path.length() > 0 ? HashUtils.md5Hex(path.getBytes()) : null;
            lowerCaseName = hash != null ? hash.toLowerCase(Locale.US) : name;
        }
        // When the name is unchanged, as in the default root directory, only the plain-name check
        // above counts.
        return !name.equals(lowerCaseName)
            ? new File(parent, lowerCaseName).exists() : false;
    }

    @Override
    public synchronized void init(ContextWrapper context) {
        super.init(context);
        // Queues a wipe after whatever is already pending; the same call creates the queue and
        // starts the worker.
        enqueue(CLEAR_ALL_ACTION);
    }

    @Override
    public synchronized boolean collectLog(Context context, StringBuilderHolder holder) {
        // Fails if the base collection fails or no store can be opened; otherwise appends every
        // stored entry, oldest first.
        if (!super.collectLog(context, holder)) return false;

        openCache(context);
        if (cache == null) return false;

        String[] keys = getOldestKeys(cache, Integer.MAX_VALUE);
        if (keys != null) {
            StringBuilder builder = holder.builder;
            for (String key : keys) {
                String entry = cache.getString(key);
                if (entry != null) {
                    // Each present entry ends with a newline, so an empty entry gives a blank line
                    // and a missing one gives nothing.
                    if (!entry.isEmpty()) builder.append(entry);
                    builder.append('\n');
                }
            }
        }
        return true;
    }

    @Override
    public synchronized boolean logMessage(BaseApplication app, String msg) {
        boolean result = super.logMessage(app, msg);
        if (result) {
            if (cache != null) {
                synchronized (lock) {
                    if (cache != null) {
                        try {
                            // After a successful base write, asks the store to persist
                            // asynchronously.
                            cache.mmkv.async();
                        } catch (Throwable e) {
                            cache.logError("Async()", e);
                        }
                    }
                }
            }
        }
        return result;
    }

    @Override
    public synchronized void useMainLog() {
        super.useMainLog();
        // Keeps the "@@" prefix on whatever name the base class chose, adding it at most once.
        fileName = !fileName.startsWith("@@") ? "@@" + fileName : fileName;
    }

    @Override
    public synchronized boolean writeLine(Context context, String line) {
        boolean result = super.writeLine(context, line);
        // Only lines the base class wrote successfully are mirrored to the store.
        if (result) enqueue(line);
        return result;
    }
}
