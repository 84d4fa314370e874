/*
 * Coordinates shared and exclusive suspending work and builds a session event for logging.
 * awaitSharedTask makes concurrent callers with the same key await one Deferred, held in the
 * registry's map and guarded by its mutex. runExclusive publishes an entry to the runner, then
 * runs its block behind the runner's mutex. sessionEventCoroutine combines installation data, each
 * subscriber's collection state and the sampling rate into a record, then hands it to the event
 * logger; it does nothing when collection is disabled.
 */
package unnamed

import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.withLock

// Awaits the task stored under the key, starting a new one when there is none or the stored one was cancelled.
internal suspend fun CoroutineScope.awaitSharedTask(registry: TaskRegistry, key: String, block: suspend () -> Any?): Any? {
	val task: Deferred<Any?> = registry.mutex.withLock {
		var current = registry.tasks[key]
		// A completed task is kept and reused, so later callers get its stored result; only a
		// missing or cancelled task is replaced.
		if (current == null || current.isCancelled) {
			// The task is started while the mutex is held, so two callers with the same key never
			// start two tasks.
			current = async { block() }
			registry.tasks[key] = current
		}
		current
	}
	// Awaiting happens after the lock is released, so other keys are not blocked while this task
	// runs.
	return task.await()
}

// Registers a new entry as the current one, then runs the block under the runner's lock.
internal suspend fun CoroutineScope.runExclusive(priority: RunPriority, runner: ExclusiveRunner, block: suspend () -> Any?): Any? {
	val entry = RunEntry(priority, coroutineContext[Job])
	runner.register(entry)
	return runner.mutex.withLock {
		try {
			block()
		} finally {
			// The slot is cleared only if it still holds this entry, so a newer registered entry
			// is left in place.
			runner.current.compareAndSet(entry, null)
		}
	}
}

internal suspend fun sessionEventCoroutine(registry: Registry2, details: SessionDetails) {
	if (!registry.isCollectionEnabled()) {
		return
	}
	val installation = InstallationInfo.fetch(registry.installations)
	val app = registry.app
	val settings = registry.settings
	val subscribers = SubscriberRegistry.getSubscribers()
	val installationId = installation.id
	val authToken = installation.authToken
	// A missing map entry casts to null and is reported as COLLECTION_SDK_NOT_INSTALLED.
	val performanceSubscriber = subscribers[SubscriberName.PERFORMANCE] as CrashlyticsAppQualitySessionsSubscriber?
	val performanceState = if (performanceSubscriber == null) {
		CollectionState.COLLECTION_SDK_NOT_INSTALLED
	} else if (performanceSubscriber.isDataCollectionEnabled()) {
		CollectionState.COLLECTION_ENABLED
	} else {
		CollectionState.COLLECTION_DISABLED
	}
	val crashlyticsSubscriber = subscribers[SubscriberName.CRASHLYTICS] as CrashlyticsAppQualitySessionsSubscriber?
	val crashlyticsState = if (crashlyticsSubscriber == null) {
		CollectionState.COLLECTION_SDK_NOT_INSTALLED
	} else if (crashlyticsSubscriber.isDataCollectionEnabled()) {
		CollectionState.COLLECTION_ENABLED
	} else {
		CollectionState.COLLECTION_DISABLED
	}
	val status = CollectionStatus(performanceState, crashlyticsState, settings.samplingRate())
	val record = SessionRecord(
		details.sessionId,
		details.firstSessionId,
		details.sessionIndex,
		details.eventTimestampUs,
		status,
		installationId,
		authToken
	)
	val event = LoggedEvent(record, SessionEventFactory.applicationInfo(app))
	try {
		registry.eventLogger.log(event)
	} catch (e: RuntimeException) {
		// Failures while logging the event are ignored.
	}
}
