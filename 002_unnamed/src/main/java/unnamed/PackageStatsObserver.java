/*
 * Receives a package-size result from the system stats callback and passes it on to a suspended
 * coroutine continuation.
 */
package unnamed;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PackageStatsObserver extends IPackageStatsObserver.Stub {
   public final ResumableContinuation continuation;
   public final PackageSizeCollector collector;

   public PackageStatsObserver(PackageSizeCollector collector, ResumableContinuation continuation) {
      this.collector = collector;
      this.continuation = continuation;
   }

   @Override
   public final void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
      PackageSizeCollector collector = this.collector;
      AtomicBoolean cancelled = collector.cancelled;
      ResumableContinuation continuation = this.continuation;
      // A cancelled collector or an inactive continuation context resumes with false and drops the
      // stats; a null cancelled flag counts as not cancelled. Otherwise a CoroutineBlock carrying
      // the stats, the success flag and the continuation is launched on the main dispatcher.
      if(cancelled != null && cancelled.get()) {
         continuation.resumeWith(Boolean.FALSE);
      } else if(CoroutineDelayer.isActive(continuation.context)) {
         BuildersKt.launch(AppCoroutineScope.INSTANCE, CoroutineDispatchers.mainDispatcher, CoroutineStart.DEFAULT, new CoroutineBlock(collector, stats, succeeded, continuation, null));
      } else {
         continuation.resumeWith(Boolean.FALSE);
      }
   }
}
