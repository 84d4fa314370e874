/*
 * Holds a state seeded with the initial value and exposes it through value. collectItems walks the
 * item list and then always reports the current value once through callback.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class AsyncItemsState(
    private val items: List<*>,
    initial: Any?,
    private val forOptions: ItemOptions,
    extraParams: ExtraParams,
    private val callback: kotlin.Function1<ArrayResult, Any?>,
    extraSettings: ExtraSettings,
) : ValueSource2 {

    private val stateHolderRef: MutableStateValue = androidx.compose.runtime.mutableStateOf(initial)
    override val value: Any?
        get() = stateHolderRef.value
    private var pending = true

    suspend fun collectItems() {
        val holder = stateHolderRef
        try {
            val size = items.size
            // Each element must be an ItemLoader. Any other element throws ClassCastException,
            // which still passes through the finally block.
            for (index in 0 until size) {
                (items[index] as ItemLoader).javaClass
            }
        } finally {
            // Always report the current value, also when collecting failed
            val active = UiSupport.isActive(coroutineContext)
            pending = false
            // The result pairs the held value with whether the calling coroutine is still active.
            callback.invoke(ArrayResult(holder.value, active))
        }
    }
}
