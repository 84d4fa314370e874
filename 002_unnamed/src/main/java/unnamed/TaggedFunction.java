/*
 * Packs about thirty small callbacks into one ObjectFunction. Each instance holds a tag and one
 * bound object, and invoke switches on the tag, casts both the bound object and the argument, then
 * runs the matching static helper. Helpers with no result return KotlinUnit.INSTANCE, so every
 * branch yields an Object. Some helpers create further TaggedFunction instances, so tags chain:
 * tag 25 builds a work-spec query, wraps its statement in a tag 10 binder, and wraps that in a tag
 * 9 adapter that passes each cursor to the binder as a CursorWrapper. The cases cover dialog list
 * building, recomposer shutdown, copying layer properties, clamping a drag offset and binding SQL
 * arguments.
 */
package unnamed;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.ExceptionsKt;

import androidx.room.util.DBUtil;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import androidx.work.impl.WorkDatabase;

import com.lorsaza.gphone.acc.pref.BatchTask.BatchTaskPrefsWnd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.sqlite.SQLiteStatement;
import androidx.compose.runtime.Recomposer;

/**
 * Instances never change: a constructor sets the tag and bound object once, and invoke only reads
 * them.
 */
public final class TaggedFunction implements Function1 {

   /**
    * Selects the branch in invoke. Any value not listed from 0 to 28 falls to the default branch,
    * which treats the bound object as a TaggedFunction and the argument as a ValueSupplier.
    */
   public final byte $id;
   /**
    * The receiver for the selected branch. Its runtime type must match the cast in that branch, or
    * invoke throws ClassCastException.
    */
   public final Object $boundVars;

   /**
    * Fixes the tag at 29. The node argument is not stored, so only the bound function reaches
    * invoke$29.
    */
   public TaggedFunction(TaggedFunction boundVars, ContextMenuNode node) {
      $id = 29;
      $boundVars = boundVars;
   }

   /**
    * Fixes the tag at 20. The params and target arguments are not kept; invoke$20 uses only the
    * bound DrawScope2.
    */
   public TaggedFunction(DrawScope2 boundVars, DrawParams params, DrawTarget target) {
      $id = 20;
      $boundVars = boundVars;
   }

   /**
    * General constructor. The tag is passed as a byte, so callers must pick a value that matches
    * the bound object's type.
    */
   public TaggedFunction(Object boundVars, byte id) {
      $id = id;
      $boundVars = boundVars;
   }

   @Override
   public final Object invoke(Object arg) {
      // Casts happen on each call, so a wrong argument type fails when the function is invoked,
      // not when it is built. Cases 0 and 12 unbox their argument, so a null argument there throws
      // NullPointerException.
      switch ($id) {
         case 0:
            return invoke$0((ElementDescriptor) $boundVars, (Integer) arg);
         case 1:
            invoke$1((ListenerHolder) $boundVars, (MotionEvent) arg);
            return Unit.INSTANCE;
         case 2:
            invoke$2((Map) $boundVars, (LazyItemsBuilder) arg);
            return Unit.INSTANCE;
         case 3:
            invoke$3((DialogScope) $boundVars, (LazyItemsBuilder) arg);
            return Unit.INSTANCE;
         case 4:
            invoke$4((DialogBuilder) $boundVars, (LazyItemsBuilder) arg);
            return Unit.INSTANCE;
         case 5:
            invoke$5((ComposeHost) $boundVars, arg);
            return Unit.INSTANCE;
         case 6:
            invoke$6((Awaiter) $boundVars, (Throwable) arg);
            return Unit.INSTANCE;
         case 7:
            invoke$7((EventDispatcher) $boundVars, (EventListener) arg);
            return Unit.INSTANCE;
         case 8:
            invoke$8((ChannelHolder2) $boundVars, (Payload) arg);
            return Unit.INSTANCE;
         case 9:
            invoke$9((TaggedFunction) $boundVars, (SQLiteStatement) arg);
            return Unit.INSTANCE;
         case 10:
            return invoke$10((SqlStatement) $boundVars, (SQLiteStatement) arg);
         case 11:
            return invoke$11((BundleStateSaver) $boundVars, arg);
         case 12:
            return invoke$12((DragState) $boundVars, (Float) arg);
         case 13:
            invoke$13((AdCache) $boundVars, (LockHandle) arg);
            return Unit.INSTANCE;
         case 14:
            invoke$14((ActionHandler8) $boundVars, (ScopedAction) arg);
            return Unit.INSTANCE;
         case 15:
            return invoke$15((FloatSupplier) $boundVars, (List) arg);
         case 16:
            return invoke$16((ConstantSupplier) $boundVars);
         case 17:
            invoke$17((Job) $boundVars, (Throwable) arg);
            return Unit.INSTANCE;
         case 18:
            invoke$18((BatchTaskPrefsWnd) $boundVars, (DialogScope) arg);
            return Unit.INSTANCE;
         case 19:
            invoke$19((LayerAnimation) $boundVars, (LayerProperties) arg);
            return Unit.INSTANCE;
         case 20:
            invoke$20((DrawScope2) $boundVars, (DrawingScope) arg);
            return Unit.INSTANCE;
         case 21:
            return invoke$21((GestureTransformState) $boundVars, (IntPair) arg);
         case 22:
            invoke$22((LayerSnapshot) $boundVars, (LayerProperties) arg);
            return Unit.INSTANCE;
         case 23:
            invoke$23((SingleSubscriptionFlowManager) $boundVars, arg);
            return Unit.INSTANCE;
         case 24:
            invoke$24((AccumulatorHolder) $boundVars, arg);
            return Unit.INSTANCE;
         case 25:
            return invoke$25((WorkFilter) $boundVars, (WorkDatabase) arg);
         case 26:
            invoke$26((StatePairLambda) $boundVars, (StatePair) arg);
            return Unit.INSTANCE;
         case 27:
            invoke$27((Drawable) $boundVars, (DrawingScope) arg);
            return Unit.INSTANCE;
         case 28:
            invoke$28((BufferPair) $boundVars, (Function1) arg);
            return Unit.INSTANCE;
         default:
            // Handles tag 29 and also any unlisted tag, so a bad tag surfaces as a
            // ClassCastException here.
            return invoke$29((TaggedFunction) $boundVars, (ValueSupplier) arg);
      }
   }

   /**
    * Joins the element name and its descriptor's describe() text with ": ". For index 2 named "x",
    * the result starts with "x: ".
    */
   private static final String invoke$0(ElementDescriptor descriptor, int index) {
      return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).describe();
   }

   private static final void invoke$1(ListenerHolder holder, MotionEvent event) {
      Callback2 callback = holder.listener;
      // A missing listener fails with a NullPointerException
      callback.invoke(event);
   }

   /**
    * For each map entry, in the map's iteration order, adds one unkeyed title item and then one
    * indexed item per app. Two sections with 3 and 0 apps give title, three items, then title with
    * no items.
    */
   private static final void invoke$2(Map sections, LazyItemsBuilder builder) {
      for (Map.Entry entry : (Set<Map.Entry>) sections.entrySet()) {
         String title = (String) entry.getKey();
         List apps = (List) entry.getValue();
         KeyLambda titleLambda = new KeyLambda(title, (byte) 4);
         LazyItemsBuilder.addUnkeyedItem(3, new ComposableLambda2(-1938602317, true, titleLambda), builder);
         int size = apps.size();
         MultiLambda itemLambda = new MultiLambda(apps, (byte) 3);
         LazyItemsBuilder.addIndexedItem(size, new ComposableLambda2(-632781558, true, itemLambda), builder);
      }
   }

   private static final void invoke$3(DialogScope scope, LazyItemsBuilder builder) {
      // The size is read once before the loop, so actions appended while the loop runs are not
      // invoked for this builder.
      ArrayList actions = scope.actions;
      int size = actions.size();
      int index = 0;
      while (index < size) {
         Object action = actions.get(index);
         index++;
         ((Function1) action).invoke(builder);
      }
   }

   private static final void invoke$4(DialogBuilder dialogBuilder, LazyItemsBuilder builder) {
      // A header item is added only when a header exists, and always ahead of the list items.
      if (dialogBuilder.header != null) {
         LambdaDispatcher2 headerLambda = new LambdaDispatcher2(dialogBuilder, (byte) 10);
         LazyItemsBuilder.addUnkeyedItem(2, new ComposableLambda2(-559460586, true, headerLambda), builder);
      }

      // One indexed item is added per dialog item; an empty list adds a zero-count entry.
      int size = dialogBuilder.items.size();
      MultiLambda itemLambda = new MultiLambda(dialogBuilder, (byte) 4);
      LazyItemsBuilder.addIndexedItem(size, new ComposableLambda2(-1440773144, true, itemLambda), builder);
   }

   private static final void invoke$5(ComposeHost host, Object value) {
      host.accept(value);
   }

   /**
    * Runs when the recomposer effect job finishes. Under the awaiter lock, a job that is still
    * pending is cancelled and the state moves to ShuttingDown, and final cleanup waits for the
    * job's completion. Without a job, the cancellation is stored as the failure and the state goes
    * straight to ShutDown.
    */
   private static final void invoke$6(Awaiter awaiter, Throwable unhandled) {
      CancellationException cancellation = ExceptionsKt.CancellationException("Recomposer effect job completed", unhandled);
      synchronized (awaiter.lock) {
         Job pendingJob = awaiter.job;
         if (pendingJob != null) {
            StateCell stateFlow = awaiter.stateFlow;
            // compareAndSet from null changes the state only if nothing has set it first, so an
            // earlier state is not overwritten.
            stateFlow.compareAndSet(null, Recomposer.State.ShuttingDown);
            pendingJob.cancel(cancellation);
            awaiter.pendingJob = null;
            // The completion callback receives the original throwable, so the last shutdown steps
            // run only after the cancelled job has really ended.
            pendingJob.invokeOnCompletion(new ActionStateMachine(awaiter, unhandled, (byte) 13));
         } else {
            awaiter.failure = cancellation;
            StateCell stateFlow = awaiter.stateFlow;
            stateFlow.compareAndSet(null, Recomposer.State.ShutDown);
         }
      }
   }

   private static final void invoke$7(EventDispatcher dispatcher, EventListener listener) {
      dispatcher.register(listener);
   }

   private static final void invoke$8(ChannelHolder2 holder, Payload payload) {
      holder.payload = payload;
   }

   private static final void invoke$9(TaggedFunction mapper, SQLiteStatement cursor) {
      mapper.invoke(new CursorWrapper(cursor));
   }

   /**
    * Binds the stored arguments to positions 1 through argCount. The type code at each position
    * picks the call: 1 binds null, 2 a long, 3 a double, 4 a string, 5 a blob, and any other code
    * binds nothing. With argCount 0 nothing is bound.
    */
   private static final Object invoke$10(SqlStatement sqlStatement, SQLiteStatement statement) {
      int argCount = sqlStatement.argCount;
      if (1 <= argCount) {
         int index = 1;

         while (true) {
            // The type array and the value arrays are read at the same 1-based index, so each must
            // hold at least argCount + 1 entries.
            int type = sqlStatement.types[index];
            if (type != 1) {
               switch (type) {
                  case 2:
                     statement.bindLong(index, sqlStatement.longArgs[index]);
                     break;
                  case 3:
                     statement.bindDouble(index, sqlStatement.doubleArgs[index]);
                     break;
                  case 4:
                     String stringArg = sqlStatement.stringArgs[index];
                     // A slot typed as a string but holding null is rejected rather than bound as
                     // SQL null; only type 1 produces a null binding.
                     if (stringArg == null) {
                        Checks.throwIllegal("Required value was null.");
                        return null;
                     }

                     statement.bindText(index, stringArg);
                     break;
                  case 5:
                     byte[] blobArg = sqlStatement.blobArgs[index];
                     if (blobArg == null) {
                        Checks.throwIllegal("Required value was null.");
                        return null;
                     }

                     statement.bindBlob(index, blobArg);
               }
            } else {
               statement.bindNull(index);
            }

            if (index == argCount) {
               break;
            }

            ++index;
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * Without a state holder, every value is treated as restorable and true is returned.
    */
   private static final Boolean invoke$11(BundleStateSaver saver, Object value) {
      StateHolder stateHolder = saver.stateHolder;
      return stateHolder != null ? stateHolder.scanAndRestoreState(value) : true;
   }

   /**
    * Adds the offered space and the carried fraction to the integer offset, clamps the sum to
    * 0..max, stores the rounded change and keeps the remainder. Example: offset 10, space 3.4,
    * carry 0.3, max 100 gives 13.7, so the offset becomes 14, the carry becomes -0.3, and 3.4 is
    * returned. With max 12 the sum clamps to 12 and 2 is returned.
    */
   private static final Float invoke$12(DragState dragState, float reservedSpace) {
      MutableIntStateHolder rawOffsetState = dragState.rawOffsetState;
      float previousDragOffset = rawOffsetState.intValue() + reservedSpace + dragState.dragOffset;
      float newDragOffset = CommonUtils2.coerceInFloatRange(previousDragOffset, 0.0F, dragState.maxOffsetState.intValue());
      boolean unchanged = previousDragOffset == newDragOffset;
      float coerceDelta = newDragOffset - rawOffsetState.intValue();
      int roundDelta = Math.round(coerceDelta);
      rawOffsetState.setIntValue(rawOffsetState.intValue() + roundDelta);
      // Keeps the rounding remainder so that movements smaller than a pixel add up across calls
      // instead of being lost.
      dragState.dragOffset = coerceDelta - roundDelta;
      // When nothing was clamped, the whole offered amount counts as consumed. Otherwise only the
      // delta that fit is returned.
      return !unchanged ? coerceDelta : reservedSpace;
   }

   /**
    * Loads the owner's current session only when the owner is ready, the session entry has a
    * non-empty name and a registry with a snapshot exists. The handle is released only after a
    * load; otherwise it stays held.
    */
   private static final void invoke$13(AdCache cache, LockHandle handle) {
      long timestamp = handle.timestamp;
      Logger2 activeOwner = (Logger2) cache.owner;
      boolean loaded;
      SessionRegistry registry;
      if (activeOwner.isReady() && activeOwner.getSession().entry.name.length() != 0
            && (registry = activeOwner.registry) != null && registry.getSnapshot() != null) {
         cache.loadSession(activeOwner.getSession(), timestamp, false, Logger7.DEFAULT_LEVEL);
         loaded = true;
      } else {
         loaded = false;
      }

      if (loaded) {
         handle.release();
      }
   }

   private static final void invoke$14(ActionHandler8 handler, ScopedAction action) {
      // Links the scoped action to the handler's own action in KeyTable.
      KeyTable.register(action, handler.action);
   }

   private static final Boolean invoke$15(FloatSupplier supplier, List values) {
      // Appends one value per call and always reports success, so the caller can keep collecting.
      values.add((Float) supplier.invoke());
      return true;
   }

   private static final Object invoke$16(ConstantSupplier supplier) {
      return supplier.invoke();
   }

   /**
    * The cause is ignored. The job is cancelled with no cause, whether the argument is null or
    * not.
    */
   private static final void invoke$17(Job job, Throwable cause) {
      job.cancel(null);
   }

   private static final void invoke$18(BatchTaskPrefsWnd window, DialogScope scope) {
      // Sets up the dialog with a string resource and a builder lambda bound to this window with
      // tag 2.
      DialogScope.setupDialog(scope, 2131886850, new DialogBuilderLambda(window, (byte) 2));
   }

   private static final void invoke$19(LayerAnimation animation, LayerProperties layer) {
      float scale = animation.scale;
      // The horizontal shift scales with the layer width: a 200-wide layer with scale 0.5 moves by
      // 100.
      layer.setTranslationX(layer.size.getWidth() * scale);
      layer.setAlpha(animation.alpha);
      layer.setPivotX(animation.pivotX);
      // Both shadow colors are set to the same fixed packed color on every call.
      layer.setAmbientShadowColor(-72057594037927936L);
      layer.setSpotShadowColor(-72057594037927936L);
   }

   private static final void invoke$20(DrawScope2 drawScope, DrawingScope scope) {
      drawScope.drawContent();
   }

   /**
    * The size argument is ignored. The result depends only on the stored translation.
    */
   private static final CachedResult invoke$21(GestureTransformState state, IntPair intSize) {
      long translation = state.translation;
      return new CachedResult(translation);
   }

   /**
    * Copies a snapshot onto the layer. Most properties go through setters. Camera distance, blend
    * mode and clip path are compared and written directly, and each sets its own dirty bit only
    * when it changes, so an unchanged value does not mark the layer dirty.
    */
   private static final void invoke$22(LayerSnapshot snapshot, LayerProperties layer) {
      layer.setScaleX(snapshot.scaleX);
      layer.setScaleY(snapshot.scaleY);
      layer.setRotationZ(snapshot.rotationZ);
      layer.setTranslationX(snapshot.translationX);
      float cameraDistance = snapshot.cameraDistance;
      if (layer.cameraDistance != cameraDistance) {
         layer.dirtyFlags |= 0x800;
         layer.cameraDistance = cameraDistance;
      }

      layer.setRotationX(snapshot.rotationX);
      layer.setAlpha(snapshot.alpha);
      layer.setPivotX(snapshot.pivotX);
      layer.setAmbientShadowColor(snapshot.ambientShadowColor);
      layer.setSpotShadowColor(snapshot.spotShadowColor);
      byte blendMode = snapshot.blendMode;
      if (layer.blendMode != blendMode) {
         layer.dirtyFlags |= 0x80000;
         layer.blendMode = blendMode;
      }

      ClipShape clipPath = snapshot.clipPath;
      if (!Intrinsics.areEqual(layer.clipPath, clipPath)) {
         layer.dirtyFlags |= 0x100000;
         layer.clipPath = clipPath;
      }
   }

   /**
    * Tracks watched values with a single-slot fast path. The first value goes into
    * currentSnapshot. A second value moves both into a new WatchSet and clears the slot. Later
    * values go into the set. The slot and the set are never both non-null, which the second check
    * enforces.
    */
   private static final void invoke$23(SingleSubscriptionFlowManager manager, Object value) {
      Subscription subscription = manager.subscription;
      if (!Intrinsics.areEqual(subscription, subscription)) {
         Preconditions3.failCheck("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
      }

      WatchSet pendingSnapshot = manager.pendingSnapshot;
      Object currentSnapshot = manager.currentSnapshot;
      if (pendingSnapshot == null) {
         if (currentSnapshot == null) {
            manager.currentSnapshot = value;
         } else {
            WatchSet watchSet = SetFactory.create();
            watchSet.add(currentSnapshot);
            watchSet.add(value);
            manager.pendingSnapshot = watchSet;
            // Clearing the slot here keeps the rule that only one of the two holders is in use.
            manager.currentSnapshot = null;
         }
      } else {
         if (currentSnapshot != null) {
            Preconditions3.failCheck("workingSoleWatchedObject must be null when workingWatchSet is non-null");
         }

         pendingSnapshot.add(value);
      }
   }

   /**
    * Under the holder's lock, creates the accumulator's flag settings on first use and stores them
    * in its slot map under the current key. apply therefore always receives non-null settings
    * together with the current key and count.
    */
   private static final void invoke$24(AccumulatorHolder holder, Object value) {
      synchronized (holder.lock) {
         Accumulator accumulator = holder.accumulator;
         Object stamp = accumulator.key;
         int insertSeq = accumulator.count;
         FlagSettings flags = accumulator.flags;
         if (flags == null) {
            flags = new FlagSettings(null);
            accumulator.flags = flags;
            accumulator.getSlots().put(stamp, flags);
         }
         accumulator.apply(value, insertSeq, stamp, flags);
      }
   }

   /**
    * Builds a workspec query from the filter's states, ids, tags and names, then runs it in a read
    * transaction. Each non-empty list adds one IN clause with a placeholder per value. The first
    * clause opens with WHERE and later ones with AND. With every list empty the query is just
    * "SELECT * FROM workspec;".
    */
   private static final List invoke$25(WorkFilter filter, WorkDatabase db) {
      Errors errors = WorkSpecs.errorHandler;
      ActionHandler2 specDao = db.getSpecDao();
      String prefix = " AND";
      ArrayList names = filter.workNames;
      ArrayList tags = filter.tags;
      ArrayList ids = filter.ids;
      ArrayList args = new ArrayList<>();
      StringBuilder query = new StringBuilder("SELECT * FROM workspec");
      String divider = " WHERE";
      ArrayList states = filter.states;
      if (!states.isEmpty()) {
         // Presizes the converted list. Only the capacity depends on this helper; the loop sets
         // the contents.
         int capacity = CollectionSizes.sizeOrDefault(states, 10);
         ArrayList stateValues = new ArrayList<>(capacity);
         int size = states.size();
         int index = 0;
         while (index < size) {
            Object state = states.get(index);
            index++;
            // States are stored as their integer form, matching what the state column is compared
            // against.
            stateValues.add(Integer.valueOf(QueryUtils.toIntValue((WorkState) state)));
         }
         query.append(" WHERE state IN (");
         Outline2.appendPlaceholders(stateValues.size(), query);
         query.append(")");
         args.addAll(stateValues);
         divider = " AND";
      }

      if (!ids.isEmpty()) {
         int capacity = CollectionSizes.sizeOrDefault(ids, 10);
         ArrayList idValues = new ArrayList<>(capacity);
         int size = ids.size();
         int index = 0;
         while (index < size) {
            Object id = ids.get(index);
            index++;
            // Ids are matched by their UUID string form.
            idValues.add(((UUID) id).toString());
         }
         query.append(divider.concat(" id IN ("));
         Outline2.appendPlaceholders(ids.size(), query);
         query.append(")");
         args.addAll(idValues);
         divider = " AND";
      }

      if (!tags.isEmpty()) {
         // The tag clause filters by ids found in worktag, so a work spec matches if any of its
         // tags is listed.
         query.append(divider.concat(" id IN (SELECT work_spec_id FROM worktag WHERE tag IN ("));
         Outline2.appendPlaceholders(tags.size(), query);
         query.append("))");
         args.addAll(tags);
      } else {
         // With no tag clause, the names clause takes the current divider, so it opens with WHERE
         // when it is the only clause. After a tag clause it always uses AND.
         prefix = divider;
      }

      if (!names.isEmpty()) {
         // Arguments are appended in clause order (states, ids, tags, names), so they line up with
         // the placeholders in the SQL text.
         query.append(prefix.concat(" id IN (SELECT work_spec_id FROM workname WHERE name IN ("));
         Outline2.appendPlaceholders(names.size(), query);
         query.append("))");
         args.addAll(names);
      }

      String sql = query.append(";").toString();
      Object[] sqlArgs = args.toArray(new Object[0]);
      TreeMap pool = SqlStatement.queryPool;
      int length;
      if (sqlArgs != null) {
         length = sqlArgs.length;
      } else {
         length = 0;
      }

      // Reuse a pooled statement with room for at least this many arguments
      TreeMap statementPool = SqlStatement.queryPool;
      SqlStatement statement;
      acquired: {
         synchronized (statementPool) {
            // ceilingEntry returns the pooled statement with the smallest capacity key that is at
            // least the argument count. Removing it inside the lock stops two callers from sharing
            // one statement.
            Map.Entry entry = statementPool.ceilingEntry(length);
            if (entry != null) {
               statementPool.remove(entry.getKey());
               statement = (SqlStatement) entry.getValue();
               statement.sql = sql;
               statement.argCount = length;
               break acquired;
            }
         }
         // When no pooled statement is large enough, a new one is sized to exactly this many
         // arguments.
         statement = new SqlStatement(length);
         statement.sql = sql;
         statement.argCount = length;
      }

      // Copies the collected arguments into the statement's typed slots. The tag 10 binder later
      // replays those slots onto a cursor.
      QueryUtils.bindArgs(new StatementBinderWrapper(statement, (byte) 1), sqlArgs);
      Object defaultValue = ValueHolder3.DEFAULT;
      String actionKey = statement.sql;
      if (actionKey == null) {
         KeyDispatcher.throwState("Required value was null.");
         actionKey = null;
      }

      // Tag 10 binds the stored arguments, and tag 9 wraps each cursor in a CursorWrapper before
      // calling it. The holder then gives the runner a binder that takes a raw cursor.
      TaggedFunction binder = new TaggedFunction(statement, (byte) 10);
      ValueHolder3 holder = new ValueHolder3();
      holder.statementBinder = new TaggedFunction(binder, (byte) 9);
      // The query runs through the spec DAO's database inside readTransaction, and the resulting
      // list is passed through the work-spec error handler before it is returned.
      return (List) errors.check(
         (List) DBUtil.performBlocking(
            specDao.db,
            true,
            false,
            new WorkSpecRunner(actionKey, holder, specDao, (byte) 22)
         )
      );
   }

   private static final void invoke$26(StatePairLambda transform, StatePair pair) {
      FunctionPair surfacePair = CommonUtils3.surfacePair;
      // Passes the state's current value together with the raw value converted by the second
      // function of the shared surface pair.
      transform.invoke(((MutableStateValue) pair.state).getValue(), surfacePair.second.invoke(pair.value));
   }

   private static final void invoke$27(Drawable backgroundDrawable, DrawingScope scope) {
      CanvasDrawer2 drawerCanvas = scope.getDrawContext().getCanvas();
      // The size packs two float bit patterns into one long: width in the high 32 bits, height in
      // the low 32. Each is truncated, so a 100.7 by 50.2 size gives bounds 0, 0, 100, 50.
      backgroundDrawable.setBounds(
         0,
         0,
         (int) Float.intBitsToFloat((int) (scope.getSize() >> 32)),
         (int) Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL))
      );
      Canvas canvas = CanvasProvider.current;
      // Draws onto the Android canvas held by the draw context's drawer, which must be a
      // CanvasDrawer or the cast fails.
      backgroundDrawable.draw(((CanvasDrawer) drawerCanvas).canvas);
   }

   private static final void invoke$28(BufferPair bufferPair, Function1 block) {
      // Runs the supplied block with the bound buffer pair as its argument.
      block.invoke(bufferPair);
   }

   /**
    * Accepts only WidgetState nodes: the block runs with the node's ownerPlugin and TRUE is
    * returned. Any other node is passed to throwState.
    */
   private static final Boolean invoke$29(TaggedFunction block, ValueSupplier node) {
      Boolean handled;
      if (node instanceof WidgetState) {
         block.invoke(((WidgetState) node).ownerPlugin);
         handled = Boolean.TRUE;
      } else {
         KeyDispatcher.throwState("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
         handled = null;
      }
      return handled;
   }
}
