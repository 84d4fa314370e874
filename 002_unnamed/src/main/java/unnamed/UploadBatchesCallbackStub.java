/*
 * Binder stub for the upload-batches callback interface. Transaction code 2 carries a zzno parcel,
 * which is read, checked with enforceNoDataAvail and passed to onMeasurement. onMeasurement logs
 * the batch count, stores the batches in the shared AtomicReference and wakes the threads waiting
 * on that reference's monitor. Any other code returns false, meaning not handled.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.measurement.internal.zzno;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesCallbackStub extends BaseSession implements MeasurementCallback {
   public final AtomicReference reference;
   public final MeasurementDatabase callbackHolder;

   public UploadBatchesCallbackStub(MeasurementDatabase database, AtomicReference reference) {
      super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
      this.reference = reference;
      this.callbackHolder = database;
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply) {
      if (code == 2) {
         zzno batches = (zzno)ParcelUtil.readTypedObject(data, zzno.CREATOR);
         ParcelUtil.enforceNoDataAvail(data);
         this.onMeasurement(batches);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void onMeasurement(zzno batches) {
      AtomicReference reference = this.reference;
      // notifyAll must run while this monitor is held, or it throws IllegalMonitorStateException.
      // Setting the value under the same lock also means a waiter that checks the value under this
      // lock cannot miss the update.
      synchronized (reference) {
         AppMeasurementService service = (AppMeasurementService)this.callbackHolder.service;
         Loggers loggers = service.averageUsage;
         // The service's loggers are checked before the batch count is logged.
         AppMeasurementService.checkInitialized(loggers);
         loggers.verbose.logValue(batches.ギ.size(), "[sgtm] Got upload batches from service. count");
         reference.set(batches);
         // Wake up the thread waiting for the batches
         reference.notifyAll();
      }
   }
}
