/*
 * Packs about thirty unrelated behaviours into one function object, chosen by a byte tag and fed
 * by three untyped reference fields. Each constructor sets kind and stores its captured values in
 * ref1, ref2 and ref3. invoke switches on kind, casts those fields and its single argument back to
 * the types that branch expects, then acts. Tag 22 hands off to readWorkSpecs, which reads work
 * rows from a database connection and builds one record per row. The other tags serve drawing,
 * text fields, menus, preferences, lifecycle effects, timers and channels. The only rule linking
 * the parts is that the tag and the stored objects must match; otherwise a cast in invoke throws
 * ClassCastException.
 */
package unnamed;

import androidx.core.os.BundleKt;
import kotlin.Pair;

import kotlinx.coroutines.Job;

import androidx.work.impl.model.WorkTypeConverters;

import androidx.work.WorkInfo;

import kotlinx.coroutines.ExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.glance.appwidget.action.ActionCallbackBroadcastReceiver;

import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.reflect.KProperty;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;

/**
 * Any holder of an AsyncRequest can call invoke. The meaning of ref1 to ref3 depends entirely on
 * kind, so a constructor must store values in exactly the order the matching branch reads them
 * back.
 */
public final class WorkSpecRunner implements Function1 {
   public final Object ref1;
   public final Object ref2;
   public final Object ref3;

   /**
    * Picks the branch of invoke. Tags 0 to 28 have their own cases; every other value falls
    * through to the default edit-buffer branch.
    */
   public final byte kind;

   /**
    * Builds the tag-14 recent-items updater. s is the item, s2 the value compared with the key
    * that already holds it, and s3 the key whose set receives the item.
    */
   public WorkSpecRunner(RecentItemsPrefs f, String s, String s2, PreferenceKey s3) {
	  this.kind = (byte)14;
	  this.ref1 = s;
	  this.ref2 = s2;
	  this.ref3 = s3;
   }

   /**
    * Builds the tag-9 scroll consumer. Only handler, job and target are kept, in the order the
    * scroll branch reads them.
    */
   public WorkSpecRunner(ScrollHandler handler, ScrollConfig config, Job job, ScrollTarget target) {
	  this.kind = (byte)9;
	  int offset = 9733;
	  offset -= 547543462;
	  this.ref1 = handler;
	  this.ref2 = job;
	  this.ref3 = target;
   }

   /**
    * Builds the tag-16 layout pass. The elements of first are applied before those of second, and
    * trigger is read once both lists are done.
    */
   public WorkSpecRunner(ResultCallback5 trigger, ArrayList first, List second, boolean flag) {
	  this.kind = (byte)16;
	  this.ref1 = trigger;
	  this.ref2 = first;
	  this.ref3 = second;
   }

   /**
    * Builds the tag-25 timer branch. The branch reads timer, request and listener back from ref1,
    * ref2 and ref3.
    */
   public WorkSpecRunner(TimerScope timer, TimerRequest request, TimerOptions options, TimerListener listener) {
	  this.kind = (byte)25;
	  this.ref1 = timer;
	  this.ref2 = request;
	  this.ref3 = listener;
   }

   /**
    * General constructor: the caller picks the tag and must pass the three objects in the order
    * and types that tag's branch casts them to.
    */
   public WorkSpecRunner(Object first, Object second, Object third, byte kind) {
	  this.kind = kind;
	  this.ref1 = first;
	  this.ref2 = second;
	  this.ref3 = third;
   }

   // Reads the queried rows, attaching the tag and progress lists collected per id.
   private final Object readWorkSpecs(Object arg) {
	  String sql = (String)this.ref1;
	  ValueHolder3 binding = (ValueHolder3)this.ref2;
	  ActionHandler2 relations = (ActionHandler2)this.ref3;
	  SQLiteConnection connection = (SQLiteConnection)arg;
	  // The query runs before the try block. From there on the finally block always closes the
	  // cursor, even when a required column is missing.
	  SQLiteStatement cursor = connection.prepare(sql);
	  ArrayList result;
	  try {
		 ((TaggedFunction)binding.binder).invoke(cursor);
		 // Each column index is looked up once by name, and -1 means the result has no such
		 // column. Optional columns then default to zero or false, while required ones throw an
		 // IllegalStateException on the first row.
		 int idIndex = SQLiteStatementUtil.getColumnIndex(cursor, "id");
		 int stateIndex = SQLiteStatementUtil.getColumnIndex(cursor, "state");
		 int outputIndex = SQLiteStatementUtil.getColumnIndex(cursor, "output");
		 int initialDelayIndex = SQLiteStatementUtil.getColumnIndex(cursor, "initial_delay");
		 int intervalIndex = SQLiteStatementUtil.getColumnIndex(cursor, "interval_duration");
		 int flexIndex = SQLiteStatementUtil.getColumnIndex(cursor, "flex_duration");
		 int attemptsIndex = SQLiteStatementUtil.getColumnIndex(cursor, "run_attempt_count");
		 int backoffPolicyIndex = SQLiteStatementUtil.getColumnIndex(cursor, "backoff_policy");
		 int backoffDelayIndex = SQLiteStatementUtil.getColumnIndex(cursor, "backoff_delay_duration");
		 int lastEnqueueIndex = SQLiteStatementUtil.getColumnIndex(cursor, "last_enqueue_time");
		 int periodCountIndex = SQLiteStatementUtil.getColumnIndex(cursor, "period_count");
		 int generationIndex = SQLiteStatementUtil.getColumnIndex(cursor, "generation");
		 int overrideIndex = SQLiteStatementUtil.getColumnIndex(cursor, "next_schedule_time_override");
		 int stopReasonIndex = SQLiteStatementUtil.getColumnIndex(cursor, "stop_reason");
		 int workerClassIndex = SQLiteStatementUtil.getColumnIndex(cursor, "worker_class_name");
		 int networkTypeIndex = SQLiteStatementUtil.getColumnIndex(cursor, "required_network_type");
		 int networkRequestIndex = SQLiteStatementUtil.getColumnIndex(cursor, "required_network_request");
		 int chargingIndex = SQLiteStatementUtil.getColumnIndex(cursor, "requires_charging");
		 int idleIndex = SQLiteStatementUtil.getColumnIndex(cursor, "requires_device_idle");
		 int batteryIndex = SQLiteStatementUtil.getColumnIndex(cursor, "requires_battery_not_low");
		 int storageIndex = SQLiteStatementUtil.getColumnIndex(cursor, "requires_storage_not_low");
		 int updateDelayIndex = SQLiteStatementUtil.getColumnIndex(cursor, "trigger_content_update_delay");
		 int maxDelayIndex = SQLiteStatementUtil.getColumnIndex(cursor, "trigger_max_content_delay");
		 int triggersIndex = SQLiteStatementUtil.getColumnIndex(cursor, "content_uri_triggers");
		 // The first pass over the rows only registers each id with an empty list, so that tags
		 // and progress can each be loaded in one batch call instead of once per row.
		 ArrayHashMap tagsById = new ArrayHashMap(0);
		 ArrayHashMap progressById = new ArrayHashMap(0);

		 while(cursor.step()) {
			String key = cursor.getText(idIndex);
			// An id that appears on several rows keeps the list made on its first appearance. A
			// duplicate row therefore never resets a list.
			if (!tagsById.containsKey(key)) {
			   tagsById.put(key, new ArrayList<>());
			}

			String key2 = cursor.getText(idIndex);
			if (!progressById.containsKey(key2)) {
			   progressById.put(key2, new ArrayList<>());
			}
		 }

		 // Rewinding lets the second loop read the same rows again after the related data is
		 // loaded. Without it the second loop would find no rows left.
		 cursor.reset();
		 // Both maps are keyed by exactly the ids of this result. Whatever these calls leave in
		 // the maps is what each record below receives as its tags and progress.
		 relations.fetchTags(connection, tagsById);
		 relations.fetchProgress(connection, progressById);
		 result = new ArrayList<>();

		 while(cursor.step()) {
			// These required-column checks run for every row, but they only throw when the column
			// is absent from the query (index -1). A stored value is never inspected here.
			if (idIndex == -1) {
			   throw new IllegalStateException("Missing value for a NON-NULL column 'id', found NULL value instead.");
			}
			String id = cursor.getText(idIndex);
			if (stateIndex == -1) {
			   throw new IllegalStateException("Missing value for a NON-NULL column 'state', found NULL value instead.");
			}
			WorkInfo.State state = WorkTypeConverters.intToState((int)cursor.getLong(stateIndex));
			if (outputIndex == -1) {
			   throw new IllegalStateException("Missing value for a NON-NULL column 'output', found NULL value instead.");
			}
			byte[] outputBlob = cursor.getBlob(outputIndex);
			WorkData emptyData = WorkData.EMPTY;
			WorkData output = RemoteConfig.fromBytes(outputBlob);
			// An absent optional numeric column yields 0 for every row. For example, a query
			// without period_count gives periodCount 0 on each record.
			long initialDelay = initialDelayIndex == -1 ? 0L : cursor.getLong(initialDelayIndex);
			long interval = intervalIndex == -1 ? 0L : cursor.getLong(intervalIndex);
			long flex = flexIndex == -1 ? 0L : cursor.getLong(flexIndex);
			int attempts = attemptsIndex == -1 ? 0 : (int)cursor.getLong(attemptsIndex);
			if (backoffPolicyIndex == -1) {
			   throw new IllegalStateException("Missing value for a NON-NULL column 'backoff_policy', found NULL value instead.");
			}
			int backoffPolicy = TypeConverters.intToBackoffPolicy((int)cursor.getLong(backoffPolicyIndex));
			long backoffDelay = backoffDelayIndex == -1 ? 0L : cursor.getLong(backoffDelayIndex);
			long lastEnqueue = lastEnqueueIndex == -1 ? 0L : cursor.getLong(lastEnqueueIndex);
			int periodCount;
			if (periodCountIndex == -1) {
			   periodCount = 0;
			} else {
			   periodCount = (int)cursor.getLong(periodCountIndex);
			}
			int generation;
			if (generationIndex == -1) {
			   generation = 0;
			} else {
			   generation = (int)cursor.getLong(generationIndex);
			}
			long override = overrideIndex == -1 ? 0L : cursor.getLong(overrideIndex);
			int stopReason;
			if (stopReasonIndex == -1) {
			   stopReason = 0;
			} else {
			   stopReason = (int)cursor.getLong(stopReasonIndex);
			}
			if (workerClassIndex == -1) {
			   throw new IllegalStateException("Missing value for a NON-NULL column 'worker_class_name', found NULL value instead.");
			}
			String workerClass = cursor.getText(workerClassIndex);
			if (networkTypeIndex == -1) {
			   throw new IllegalStateException("Missing value for a NON-NULL column 'required_network_type', found NULL value instead.");
			}
			int networkType = TypeConverters.intToNetworkType((int)cursor.getLong(networkTypeIndex));
			if (networkRequestIndex == -1) {
			   throw new IllegalStateException("Missing value for a NON-NULL column 'required_network_request', found NULL value instead.");
			}
			NetworkRequestSpec networkRequest = TypeConverters.bytesToNetworkRequest(cursor.getBlob(networkRequestIndex));
			// storageNotLow starts as true and is cleared when the column is absent or its stored
			// value is 0. Any nonzero value keeps it true.
			boolean storageNotLow = true;
			boolean charging;
			if (chargingIndex == -1) {
			   charging = false;
			} else {
			   // A value counts as true whenever its low 32 bits are nonzero after the int cast,
			   // so a stored 2 also means true. An absent column means false.
			   charging = (int)cursor.getLong(chargingIndex) != 0;
			}
			boolean idle;
			if (idleIndex == -1) {
			   idle = false;
			} else {
			   idle = (int)cursor.getLong(idleIndex) != 0;
			}
			boolean batteryNotLow;
			if (batteryIndex == -1) {
			   batteryNotLow = false;
			} else {
			   batteryNotLow = (int)cursor.getLong(batteryIndex) != 0;
			}
			if (storageIndex == -1) {
			   storageNotLow = false;
			} else if ((int)cursor.getLong(storageIndex) == 0) {
			   storageNotLow = false;
			}
			long updateDelay = updateDelayIndex == -1 ? 0L : cursor.getLong(updateDelayIndex);
			long maxDelay = maxDelayIndex == -1 ? 0L : cursor.getLong(maxDelayIndex);
			if (triggersIndex == -1) {
			   throw new IllegalStateException("Missing value for a NON-NULL column 'content_uri_triggers', found NULL value instead.");
			}
			LinkedHashSet triggers = TypeConverters.bytesToContentUriTriggers(cursor.getBlob(triggersIndex));
			// The constraint fields are passed in this exact constructor order: network request,
			// network type, the four boolean flags, the two delays and the triggers.
			WorkConstraints constraints = new WorkConstraints(networkRequest, networkType, charging, idle, batteryNotLow, storageNotLow, updateDelay, maxDelay, triggers);
			// Every id was registered during the first pass, so this lookup finds a list for every
			// row, possibly an empty one.
			List tags = (List)MapUtils.getValue(cursor.getText(idIndex), tagsById);
			List progress = (List)MapUtils.getValue(cursor.getText(idIndex), progressById);
			// One record per row, in cursor order. A duplicate id produces separate records that
			// share the same tag and progress lists.
			result.add(new WorkInfoRecord(id, state, output, initialDelay, interval, flex, constraints, attempts, backoffPolicy, backoffDelay, lastEnqueue, periodCount, generation, override, stopReason, tags, workerClass, progress));
		 }
	  } finally {
		 cursor.close();
	  }

	  return result;
   }

   /**
    * Dispatches on kind. Each branch casts ref1 to ref3 and arg to its own types. Most branches
    * return the shared UnitResult; some return a DisposeAction, a computed value, a Boolean or
    * null.
    */
   @Override
   public final Object invoke(Object arg) {
	  int seed = 2109976668 + 9029;
	  Unit done = Unit.INSTANCE;
	  switch(this.kind) {
	  // Tag 0 appends one ActionMessage to the list builder. The message carries name, the
	  // target's id and the parameters, packed into a Bundle and stored as bytes.
	  case 0: {
		 String name = (String)this.ref1;
		 IdHolder target = (IdHolder)this.ref2;
		 ActionParameters parameters = (ActionParameters)this.ref3;
		 MessageBuilder listBuilder = (ActionListBuilder)arg;
		 int receiverFlag = ActionCallbackBroadcastReceiver.グ;
		 MessageBuilder builder = ActionMessage.newBuilder();
		 // Every write to builder.instance is preceded by copyOnWrite, and addAction on
		 // listBuilder follows the same pairing. A new setter added here should keep it.
		 builder.copyOnWrite();
		 ((ActionMessage)builder.instance).setName(name);
		 int id = target.id;
		 builder.copyOnWrite();
		 ((ActionMessage)builder.instance).setId(id);
		 // Each parameter key contributes only its name, so the inner Bundle maps key names to
		 // values. An empty parameter map still produces an empty inner Bundle under the fixed
		 // outer key.
		 Map map = Collections.unmodifiableMap(parameters.map);
		 int size = map.size();
		 ArrayList list = new ArrayList<>(size);
		 for (Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
			ParameterKey key = (ParameterKey)entry.getKey();
			Object value = entry.getValue();
			String keyName = key.name;
			list.add(new Pair(keyName, value));
		 }
		 Pair[] wrapper = new Pair[1];
		 Pair[] pairs = (Pair[])list.toArray(new Pair[0]);
		 Bundle params = BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length));
		 wrapper[0] = new Pair("ActionCallbackBroadcastReceiver:parameters", params);
		 Bundle bundle = BundleKt.bundleOf(wrapper);
		 // The bundle travels as raw parcel bytes.
		 Parcel parcel = Parcel.obtain();
		 bundle.writeToParcel(parcel, 0);
		 byte[] bytes = parcel.marshall();
		 // marshall returns a standalone byte array, which is why the parcel can be recycled
		 // before the bytes are wrapped into ByteData.
		 parcel.recycle();
		 ByteData data = ByteDataFactory.copyFrom(bytes, 0, bytes.length);
		 builder.copyOnWrite();
		 ((ActionMessage)builder.instance).setParameters(data);
		 ActionMessage message = (ActionMessage)builder.build();
		 listBuilder.copyOnWrite();
		 ((ActionContainer)listBuilder.instance).addAction(message);
		 return done;
	  }
	  // Tag 1 draws the hosted view into the current canvas only when the view is not GONE
	  // (visibility 8) and its layout node has an owner. The drawing flag is set for the duration
	  // of that draw.
	  case 1: {
		 HostedViewHolder holder = (HostedViewLayout)this.ref1;
		 NodeHolder nodeHolder = (NodeHolder)this.ref2;
		 View view = (HostedViewLayout)this.ref3;
		 PaintCanvas canvas = ((PaintScope)arg).drawContext().getCanvas();
		 if (holder.view.getVisibility() != 8) {
			holder.drawing = true;
			LayoutNodeHandle node = nodeHolder.node;
			if (node == null) {
			   node = null;
			}
			if (node != null) {
			   Canvas emptyCanvas = CanvasHolder.EMPTY_CANVAS;
			   // The cast assumes an Android-backed paint canvas. The native Canvas it exposes is
			   // what view.draw needs.
			   Canvas nativeCanvas = ((AndroidPaintCanvas)canvas).canvas;
			   if (node.owner != null) {
				  view.draw(nativeCanvas);
			   }
			}
			holder.drawing = false;
		 }
		 return done;
	  }
	  // Tag 2 performs no work of its own: it returns a DisposeAction over the list, ref2 and the
	  // removal handler (tag 0) for the caller to keep.
	  case 2: {
		 SnapshotStateList list = (SnapshotStateList)this.ref1;
		 RemovalHandler handler = (RemovalHandler)this.ref3;
		 EffectScope scope = (EffectScope)arg;
		 return new DisposeAction(list, this.ref2, handler, (byte)0);
	  }
	  // Tag 3 stores the new field value and its text in two states. onChange runs only when the
	  // text differs from the previous one; a change that touches only the selection keeps the
	  // text equal and skips the callback.
	  case 3: {
		 Function1 onChange = (Function1)this.ref1;
		 ResultCallback5 valueState = (ResultCallback5)this.ref2;
		 ResultCallback5 textState = (ResultCallback5)this.ref3;
		 TextFieldValue value = (TextFieldValue)arg;
		 valueState.setValue(value);
		 // textState is read before the next line overwrites it. Reversing the two steps would
		 // make same always true, so onChange would never fire.
		 boolean same = Intrinsics.areEqual((String)textState.getValue(), value.text.ref1);
		 PackageKey text = value.text;
		 textState.setValue(text.ref1);
		 if (!same) {
			onChange.invoke(text.ref1);
		 }
		 return done;
	  }
	  // Tag 4 does nothing on the calling thread beyond launching a SuspendBlock (tag 8) in scope
	  // with the event, the state and the requester.
	  case 4: {
		 TaskScope scope = (TaskScope)this.ref1;
		 ResultCallback5 state = (ResultCallback5)this.ref2;
		 Requester requester = (Requester)this.ref3;
		 ActionEvent event = (ActionEvent)arg;
		 BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(event, state, requester, null, (byte)8));
		 return done;
	  }
	  // Tag 5 sets the CLICK property on the receiver to a labelled action. Its callback captures
	  // scope and requester.
	  case 5: {
		 String label = (String)this.ref1;
		 TaskScope scope = (TaskScope)this.ref2;
		 Requester requester = (Requester)this.ref3;
		 PropertyReceiver receiver = (PropertyReceiver)arg;
		 ScopedCallback callback = new ScopedCallback(scope, requester, (byte)10);
		 KProperty[] refs = PropertyRefs.ALL;
		 receiver.set(ActionKeys.CLICK, new LabeledAction(label, callback));
		 return done;
	  }
	  // Tag 6 adds two menu items in this order. The first captures callback and activity; the
	  // second captures menuCallback.
	  case 6: {
		 MenuActionCallback menuCallback = (MenuActionCallback)this.ref1;
		 BiCallback callback = (BiCallback)this.ref2;
		 Activity activity = (Activity)this.ref3;
		 MenuScope menu = (MenuScope)arg;
		 MenuScope.item(menu, 2131886224, new ActivityLambda(callback, activity, (byte)16));
		 MenuScope.item(menu, 2131886269, new CallbackLambda(menuCallback, (byte)21));
		 return done;
	  }
	  // Tag 7 updates the UI state first, then persists the setting, applies it through
	  // AnalyticsHelper, and finally notifies callback with the context and the new value.
	  case 7: {
		 Context context = (Context)this.ref1;
		 BiCallback callback = (BiCallback)this.ref2;
		 ResultCallback5 state = (ResultCallback5)this.ref3;
		 Boolean value = (Boolean)arg;
		 boolean enabled = value;
		 state.setValue(value);
		 PreferenceStore store = PrefsRoot.INSTANCE.open("_Analytics");
		 PreferenceEditor editor = new PreferenceEditor(store);
		 // The stored flag is the negation of enabled, so turning the setting on writes false
		 // under "usa".
		 editor.putBoolean("usa", !enabled);
		 editor.save(true);
		 AnalyticsHelper.setEnabled(context, enabled);
		 callback.invoke(context, value);
		 return done;
	  }
	  // Tag 8 launches a TextTask in scope with the context, the received text and the state, and
	  // returns without waiting for it.
	  case 8: {
		 TaskScope scope = (TaskScope)this.ref1;
		 Context context = (Context)this.ref2;
		 ResultCallback5 state = (ResultCallback5)this.ref3;
		 String text = (String)arg;
		 BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TextTask(context, text, state, null));
		 return done;
	  }
	  // Tag 9 forwards a scroll delta to the target and cancels the animation job when the target
	  // consumes less than was offered.
	  case 9: {
		 ScrollHandler handler = (ScrollHandler)this.ref1;
		 Job job = (Job)this.ref2;
		 ScrollTarget target = (ScrollTarget)this.ref3;
		 float delta = (Float)arg;
		 // sign is applied both to the delta sent out and to the amount returned, with
		 // reverseIfNeeded on each side. For example, a backward delta of 10 goes out as -10, and
		 // a reported -4 comes back as 4.
		 float sign = 1.0F;
		 if (!handler.forward) {
			sign = -1.0F;
		 }
		 float scaled = sign * delta;
		 ScrollController controller = handler.controller;
		 long offset = controller.reverseIfNeeded(controller.toOffset(scaled));
		 ScrollController targetController = target.controller;
		 float consumed = controller.toFloat(controller.reverseIfNeeded(targetController.dispatchScroll(targetController.scope, offset, 1))) * sign;
		 // Only magnitudes are compared. With delta 10, a consumed value of 6 or -6 cancels the
		 // job, while 10 does not.
		 if (Math.abs(consumed) < Math.abs(delta)) {
			job.cancel(ExceptionsKt.CancellationException("Scroll animation cancelled because scroll was not consumed (|" + consumed + "| < |" + delta + "|)", null));
		 }
		 return done;
	  }
	  // Tag 10 paints at most one highlight and then the text. A non-collapsed primary range wins,
	  // otherwise a non-collapsed preview range, otherwise the field's own selection.
	  case 10: {
		 TextSelectionState selection = (TextSelectionState)this.ref1;
		 long selectionRange = ((TextFieldValue)this.ref2).selection;
		 OffsetMapping mapping = (OffsetMapping)this.ref3;
		 PaintScope scope = (PaintScope)arg;
		 LayoutResultHolder result = selection.layoutResult();
		 if (result != null) {
			PaintCanvas canvas = scope.drawContext().getCanvas();
			long primary = ((TextRangeValue)((StateCell)selection.primaryRange).getValue()).packed;
			long preview = ((TextRangeValue)((StateCell)selection.previewRange).getValue()).packed;
			TextLayoutInfo layout = result.layout;
			ParagraphStack paragraphs = layout.paragraphs;
			LayoutInput input = layout.input;
			PathPaint paint = selection.paint;
			long highlightColor = selection.highlightColor;
			boolean primaryCollapsed = TextRangeValue.isCollapsed(primary);
			long color = -72057594037927936L;
			if (!primaryCollapsed) {
			   paint.setColor(highlightColor);
			   // Offsets are mapped from the original text to the transformed text before the
			   // layout is asked for a path. A range that maps to equal start and end is not
			   // drawn.
			   int start = mapping.originalToTransformed(TextRangeValue.start(primary));
			   int end = mapping.originalToTransformed(TextRangeValue.end(primary));
			   if (start != end) {
				  canvas.drawPath(layout.getPathForRange(start, end), paint);
			   }
			} else if (!TextRangeValue.isCollapsed(preview)) {
			   long textColor = input.style.getColor();
			   ColorValue textColorValue = new ColorValue(textColor);
			   // A text color equal to 16 is treated as absent, so the branch below falls back to
			   // the default base color.
			   if (textColor == 16L) {
				  textColorValue = null;
			   }
			   long baseColor;
			   if (textColorValue != null) {
				  baseColor = textColorValue.value;
			   } else {
				  baseColor = -72057594037927936L;
			   }
			   // Preview ranges use the text color at a fifth of its alpha.
			   paint.setColor(ColorValue.copyWithAlpha(ColorValue.alpha(baseColor) * 0.2F, baseColor));
			   int start = mapping.originalToTransformed(TextRangeValue.start(preview));
			   int end = mapping.originalToTransformed(TextRangeValue.end(preview));
			   if (start != end) {
				  canvas.drawPath(layout.getPathForRange(start, end), paint);
			   }
			} else if (!TextRangeValue.isCollapsed(selectionRange)) {
			   paint.setColor(highlightColor);
			   int start = mapping.originalToTransformed(TextRangeValue.start(selectionRange));
			   int end = mapping.originalToTransformed(TextRangeValue.end(selectionRange));
			   if (start != end) {
				  canvas.drawPath(layout.getPathForRange(start, end), paint);
			   }
			}

			// Clipping applies only when the layout overflows and input.overflow is not 3. The
			// save below is paired with the restore in the finally block.
			boolean clip = layout.hasVisualOverflow() && input.overflow != 3;

			// Clip to the layout bounds when the text overflows.
			if (clip) {
			   long size = layout.size;
			   // The clip rectangle starts at 0 and ends at a value rebuilt from the upper and
			   // lower 32-bit halves of the packed layout size.
			   RectValue bounds = Geometry.rectOf(0L,
					 (long)Float.floatToRawIntBits((int)(size >> 32)) << 32
					 | Float.floatToRawIntBits((int)(size & 0xffffffffL)) & 0xffffffffL);
			   canvas.save();
			   PaintCanvas.clipRect(canvas, bounds);
			}

			TextStyleSpec style = input.style.spanStyle;
			ShadowSpec shadowValue = style.shadow;
			ForegroundSpec foreground = style.foreground;
			// A null shadow, decoration or draw style is replaced by NONE or FillStyle, so the
			// paint calls never receive null for these.
			ShadowSpec shadow = shadowValue == null ? ShadowSpec.NONE : shadowValue;
			DecorationSpec decorationValue = style.decoration;
			DecorationSpec decoration = decorationValue == null ? DecorationSpec.NONE : decorationValue;
			DrawStyleSpec drawStyleValue = style.drawStyle;
			DrawStyleSpec drawStyle = drawStyleValue == null ? FillStyle.INSTANCE : drawStyleValue;
			try {
			   BrushSpec brush = foreground.brush();
			   UnspecifiedForeground unspecified = UnspecifiedForeground.INSTANCE;
			   // A brush takes precedence over a plain color. Its alpha is the foreground's own
			   // unless the foreground is the unspecified singleton, which uses 1.0.
			   if (brush != null) {
				  ParagraphStack.paintBrush(paragraphs, canvas, brush, foreground != unspecified ? foreground.alpha() : 1.0F, decoration, shadow, drawStyle);
			   } else {
				  if (foreground != unspecified) {
					 // When the foreground is unspecified, color keeps the default assigned before
					 // the highlight steps.
					 color = foreground.color();
				  }
				  ParagraphStack.paintColor(paragraphs, canvas, color, decoration, shadow, drawStyle);
			   }
			} finally {
			   // restore runs only when the clip branch saved, so the canvas save depth stays
			   // balanced even if painting throws.
			   if (clip) {
				  canvas.restore();
			   }
			}
		 }
		 return done;
	  }
	  // Tag 11 turns entries into menu items in list order. Action entries get a label, an icon
	  // when icon is nonzero, and a click callback; system entries are added only on API 28 and
	  // up; dividers add a separator; other entry types are skipped.
	  case 11: {
		 ItemSource source = (ItemSource)this.ref1;
		 Context context = (Context)this.ref2;
		 EntryClickHandler clickHandler = (EntryClickHandler)this.ref3;
		 ComposableItemList items = (ComposableItemList)arg;
		 List entries = source.items;
		 int size = ((Collection)entries).size();
		 for (int i = 0; i < size; i++) {
			MenuEntry entry = (MenuEntry)entries.get(i);
			if (entry instanceof ActionEntry) {
			   ActionEntry action = (ActionEntry)entry;
			   EntryLabel label = new EntryLabel(action, (byte)15);
			   ComposableLambda2 icon;
			   if (action.icon == 0) {
				  icon = null;
			   } else {
				  EntryIcon iconContent = new EntryIcon(action, (byte)2);
				  icon = new ComposableLambda2(-1930700965, true, iconContent);
			   }
			   ComposableItemList.addItem(items, label, icon, new ScopedCallback(action, clickHandler, (byte)20), 6);
			} else if (entry instanceof SystemEntry) {
			   if (Build.VERSION.SDK_INT >= 28) {
				  SystemEntries.add(items, context, (SystemEntry)entry);
			   }
			} else if (entry instanceof DividerEntry) {
			   items.items.add(Separators.DIVIDER);
			}
		 }
		 return done;
	  }
	  // Tag 12 picks an origin by mode ordinal. Ordinal 0 tries the primary spec and then the
	  // fallback spec, 1 uses the fixed holder, and 2 uses the fallback origin or (0.5, 0.5).
	  case 12: {
		 OriginHolder fixed = (OriginHolder)this.ref1;
		 PrimaryPlacement primary = (PrimaryPlacement)this.ref2;
		 FallbackPlacement fallback = (FallbackPlacement)this.ref3;
		 int ordinal = ((AnchorMode)arg).ordinal();
		 OriginHolder chosen = null;
		 switch(ordinal) {
		 case 0: {
			OriginValue origin = primary.spec.origin;
			if (origin != null) {
			   chosen = new OriginHolder(origin.value);
			} else {
			   OriginValue fallbackOrigin = fallback.spec.origin;
			   if (fallbackOrigin != null) {
				  chosen = new OriginHolder(fallbackOrigin.value);
			   }
			}
			break;
		 }
		 case 1:
			chosen = fixed;
			break;
		 case 2: {
			OriginValue origin = fallback.spec.origin;
			long value = origin != null ? origin.value : CommonUtils.packFloats(0.5F, 0.5F);
			chosen = new OriginHolder(value);
			break;
		 }
		 default:
			Errors.noWhenBranchMatched();
			return null;
		 }

		 // Any branch that left chosen null resolves to (0.5, 0.5). A new holder is always
		 // returned, even when fixed was chosen.
		 long value = chosen != null ? chosen.value : CommonUtils.packFloats(0.5F, 0.5F);
		 return new OriginHolder(value);
	  }
	  // Tag 13 returns false for the starting node itself so a search moves past it. Reaching the
	  // tree root is reported as a failure; any other node is judged by predicate.
	  case 13: {
		 FocusNode start = (FocusNode)this.ref1;
		 FocusTree tree = (FocusTree)this.ref2;
		 Function1 predicate = (Function1)this.ref3;
		 FocusNode candidate = (FocusNode)arg;
		 boolean found = false;
		 if (!Intrinsics.areEqual(candidate, start)) {
			if (Intrinsics.areEqual(candidate, tree.root)) {
			   Adjustment.fail("Focus search landed at the root.");
			   return null;
			}
			found = ((Boolean)predicate.invoke(candidate)).booleanValue();
		 }
		 return found;
	  }
	  // Tag 14 keeps sets of items under preference keys, together with a count and the last item
	  // added. It always returns null rather than the unit value.
	  case 14: {
		 String item = (String)this.ref1;
		 String expected = (String)this.ref2;
		 PreferenceKey targetKey = (PreferenceKey)this.ref3;
		 MutablePreferenceStore prefs = (MutablePreferenceStore)arg;
		 Object zero = 0L;
		 PreferenceKey lastKey = RecentItemsPrefs.LAST_KEY;
		 Object last = prefs.get(lastKey);
		 String evictedKeyName = "";
		 // An unset last value reads as empty. When item equals the last item it is moved between
		 // keys rather than counted again, and the count stays the same.
		 if (((String)(last == null ? "" : last)).equals(item)) {
			PreferenceKey currentKey = RecentItemsPrefs.findKey(prefs, item);
			// The move happens only when item is found under a key whose value differs from
			// expected. Otherwise nothing changes.
			if (currentKey != null && !currentKey.value.equals(expected)) {
			   PreferenceKey oldKey = RecentItemsPrefs.findKey(prefs, item);
			   if (oldKey != null) {
				  Object empty = new HashSet<>();
				  Object stored = prefs.get(oldKey);
				  // Stored sets are copied into a new HashSet before any change, so the object
				  // read from prefs is never modified in place.
				  Collection collection = (Collection)(stored != null ? stored : empty);
				  HashSet set = new HashSet<>(collection);
				  set.remove(item);
				  if (set.isEmpty()) {
					 // A set emptied by the removal is deleted rather than stored as an empty set.
					 prefs.remove(oldKey);
				  } else {
					 prefs.set(oldKey, set);
				  }
			   }
			   Object empty = new HashSet<>();
			   Object stored = prefs.get(targetKey);
			   Collection collection = (Collection)(stored != null ? stored : empty);
			   HashSet set = new HashSet<>(collection);
			   set.add(item);
			   prefs.set(targetKey, set);
			}
		 } else {
			PreferenceKey countKey = RecentItemsPrefs.COUNT_KEY;
			Object storedCount = prefs.get(countKey);
			long count = (Long)(storedCount == null ? zero : storedCount);
			// At the limit, drop the smallest stored value before adding the new one.
			if (count + 1L == 30L) {
			   Object currentCount = prefs.get(countKey);
			   long current = (Long)(currentCount != null ? currentCount : zero);
			   Set oldest = new HashSet<>();
			   String oldestValue = null;
			   for (Map.Entry entry : (Set<Map.Entry>)prefs.asMap().entrySet()) {
				  if (entry.getValue() instanceof Set) {
					 Set values = (Set)entry.getValue();
					 for (String entryValue : (Set<String>)values) {
						// Keeps the smallest value by String.compareTo across every set-valued
						// entry. On a tie the first value seen stays, since a later equal value is
						// skipped.
						if (oldestValue != null && oldestValue.compareTo(entryValue) <= 0) {
						   continue;
						}
						evictedKeyName = ((PreferenceKey)entry.getKey()).value;
						oldestValue = entryValue;
						oldest = values;
					 }
				  }
			   }
			   HashSet remaining = new HashSet<>(oldest);
			   remaining.remove(oldestValue);
			   // The reduced set is written back even when it becomes empty, under a key rebuilt
			   // from the evicted entry's name.
			   prefs.set(new PreferenceKey(evictedKeyName), remaining);
			   // With a stored count of 29, eviction lowers it to 28 and the add below stores 29,
			   // so the count never reaches 30.
			   count = current - 1L;
			   prefs.set(countKey, count);
			}
			Object empty = new HashSet<>();
			Object stored = prefs.get(targetKey);
			Collection collection = (Collection)(stored != null ? stored : empty);
			HashSet set = new HashSet<>(collection);
			set.add(item);
			prefs.set(targetKey, set);
			prefs.set(countKey, count + 1L);
			// The count and the last item are updated only on this branch, after the target set is
			// written.
			prefs.set(lastKey, item);
		 }
		 return null;
	  }
	  case 15: {
		 // Tag 15 runs block with layerScope temporarily pointing at layer, and with the shared
		 // PaintContext switched to this draw's density, direction, canvas, size and layer.
		 LayerScope layerScope = (LayerScope)this.ref1;
		 ContextHolder holder = layerScope.kind;
		 LayerHandle layer = (LayerHandle)this.ref2;
		 Function1 block = (Function1)this.ref3;
		 PaintScope scope = (PaintScope)arg;
		 LayerHandle previous = layerScope.ref1;
		 layerScope.ref1 = layer;
		 try {
			DensityInfo density = scope.drawContext().getDensity();
			LayoutDir direction = scope.drawContext().getLayoutDirection();
			PaintCanvas canvas = scope.drawContext().getCanvas();
			long size = scope.drawContext().getSize();
			PaintLayer graphicsLayer = (PaintLayer)scope.drawContext().layer;
			DensityInfo savedDensity = holder.ref1.getDensity();
			LayoutDir savedDirection = holder.ref1.getLayoutDirection();
			PaintCanvas savedCanvas = holder.ref1.getCanvas();
			long savedSize = holder.ref1.getSize();
			PaintContext context = holder.ref1;
			PaintLayer savedLayer = (PaintLayer)context.layer;
			context.setDensity(density);
			context.setLayoutDirection(direction);
			context.setCanvas(canvas);
			context.setSize(size);
			context.layer = graphicsLayer;
			// The save is paired with the restore in the inner finally block, so transforms made
			// by block don't leak into later drawing.
			canvas.save();

			try {
			   block.invoke(layerScope);
			} finally {
			   canvas.restore();
			   PaintContext restored = holder.ref1;
			   restored.setDensity(savedDensity);
			   restored.setLayoutDirection(savedDirection);
			   restored.setCanvas(savedCanvas);
			   restored.setSize(savedSize);
			   restored.layer = savedLayer;
			}
		 } finally {
			layerScope.ref1 = previous;
		 }

		 return done;
	  }
	  // Tag 16 sets pass.kind to true while the elements of first and then second are applied in
	  // order. It clears the flag afterwards and then reads trigger's value, discarding it.
	  case 16: {
		 ValueSource trigger = (ResultCallback5)this.ref1;
		 ArrayList first = (ArrayList)this.ref2;
		 List second = (List)this.ref3;
		 LayoutPass pass = (LayoutPass)arg;
		 pass.kind = true;
		 int size = first.size();
		 for (int i = 0; i < size; i++) {
			((LayoutElement)first.get(i)).applyTo(pass);
		 }
		 int size2 = ((Collection)second).size();
		 for (int i = 0; i < size2; i++) {
			((LayoutElement)second.get(i)).applyTo(pass);
		 }
		 pass.kind = false;
		 trigger.getValue();
		 return done;
	  }
	  // Tag 17 adds a new lifecycle observer (tag 0) on every call. The returned DisposeAction
	  // (tag 2) is the only place that keeps the observer.
	  case 17: {
		 LifecycleOwner2 owner = (LifecycleOwner2)this.ref1;
		 LifecycleHandler handler = (LifecycleHandler)this.ref2;
		 Function1 callback = (Function1)this.ref3;
		 EffectScope scope = (EffectScope)arg;
		 ResultRef ref = new ResultRef();
		 LifecycleEffectObserver observer = new LifecycleEffectObserver(handler, ref, callback, (byte)0);
		 owner.getLifecycle().addObserver(observer);
		 return new DisposeAction(owner, observer, ref, (byte)2);
	  }
	  // Tag 18 follows the same pattern as tag 17 with an EventHandler: observer tag 1 and
	  // disposer tag 3.
	  case 18: {
		 LifecycleOwner2 owner = (LifecycleOwner2)this.ref1;
		 EventHandler handler = (EventHandler)this.ref2;
		 Function1 callback = (Function1)this.ref3;
		 EffectScope scope = (EffectScope)arg;
		 ResultRef ref = new ResultRef();
		 LifecycleEffectObserver observer = new LifecycleEffectObserver(handler, ref, callback, (byte)1);
		 owner.getLifecycle().addObserver(observer);
		 return new DisposeAction(owner, observer, ref, (byte)3);
	  }
	  // Tag 19 collects the scope entries stored for arg, but only when arg is in keys. The stored
	  // value is either a single entry or an ElementSet.
	  case 19: {
		 Set keys = (Set)this.ref1;
		 ScopeMap scopes = (ScopeMap)this.ref2;
		 ResultRef collected = (ResultRef)this.ref3;
		 if (keys.contains(arg)) {
			Object found = scopes.map.get(arg);
			if (found != null) {
			   if (found instanceof ElementSet) {
				  ElementSet set = (ElementSet)found;
				  Object[] elements = set.elements;
				  long[] metadata = set.metadata;
				  // When metadata has fewer than two longs, lastGroup is negative and nothing is
				  // scanned.
				  int lastGroup = metadata.length - 2;
				  if (lastGroup >= 0) {
					 int group = 0;
					 while (true) {
						long word = metadata[group];
						// Each metadata byte below 0x80 marks an occupied slot in this group of eight.
						if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
						   // Every group before lastGroup scans 8 slots and lastGroup scans 7. For
						   // example, with lastGroup 1, group 0 scans 8 slots, then group 1 scans
						   // 7 and the branch returns.
						   int slots = 8 - (~(group - lastGroup) >>> 31);
						   for (int slot = 0; slot < slots; slot++) {
							  // The low byte of word describes the current slot, and the shift
							  // after each slot moves the next slot's byte into place.
							  if ((0xffL & word) < 128L) {
								 ScopeEntry entry = (ScopeEntry)elements[(group << 3) + slot];
								 // The list is created lazily, so collected.kind stays null when
								 // nothing matches.
								 if (collected.kind == null) {
									collected.kind = new ArrayList<>();
								 }
								 ((List)collected.kind).add(entry);
							  }
							  word >>= 8;
						   }
						   if (slots != 8) {
							  return done;
						   }
						}
						if (group == lastGroup) {
						   return done;
						}
						group++;
					 }
				  }
			   } else {
				  ScopeEntry entry = (ScopeEntry)found;
				  if (collected.kind == null) {
					 collected.kind = new ArrayList<>();
				  }
				  ((List)collected.kind).add(entry);
			   }
			}
		 }
		 return done;
	  }
	  // Tag 20 sets ok to false whenever the result's ギ field is not -1. In that case false is
	  // stored under key before the callback runs.
	  case 20: {
		 String key = (String)this.ref1;
		 ValueSource callbackSource = (ResultCallback5)this.ref2;
		 Activity activity = (Activity)this.ref3;
		 boolean ok = true;
		 if (((ActivityResult)arg).getResultCode() != -1) {
			ok = false;
		 }
		 if (!ok) {
			NativeSharedPreferencesHandler handler = SettingsStore.handler;
			SettingsStore.putBoolean(Boolean.FALSE, key);
		 }
		 ((BinaryFunction)callbackSource.getValue()).invoke(activity, ok);
		 return done;
	  }
	  // Tag 21 fills in the item's title and content before consumer receives it.
	  case 21: {
		 String title = (String)this.ref1;
		 BinaryFunction callback = (BinaryFunction)this.ref2;
		 ItemConsumer consumer = (ItemConsumer)this.ref3;
		 AudioTrackPlayer item = (AudioTrackPlayer)arg;
		 item.title = title;
		 CallbackContent content = new CallbackContent(callback, (byte)3);
		 item.content = new ComposableLambda2(175116735, true, content);
		 consumer.invoke(item);
		 return done;
	  }
	  case 22:
		 return this.readWorkSpecs(arg);
	  // Tag 23 registers value under ref2 only once. A new key is removed from registry.kind,
	  // stored in registry.ref1 and returned with a disposer (tag 4); a repeated key raises an
	  // illegal-argument failure that names the key.
	  case 23: {
		 KeyedRegistry registry = (KeyedRegistry)this.ref1;
		 RegisteredValue value = (RegisteredValue)this.ref3;
		 EffectScope scope = (EffectScope)arg;
		 KeyMap entries = registry.ref1;
		 if (!entries.contains(this.ref2)) {
			registry.kind.remove(this.ref2);
			entries.put(this.ref2, value);
			return new DisposeAction(registry, this.ref2, value, (byte)4);
		 } else {
			Failures.illegalArgument("Key ", this.ref2, " was used multiple times ");
		 }
		 return null;
	  }
	  // Tag 24 updates the selection only when the field is enabled, its text is non-empty and a
	  // layout exists. Only then is the change consumed and handled set, so other handlers still
	  // see unused events.
	  case 24: {
		 TextSelectionController controller = (TextSelectionController)this.ref1;
		 Adjustment adjustment = (Adjustment)this.ref2;
		 BooleanRef handled = (BooleanRef)this.ref3;
		 PointerChange change = (PointerChange)arg;
		 long position = change.position;
		 EditState state = (EditState)controller.state;
		 boolean updated = false;
		 if (state.isEnabled() && state.currentValue().text.ref1.length() != 0) {
			TextSelectionState selection = state.selectionState;
			if (selection != null && selection.layoutResult() != null) {
			   controller.updateSelection(state.currentValue(), position, false, adjustment);
			   updated = true;
			}
		 }
		 if (updated) {
			change.consume();
			handled.kind = true;
		 }
		 return done;
	  }
	  // Tag 25 adds request.duration to the value in timer.ref1 when the time remaining is shorter
	  // than that duration. It then always launches a TimerTask.
	  case 25: {
		 TimerScope timer = (TimerScope)this.ref1;
		 TimerRequest request = (TimerRequest)this.ref2;
		 TimerListener listener = (TimerListener)this.ref3;
		 if (Durations.compare(timer.remaining(), request.duration) < 0) {
			long extra = request.duration;
			AtomicReference reference = timer.ref1;
			retry:
			while (true) {
			   Object current = reference.get();
			   Long base = (Long)current;
			   if (base != null) {
				  // The sum is in milliseconds: a base of 1000 with a two-second extra becomes
				  // 3000. A negative duration or a timer that was never started fails instead.
				  if (Durations.isNonNegative(extra)) {
					 long baseValue = base;
					 Long updated = Durations.toMillis(extra) + baseValue;
					 // If the reference now holds a different object, the outer loop rereads it.
					 // The inner loop repeats only while the value is still the one first read.
					 while (!reference.compareAndSet(current, updated)) {
						if (reference.get() != current) {
						   continue retry;
						}
					 }
					 break;
				  }
				  Requirements.fail("Cannot call addTime with a negative duration");
				  return null;
			   }
			   Adjustment.fail("Start the timer with startTimer before calling addTime");
			   return null;
			}
		 }
		 BuildersKt.launch(timer, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimerTask(listener, null, (byte)1));
		 return done;
	  }
	  // Tag 26 stores the pass's current result in the node cache: in lastOutput when mode is
	  // active, otherwise in lastResult. It then places input with zero offsets.
	  case 26: {
		 ModeSource mode = (ModeState)this.ref1;
		 LayoutNodeState node = (LayoutNodeState)this.ref2;
		 MeasureInput input = (MeasureInput)this.ref3;
		 LayoutPass pass = (LayoutPass)arg;
		 Measured measured = pass.currentResult();
		 if (measured != null) {
			boolean active = mode.isActive();
			ResultCache cache = node.cache;
			if (!active) {
			   cache.lastResult = measured;
			} else {
			   cache.lastOutput = measured;
			}
		 }
		 pass.place(input, 0, 0, 0.0F);
		 return done;
	  }
	  // Tag 27 first reports the error, then closes the channel with it, then drains the channel.
	  case 27: {
		 CallbackLambda onError = (CallbackLambda)this.ref1;
		 ChannelOwner owner = (ChannelOwner)this.ref2;
		 UndeliveredHandler handler = (UndeliveredHandler)this.ref3;
		 Throwable error = (Throwable)arg;
		 onError.invoke(error);
		 MessageChannel channel = (MessageChannel)owner.channel;
		 channel.closeWith(error, false);
		 // Hand every element still buffered to the undelivered handler.
		 while (true) {
			Object element = ChannelResults.getOrNull(channel.tryReceive_PtdJZtk());
			// A null from getOrNull ends the drain, whether the channel is empty or the element
			// itself is null.
			if (element == null) {
			   return done;
			}
			handler.invoke(element, error);
		 }
	  }
	  // Tag 28 maps style ranges one at a time and remembers whether the previous input equalled
	  // original. It is stateful across calls, so ranges must be passed in order.
	  case 28: {
		 BooleanRef previousMatched = (BooleanRef)this.ref1;
		 StyleRange original = (StyleRange)this.ref2;
		 TextStyleSpec style = (TextStyleSpec)this.ref3;
		 StyleRange range = (StyleRange)arg;
		 StyleRange mapped;
		 if (previousMatched.kind) {
			Object rangeItem = range.item;
			int end = range.end;
			int start = range.start;
			// A TextStyleSpec range right after the matching one, with the same bounds as
			// original, is replaced by style, or by an all-default TextStyleSpec when style is
			// null.
			if (rangeItem instanceof TextStyleSpec && start == original.start && end == original.end) {
			   TextStyleSpec replacement = style == null
					 ? new TextStyleSpec(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
					 null, 65535) : style;
			   mapped = new StyleRange(start, end, replacement);
			} else {
			   mapped = range;
			}
		 } else {
			mapped = range;
		 }
		 // The flag is set from the input range, not the mapped one, so each decision looks only
		 // at what the caller passed before.
		 previousMatched.kind = original.equals(range);
		 return mapped;
	  }
	  // Any unlisted tag applies the edit commands to buffer. The resulting value goes to the
	  // input session when one exists, then always to consumer.
	  default: {
		 EditBuffer buffer = (EditBuffer)this.ref1;
		 ValueConsumer consumer = (ValueConsumer)this.ref2;
		 ResultRef sessionRef = (ResultRef)this.ref3;
		 List commands = (List)arg;
		 InputSession session = (InputSession)sessionRef.kind;
		 TextFieldValue value = buffer.apply(commands);
		 if (session != null) {
			session.update(null, value);
		 }
		 consumer.invoke(value);
		 return done;
	  }
	  }
   }
}
