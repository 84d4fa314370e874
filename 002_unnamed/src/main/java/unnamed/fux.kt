/*
 * One class holds several suspend bodies, each keeping its operands in the untyped fields first,
 * second and input and casting them back inside its branch. Kind 0 reads a value from an
 * AppListFragment. Kind 1 runs a DataStore write under ChannelBuilder.withTimeout. Kind 2
 * delegates to a TaskRunner, and kind 3 starts background work for a SessionWorker. Kind 4 counts
 * on the IO dispatcher, and any other kind parses fetched JSON into paired lists. A wrong kind for
 * the stored operands fails with ClassCastException.
 */
package unnamed

import androidx.glance.session.SessionWorker
import org.json.JSONArray
import org.json.JSONObject

// Several coroutine bodies share this class; kind selects which one runs.
class DataSyncCoroutine(
       val first: Any?,
       val second: Any?,
       val input: Any?,
       val kind: Byte,
   ) : suspend () -> Any? {

       /**
        * The state argument is ignored, and kind is fixed at 1, so store, context and transform
        * land in first, second and input for the DataStore branch.
        */
       constructor(store: DataStoreHolder2, state: WriteState?, context: DispatchContext, transform: BinaryFunction) :
           this(store, context, transform, 1)

       /**
        * first and second stay null here, so only branches that read input alone fit this
        * constructor: kind 0 and the JSON branch.
        */
       constructor(input: Any?, kind: Byte) : this(null, null, input, kind) {
           val unusedSum = -21102592 + 2024564390
       }

       override suspend fun invoke(): Any? {
           return when (kind.toInt()) {
               0 -> {
                   val iq = StateHolder()
                   val self = input as AppListFragment
                   System.currentTimeMillis()
                   iq.value = self.recyclerViewDelegate()
                   System.currentTimeMillis()
                   iq.value
               }
               1 -> {
                   val holder = first as DataStoreHolder2
                   ChannelBuilder.withTimeout(
                       "DataStore.transformAndWrite",
                       null,
                       StoreWriteBlock(holder, second as DispatchContext, input as BinaryFunction, 0),
                   )
               }
               2 -> {
                   val delegate = first as TaskRunner
                   delegate.run(second as ResultProvider, input as BinaryFunction)
               }
               3 -> {
                   val first1 = first as SessionHost
                   val worker = second as SessionWorker
                   // Both worker members and a DefaultValueProvider built on the worker with 28 go
                   // to runInBackground, and the branch yields a fresh EmptyCodec.
                   val context = worker.グ
                   val cacheTask = input as CacheTask
                   val cacheStore = worker.臠
                   val cacheStore3 = DefaultValueProvider(worker, 28)
                   AppBase.runInBackground(first1, context, cacheTask, cacheStore, cacheStore3)
                   EmptyCodec.create()
               }
               4 -> {
                   (ChannelBuilder.launchAndWait(
                       CoroutineScopeHolder.ioDispatcher,
                       CoroutineLambda(input as LongArray, second as Set<*>, 11),
                   ) as Number).toInt()
               }
               else -> {
                   // Each element of the ":w" array adds one value to each list, with missing "s"
                   // or "f" read as 0, so both lists always have equal length. For example,
                   // [{"s":5},{"s":1,"f":9}] gives [5,1] and [0,9]. A missing array gives two
                   // empty lists.
                   val first2 = mutableListOf<Long>()
                   val second2 = mutableListOf<Long>()
                   val input2 = input as String
                   val fetch = AccessClient.shared.fetch(input2) as JSONObject
                   val opt = fetch.optJSONArray(":w") ?: JSONArray()
                   for (i in 0 until opt.length()) {
                       val obj = opt.getJSONObject(i)
                       first2.add(obj.optLong("s", 0L))
                       second2.add(obj.optLong("f", 0L))
                   }
                   PositionedItem(first2, second2)
               }
           }
       }
}
