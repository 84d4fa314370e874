/*
 * Tracks foreground and background transitions to decide when a new session must start, and tells
 * registered subscribers about new session ids. The constructor launches a task, and both
 * transition methods launch further tasks on a scope built from sessionsSettings, but only once
 * sessionData is present. Coming to the foreground starts a SessionTask only when the stored
 * session has timed out in the background or the running process differs from the one recorded for
 * its name.
 */
package unnamed

import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber
import java.util.Objects
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class SessionTracker(
    val settingsProvider: SettingsSources,
    val appLifecycleServiceClient: AppLifecycleClient,
    val eventGDTLogger: EventLogger,
    val flexibleInterface: WallClock,
    val coroutineDispatchers: DispatcherProvider,
    val currentTimeProvider: ProcessInfo,
    val sessionsSettings: BackgroundContext
) {
    /**
     * While null, appBackgrounded returns early and appForegrounded only sets pendingForeground.
     */
    var sessionData: SessionData? = null
    var inForeground: Boolean = false
    /**
     * Records a foreground transition that arrived before sessionData existed.
     */
    var pendingForeground: Boolean = false
    /**
     * Holds the last id sent to subscribers, so repeats can be dropped.
     */
    var currentSessionId: String = ""

    init {
        JobLauncher.launch(CoroutineScopes.create(sessionsSettings), null, 0, TrackerTask(this, null, 0.toByte()), 3)
    }

    suspend fun notifySubscribers(sessionId: String, type: NotificationKind) {
        // The id is stored before the loop, so a repeated call with the same id returns at once.
        if (currentSessionId == sessionId) {
            return
        }
        currentSessionId = sessionId
        val subscribers = SessionSubscriberRegistry.INSTANCE.registeredSubscribers() as Map<*, *>
        for (value in subscribers.values) {
            val subscriber = value as CrashlyticsAppQualitySessionsSubscriber
            subscriber.onSessionChanged(SubscriberSessionDetails(sessionId))
            when (type.ordinal) {
                0 -> Objects.toString(subscriber.getSessionSubscriberName())
                1 -> Objects.toString(subscriber.getSessionSubscriberName())
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    fun appBackgrounded() {
        inForeground = false
        if (sessionData == null) return
        currentTimeProvider.processName()
        JobLauncher.launch(CoroutineScopes.create(sessionsSettings), null, 0, TrackerTask(this, null, 1.toByte()), 3)
    }

    fun appForegrounded() {
        inForeground = true
        val data = sessionData
        if (data == null) {
            pendingForeground = true
        } else {
            currentTimeProvider.processName()
            // A new session starts if either check holds, and isSessionExpired is checked first.
            if (isSessionExpired(data) || isColdStart(data)) {
                JobLauncher.launch(CoroutineScopes.create(sessionsSettings), null, 0, SessionTask(this, data, null, 12.toByte()), 3)
            }
        }
    }

    /**
     * Reports expiry only when a background time exists and the time since then is strictly longer
     * than the timeout. For example, backgrounded at 1,000,000 ms and now at 2,860,000 ms gives 31
     * minutes elapsed, which beats the 30-minute default, so the result is true; exactly 30
     * minutes gives false.
     */
    fun isSessionExpired(data: SessionData): Boolean {
        val backgroundTime = data.backgroundTime
        val details = data.sessionDetails
        var expired = false
        if (backgroundTime != null) {
            val now = flexibleInterface.currentTime()
            val elapsed = (now.millis - backgroundTime.millis).toDuration(DurationUnit.MILLISECONDS)
            // The first positive, finite timeout wins; otherwise 30 minutes
            val primary = settingsProvider.primary.sessionTimeout()
            val timeout = if (primary != null && primary.isPositive() && !primary.isInfinite()) {
                primary
            } else {
                val fallback = settingsProvider.fallback.sessionTimeout()
                if (fallback != null && fallback.isPositive() && !fallback.isInfinite()) {
                    fallback
                } else {
                    30.toDuration(DurationUnit.MINUTES)
                }
            }
            if (elapsed > timeout) {
                expired = true
            }
            if (expired) {
                details.sessionId
            }
            return expired
        }
        details.sessionId
        return false
    }

    /**
     * Treats the start as cold unless the map holds an entry for the current process name whose
     * processId and instanceId both match the running process; a missing map or entry returns
     * true.
     */
    fun isColdStart(data: SessionData): Boolean {
        val processDataMap = data.processDataMap
        var coldStart = true
        if (processDataMap != null) {
            val processData = processDataMap[currentTimeProvider.processName()] as ProcessData?
            if (processData != null && processData.processId == currentTimeProvider.processId &&
                processData.instanceId == currentTimeProvider.instanceId.value
            ) {
                coldStart = false
            }
            if (coldStart) {
                currentTimeProvider.processName()
            }
            return coldStart
        }
        currentTimeProvider.processName()
        return true
    }
}
