/*
 * Packs several unrelated callbacks into one Function1; selector picks the behaviour on each
 * invoke and payload carries the captured object. Selector 0 treats value as a Boolean toggle for
 * a fragment's chart. Selector 1 turns a Context into a one-item list holding a preferences
 * migration. Every other selector treats payload as a work id and value as an open SQLite
 * connection, and loads that id's workspec row into a WorkSpec, or null. Nothing is cached between
 * calls, and the casts run on every invoke, so a mismatched payload or value fails only when its
 * branch runs.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.preferences.SharedPreferencesMigrationKt;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTypeConverters;
import androidx.work.impl.utils.NetworkRequestCompat;

import com.lorsaza.gphone.acc.SizeHistory.ChartView;
import com.lorsaza.gphone.acc.SizeHistory.AppSizeHistoryFragment;
// import com.lorsaza.gphone.base.NativeAds.NativeAdIconView;  (used only by kind 2 below, left out)
import com.google.firebase.datastorage.JavaDataStorage;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;


import kotlin.jvm.functions.Function1;


/**
 * Behaviour depends on selector, and payload's type must match it: 0 takes a AppSizeHistoryFragment,
 * 1 a JavaDataStorage, 2 a NativeAdIconView, and any other value a String work id. A mismatched
 * payload or value throws ClassCastException.
 */
public final class MultiFunction implements Function1 {
    /**
     * Fixed at construction; picks the switch branch on every invoke.
     */
    public final int selector;
    /**
     * The object captured for the chosen branch: a fragment, a storage object or a String id,
     * checked only when invoke casts it.
     */
    public final Object payload;
    
    public MultiFunction(int selector, Object payload) {
        this.selector = selector;
        this.payload = payload;
    }
    
    @Override
    public Object invoke(Object value) {
        switch (selector) {
            case 0: {
                AppSizeHistoryFragment fragment = (AppSizeHistoryFragment) payload;
                // value must be a non-null Boolean; null throws NullPointerException when it is
                // unboxed for the negation below.
                Boolean checked = (Boolean) value;
                ChartView chart = fragment.getChartView();
                // The span older than a day is shaded while the value is false. The flag is set
                // before invalidate and the button refresh so that both see the new state.
                chart.showToday = !checked;
                chart.invalidate();
                fragment.updateButtonVisibility();
                // Unit is the Kotlin result for a callback with nothing to return.
                return Unit.INSTANCE;
            }
            case 1: {
                // payload supplies only the preferences name handed to the migration.
                JavaDataStorage storage = (JavaDataStorage) payload;
                // Returns a new immutable one-element list; value must be the Context the
                // migration reads its preferences from.
                return Collections.singletonList(
                        SharedPreferencesMigrationKt.SharedPreferencesMigration((Context) value, storage.getName()));

            }
            // Another version's native-ad icon reset (NativeAdIconView stands in neither part), merged
            // into this class; version A builds only kind 0, so it stays as comments.
//            case 2: {
//                NativeAdIconView iconView = (NativeAdIconView) payload;
//                iconView.resetState();
//                // The pending long press is cleared after the reset. This case always returns
//                // TRUE.
//                iconView.longPressPending = false;
//                return Boolean.TRUE;
//            }
            default: {
                // Loads a single WorkSpec by id
                String id = (String) payload;
                // Any selector other than 0 and 1 lands here, with payload as the id to look up
                // and value as the connection; the connection is borrowed and not closed here.
                SQLiteConnection connection = (SQLiteConnection) value;
                // The statement belongs to this branch and is released in the finally block, even
                // when a column lookup or a conversion throws.
                SQLiteStatement statement = connection.prepare("SELECT * FROM workspec WHERE id=?");
                try {
                    // SQLite parameter indexes start at 1; the single placeholder takes the id.
                    statement.bindText(1, id);
                    // Column positions are resolved by name, so the query's column order does not
                    // matter; a missing column throws before any row is read.
                    int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int stateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "state");
                    int workerClassNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "worker_class_name");
                    int inputMergerClassNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "input_merger_class_name");
                    int inputColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "input");
                    int outputColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "output");
                    int initialDelayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "initial_delay");
                    int intervalDurationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "interval_duration");
                    int flexDurationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "flex_duration");
                    int runAttemptCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "run_attempt_count");
                    int backoffPolicyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backoff_policy");
                    int backoffDelayDurationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backoff_delay_duration");
                    int lastEnqueueTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_enqueue_time");
                    int minimumRetentionDurationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "minimum_retention_duration");
                    int scheduleRequestedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "schedule_requested_at");
                    int runInForegroundColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "run_in_foreground");
                    int outOfQuotaPolicyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "out_of_quota_policy");
                    int periodCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "period_count");
                    int generationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "generation");
                    int nextScheduleTimeOverrideColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "next_schedule_time_override");
                    int nextScheduleTimeOverrideGenerationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "next_schedule_time_override_generation");
                    int stopReasonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stop_reason");
                    int traceTagColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trace_tag");
                    int backoffOnSystemInterruptionsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backoff_on_system_interruptions");
                    int requiredNetworkTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "required_network_type");
                    int requiredNetworkRequestColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "required_network_request");
                    int requiresChargingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "requires_charging");
                    int requiresDeviceIdleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "requires_device_idle");
                    int requiresBatteryNotLowColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "requires_battery_not_low");
                    int requiresStorageNotLowColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "requires_storage_not_low");
                    int triggerContentUpdateDelayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trigger_content_update_delay");
                    int triggerMaxContentDelayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trigger_max_content_delay");
                    int contentUriTriggersColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_uri_triggers");
                    // Stays null when no row matches the id.
                    WorkSpec result = null;
                    // step is called once, so at most the first matching row is read.
                    if (statement.step()) {
                        String workId = statement.getText(idColumn);
                        // Enums are stored as integer codes and mapped back through
                        // WorkTypeConverters, as are the backoff, out-of-quota and network-type
                        // columns below.
                        WorkInfo.State state = WorkTypeConverters.intToState((int) statement.getLong(stateColumn));
                        String workerClassName = statement.getText(workerClassNameColumn);
                        String inputMergerClassName = statement.getText(inputMergerClassNameColumn);
                        // input and output are serialized Data blobs, rebuilt with fromByteArray.
                        Data input = Data.Companion.fromByteArray(statement.getBlob(inputColumn));
                        Data output = Data.Companion.fromByteArray(statement.getBlob(outputColumn));
                        long initialDelay = statement.getLong(initialDelayColumn);
                        long intervalDuration = statement.getLong(intervalDurationColumn);
                        long flexDuration = statement.getLong(flexDurationColumn);
                        // SQLite integers come back as long; int fields are narrowed with a cast,
                        // which keeps only the low 32 bits.
                        int runAttemptCount = (int) statement.getLong(runAttemptCountColumn);
                        BackoffPolicy backoffPolicy = WorkTypeConverters.intToBackoffPolicy((int) statement.getLong(backoffPolicyColumn));
                        long backoffDelayDuration = statement.getLong(backoffDelayDurationColumn);
                        long lastEnqueueTime = statement.getLong(lastEnqueueTimeColumn);
                        long minimumRetentionDuration = statement.getLong(minimumRetentionDurationColumn);
                        long scheduleRequestedAt = statement.getLong(scheduleRequestedAtColumn);
                        // Flags are stored as integers and any non-zero value means true, so 1 and
                        // 5 both give true and 0 gives false.
                        boolean runInForeground = (int) statement.getLong(runInForegroundColumn) != 0;
                        OutOfQuotaPolicy outOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy((int) statement.getLong(outOfQuotaPolicyColumn));
                        int periodCount = (int) statement.getLong(periodCountColumn);
                        int generation = (int) statement.getLong(generationColumn);
                        long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideColumn);
                        int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                        int stopReason = (int) statement.getLong(stopReasonColumn);
                        // trace_tag may be NULL and is checked first, giving a null tag instead of
                        // reading text.
                        String traceTag = statement.isNull(traceTagColumn) ? null : statement.getText(traceTagColumn);
                        // A three-way flag: SQL NULL stays null, 0 becomes false, and any other
                        // integer becomes true.
                        Integer backoffOnSystemInterruptionsValue = statement.isNull(backoffOnSystemInterruptionsColumn)
                                ? null : (int) statement.getLong(backoffOnSystemInterruptionsColumn);
                        Boolean backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue == null
                                ? null : backoffOnSystemInterruptionsValue != 0;
                        NetworkType requiredNetworkType = WorkTypeConverters.intToNetworkType((int) statement.getLong(requiredNetworkTypeColumn));
                        // The network request is stored as a blob and decoded by the converter;
                        // requiredNetworkType is passed alongside it.
                        NetworkRequestCompat requiredNetworkRequest = WorkTypeConverters.toNetworkRequest$work_runtime_release(statement.getBlob(requiredNetworkRequestColumn));
                        boolean requiresCharging = (int) statement.getLong(requiresChargingColumn) != 0;
                        boolean requiresDeviceIdle = (int) statement.getLong(requiresDeviceIdleColumn) != 0;
                        boolean requiresBatteryNotLow = (int) statement.getLong(requiresBatteryNotLowColumn) != 0;
                        boolean requiresStorageNotLow = (int) statement.getLong(requiresStorageNotLowColumn) != 0;
                        long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayColumn);
                        long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayColumn);
                        // Content URI triggers are stored as one blob and expanded into a set.
                        Set contentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(statement.getBlob(contentUriTriggersColumn));
                        // The nine constraint values are passed by position, so their order must
                        // match the Constraints constructor.
                        Constraints constraints = new Constraints(requiredNetworkRequest, requiredNetworkType,
                                requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow,
                                triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                        // Also positional: argument order must follow the WorkSpec constructor,
                        // with constraints placed after flexDuration.
                        result = new WorkSpec(workId, state, workerClassName, inputMergerClassName, input, output,
                                initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy,
                                backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt,
                                runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride,
                                nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions);
                    }
                    // The finally block still closes the statement after this return value is
                    // computed.
                    return result;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
