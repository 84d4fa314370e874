/*
 * Runs one of many single-argument operations, picked by a byte selector fixed at construction,
 * with one string shared by every branch. Most branches treat the input as a database connection:
 * they prepare a SQL statement, bind the string to its only placeholder, step it, map the row or
 * rows to a result, and close the cursor in a finally block. Other branches write the string into
 * a KeyedAccessor or ListMap, update a tagged animation view, or run a read transaction on a
 * WorkDatabase. The caller must pass an input of the type the selected branch casts to, or a
 * ClassCastException is thrown.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import com.lorsaza.gphone.acc.setup.AppSetupWnd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public final class WorkQueryFunction implements ObjectFunction {
   /**
    * Chooses the branch in invoke. Values 0 to 27 have their own case, and every other value,
    * including negative bytes, falls to the default branch.
    */
   public final byte kind;
   /**
    * The single value every branch uses: it is bound as the first SQL parameter, or stored as a
    * key value, list element or animation tag.
    */
   public final String argument;

   /**
    * Takes the argument first and the selector second, the reverse of the field order.
    */
   public WorkQueryFunction(String argument, byte kind) {
      this.kind = kind;
      this.argument = argument;
   }

   /**
    * Returns a value that depends on the branch: a mapped row or null, a list that is empty when
    * nothing matches, a Boolean, a Long, a change count, the argument itself, or the shared
    * KotlinUnit instance for branches that only have side effects.
    */
   @Override
   public final Object invoke(Object input) {
      byte selector = this.kind;
      KotlinUnit unit = KotlinUnit.INSTANCE;
      // Only case 24 sets this. It starts false so that branch returns false when no row matches.
      boolean found = false;
      String argument = this.argument;
      switch(selector) {
      case 0: {
         KeyedAccessor accessor = (KeyedAccessor)input;
         FieldSlot[] slots = KeyTable.slots;
         Key nameKey = Keys.nameKey;
         FieldSlot nameSlot = KeyTable.slots[4];
         // Passes the argument to the accessor under the name key. No other key is written in this
         // branch.
         accessor.runWithScope(nameKey, argument);
         return unit;
      }
      case 1: {
         // LIMIT 1 caps the result at one row, so a duplicate group_name can only ever yield the
         // first match.
         Cursor cursor = ((ActionReceiver2)input).query("SELECT * FROM _group WHERE group_name = ? LIMIT 1");
         AppGroupItem group;
         try {
            cursor.bindString(1, argument);
            // Column indexes are looked up by name once, before stepping, so the mapping does not
            // depend on the column order that SELECT * returns.
            int groupNameIndex = ArrayChecks.columnIndexOf(cursor, "group_name");
            int userCreatedIndex = ArrayChecks.columnIndexOf(cursor, "user_created");
            int pinIndex = ArrayChecks.columnIndexOf(cursor, "pin");
            int gidIndex = ArrayChecks.columnIndexOf(cursor, "gid");
            // A single step reads at most one row. When the name is absent, the result is null
            // instead of an exception.
            if(cursor.step()) {
               String groupName = cursor.getString(groupNameIndex);
               // Integer columns are read as long and narrowed to int, and any non-zero value,
               // such as 1 or -1, counts as true.
               boolean userCreated = (int)cursor.getLong(userCreatedIndex) != 0;
               boolean pinned = (int)cursor.getLong(pinIndex) != 0;
               long gid = cursor.getLong(gidIndex);
               group = new AppGroupItem(groupName, userCreated, pinned, gid);
            } else {
               group = null;
            }
         } finally {
            // Closing in finally releases the statement even when binding or reading throws.
            cursor.close();
         }
         return group;
      }
      case 2: {
         // Works like the case 1 lookup, but on the _pkg table keyed by pkg_name. It returns null
         // when no package row exists.
         Cursor cursor = ((ActionReceiver2)input).query("SELECT * FROM _pkg WHERE pkg_name = ? LIMIT 1");
         PackageInfo2 packageInfo;
         try {
            cursor.bindString(1, argument);
            int pkgNameIndex = ArrayChecks.columnIndexOf(cursor, "pkg_name");
            int appNameIndex = ArrayChecks.columnIndexOf(cursor, "app_name");
            int verCodeIndex = ArrayChecks.columnIndexOf(cursor, "ver_code");
            int verNameIndex = ArrayChecks.columnIndexOf(cursor, "ver_name");
            int uptTimeIndex = ArrayChecks.columnIndexOf(cursor, "upt_time");
            int insTimeIndex = ArrayChecks.columnIndexOf(cursor, "ins_time");
            int aiFlagsIndex = ArrayChecks.columnIndexOf(cursor, "ai_flags");
            int installedIndex = ArrayChecks.columnIndexOf(cursor, "installed");
            int pidIndex = ArrayChecks.columnIndexOf(cursor, "pid");
            if(cursor.step()) {
               String pkgName = cursor.getString(pkgNameIndex);
               String appName = cursor.getString(appNameIndex);
               long verCode = cursor.getLong(verCodeIndex);
               String verName = cursor.getString(verNameIndex);
               long updateTime = cursor.getLong(uptTimeIndex);
               long installTime = cursor.getLong(insTimeIndex);
               // ai_flags is narrowed to int, so only the low 32 bits of the stored value are
               // kept.
               int appInfoFlags = (int)cursor.getLong(aiFlagsIndex);
               boolean installed = (int)cursor.getLong(installedIndex) != 0;
               long pid = cursor.getLong(pidIndex);
               packageInfo = new PackageInfo2(pkgName, appName, verCode, verName, updateTime, installTime, appInfoFlags, installed, pid);
            } else {
               packageInfo = null;
            }
         } finally {
            cursor.close();
         }
         return packageInfo;
      }
      case 3: {
         com.airbnb.lottie.hxk animationView = (com.airbnb.lottie.hxk)input;
         int setupFlag = AppSetupWnd.setupFlag;
         // Only reload the animation when a different asset is requested.
         if(!CommonUtils.equalsNullSafe(animationView.getTag(), argument)) {
            // The tag is stored before loading, so a later call with the same name skips the
            // reload; for example, two calls with one asset name load it only once.
            animationView.setTag(argument);
            animationView.setAnimation(argument);
            animationView.ص();
         }
         return unit;
      }
      case 4: {
         KeyedAccessor accessor = (KeyedAccessor)input;
         FieldSlot[] slots = KeyTable.slots;
         Key assertiveKey = Keys.assertiveKey;
         FieldSlot[] keySlots = KeyTable.slots;
         FieldSlot assertiveSlot = keySlots[5];
         // Stores a fresh AssertiveTag under the assertive key first and then the argument under
         // the name key, so each call writes both entries in that order.
         AssertiveTag assertiveTag = new AssertiveTag();
         accessor.runWithScope(assertiveKey, assertiveTag);
         Key nameKey = Keys.nameKey;
         FieldSlot nameSlot = keySlots[4];
         accessor.runWithScope(nameKey, argument);
         return unit;
      }
      case 5: {
         // Lists every work_spec_id that names the argument as a prerequisite. An empty list means
         // nothing depends on it.
         Cursor cursor = ((ActionReceiver2)input).query("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
         ArrayList<String> workSpecIds;
         try {
            cursor.bindString(1, argument);
            workSpecIds = new ArrayList<>();
            while(cursor.step()) {
               // Column 0 is the only selected column.
               workSpecIds.add(cursor.getString(0));
            }
         } finally {
            cursor.close();
         }
         return workSpecIds;
      }
      case 6: {
         // COUNT(*)>0 always yields exactly one row holding 0 or 1, so the step check only guards
         // against an empty cursor.
         Cursor cursor = ((ActionReceiver2)input).query("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
         boolean hasDependents;
         try {
            cursor.bindString(1, argument);
            if(cursor.step() && (int)cursor.getLong(0) != 0) {
               hasDependents = true;
            } else {
               hasDependents = false;
            }
         } finally {
            cursor.close();
         }
         return hasDependents;
      }
      case 7: {
         // Yields 1 when no prerequisite of the given work spec is in a state other than 2. A work
         // spec with no dependency rows at all therefore also gives true.
         Cursor cursor = ((ActionReceiver2)input).query("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
         boolean prerequisitesDone;
         try {
            cursor.bindString(1, argument);
            if(cursor.step() && (int)cursor.getLong(0) != 0) {
               prerequisitesDone = true;
            } else {
               prerequisitesDone = false;
            }
         } finally {
            cursor.close();
         }
         return prerequisitesDone;
      }
      case 8: {
         KeyedAccessor accessor = (KeyedAccessor)input;
         FieldSlot[] slots = KeyTable.slots;
         // Wraps the argument in a one-element list, stores it under the list key, then sets
         // priority 5 on the same accessor.
         accessor.runWithScope(Keys.listKey, Collections.singletonList(argument));
         KeyTable.setPriority(accessor, 5);
         return unit;
      }
      case 9: {
         ListMap listMap = (ListMap)input;
         // Stores a one-element list holding the argument under a key that is the same on every
         // call, replacing any list put there earlier.
         CleanerSettings entryKey = SecurityUtils.byteBuffer16;
         List<String> values = Collections.singletonList(argument);
         listMap.entries.put(entryKey, values);
         return unit;
      }
      case 10: {
         // Returns the argument unchanged and never reads the input, so any input, including null,
         // is accepted.
         return argument;
      }
      case 11: {
         // Returns the stored long for this preference key, or null when the key is missing or its
         // long_value is NULL.
         Cursor cursor = ((ActionReceiver2)input).query("SELECT long_value FROM Preference where `key`=?");
         try {
            cursor.bindString(1, argument);
            return cursor.step() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
         } finally {
            cursor.close();
         }
      }
      case 12: {
         KeyedAccessor accessor = (KeyedAccessor)input;
         FieldSlot[] slots = KeyTable.slots;
         // Same as case 8, without the priority step.
         accessor.runWithScope(Keys.listKey, Collections.singletonList(argument));
         return unit;
      }
      case 13: {
         WorkDatabase database = (WorkDatabase)input;
         Errors mapper = WorkSpec.errorHandler;
         WorkSpecRepository repository = database.讎();
         // Runs a DbTaskFunction with selector 6 for the argument inside a read transaction on the
         // repository's database. The resulting list goes through WorkSpec.errorHandler before it
         // is returned.
         return (List)mapper.handle((List)WidgetActionUtils.readTransaction(repository.database, true, true, new DbTaskFunction(argument, repository, (byte)6)));
      }
      case 14: {
         // A statement that returns no rows still runs through a cursor: one step executes the
         // delete, and the result is unit whether or not a row existed.
         Cursor cursor = ((ActionReceiver2)input).query("DELETE FROM SystemIdInfo where work_spec_id=?");
         try {
            cursor.bindString(1, argument);
            cursor.step();
         } finally {
            cursor.close();
         }
         return unit;
      }
      case 15: {
         Cursor cursor = ((ActionReceiver2)input).query("SELECT name FROM workname WHERE work_spec_id=?");
         ArrayList<String> names;
         try {
            cursor.bindString(1, argument);
            names = new ArrayList<>();
            while(cursor.step()) {
               names.add(cursor.getString(0));
            }
         } finally {
            cursor.close();
         }
         return names;
      }
      case 16: {
         // Removes every progress row for the work spec. As in case 14, the result does not say
         // how many rows were deleted.
         Cursor cursor = ((ActionReceiver2)input).query("DELETE from WorkProgress where work_spec_id=?");
         try {
            cursor.bindString(1, argument);
            cursor.step();
         } finally {
            cursor.close();
         }
         return unit;
      }
      case 17: {
         // Maps the workspec row with this id, if one exists, to a WorkSpec. Only the first row is
         // read, and no row gives null.
         Cursor cursor = ((ActionReceiver2)input).query("SELECT * FROM workspec WHERE id=?");
         WorkSpec workSpec;
         try {
            cursor.bindString(1, argument);
            int idIndex = ArrayChecks.columnIndexOf(cursor, "id");
            int stateIndex = ArrayChecks.columnIndexOf(cursor, "state");
            int workerClassNameIndex = ArrayChecks.columnIndexOf(cursor, "worker_class_name");
            int inputMergerClassNameIndex = ArrayChecks.columnIndexOf(cursor, "input_merger_class_name");
            int inputIndex = ArrayChecks.columnIndexOf(cursor, "input");
            int outputIndex = ArrayChecks.columnIndexOf(cursor, "output");
            int initialDelayIndex = ArrayChecks.columnIndexOf(cursor, "initial_delay");
            int intervalDurationIndex = ArrayChecks.columnIndexOf(cursor, "interval_duration");
            int flexDurationIndex = ArrayChecks.columnIndexOf(cursor, "flex_duration");
            int runAttemptCountIndex = ArrayChecks.columnIndexOf(cursor, "run_attempt_count");
            int backoffPolicyIndex = ArrayChecks.columnIndexOf(cursor, "backoff_policy");
            int backoffDelayDurationIndex = ArrayChecks.columnIndexOf(cursor, "backoff_delay_duration");
            int lastEnqueueTimeIndex = ArrayChecks.columnIndexOf(cursor, "last_enqueue_time");
            int minimumRetentionDurationIndex = ArrayChecks.columnIndexOf(cursor, "minimum_retention_duration");
            int scheduleRequestedAtIndex = ArrayChecks.columnIndexOf(cursor, "schedule_requested_at");
            int runInForegroundIndex = ArrayChecks.columnIndexOf(cursor, "run_in_foreground");
            int outOfQuotaPolicyIndex = ArrayChecks.columnIndexOf(cursor, "out_of_quota_policy");
            int periodCountIndex = ArrayChecks.columnIndexOf(cursor, "period_count");
            int generationIndex = ArrayChecks.columnIndexOf(cursor, "generation");
            int nextScheduleTimeOverrideIndex = ArrayChecks.columnIndexOf(cursor, "next_schedule_time_override");
            int nextScheduleTimeOverrideGenerationIndex = ArrayChecks.columnIndexOf(cursor, "next_schedule_time_override_generation");
            int stopReasonIndex = ArrayChecks.columnIndexOf(cursor, "stop_reason");
            int traceTagIndex = ArrayChecks.columnIndexOf(cursor, "trace_tag");
            int backoffOnSystemInterruptionsIndex = ArrayChecks.columnIndexOf(cursor, "backoff_on_system_interruptions");
            int requiredNetworkTypeIndex = ArrayChecks.columnIndexOf(cursor, "required_network_type");
            int requiredNetworkRequestIndex = ArrayChecks.columnIndexOf(cursor, "required_network_request");
            int requiresChargingIndex = ArrayChecks.columnIndexOf(cursor, "requires_charging");
            int requiresDeviceIdleIndex = ArrayChecks.columnIndexOf(cursor, "requires_device_idle");
            int requiresBatteryNotLowIndex = ArrayChecks.columnIndexOf(cursor, "requires_battery_not_low");
            int requiresStorageNotLowIndex = ArrayChecks.columnIndexOf(cursor, "requires_storage_not_low");
            int triggerContentUpdateDelayIndex = ArrayChecks.columnIndexOf(cursor, "trigger_content_update_delay");
            int triggerMaxContentDelayIndex = ArrayChecks.columnIndexOf(cursor, "trigger_max_content_delay");
            int contentUriTriggersIndex = ArrayChecks.columnIndexOf(cursor, "content_uri_triggers");
            if(cursor.step()) {
               String id = cursor.getString(idIndex);
               WorkState state = TypeConverters.toWorkState((int)cursor.getLong(stateIndex));
               String workerClassName = cursor.getString(workerClassNameIndex);
               String inputMergerClassName = cursor.getString(inputMergerClassNameIndex);
               byte[] inputBytes = cursor.getBlob(inputIndex);
               DataBundle defaultData = DataBundle.DEFAULT;
               // The input and output blobs are each decoded by RemoteConfig.fromBytes.
               DataBundle inputData = RemoteConfig.fromBytes(inputBytes);
               DataBundle outputData = RemoteConfig.fromBytes(cursor.getBlob(outputIndex));
               long initialDelay = cursor.getLong(initialDelayIndex);
               long intervalDuration = cursor.getLong(intervalDurationIndex);
               long flexDuration = cursor.getLong(flexDurationIndex);
               int runAttemptCount = (int)cursor.getLong(runAttemptCountIndex);
               int backoffPolicy = TypeConverters.toBackoffPolicy((int)cursor.getLong(backoffPolicyIndex));
               long backoffDelayDuration = cursor.getLong(backoffDelayDurationIndex);
               long lastEnqueueTime = cursor.getLong(lastEnqueueTimeIndex);
               long minimumRetentionDuration = cursor.getLong(minimumRetentionDurationIndex);
               long scheduleRequestedAt = cursor.getLong(scheduleRequestedAtIndex);
               boolean runInForeground = (int)cursor.getLong(runInForegroundIndex) != 0;
               int outOfQuotaPolicy = TypeConverters.toOutOfQuotaPolicy((int)cursor.getLong(outOfQuotaPolicyIndex));
               int periodCount = (int)cursor.getLong(periodCountIndex);
               int generation = (int)cursor.getLong(generationIndex);
               long nextScheduleTimeOverride = cursor.getLong(nextScheduleTimeOverrideIndex);
               int nextScheduleTimeOverrideGeneration = (int)cursor.getLong(nextScheduleTimeOverrideGenerationIndex);
               int stopReason = (int)cursor.getLong(stopReasonIndex);
               // trace_tag can be NULL, so NULL is checked first and mapped to null.
               String traceTag = cursor.isNull(traceTagIndex) ? null : cursor.getString(traceTagIndex);
               Number backoffOnInterruptionsValue;
               // backoff_on_system_interruptions has three values: NULL maps to null, 0 to false,
               // and any other number to true.
               if(cursor.isNull(backoffOnSystemInterruptionsIndex)) {
                  backoffOnInterruptionsValue = null;
               } else {
                  backoffOnInterruptionsValue = (int)cursor.getLong(backoffOnSystemInterruptionsIndex);
               }
               Boolean backoffOnSystemInterruptions = backoffOnInterruptionsValue != null ? Boolean.valueOf(backoffOnInterruptionsValue.intValue() != 0) : null;
               int requiredNetworkType = TypeConverters.toNetworkType((int)cursor.getLong(requiredNetworkTypeIndex));
               InputData requiredNetworkRequest = TypeConverters.toNetworkRequest(cursor.getBlob(requiredNetworkRequestIndex));
               boolean requiresCharging = (int)cursor.getLong(requiresChargingIndex) != 0;
               boolean requiresDeviceIdle = (int)cursor.getLong(requiresDeviceIdleIndex) != 0;
               boolean requiresBatteryNotLow = (int)cursor.getLong(requiresBatteryNotLowIndex) != 0;
               boolean requiresStorageNotLow = (int)cursor.getLong(requiresStorageNotLowIndex) != 0;
               long triggerContentUpdateDelay = cursor.getLong(triggerContentUpdateDelayIndex);
               long triggerMaxContentDelay = cursor.getLong(triggerMaxContentDelayIndex);
               LinkedHashSet contentUriTriggers = TypeConverters.toContentUriTriggers(cursor.getBlob(contentUriTriggersIndex));
               // The constraint columns are gathered into one WorkConstraints object, which
               // WorkSpec takes as a single argument among its scalar fields.
               WorkConstraints constraints = new WorkConstraints(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
               workSpec = new WorkSpec(id, state, workerClassName, inputMergerClassName, inputData, outputData, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt,
                     runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions);
            } else {
               workSpec = null;
            }
         } finally {
            cursor.close();
         }
         return workSpec;
      }
      case 18: {
         Cursor cursor = ((ActionReceiver2)input).query("SELECT state FROM workspec WHERE id=?");
         try {
            cursor.bindString(1, argument);
            if(cursor.step()) {
               Integer stateValue;
               // Returns null both when no row has this id and when its state column is NULL.
               // Otherwise the integer goes through TypeConverters.toWorkState.
               if(cursor.isNull(0)) {
                  stateValue = null;
               } else {
                  stateValue = (int)cursor.getLong(0);
               }
               if(stateValue != null) {
                  return TypeConverters.toWorkState(stateValue);
               }
            }
            return null;
         } finally {
            cursor.close();
         }
      }
      case 19: {
         // Collects the ids of work specs registered under this name whose state is not 2, 3 or 5.
         // Case 21 applies the same filter to tags.
         Cursor cursor = ((ActionReceiver2)input).query("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
         ArrayList<String> ids;
         try {
            cursor.bindString(1, argument);
            ids = new ArrayList<>();
            while(cursor.step()) {
               ids.add(cursor.getString(0));
            }
         } finally {
            cursor.close();
         }
         return ids;
      }
      case 20: {
         ActionReceiver2 connection = (ActionReceiver2)input;
         // Sets state 5 and records stop reason 1 if the spec was in state 1, or -256 otherwise.
         // Both columns change in one UPDATE, so the CASE expression sees the old state.
         Cursor cursor = connection.query("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?");
         int changes;
         try {
            cursor.bindString(1, argument);
            cursor.step();
            // Reads ChangeTracker.countChanges right after the step and before close, and returns
            // that value as the result.
            changes = ChangeTracker.countChanges(connection);
         } finally {
            cursor.close();
         }
         return changes;
      }
      case 21: {
         // Same query as case 19, but it matches ids through the worktag table's tag column.
         Cursor cursor = ((ActionReceiver2)input).query("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)");
         ArrayList<String> ids;
         try {
            cursor.bindString(1, argument);
            ids = new ArrayList<>();
            while(cursor.step()) {
               ids.add(cursor.getString(0));
            }
         } finally {
            cursor.close();
         }
         return ids;
      }
      case 22: {
         // Deletes the workspec row with this id and returns unit whatever the outcome.
         Cursor cursor = ((ActionReceiver2)input).query("DELETE FROM workspec WHERE id=?");
         try {
            cursor.bindString(1, argument);
            cursor.step();
         } finally {
            cursor.close();
         }
         return unit;
      }
      case 23: {
         // Unlike case 19, this returns every work spec under the name regardless of state,
         // pairing each id with its converted state in an IdStateItem.
         Cursor cursor = ((ActionReceiver2)input).query("SELECT id, state FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)");
         ArrayList<IdStateItem> items;
         try {
            cursor.bindString(1, argument);
            items = new ArrayList<>();
            while(cursor.step()) {
               String id = cursor.getString(0);
               WorkState state = TypeConverters.toWorkState((int)cursor.getLong(1));
               IdStateItem item = new IdStateItem();
               item.id = id;
               item.state = state;
               items.add(item);
            }
         } finally {
            cursor.close();
         }
         return items;
      }
      case 24: {
         // Returns true only for a spec in state 0 whose schedule_requested_at is not -1.
         Cursor cursor = ((ActionReceiver2)input).query("SELECT COUNT(*) > 0 FROM workspec WHERE id=? AND state=0 AND schedule_requested_at<>-1");
         try {
            cursor.bindString(1, argument);
            if(cursor.step() && (int)cursor.getLong(0) != 0) {
               found = true;
            }
         } finally {
            cursor.close();
         }
         return found;
      }
      case 25: {
         ActionReceiver2 connection = (ActionReceiver2)input;
         // Resets the attempt counter to 0 and returns the change count, read the same way as in
         // case 20.
         Cursor cursor = connection.query("UPDATE workspec SET run_attempt_count=0 WHERE id=?");
         int changes;
         try {
            cursor.bindString(1, argument);
            cursor.step();
            changes = ChangeTracker.countChanges(connection);
         } finally {
            cursor.close();
         }
         return changes;
      }
      case 26: {
         // The increment happens inside SQL, so the value never passes through Java; for example,
         // 3 becomes 4.
         Cursor cursor = ((ActionReceiver2)input).query("UPDATE workspec SET period_count=period_count+1 WHERE id=?");
         try {
            cursor.bindString(1, argument);
            cursor.step();
         } finally {
            cursor.close();
         }
         return unit;
      }
      case 27: {
         // Collects the decoded output of every prerequisite of the given spec. The newline and
         // spaces inside the SQL string are only whitespace to the parser.
         Cursor cursor = ((ActionReceiver2)input).query("SELECT output FROM workspec WHERE id IN\n             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)");
         ArrayList<DataBundle> outputs;
         try {
            cursor.bindString(1, argument);
            outputs = new ArrayList<>();
            while(cursor.step()) {
               byte[] outputBytes = cursor.getBlob(0);
               DataBundle defaultData = DataBundle.DEFAULT;
               outputs.add(RemoteConfig.fromBytes(outputBytes));
            }
         } finally {
            cursor.close();
         }
         return outputs;
      }
      // Handles every selector not listed above. It increments run_attempt_count by one, so 2
      // becomes 3, and returns the change count.
      default: {
         ActionReceiver2 connection = (ActionReceiver2)input;
         Cursor cursor = connection.query("UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?");
         int changes;
         try {
            cursor.bindString(1, argument);
            cursor.step();
            changes = ChangeTracker.countChanges(connection);
         } finally {
            cursor.close();
         }
         return changes;
      }
      }
   }
}
