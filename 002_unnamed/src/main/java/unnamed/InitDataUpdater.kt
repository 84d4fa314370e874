/*
 * Applies a transform to the current value under a lock while initialization is still running, and
 * stores it only when the result differs.
 */
package unnamed

/**
 * 初始化期间由初始化器调用，用于更新数据
 */
class InitDataUpdater(
    val lock: AsyncLock,
    val initialized: BooleanValue2,
    val current: ValueRef,
    val writer: DataWriter,
) {
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
        lock.lock()
        try {
            if (initialized.value)
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            val newState = transform(current.value)
            if (newState != current.value) {  // 如果 oldState 和 newState 没变化，则不刷新
                // Storing first means a failing write leaves current unchanged.
                writer.store(newState, false)
                current.value = newState
            }
            return current.value
        } finally {
            lock.unlock(null)
        }
    }
}
