/*
 * Sends one event, wrapped in a ConditionWaiter, to each of the first size items.
 */
package unnamed

 class ArrayDispatcher {
    val items = ItemList(arrayOfNulls<Item>(16))
    suspend fun dispatchAll(event: PrefKey) {
        val array = items.array
        val size = items.size
        for (index in 0 until size) {
            (array[index] as Item).dispatch(ConditionWaiter(event, 19))
        }
    }
}
