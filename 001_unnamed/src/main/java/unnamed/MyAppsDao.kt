package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.lorsaza.gphone.acc.group.AppSizeSyncBase

/**
 * Room DAO implementation of the _pkg table (the installed packages); the row reads run through
 * InstalledPackageLoader, PackageCountReader and ContinuationDispatcher.
 */
internal class MyAppsDao(
  @JvmField
  public val __db: RoomDatabase,
) : AppSizeSyncBase() {
  @JvmField
  public val __insertAdapter: EntityInsertAdapter<AppPackageInfo>

  @JvmField
  public val __updateAdapter: EntityDeleteOrUpdateAdapter<AppPackageInfo>

  public override suspend fun insertAll(lst: List<Any?>): Any? = performSuspending(__db, false,
      true) { _connection ->
    val _result: LongArray =__insertAdapter.insertAndReturnIdsArray(_connection, lst as List<AppPackageInfo>)
    _result
  }

  public override suspend fun insert(lst: Any): Any? = performSuspending(__db, false, true)
      { _connection ->
    val _result: Long =__insertAdapter.insertAndReturnId(_connection, lst as AppPackageInfo)
    _result
  }

  public override suspend fun processItems(lst: List<Any?>): Any? = performInTransactionSuspending(__db)
      {
    super.processItems(lst)
  }

  public override suspend fun update(lst: Any): Any? = performSuspending(__db, false, true)
      { _connection ->
    var _result: Int=0
    _result+=__updateAdapter.handle(_connection, lst as AppPackageInfo)
    _result
  }

  public override suspend fun updateAll(lst: List<Any?>): Any? = performSuspending(__db, false,
      true) { _connection ->
    var _result: Int=0
    _result+=__updateAdapter.handleMultiple(_connection, lst as List<AppPackageInfo>)
    _result
  }

  public override suspend fun deletePackages(appIds: List<Long>): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM _pkg WHERE pid IN (")
    val _inputSize: Int = appIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in appIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex ++
        }
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun awaitLoad(): List<AppPackageInfo> = performSuspending(__db, true,
      false) { _connection -> InstalledPackageLoader().apply(_connection) as List<AppPackageInfo> }

  public override suspend fun runStep(label: String): AppPackageInfo? = performSuspending(__db, true,
      false) { _connection -> ContinuationDispatcher(0, label).apply(_connection) as AppPackageInfo? }

  public override suspend fun countPackages(): Int = performSuspending(__db, true, false)
      { _connection -> PackageCountReader().apply(_connection) as Int }

  public override suspend fun loadInstalledPackages(): List<AppPackageInfo> = performSuspending(__db, true,
      false) { _connection -> InstalledPackageLoader().apply(_connection) as List<AppPackageInfo> }

  init {
    this.__insertAdapter = object : EntityInsertAdapter<AppPackageInfo>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `_pkg` (`pkg_name`,`app_name`,`ver_code`,`ver_name`,`upt_time`,`ins_time`,`ai_flags`,`installed`,`pid`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))"

      protected override fun bind(statement: SQLiteStatement, entity: AppPackageInfo) {
        bindRow(statement, entity)
      }
    }
    this.__updateAdapter = object : EntityDeleteOrUpdateAdapter<AppPackageInfo>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `_pkg` SET `pkg_name` = ?,`app_name` = ?,`ver_code` = ?,`ver_name` = ?,`upt_time` = ?,`ins_time` = ?,`ai_flags` = ?,`installed` = ?,`pid` = ? WHERE `pid` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AppPackageInfo) {
        bindRow(statement, entity)
        statement.bindLong(10, entity.id)
      }
    }
  }

  private fun bindRow(statement: SQLiteStatement, entity: AppPackageInfo) {
    statement.bindText(1, entity.packageName)
    statement.bindText(2, entity.appName)
    statement.bindLong(3, entity.versionCode)
    statement.bindText(4, entity.versionName)
    statement.bindLong(5, entity.updateTime)
    statement.bindLong(6, entity.installTime)
    statement.bindLong(7, entity.aiFlags.toLong())
    val _tmp: Int = if (entity.installed) 1 else 0
    statement.bindLong(8, _tmp.toLong())
    statement.bindLong(9, entity.id)
  }
}
