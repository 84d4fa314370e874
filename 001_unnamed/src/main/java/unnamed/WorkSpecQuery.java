package unnamed;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTypeConverters;
import androidx.work.impl.utils.NetworkRequestCompat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.functions.Function1;

// Either inserts size history rows or queries workspec rows by work name.
public final class WorkSpecQuery implements Function1 {
    /**
     * caseId 0 selects the insert and any other value selects the query. captured and extra swap
     * roles between the two.
     */
    public final int caseId;
    public final Object captured;
    public final Object extra;

    public WorkSpecQuery(int caseId, Object captured, Object extra) {
        this.caseId = caseId;
        this.captured = captured;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object it) {
        // case 0 : insert(SQLiteConnection, List) through the dao's adapter
        // otherwise : query workspecs for a given name
        try {
            if (caseId == 0) {
                SizeHistoryDao_Impl dao = (SizeHistoryDao_Impl) captured;
                List items = (List) extra;
                SQLiteConnection st = (SQLiteConnection) it;
                // Returns the adapter's row ids, -1 for a row it did not insert.
                return dao.__insertAdapterOfDeviceSizeHistory.insertAndReturnIdsArray(st, items);
            }

            WorkSpecDao_Impl dao1 = (WorkSpecDao_Impl) extra;
            String name = (String) captured;
            SQLiteConnection connection = (SQLiteConnection) it;

            String sql =
                "SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)";
            SQLiteStatement stmt = connection.prepare(sql);

            try {
                // The name binds to the only placeholder.
                stmt.bindText(1, name);

                ArrayMap<String, List<String>> tagMap = new ArrayMap<>();
                ArrayMap<String, List<Data>> outputMap = new ArrayMap<>();

                // The first pass only collects ids. Each distinct id gets an empty list in both
                // maps.
                while (stmt.step()) {
                    String tagKey = stmt.getText(0);
                    if (!tagMap.containsKey(tagKey)) {
                        tagMap.put(tagKey, new ArrayList<>());
                    }

                    String outKey = stmt.getText(0);
                    if (!outputMap.containsKey(outKey)) {
                        outputMap.put(outKey, new ArrayList<>());
                    }
                }

                // reset rewinds the statement so the same rows are read again, after the two dao
                // calls fill tags and outputs.
                stmt.reset();
                dao1.ఓ(connection, tagMap);
                dao1.ェ(connection, outputMap);

                ArrayList<WorkSpec.WorkInfoPojo> result = new ArrayList<>();
                while (stmt.step()) {
                    // Column indexes follow the SELECT list order, from 0 for id to 22 for
                    // stop_reason. Editing the SQL means updating every index.
                    String id0 = stmt.getText(0);

                    WorkInfo.State workState = WorkTypeConverters.intToState(
                        (int) stmt.getLong(1));
                    Data data = Data.Companion.fromByteArray(stmt.getBlob(2));
                    int runAttemptCnt = (int) stmt.getLong(3);
                    int generation = (int) stmt.getLong(4);

                    long initialDelay = stmt.getLong(14);
                    long interval = stmt.getLong(15);
                    long periodFlexDur = stmt.getLong(16);
                    BackoffPolicy backoffPolicy = WorkTypeConverters.intToBackoffPolicy(
                        (int) stmt.getLong(17));
                    long backoffDelay = stmt.getLong(18);
                    long lastEnqueueTime = stmt.getLong(19);
                    int periodCount = (int) stmt.getLong(20);
                    long nextOverride = stmt.getLong(21);
                    int reason = (int) stmt.getLong(22);

                    NetworkType netType = WorkTypeConverters.intToNetworkType(
                        (int) stmt.getLong(5));
                    NetworkRequestCompat netReq = WorkTypeConverters.toNetworkRequest$work_runtime_release(
                        stmt.getBlob(6));

                    // Flags are stored as integers, and any nonzero value counts as true.
                    boolean charging = ((int) stmt.getLong(7)) != 0;
                    boolean idle = ((int) stmt.getLong(8)) != 0;
                    boolean batteryNotLow = ((int) stmt.getLong(9)) != 0;
                    boolean storageNotLow = ((int) stmt.getLong(10)) != 0;
                    long contentUpdateDelay = stmt.getLong(11);
                    long maxContentDelay = stmt.getLong(12);
                    LinkedHashSet triggers =
                        WorkTypeConverters.byteArrayToSetOfTriggers(stmt.getBlob(13));

                    Constraints constraints = new Constraints(
                        netReq,
                        netType,
                        charging,
                        idle,
                        batteryNotLow,
                        storageNotLow,
                        contentUpdateDelay,
                        maxContentDelay,
                        triggers
                    );

                    // Every id was added to both maps in the first pass, so the lookup finds it.
                    // getOrThrow throws if the key is absent.
                    List<String> tags = (List<String>) MapUtils.getOrThrow(stmt.getText(0), tagMap);
                    List<Data> outs = (List<Data>) MapUtils.getOrThrow(stmt.getText(0), outputMap);

                    result.add(new WorkSpec.WorkInfoPojo(
                        id0,
                        workState,
                        data,
                        initialDelay,
                        interval,
                        periodFlexDur,
                        constraints,
                        runAttemptCnt,
                        backoffPolicy,
                        backoffDelay,
                        lastEnqueueTime,
                        periodCount,
                        generation,
                        nextOverride,
                        reason,
                        tags,
                        outs
                    ));
                }

                return result;
            } finally {
                // The statement is closed even when reading throws.
                stmt.close();
            }
        } catch (Throwable t) {
            // Any throwable is rethrown as is, checked ones included.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchanged. The return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
