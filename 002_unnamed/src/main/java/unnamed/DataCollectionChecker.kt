/*
 * Decides whether session data collection is on by checking, in order, that at least one
 * registered subscriber has collection enabled, that the local or remote sessions setting allows
 * it, and that this process falls inside the sampling rate. Settings are refreshed through
 * updateSettings before either override is read, and any failed check returns false immediately.
 */
package unnamed

import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber
import kotlin.coroutines.CoroutineContext

class DataCollectionChecker(
  val settingsSource: CacheRegistry,
  val remoteConfig: RemoteConfigProvider,
  val localPolicy: SamplingSettings,
  val eventSource: SessionLogger,
  val dispatcher: CoroutineContext,
) {
  companion object {
    const val DEFAULT_FLAGS: Int = 0

    /**
     * Drawn once per process from [0, 1), so every call in the same process makes the same
     * sampling decision.
     */
    @JvmField
    val samplingThreshold: Double = Math.random()
  }

  suspend fun isCollectionEnabled(): Boolean {
    val isGlobalOptInEnabled =
      SubscriberRegistry
        .registeredSubscribers()
        .values
        .any { dataCollectionState: CrashlyticsAppQualitySessionsSubscriber ->
          dataCollectionState.isDataCollectionEnabled()
        }
    if (!isGlobalOptInEnabled) {
      return false
    }

    localPolicy.updateSettings()

    // The local override wins over the remote one; enabled when neither is set.
    val localOverride = localPolicy.localSource.sessionsEnabled()
    val cloudOverride = localPolicy.remoteSource.sessionsEnabled()
    val shouldSample = localOverride ?: cloudOverride ?: true
    if (!shouldSample) {
      return false
    }

    // Threshold 0.3 with rate 0.5 gives true, and with rate 0.2 gives false; a rate of 1.0 always
    // includes the process.
    return samplingThreshold <= localPolicy.samplingRate()
  }
}
