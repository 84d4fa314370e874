/*
 * Records app activity as timestamps in a key-value store named after the current process, and
 * formats them as text. The constructor opens that store only in a package process and writes the
 * process name under "ps" once; otherwise streamSource stays null and both writers return at once.
 * HeartbeatTimer chains two jobs through MainThreadDispatcher. recordTask appends to the hourly
 * list, bumps the day's "hbc_" counter and schedules checkTask. checkTask re-runs recordTask once
 * an hour has passed since lastTime, or else reschedules itself ten minutes on, and on every run
 * also dispatches recorder to append to the instant list.
 */
package unnamed;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.json.JSONArray;

import unnamed.MainThreadDispatcher.Job;

public final class AppUsageTracker {

    /**
     * The JVM initializes this holder on the first read of INSTANCE, so the tracker and its store
     * are created once, lazily, and every writer shares that one instance.
     */
    public static final class InstanceHolder {
        public static final AppUsageTracker INSTANCE = new AppUsageTracker();
    }

    public AppUsageTracker() {
        BaseApplication context = BaseApplication.AppHolder.getInstance();
        NamedPrefsStore streamSource = null;

        // With no application instance yet, the store stays null and every write becomes a no-op.
        if (null != context) {
            final String prcName = ProcessUtils.getProcessName(context);

            if (ProcessUtils.isPackageProcess(context, prcName)) {
                streamSource = openStore(prcName);

                // Store the process name once, unless the store already has it.
                boolean hasPackageSet = false;
                // The key check only runs when the store has an mmkv backend; without one
                // hasPackageSet stays false and the name is written on every construction.
                if (null != streamSource.mmkv) {
                    synchronized (streamSource.lock) {
                        MmkvWrapper backend = streamSource.mmkv;
                        String key = streamSource.prefixKey(PREF_PACKAGE_SET);
                        try {
                            hasPackageSet = backend.mmkv.contains(key);
                        } catch (Throwable e) {
                            backend.logError("ContainsKey()", e);
                        }
                    }
                }

                if (!hasPackageSet) {
                    PrefsStore.Editor edit = streamSource.new Editor();
                    edit.putObject(prcName, PREF_PACKAGE_SET);
                    edit.apply(true);
                }
            }
        }

        this.streamSource = streamSource;
    }

    /**
     * Builds the file name from the process name's String.hashCode as eight upper-case hex digits
     * behind an underscore: a hash of 255 gives "_000000FF", a hash of -1 gives "_FFFFFFFF". A
     * null or empty name hashes "main" instead, so such names all map to one fixed file.
     */
    public static NamedPrefsStore openStore(final String prcName) {
        final String fileName = "_" + String.format(Locale.US, "%08X", (TextUtils.isEmpty(prcName) ? "main" : prcName).hashCode());

        return CacheRegistry.Holder.INSTANCE.getStore(fileName);
    }

    /**
     * Each heartbeat list keeps only its newest 24 timestamps.
     */
    private static final int MAX_ITEM_CNT = 24;
    /**
     * One hour in milliseconds; GAP / 6 is the 600000 ms (ten minute) check period.
     */
    private static final long GAP = 60 * 60 * 1000L;
    private static final String KEY = "hb";
    private static final String INSTANT_KEY = "ihb";

    private static final String DATE_KEY = "date";
    /**
     * Counter keys are these prefixes plus the day as yyyyMMdd: "cnt_" holds instant-mode counts
     * and "hbc_" heartbeat counts.
     */
    private static final String DAILY_CNT_KEY = "cnt_";
    private static final String DAILY_HB_CNT_KEY = "hbc_";
    /**
     * At most 14 distinct days of counters are kept.
     */
    private static final int MAX_DATE_CNT = 14;
    private static final String PREF_PACKAGE_SET = "ps";

    /**
     * Null outside a package process or before the application exists; writers check it first.
     */
    public final NamedPrefsStore streamSource;
    public HeartbeatTimer timer;

    public static final class HeartbeatTimer {
        /**
         * Time of the last hourly heartbeat, read and written only under the HeartbeatTimer.class
         * lock. It starts at 0, so the first check always finds the hour passed and records.
         */
        public long lastTime;
        public final Job recordTask = new Job() {
            @Override
            public final void onHide() {
                synchronized (HeartbeatTimer.class) {
                    long time = System.currentTimeMillis();
                    recordHeartbeat(InstanceHolder.INSTANCE, time);
                    lastTime = time;
                }

                // Each recording restarts the ten-minute check cycle.
                MainThreadDispatcher.dispatchDelayed(checkTask, GAP / 6);
            }
        };

        public final Job checkTask = new Job() {
            @Override
            public final void onHide() {
                final long time = System.currentTimeMillis();
                boolean tooLong;
                synchronized (HeartbeatTimer.class) {
                    // Example: with lastTime at T, a check at T + 50 min gives false and
                    // reschedules; one at T + 60 min gives true and records.
                    tooLong = time >= (lastTime + GAP);
                }

                if (tooLong) {
                    // recordTask schedules the next check itself, so this branch does not
                    // reschedule.
                    MainThreadDispatcher.dispatchOnMain(recordTask);
                } else {
                    MainThreadDispatcher.dispatchDelayed(checkTask, GAP / 6);
                }

                // Runs on every check whichever branch was taken, so the instant list gains an
                // entry about every ten minutes while the cycle runs.
                MainThreadDispatcher.dispatch(recorder);
            }
        };

        public final HeartbeatRecorder recorder = new HeartbeatRecorder();
    }

    /**
     * Prefers the newest instant heartbeat, falls back to the newest hourly one, and returns 0
     * when both lists are empty; lists are stored oldest first, so the last element is the newest.
     */
    public static synchronized long getLastHeartbeat(final NamedPrefsStore streamSource) {
        long last = 0;

        do {
            ArrayList<Long> list = readInstantHeartbeats(streamSource);
            if (list.isEmpty()) {
                list = readHeartbeats(streamSource);
            }

            if (!list.isEmpty()) {
                last = list.get(list.size() - 1);
            }

        } while (false);

        return last;
    }

    /**
     * Returns null when no day is stored; otherwise {String[] days, int[] "cnt_" counts, int[]
     * "hbc_" counts}, index-aligned in stored day order, with a missing counter read as 0.
     */
    public synchronized static Object[] readDailyStats(final NamedPrefsStore streamSource) {
        ArrayList<String> dates = new ArrayList<>();
        streamSource.readStringList(DATE_KEY, dates);

        final int sz = dates.size();
        if (0 == sz) {
            return null;
        }

        int[] cnts = new int[sz];
        for (int i = 0; i < cnts.length; ++i) {
            cnts[i] = streamSource.getInt(0, DAILY_CNT_KEY + dates.get(i));
        }

        int[] hbCnts = new int[sz];
        for (int i = 0; i < hbCnts.length; ++i) {
            hbCnts[i] = streamSource.getInt(0, DAILY_HB_CNT_KEY + dates.get(i));
        }

        final String[] sDates = dates.toArray(new String[sz]);
        return new Object[]{sDates, cnts, hbCnts};
    }

    public synchronized static ArrayList<Long> readHeartbeats(final PrefsStore streamSource) {
        ArrayList<Long> heartbeats = new ArrayList<>();
        streamSource.readLongList(KEY, heartbeats);
        return heartbeats;
    }

    public static synchronized ArrayList<Long> readInstantHeartbeats(final PrefsStore streamSource) {
        ArrayList<Long> heartbeats = new ArrayList<>();
        streamSource.readLongList(INSTANT_KEY, heartbeats);
        return heartbeats;
    }

    /**
     * Appends three lines, each led by prefix (nothing when null) and closed by "$\n": the last
     * record time, the "day:count/heartbeatCount" pairs or "none", and the newest three
     * heartbeats. heartbeats must be non-null.
     */
    public static void appendDump(final long lastRecordTime, final Object[] dailyStats,
                                  final ArrayList<Long> heartbeats, final String prefix, final StringBuilder record) {
        record.append(null == prefix ? "" : prefix).append("last app created:")
                .append(DateFormats.format(lastRecordTime)).append("$\n");

        record.append(null == prefix ? "" : prefix).append("app created cnt:");
        if (null == dailyStats) {
            record.append("none");
        } else {
            final String[] dates = (String [])dailyStats[0];
            final int[] cnts = (int [])dailyStats[1];
            final int[] hbCnts = (int [])dailyStats[2];
            final int sz = dates.length;
            for (int i = 0; i < sz; ++i) {
                if (0 != i) {
                    record.append(", ");
                }

                record.append(dates[i]).append(':').append(cnts[i])
                        .append('/').append(hbCnts[i]);
            }
        }
        record.append("$\n");

        // GAP / 6 / 60000 is 10, so the header reads "last 3 heart beats(10m):".
        record.append(null == prefix ? "" : prefix).append("last 3 heart beats(")
                .append(GAP / 6 / 60000L).append("m):");
        if (heartbeats.isEmpty()) {
            record.append("none");
        } else {
            final SimpleDateFormat dateFmt = new SimpleDateFormat("MMdd_HH:mm:ss", Locale.US);
            int cnt = 0;
            // Walks newest to oldest; each entry shows minutes since the one before it, 0 for the
            // oldest stored. Example: stored 0, 600000 and 1500000 ms print 15.00m, 10.00m, 0.00m.
            for (int pos = heartbeats.size() - 1; pos >= 0; --pos) {
                // Post-increment makes cnt 1 on the first entry, so the fourth pass breaks.
                if (cnt++ >= 3) {
                    break;
                }

                final Long next = heartbeats.get(pos);
                long diff = 0;
                if (pos >= 1) {
                    final long prevNext = heartbeats.get(pos - 1);
                    diff = next - prevNext;
                }

                if (1 != cnt) {
                    record.append(", ");
                }

                record.append(dateFmt.format(next)).append('/')
                        .append(String.format(Locale.US, "%.2fm", diff / 60000.0F));
            }
        }
        record.append("$\n");
    }

    /**
     * Reads the hourly list, appends time, trims it to 24 and stages the write; saveDailyCount
     * then adds one to the day's "hbc_" counter and commits both through the same editor.
     */
    public static void recordHeartbeat(final AppUsageTracker recorder, long time) {
        NamedPrefsStore streamSource = recorder.streamSource;
        if (null == streamSource) {
            return;
        }

        // Locks the tracker instance, the same lock HeartbeatRecorder takes, so their
        // read-modify-write cycles on the store don't interleave.
        synchronized (recorder) {
            ArrayList<Long> heartbeats = new ArrayList<>();
            streamSource.readLongList(KEY, heartbeats);
            heartbeats.add(time);

            // After one add the list holds at most 25, so dropping the oldest restores the cap of
            // 24.
            if (heartbeats.size() > MAX_ITEM_CNT) {
                heartbeats.remove(0);
            }

            streamSource = recorder.streamSource;
            PrefsStore.Editor edit = streamSource.new Editor();
            edit.putObject(new JSONArray(heartbeats), KEY);
            // The heartbeat list is only staged until the apply inside this call.
            saveDailyCount(recorder.streamSource, edit, time, false);
        }
    }

    /**
     * Counts one event for the day of time, formatted in the default time zone, under "cnt_" when
     * instant is true, else "hbc_", and records that day in the date list. The caller's editor is
     * committed at the end, together with any edits already staged on it.
     */
    public static void saveDailyCount(final NamedPrefsStore streamSource, final PrefsStore.Editor edit,
                                      long time, final boolean instant) {
        boolean changed = false;
        ArrayList<String> dates = new ArrayList<>();
        streamSource.readStringList(DATE_KEY, dates);
        final String date = new SimpleDateFormat("yyyyMMdd", Locale.US).format(time);

        {
            if (!dates.contains(date)) {
                dates.add(date);
                changed = true;
            }

            final String DAILY_KEY = instant ? DAILY_CNT_KEY : DAILY_HB_CNT_KEY;
            String key = DAILY_KEY + date;
            // A missing counter reads as 0, so the first event of a day stores 1.
            int oldCnt = streamSource.getInt(0, key);
            edit.putInt(oldCnt + 1, key);

            // With a 15th day the list is sorted (yyyyMMdd strings sort by date), the earliest is
            // dropped and its counter under the current prefix is removed, leaving 14.
            if (dates.size() > MAX_DATE_CNT) {
                Collections.sort(dates);
                key = DAILY_KEY + dates.remove(0);
                edit.removeKey(key);
                changed = true;
            }
        }

        // The date list is rewritten only when a day was added or dropped.
        if (changed) {
            edit.putObject(new JSONArray(dates), DATE_KEY);
        }

        edit.apply(true);
    }

    /**
     * Like recordHeartbeat but for the instant list: takes the current time, appends it, trims to
     * 24 and saves it, with no daily counter.
     */
    public static final class HeartbeatRecorder extends Job {
        @Override
        public final void onHide() {
            AppUsageTracker recorder = InstanceHolder.INSTANCE;
            long time = System.currentTimeMillis();
            NamedPrefsStore streamSource = recorder.streamSource;
            if (null == streamSource) {
                return;
            }

            synchronized (recorder) {
                ArrayList<Long> heartbeats = new ArrayList<>();
                streamSource.readLongList(INSTANT_KEY, heartbeats);
                heartbeats.add(time);

                if (heartbeats.size() > MAX_ITEM_CNT) {
                    heartbeats.remove(0);
                }

                streamSource = recorder.streamSource;
                PrefsStore.Editor edit = streamSource.new Editor();
                edit.putObject(new JSONArray(heartbeats), INSTANT_KEY);
                edit.apply(true);
            }
        }
    }
}
