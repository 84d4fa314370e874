/*
 * Loads process entries on the default dispatcher, capped by the limit option, and returns a
 * frozen list of their names in the same order.
 */
package unnamed

import java.util.ArrayList

class ProcessListLoader(
    private val dataSource: ProcessSource
) {
    suspend fun execute(scope: LoaderScope): Any? {
        val shared = ProcessSource.SHARED
        val source = this.dataSource
        val provider = source.processProvider()
        val limit = (source.options().limit.value() as Number).toLong()
        val result = CoroutineBuilders.switchContext(AppDispatchers.default, LoadProcessesBlock(provider, limit, null))
        val iterable = result as Iterable<*>
        // The capacity is the iterable's size where sizeOrDefault finds one, and 10 otherwise.
        val list = ArrayList<Any?>(CollectionSizes.sizeOrDefault(iterable, 10))
        @Suppress("UNCHECKED_CAST")
        for (entry in iterable as Iterable<ProcessEntry>) {
            list.add(entry.name)
        }
        return ItemLists.freeze(list)
    }
}
