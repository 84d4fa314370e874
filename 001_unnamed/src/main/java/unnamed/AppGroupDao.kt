package unnamed

/**
 * Room DAO of the _group table (app groups); AppGroupDaoImpl is its generated implementation.
 */
abstract class AppGroupDao : GenericBase<CacheGroup>() {
    abstract fun getAll(): List<CacheGroup>

    abstract suspend fun findIdByName(name: String): Long

    abstract fun getByIds(ids: List<Long>): List<CacheGroup>
}
