/*
 * Deletes the three lists through the reporter, then records an event for this attempt and returns
 * the recorder's result. The value passed with the attempt is a minimum SDK version looked up from
 * the current app locale.
 */
package unnamed

import java.util.ArrayList

internal class JitteredRetryCoroutine(val runner: StatsReporter, val firstList: ArrayList<Any?>, val secondList: ArrayList<Any?>, val thirdList: ArrayList<Any?>, val recorder: CacheDeleter, val attempt: Int) {
	suspend operator fun invoke(): Any? {
		runner.deleteItems(firstList, secondList, thirdList);
		val LoggableEvent = RandomSource.random
		val currentApplication = recorder.recordEvent(
			SdkVersions2.getMinSdkVersion(
				SdkVersions2.getCurrentLocale(ServiceLocator.getAppLocale())
			), attempt
		)
		return currentApplication
	}
}
