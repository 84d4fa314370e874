/*
 * Packs a target, two arguments and a delay for later use through either interface. With kind 1,
 * schedule posts the Runnable in firstArg after delay in secondArg's TimeUnit; any other kind
 * posts the Callable instead, both on the target's scheduled executor. writeNativeSession ignores
 * kind and passes the same fields, as Strings and StaticSessionData, to the Crashlytics native
 * proxy.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

// One class serves both callbacks; kind selects which task schedule() posts.
public final class DeferredTask implements ProviderListener, SessionWritable {
   public final byte kind;
   public final Object target;
   public final Object firstArg;
   public final Object secondArg;
   public final long delay;

   public DeferredTask(Object target, Object firstArg, long delay, Object secondArg, byte kind) {
      this.kind = kind;
      this.target = target;
      this.firstArg = firstArg;
      this.delay = delay;
      this.secondArg = secondArg;
   }

   @Override
   public ScheduledFuture schedule(MultiTypeWrapper executorWrapper) {
      // target must be a ScheduledExecutorWrapper on this path, or the cast throws
      // ClassCastException.
      ScheduledExecutorWrapper executor = (ScheduledExecutorWrapper)this.target;
      switch (this.kind) {
      case 1: {
         Runnable runnable = (Runnable)this.firstArg;
         TimeUnit unit = (TimeUnit)this.secondArg;
         return executor.scheduledExecutor.schedule(new ExecutorDispatchRunnable(executor, runnable, executorWrapper, (byte)1), this.delay, unit);
      }
      default: {
         Callable callable = (Callable)this.firstArg;
         TimeUnit unit = (TimeUnit)this.secondArg;
         return executor.scheduledExecutor.schedule(new CallableTask(executor, callable, executorWrapper, (byte)0), this.delay, unit);
      }
      }
   }

   @Override
   public void writeNativeSession(Producer producer) {
      // On this path target and firstArg must be Strings and secondArg a StaticSessionData; delay
      // is passed unchanged.
      CrashlyticsNativeComponentDeferredProxy.グ((String)this.target, (String)this.firstArg, this.delay, (StaticSessionData)this.secondArg, producer);
   }
}
