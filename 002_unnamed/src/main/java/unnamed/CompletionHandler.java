/*
 * Packs eleven unrelated one-argument callbacks into one ObjectFunction. The kind byte picks a
 * branch of invoke, first and second hold the values captured at construction, and each branch
 * casts the invoke argument to its own input type. Some branches register or attach something and
 * return a DisposableResult. Some run SQL on the workspec table through an ActionReceiver2
 * argument. The rest change shared state and return VoidResult.INSTANCE, and every throwable
 * leaves through rethrow unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.functions.Function1;

public final class CompletionHandler implements Function1 {
   /**
    * Chooses the branch of invoke: 0 through 10 have their own case, and every other value runs
    * the default branch, which expects a TaggedDelegate and a QueuedNode.
    */
   public final byte kind;

   public final Object first;

   public final Object second;

   public CompletionHandler(Object obj, Object obj2, byte b) {
      this.kind = b;
      this.first = obj;
      this.second = obj2;
   }

   @Override
   public final Object invoke(Object obj) {
      try {
         int i = -1362558976 - 4;
         switch (this.kind) {
            case 0:
               TransitionNode transitionNode = (TransitionNode) this.first;
               Object obj2 = this.second;
               ShowAdResult showAdResult = (ShowAdResult) obj;
               AnimatedState animatedState = (AnimatedState) obj2;
               // The state is added to the node's list before the DisposableResult is built, so
               // the returned object refers to a state that is already registered.
               transitionNode.animations.add(animatedState);
               return new DisposableResult(transitionNode, animatedState, (byte) 8);
            case 1:
               ConfirmCallback confirmCallback = (ConfirmCallback) this.first;
               ConfirmData confirmData = (ConfirmData) this.second;
               Checkable2 checkable = (Checkable2) obj;
               SyncLock lock = (SyncLock) confirmCallback.lock;
               // Holding the callback's lock makes the readiness check and the put or remove one
               // step for every thread that locks the same object; the previous value returned by
               // either call is dropped.
               synchronized (lock) {
                  // A ready checkable is stored under confirmData, while a not-ready one removes
                  // that key instead of being stored.
                  if (checkable.isReady()) {
                     Checkable2 previous = (Checkable2) ((BaseActivity) confirmCallback.owner).put(confirmData, checkable);
                  } else {
                     Checkable2 previous = (Checkable2) ((BaseActivity) confirmCallback.owner).remove(confirmData);
                  }
               }
               break;
            case 2:
               ZeroAnimator zeroAnimator = (ZeroAnimator) this.first;
               WorkSpecRunner workSpecRunner = (WorkSpecRunner) this.second;
               long l = (Long) obj;
               // The offset is read and zeroed before the runner is called, so each accumulated
               // amount is handed over once: an offset of 12.5 reaches the runner as 12.5, and a
               // second call with no new change passes 0.0.
               float f = zeroAnimator.offset;
               zeroAnimator.offset = 0.0f;
               workSpecRunner.invoke(Float.valueOf(f));
               break;
            case 3:
               InsetsHolder insetsHolder = (InsetsHolder) this.first;
               View view = (View) this.second;
               ShowAdResult showAdResult2 = (ShowAdResult) obj;
               insetsHolder.attach(view);
               return new DisposableResult(insetsHolder, view, (byte) 9);
            case 4:
               ReceiverHost receiverHost = (ReceiverHost) this.first;
               ActionRecord actionRecord = (ActionRecord) this.second;
               ActionReceiver2 actionReceiver2 = (ActionReceiver2) obj;
               receiverHost.store.insert(actionReceiver2, actionRecord);
               break;
            case 5:
               WorkState workState = (WorkState) this.first;
               String id = (String) this.second;
               ActionReceiver2 cursor2 = (ActionReceiver2) obj;
               // Statement parameters are 1-based: 1 is the state as converted by TypeConverters
               // and 2 is the id. The finally block closes the statement even when binding or
               // stepping throws.
               Cursor2 prepare = cursor2.prepare("UPDATE workspec SET state=? WHERE id=?");
               try {
                  int i5 = TypeConverters.stateToInt(workState);
                  prepare.bindLong(1, (long) i5);
                  prepare.bindText(2, id);
                  prepare.step();
                  return Integer.valueOf(ChangeTracker.totalChangedRows(cursor2));
               } finally {
                  prepare.close();
               }
            case 6:
               String str = (String) this.first;
               WorkSpecRepository workSpecRepository = (WorkSpecRepository) this.second;
               ActionReceiver2 cursor22 = (ActionReceiver2) obj;
               // Reads the same result set twice. The first loop only collects ids as keys of two
               // maps, fillTags and fillProgress fill those lists, and the second loop builds one
               // WorkSpecInfo per row. Column indexes follow the SELECT list (0 id, 14
               // initial_delay, 23 worker_class_name), so reordering the SELECT shifts them.
               Cursor2 prepare2 = cursor22.prepare("SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason, worker_class_name FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)");
               try {
                  prepare2.bindText(1, str);
                  ArrayHashMap arrayHashMap = new ArrayHashMap(0);
                  ArrayHashMap arrayHashMap2 = new ArrayHashMap(0);
                  while (prepare2.step()) {
                     String string = prepare2.getString(0);
                     if (!arrayHashMap.containsKey(string)) {
                        arrayHashMap.put(string, new ArrayList());
                     }
                     String string2 = prepare2.getString(0);
                     if (!arrayHashMap2.containsKey(string2)) {
                        arrayHashMap2.put(string2, new ArrayList());
                     }
                  }
                  // Rewinds the statement so the second loop reads again the rows the first loop
                  // already consumed.
                  prepare2.reset();
                  workSpecRepository.fillTags(cursor22, arrayHashMap);
                  workSpecRepository.fillProgress(cursor22, arrayHashMap2);
                  ArrayList arrayList = new ArrayList();
                  while (prepare2.step()) {
                     String string3 = prepare2.getString(0);
                     WorkState state = TypeConverters.intToState((int) prepare2.getLong(1));
                     byte[] blob = prepare2.getBlob(2);
                     DataBundle dataBundle = DataBundle.EMPTY;
                     DataBundle output = RemoteConfig.fromByteArray(blob);
                     int i7 = (int) prepare2.getLong(3);
                     int i8 = (int) prepare2.getLong(4);
                     long j = prepare2.getLong(14);
                     long j2 = prepare2.getLong(15);
                     long j3 = prepare2.getLong(16);
                     int backoffPolicy = TypeConverters.intToBackoffPolicy((int) prepare2.getLong(17));
                     long j4 = prepare2.getLong(18);
                     long j5 = prepare2.getLong(19);
                     int i9 = (int) prepare2.getLong(20);
                     long j6 = prepare2.getLong(21);
                     int i10 = (int) prepare2.getLong(22);
                     String string4 = prepare2.getString(23);
                     int networkType = TypeConverters.intToNetworkType((int) prepare2.getLong(5));
                     InputData networkRequest = TypeConverters.byteArrayToNetworkRequest(prepare2.getBlob(6));
                     // Columns 7 to 10 hold flags as integers: zero is false and any other value,
                     // such as 1, is true.
                     boolean z = ((int) prepare2.getLong(7)) != 0;
                     boolean z2 = ((int) prepare2.getLong(8)) != 0;
                     boolean z3 = ((int) prepare2.getLong(9)) != 0;
                     boolean z4 = ((int) prepare2.getLong(10)) != 0;
                     long j7 = prepare2.getLong(11);
                     long j8 = prepare2.getLong(12);
                     LinkedHashSet triggers = TypeConverters.byteArrayToTriggers(prepare2.getBlob(13));
                     WorkConstraints workConstraints = new WorkConstraints(networkRequest, networkType, z, z2, z3, z4, j7, j8, triggers);
                     List list = (List) MapUtils.getValue(prepare2.getString(0), arrayHashMap);
                     List list2 = (List) MapUtils.getValue(prepare2.getString(0), arrayHashMap2);
                     // Argument order differs from column order: run_attempt_count (i7) follows
                     // the constraints, generation (i8) comes after period_count, and the tag and
                     // progress lists sit on either side of worker_class_name.
                     arrayList.add(new WorkSpecInfo(string3, state, output, j, j2, j3, workConstraints, i7, backoffPolicy, j4, j5, i9, i8, j6, i10, list, string4, list2));
                  }
                  return arrayList;
               } finally {
                  prepare2.close();
               }
            case 7:
               DataBundle dataBundle2 = (DataBundle) this.first;
               String str2 = (String) this.second;
               // bindBlob takes the value first and the index second, the reverse of bindText; the
               // serialized output is parameter 1 and the id is parameter 2.
               Cursor2 prepare3 = ((ActionReceiver2) obj).prepare("UPDATE workspec SET output=? WHERE id=?");
               try {
                  DataBundle dataBundle3 = DataBundle.EMPTY;
                  prepare3.bindBlob(RemoteConfig.toByteArray(dataBundle2), 1);
                  prepare3.bindText(2, str2);
                  prepare3.step();
                  return VoidResult.INSTANCE;
               } finally {
                  prepare3.close();
               }
            case 8:
               TagBinder tagBinder = (TagBinder) this.first;
               TagSet tagSet = (TagSet) this.second;
               tagBinder.store.insert((ActionReceiver2) obj, tagSet);
               break;
            case 9:
               LifecycleBinder binder = (LifecycleBinder) this.first;
               Object obj4 = this.second;
               AccessibilityHost host = (AccessibilityHost) obj;
               ComposableLambda2 composableLambda2 = (ComposableLambda2) obj4;
               if (!binder.disposed) {
                  host.checkState();
                  View hostView = host.view;
                  LifecycleSource lifecycle = host.lifecycleOwner.getLifecycle();
                  binder.content = composableLambda2;
                  // On first use the binder subscribes to the host lifecycle. It does so directly
                  // when already running on the looper of the view's handler, and otherwise posts
                  // DispatchRunnable4 to that view.
                  if (binder.lifecycle == null) {
                     if (Intrinsics.areEqual(Looper.myLooper(), hostView.getHandler().getLooper())) {
                        binder.lifecycle = lifecycle;
                        lifecycle.addObserver(binder);
                     } else {
                        DispatchRunnable4 actionHandler2 = new DispatchRunnable4(binder, lifecycle, (byte) 2);
                        hostView.post(actionHandler2);
                     }
                  } else if (((LifecycleRegistryImpl) lifecycle).currentState.isAtLeast(LifecycleState.CREATED)) {
                     ComposeHost composeHost = binder.composeHost;
                     ContentLambda contentLambda = new ContentLambda(binder, host, composableLambda2, (byte) 12);
                     composeHost.setContent(new ComposableLambda2(-1723985096, true, contentLambda));
                  }
               }
               break;
            case 10:
               PlaceableItem placeable = (PlaceableItem) this.first;
               Object obj5 = this.second;
               ((ScrollMetricsBase) obj).place(placeable, 0, 0, ((ContentInfo) obj5).zIndex);
               break;
            default:
               TaggedDelegate taggedDelegate = (TaggedDelegate) this.first;
               QueuedNode queuedNode = (QueuedNode) this.second;
               Throwable th = (Throwable) obj;
               AtomicReference atomicReference = (AtomicReference) taggedDelegate.target;
               // Retries the compare-and-set until it clears the reference or the reference holds
               // something other than queuedNode, so a value installed by another thread is never
               // overwritten.
               while (!atomicReference.compareAndSet(queuedNode, (Object) null) && atomicReference.get() == queuedNode) {
               }
               break;
         }
         return VoidResult.INSTANCE;
      } catch (Throwable th2) {
         throw rethrow(th2);
      }
   }

   /**
    * The unchecked cast to the type parameter lets a checked exception escape without a throws
    * clause; it always throws, and the return type only lets callers write throw rethrow(...).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
      throw (T) th;
   }
}
