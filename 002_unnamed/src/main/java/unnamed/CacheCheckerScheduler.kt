/*
 * Schedules or cancels the unique "CacheCheckerWorker" work from the notification preferences.
 * When notifications are enabled, it works out the next run time from the last notify time and the
 * interval. If the queued work already targets a time within a minute of that, it changes nothing.
 * Otherwise it logs, builds input data holding "nt" and "ot", and enqueues one-time work delayed
 * until that time. When notifications are disabled, any existing work is cancelled.
 */
package unnamed

import android.content.Context

import com.lorsaza.gphone.acc.main.CacheCheckerWorker

import java.util.Calendar
import java.util.concurrent.TimeUnit

import org.json.JSONObject

class CacheCheckerScheduler {
    suspend fun schedule(context: Context, expedited: Boolean) {
        val workManager = WorkScheduler.managerOf(context)
        val workInfo = WorkScheduler.findWorkInfo(workManager, "CacheCheckerWorker")

        if (NotifyPrefs.isEnabled()) {
            val now = System.currentTimeMillis()
            var lastTime = NotifyPrefs.getLastNotifyIconTime()
            // A zero stored time counts as never set, so the first run seeds it with the current
            // time.
            if (lastTime == 0L) {
                DefaultPrefs.putLong(now, "last_noty_icon_time")
                lastTime = now
            }
            val hours = NotifyPrefs.getIntervalHours()
            var nextTime: Long

            // Whole-day intervals snap to the chosen hour of the day. For example, hours 24, last
            // time yesterday at 10:00 and hour 8 give yesterday 08:00, then 24 hours are added
            // until the result is no earlier than now.
            if (hours > 0 && hours % 24 == 0) {
                val timeOfDay = NotifyPrefs.getHourOfDay()
                val cal = Calendar.getInstance()
                cal.setTimeInMillis(lastTime)
                cal.set(Calendar.HOUR_OF_DAY, timeOfDay)
                cal.set(Calendar.MINUTE, 0)
                cal.set(Calendar.SECOND, 0)
                cal.set(Calendar.MILLISECOND, 0)
                nextTime = cal.getTimeInMillis()
                while (nextTime < now) {
                    cal.add(Calendar.HOUR_OF_DAY, hours)
                    nextTime = cal.getTimeInMillis()
                }
            } else {
                // For example, hours 6 give a next time of last time plus 21600000 ms. If that has
                // already passed, the last time is reset to now and the next run comes 6 hours
                // from now.
                val interval = hours * 3600000L
                nextTime = lastTime + interval
                if (nextTime < now) {
                    DefaultPrefs.putLong(now, "last_noty_icon_time")
                    nextTime = now + interval
                }
            }

            if (workInfo != null) {
                // The tag after the ":ind:" prefix holds the input of the scheduled work as JSON
                val scheduled = try {
                    workInfo.tags.firstOrNull { it.startsWith(":ind:") }
                        ?.let { JSONObject(it.substring(5)) } ?: JSONObject()
                } catch (e: Throwable) {
                    JSONObject()
                }
                // A difference under 60000 ms, one minute, keeps the work already queued instead
                // of replacing it.
                if (Math.abs(nextTime - scheduled.optLong("nt", 0L)) < 60000L) {
                    return
                }
            }
            synchronized(AppLog::class.java) {
                LogFile.appendTimed(context, "CacheCheckerWorker schedule work", nextTime)
            }

            val inputKeys = arrayOf<Pair<String, Any>>(
                Pair("nt", nextTime),
                Pair("ot", false)
            )
            val inputBuilder = WorkDataBuilder(10)
            for (pair in inputKeys) {
                // The builder's put takes the value first and the key second.
                inputBuilder.put(pair.second, pair.first)
            }
            val inputData = inputBuilder.build()

            val request = OneTimeWorkBuilder(CacheCheckerWorker::class.java)
                .addTag("CacheCheckerWorker")
                .addTag(WorkTags.fromData(inputData))
                .setInitialDelay(nextTime - now, TimeUnit.MILLISECONDS)
                .setInputData(inputData)
                .setConstraints(
                    WorkConstraints(
                        NetworkRequestSpec(null), 1, false, false, false, false, -1L, -1L,
                        CollectionUtils.toSet(LinkedHashSet<Any>())
                    )
                )
                .applyPolicy()
                .build()
            WorkScheduler.enqueueUnique(workManager, "CacheCheckerWorker", if (expedited) 1 else 4, request)
            return
        }
        if (workInfo != null) {
            AppLog.write(context, "CacheCheckerWorker cancel work as option is unchecked")
            WorkScheduler.cancelUnique(workManager, "CacheCheckerWorker")
        }
    }
}
