/*
 * Observes lifecycle events with one of two behaviours chosen by kind. Kind 0 drives a pause gate:
 * ON_START reopens an optional editor's waiter list and releases a paused waiter, ON_STOP pauses
 * the gate, ON_CREATE launches a worker bound to the gate, and ON_DESTROY closes it. Any other
 * kind waits once for the event derived from a target state, then unregisters, runs a producer and
 * resumes a continuation with the result. If ON_DESTROY arrives first, the continuation is resumed
 * with a cancellation failure instead. Each kind reads the four object fields as different types,
 * so the constructor arguments must match the kind.
 */
package unnamed;

import java.util.ArrayList;

public final class LifecycleObserverAdapter
      implements StateObserver {
   /**
    * For kind 0 an optional EditorHolder; for other kinds the ObservedLifecycle this observer
    * removes itself from.
    */
   public final Object gate;

   public final byte kind;
   /**
    * For kind 0 the Settings2 scope the ON_CREATE worker is launched in; for other kinds the
    * target LifecycleState.
    */
   public final Object ownerRef;

   /**
    * For kind 0 the PauseGate; for other kinds the continuation that receives the result.
    */
   public final Object lifecycleHolder;

   /**
    * For kind 0 an AdRef handed to the worker; for other kinds the Producer whose result completes
    * the wait.
    */
   public final Object callback;

   public LifecycleObserverAdapter(Object ownerRef, Object gate, Object lifecycleHolder, Object value, byte kind) {
      this.kind = kind;
      this.ownerRef = ownerRef;
      this.gate = gate;
      this.lifecycleHolder = lifecycleHolder;
      this.callback = value;
   }

   @Override
   public void onStateChanged(LifecycleActivity owner, LifecycleEvent event) {
      switch (this.kind) {
         case 0: {
            switch (event) {
               case ON_START: {
                  EditorHolder consumer = (EditorHolder) this.gate;
                  // The editor holder is optional; when it is null, ON_START goes straight to the
                  // gate release below.
                  if (consumer != null) {
                     StatsEditor onBack = (StatsEditor) consumer.editor;
                     Object lock = onBack.lock;
                     // The same lock is taken again inside; Java monitors are reentrant, so the
                     // nested synchronized does not block.
                     synchronized (lock) {
                        Object lock2 = onBack.lock;
                        boolean closed = false;
                        synchronized (lock2) {
                           if (!onBack.open) {
                              closed = true;
                           }
                        }

                        if (closed) {
                           // swap the waiting list with the spare one and resume every waiter
                           ArrayList awaiters = (ArrayList) onBack.awaiters;

                           onBack.awaiters = (ArrayList) onBack.spare;
                           onBack.spare = awaiters;
                           onBack.open = true;

                           int size = awaiters.size();
                           for (int i1 = 0; i1 < size; i1++) {
                              ((SuspendCallback) awaiters.get(i1)).resumeWith(UnitResult.INSTANCE);
                           }
                           // Clearing after the loop leaves this list empty, ready to be swapped
                           // back in as the waiting list on the next reopen.
                           awaiters.clear();
                        }

                     }
                  }

                  PauseGate holder = (PauseGate) this.lifecycleHolder;
                  PendingResume pending = null;
                  Object lock3 = holder.lock;
                  synchronized (lock3) {
                     // Only a paused gate hands out a waiter, and takeWaiter runs under the lock
                     // so that a single ON_START claims it.
                     if (holder.paused) {
                        holder.paused = false;
                        pending = holder.takeWaiter();
                     }

                  }

                  // The resume happens after the lock is released, so the resumed code does not
                  // run while holding the gate lock.
                  if (pending != null) {
                     UnitResult u = UnitResult.INSTANCE;
                     ((ResumableContinuation) pending).resumeWith(u);
                  }

                  break;
               }
               case ON_STOP: {
                  PauseGate holder = (PauseGate) this.lifecycleHolder;
                  Object lock3 = holder.lock;
                  synchronized (lock3) {
                     // Pausing only sets the flag; nothing is resumed until a later ON_START
                     // clears it.
                     holder.paused = true;
                  }

                  break;
               }
               case ON_CREATE: {
                  Settings2 module = (Settings2) this.ownerRef;
                  AdRef veto = (AdRef) this.callback;
                  PauseGate phase = (PauseGate) this.lifecycleHolder;
                  SuspendWorker block = new SuspendWorker(veto, phase, owner, this, null, (byte) 20);
                  AppUtils2.launchCoroutineDefault(module, null, 4, block, 1);
                  break;
               }
               case ON_PAUSE: {
                  break;
               }
               case ON_DESTROY: {
                  PauseGate gateToClose = (PauseGate) this.lifecycleHolder;
                  gateToClose.close();
                  break;
               }
               case ON_RESUME: {
                  break;
               }
               case ON_ANY: {
                  break;
               }
               default: {
                  ComposeErrors.unreachable();
               }
            }
            break;
         }
         default: {
            Object value = null;
            ResumableContinuation y = (ResumableContinuation) this.lifecycleHolder;
            ObservedLifecycle dispatcher = (ObservedLifecycle) this.gate;
            LifecycleState state = (LifecycleState) this.ownerRef;
            // The event that ends the wait is derived from the target state by upTo, and it is
            // compared by identity.
            LifecycleEvent targetState = LifecycleEventCompanion.upTo(state);
            if (event == targetState) {
               // The observer unregisters before the producer runs, so the wait ends with this
               // event and later events are not handled here.
               dispatcher.removeObserver(this);
               Producer producer = (Producer) this.callback;
               // Any Throwable from the producer is wrapped in a ResultFailure, so the
               // continuation is resumed either with the value or with the failure.
               try {
                  Object obj = producer.invoke();
                  value = obj;
               } catch (Throwable t) {
                  value = new ResultFailure(t);
               }
               y.resumeWith(value);
               break;
            }
            LifecycleEvent event2 = LifecycleEvent.ON_DESTROY;
            // ON_DESTROY arriving before the target event ends the wait with a CancelSignal
            // failure; any other event is ignored and the observer stays registered.
            if (event == event2) {
               dispatcher.removeObserver(this);
               CancelSignal signal = new CancelSignal(null, (byte) 1);
               y.resumeWith(new ResultFailure(signal));
            }
            break;
         }
      }
   }
}
