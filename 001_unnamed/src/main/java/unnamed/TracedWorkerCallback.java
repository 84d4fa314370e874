/*
 * Transform run with a Throwable for a worker. A WorkerStoppedException stops the worker with the
 * reason the exception carries. With tracing enabled and a non-null trace name, a Trace method is
 * called with that name and a cookie from a wrapper member's hash code, and the result is Unit.
 */
package unnamed;

import androidx.tracing.Trace;
import androidx.work.Tracer;
import androidx.work.ListenableWorker;
import androidx.work.impl.WorkerStoppedException;
import androidx.work.impl.WorkerWrapper;
import kotlin.Unit;

public final class TracedWorkerCallback implements Transform {
   public final ListenableWorker worker;
   public final boolean tracingEnabled;
   public final String traceName;
   public final WorkerWrapper workerWrapper;

   public TracedWorkerCallback(ListenableWorker worker, boolean tracingEnabled, String traceName, WorkerWrapper workerWrapper) {
      this.worker = worker;
      this.tracingEnabled = tracingEnabled;
      this.traceName = traceName;
      this.workerWrapper = workerWrapper;
   }

   @Override
   public final Object apply(Object a) {
      // A non-Throwable argument fails this cast. A null passes it, fails the instanceof test, and
      // only the tracing step runs.
      Throwable e = (Throwable)a;
      if (e instanceof WorkerStoppedException) {
         int reason = ((WorkerStoppedException)e).巘;
         this.worker.stop(reason);
      }

      if (this.tracingEnabled && this.traceName != null) {
         Tracer tracer = this.workerWrapper.ػ.籗;
         int cookie = this.workerWrapper.鬤.hashCode();
         // Throws a NullPointerException here if the tracer is null, before the Trace call.
         tracer.getClass();
         Trace.驐(cookie, this.traceName);
      }

      return Unit.INSTANCE;
   }
}
