package unnamed

/**
 * One row of the app size history table `_app_size_his`: when it was taken ([uptTime]), its period
 * [type], the package row id ([pid]), the app's version, and the code, data and cache sizes on
 * internal and external storage. An [id] of 0 marks a row not stored yet (the table assigns it).
 */
data class AppSizeHis(
    @JvmField val uptTime: Long,
    @JvmField val type: Int,
    @JvmField val pid: Long,
    @JvmField val verCode: Long,
    @JvmField val verName: String?,
    @JvmField val code: Long,
    @JvmField val data: Long,
    @JvmField val cache: Long,
    @JvmField val extCode: Long,
    @JvmField val extData: Long,
    @JvmField val extCache: Long,
    @JvmField val id: Long = 0L,
)
