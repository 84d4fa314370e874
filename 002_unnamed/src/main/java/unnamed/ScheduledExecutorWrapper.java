/*
 * Presents an ExecutorService as a ScheduledExecutorService. Immediate work and status queries go
 * to the wrapped executor. Each schedule call instead hands this wrapper, the task and its timing
 * to a DeferredTask or a ScheduledTaskFactory, and wraps that in a CancellableScheduledFuture.
 * Shutting down through the wrapper is refused, so the wrapped executors can only be stopped
 * through their own references.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ScheduledExecutorWrapper implements ScheduledExecutorService, AutoCloseable {
   public final ExecutorService executor;
   public final ScheduledExecutorService scheduledExecutor;

   public ScheduledExecutorWrapper(ExecutorService executor, ScheduledExecutorService scheduledExecutor) {
      this.executor = executor;
      this.scheduledExecutor = scheduledExecutor;
   }

   @Override
   public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
      // Waiting depends solely on the wrapped executor; since the wrapper cannot shut it down,
      // this returns only once its owner has done so or the timeout passes.
      return this.executor.awaitTermination(timeout, unit);
   }

   @Override
   public final void close() {
      // The common-pool check and an already-terminated executor both make close return quietly.
      // In any other case, close calls shutdown, which throws UnsupportedOperationException.
      if ((Object)this != ForkJoinPool.commonPool() && !this.isTerminated()) {
         this.shutdown();
         throw null;
      }
   }

   @Override
   public final void execute(Runnable command) {
      this.executor.execute(command);
   }

   @Override
   public final List invokeAll(Collection tasks) throws InterruptedException {
      return this.executor.invokeAll(tasks);
   }

   @Override
   public final List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
      return this.executor.invokeAll(tasks, timeout, unit);
   }

   @Override
   public final Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
      return this.executor.invokeAny(tasks);
   }

   @Override
   public final Object invokeAny(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      return this.executor.invokeAny(tasks, timeout, unit);
   }

   @Override
   public final boolean isShutdown() {
      return this.executor.isShutdown();
   }

   @Override
   public final boolean isTerminated() {
      // Termination status, like isShutdown, is read from the wrapped executor.
      return this.executor.isTerminated();
   }

   @Override
   public final ScheduledFuture schedule(Runnable command, long delay, TimeUnit unit) {
      // The Runnable and Callable overloads share DeferredTask and pass different byte values, 1
      // and 2.
      return new CancellableScheduledFuture(new DeferredTask(this, command, delay, unit, (byte)1));
   }

   @Override
   public final ScheduledFuture schedule(Callable callable, long delay, TimeUnit unit) {
      return new CancellableScheduledFuture(new DeferredTask(this, callable, delay, unit, (byte)2));
   }

   @Override
   public final ScheduledFuture scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
      // Fixed-rate and fixed-delay scheduling share ScheduledTaskFactory, with byte 0 for fixed
      // rate and byte 1 for fixed delay.
      return new CancellableScheduledFuture(new ScheduledTaskFactory(this, command, initialDelay, period, unit, (byte)0));
   }

   @Override
   public final ScheduledFuture scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
      return new CancellableScheduledFuture(new ScheduledTaskFactory(this, command, initialDelay, delay, unit, (byte)1));
   }

   @Override
   public final void shutdown() {
      // Because both shutdown methods throw, this wrapper never changes the executor's lifecycle
      // state.
      throw new UnsupportedOperationException("Shutting down is not allowed.");
   }

   @Override
   public final List shutdownNow() {
      int i = 12311 - 20578304;
      throw new UnsupportedOperationException("Shutting down is not allowed.");
   }

   @Override
   public final Future submit(Runnable task) {
      // All submit variants return the wrapped executor's own Future, not a wrapper.
      return this.executor.submit(task);
   }

   @Override
   public final Future submit(Runnable task, Object result) {
      return this.executor.submit(task, result);
   }

   @Override
   public final Future submit(Callable task) {
      return this.executor.submit(task);
   }
}
