/*
 * Runs background upload work for the app named by a zzt on behalf of the owner's MeasurementCore,
 * taking one of three paths chosen by kind. Kind 0 may first store a value for the app id. It then
 * uploads batches until a batch call returns false or a flag-set limit is reached. Finally,
 * depending on the sgtm flag or the network type, it may schedule a client-side upload. Kind 1
 * validates the zzt and queues it, and any other kind dispatches it after only the initialization
 * check.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzt;

/** Runnable that performs one of three upload-related tasks for a zzt payload, selected by the
 * kind discriminator. Holds the owner ServiceContext and the zzt payload. */
public final class UploadTask implements Runnable {
  public final byte kind;
  public final zzt target;
  public final ServiceContext owner;

  public UploadTask(ServiceContext owner, zzt target, byte kind) {
    this.kind   = kind;
    this.target = target;
    this.owner  = owner;
  }

  @Override
  /** Runs the upload work selected by the kind discriminator. */
  public final void run() {
    byte kind = this.kind;
    zzt target = this.target;
    ServiceContext owner = this.owner;
    switch( kind ) {
      // Kind 0 requires initialization, the scheduler's thread and readiness, and target.ギ must be
      // a non-empty app id before anything is stored or uploaded.
      case 0: {
        MeasurementCore service = owner.service;
        service.assertInitialized();
        service.getScheduler().checkOnThread();
        service.checkReady();
        // Check that we have a valid zzt.
        Checks.checkTarget( target );
        String appId = target.ギ;
        Checks.checkNotEmpty( appId );
        if( (Boolean) Flags.dbWriteFlag.get( (String) null ) ) {
          DatabaseHelper helper = service.database;
          MeasurementCore.checkNotNull( helper );
          helper.setValue( appId, target.灦 );
        }
        // Run up to a maximum number of batches.
        if( service.getExperiments().getBooleanFlag( (String) null, Flags.batchByTimeFlag ) ) {
          service.getClock().getClass();
          long timestamp = System.currentTimeMillis();
          int batchSize = service.getExperiments().getIntFlag( (String) null, Flags.batchSizeFlag );
          // Fetch the maximum window to batch together.
          service.getExperiments();
          long windowMs = timestamp - ((Long) Flags.windowMsFlag.get( (String) null )).longValue();
          // Run up to the maximum number of batches that can be sent in one shot.
          for( int i = 0; i < batchSize; i++ ) {
            // A false result ends the loop early, so batchSize is only an upper bound, and a limit
            // of 0 or less runs no batches.
            if( !service.uploadBatch( windowMs, (String) null ) ) break;
          }
        } else {
          service.getExperiments();
          int maxBatches = ((Integer) Flags.maxBatchesFlag.get( (String) null )).intValue();
          // Run up to the maximum number of batches that can be sent.
          for( int i = 0; i < maxBatches; i++ ) {
            // This branch passes a cutoff of 0 together with the app id.
            if( !service.uploadBatch( 0, appId ) ) break;
          }
        }
        // Try sgtm upload if needed
        boolean sgtmEnabled = service.getExperiments().getBooleanFlag( appId, Flags.sgtmFlag );
        ClientConfigStore configStore = service.clientConfigStore;
        // With sgtm on, only a stored config in SGTM_CLIENT mode leads to another batch run and a
        // client upload scheduled at the current time; other modes do nothing more.
        if( sgtmEnabled ) {
          configStore.flush();
          if( configStore.getConfig( appId ).uploadMode == UploadMode.SGTM_CLIENT ) {
            service.getLogger().logger.info( appId, "[sgtm] Going background, trigger client side upload. appId" );
            int limit = service.getExperiments().getIntFlag( appId, Flags.batchSizeFlag );
            // Run up to the maximum number of batches that can be sent.
            for( int i = 0; i < limit; i++ ) {
              if( !service.uploadBatch( 0, appId ) ) break;
            }
            // The getClass call only makes a null clock throw; the time itself is read from
            // System.currentTimeMillis.
            service.getClock().getClass();
            long timestamp = System.currentTimeMillis();
            service.scheduleClientUpload( timestamp, appId );
          }
        } else {
          // Without sgtm, a client upload is scheduled only if the network type is 2, uploads are
          // not disabled for the app, and the stored config has a policy and at least one metric
          // item.
          int networkType = Connectivity.getNetworkType( target.鸙 );
          configStore.flush();
          if( networkType == 2 && !ClientConfigStore.isUploadDisabled( appId ) ) {
            // Trigger a client-side upload when the stored config has entries.
            EventStore eventStore = configStore.holder.eventStore;
            MeasurementCore.checkNotNull( eventStore );
            AdConfigMessage config = eventStore.getConfigMessage( appId );
            if( config != null && config.hasPolicy() ) {
              if( !config.getMetrics().getItems().isEmpty() ) {
                service.getLogger().logger.info( appId, "[sgtm] Going background, trigger client side upload. appId" );
                service.getClock().getClass();
                long timestamp = System.currentTimeMillis();
                service.scheduleClientUpload( timestamp, appId );
              }
            }
          }
        }
        break;
      }
      // Kind 1 runs the same thread and readiness checks as kind 0, then hands the zzt to
      // queueTarget without uploading anything.
      case 1: {
        MeasurementCore service = owner.service;
        service.assertInitialized();
        service.getScheduler().checkOnThread();
        service.checkReady();
        String appId = target.ギ;
        Checks.checkNotEmpty( appId );
        service.queueTarget( target );
        break;
      }
      // This path skips the thread and readiness checks and the app id check.
      default: {
        MeasurementCore service = owner.service;
        service.assertInitialized();
        service.dispatchTarget( target );
        break;
      }
    }
  }
}
