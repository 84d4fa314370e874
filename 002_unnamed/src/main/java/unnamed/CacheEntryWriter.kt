package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * Loads the JSON object stored under [key], puts [timestamp] first in its ":f" array
 * (keeping at most five entries) and saves the object again.
 */
class CacheEntryWriter(val key: String, val timestamp: Long, continuation: ContinuationHandle?) :
    BaseSuspendLambda(1, continuation), UnaryFunction {
        var result: Any? = null
        var label: Byte = 0

        override operator fun invoke(p1: Any?): Any? {
            val continuation = p1 as ContinuationHandle?
            return CacheEntryWriter(key, timestamp, continuation).invokeSuspend(UnitValue.INSTANCE)
        }

        /**
         * State 0 loads the object, state 1 resumes after the load, and state 2 resumes after the
         * save and returns the stored object.
         */
        override fun invokeSuspend(o: Any?): Any? {
            var outcome = o
            val store = BatteryMonitor.instance
            val state = label.toInt()
            val suspended = CoroutineState.COROUTINE_SUSPENDED
            if (state != 0) {
                if (state != 1) {
                    if (state == 2) {
                        val saved = result
                        ResultChecks.checkResult(outcome)
                        return saved
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.checkResult(outcome)
            } else {
                ResultChecks.checkResult(outcome)
                // The label moves to 1 before the suspending load, so resuming continues with the
                // loaded object.
                label = 1
                // Load the stored JSON object
                outcome = store.getHistory(key, this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            val obj = outcome as JSONObject

            // Shift up to four entries one slot back, then put the timestamp first
            val fifo = obj.optJSONArray(":f") ?: JSONArray()
            // For example, [a,b,c,d,e] becomes [a,a,b,c,d] after the loop, then [t,a,b,c,d] once
            // the timestamp is put first. An empty array skips the loop and becomes [t].
            for (i in minOf(4, fifo.length()) downTo 1) {
                fifo.put(i, fifo.get(i - 1))
            }
            obj.put(":f", fifo.put(0, timestamp))

            // The object is kept in result before the label moves to 2, so the state-2 resume can
            // return it.
            result = outcome
            label = 2
            if (store.saveHistory(key, obj, this) !== suspended) {
                return outcome
            }
            return suspended
        }
}
