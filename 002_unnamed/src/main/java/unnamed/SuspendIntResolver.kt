package unnamed

/**
 * Returns the default when include is false; otherwise it awaits the store flow's value as an Int.
 */
class SuspendIntResolver(
    private val key: DataStoreHolder2,
    private val default: Int,
) {
    suspend fun resolve(include: Boolean): Int {
        if (!include) return default
        return key.flow().awaitValue().toInt()
    }
}
