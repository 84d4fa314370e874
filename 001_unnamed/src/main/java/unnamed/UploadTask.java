/*
 * Critical section run under a SynchronizationGuard. Its execute passes the stored transport
 * context to the uploader's 齻 member's 蘦 call and returns that result. Both values are fixed at
 * construction.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadTask implements SynchronizationGuard.CriticalSection {
  public final TransportContext transportContext;
  public final Uploader uploader;

  public UploadTask(Uploader uploader, TransportContext transportContext) {
    this.uploader = uploader;
    this.transportContext = transportContext;
  }

  @Override
  public final Object execute() {
    return this.uploader.齻.蘦(this.transportContext);
  }
}
