/*
 * Maps CacheGroup objects to rows of the _group table and back for a Room database. Each write
 * runs one of the adapters built in init on the connection that performSuspending opens as a
 * writable transaction. Each read prepares its own SQL and copies the group_name, user_created and
 * gid columns of each row into a new CacheGroup. The Any parameters are cast to CacheGroup, so
 * passing any other type throws ClassCastException.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

internal class AppGroupDaoImpl(
  @JvmField
  public val __db: RoomDatabase,
) : AppGroupDao() {
  /**
   * Binds the name, user_created as 1 or 0, and the id; because of INSERT OR IGNORE, a row that
   * breaks a constraint is skipped instead of failing the call.
   */
  @JvmField
  public val __insertAdapter: EntityInsertAdapter<CacheGroup>

  /**
   * Deletes by gid alone, so only the entity's id is bound.
   */
  private val __deleteAdapter: EntityDeleteOrUpdateAdapter<CacheGroup>

  /**
   * Finds the row by gid and rewrites all three columns, binding the entity's id both as the new
   * gid and in the WHERE clause, so the key stays the same.
   */
  @JvmField
  public val __updateAdapter: EntityDeleteOrUpdateAdapter<CacheGroup>

  public override suspend fun insertAll(lst: List<Any?>): Any? = performSuspending(__db, false,
      true) { _connection ->
    val _result: LongArray =__insertAdapter.insertAndReturnIdsArray(_connection, lst as List<CacheGroup>)
    _result
  }

  public override suspend fun insert(lst: Any): Any? = performSuspending(__db, false, true)
      { _connection ->
    val _result: Long =__insertAdapter.insertAndReturnId(_connection, lst as CacheGroup)
    _result
  }

  /**
   * Runs the inherited processItems inside a single transaction, so its steps commit or roll back
   * together.
   */
  public override suspend fun processItems(lst: List<Any?>): Any? = performInTransactionSuspending(__db)
      {
    super.processItems(lst)
  }

  public override suspend fun update(lst: Any): Any? = performSuspending(__db, false, true)
      { _connection ->
    var _result: Int=0
    // handle returns the number of rows changed, so 0 means no row had this gid.
    _result+=__updateAdapter.handle(_connection, lst as CacheGroup)
    _result
  }

  public override suspend fun updateAll(lst: List<Any?>): Any? = performSuspending(__db, false,
      true) { _connection ->
    var _result: Int=0
    // handleMultiple adds up the counts for each entity; for example, three entities of which one
    // has no row give 2.
    _result+=__updateAdapter.handleMultiple(_connection, lst as List<CacheGroup>)
    _result
  }

  public override fun getAll(): List<CacheGroup> {
    val _sql: String = "SELECT * FROM _group"
    // Read-only access with no transaction; the call blocks the calling thread until all rows are
    // read.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices are looked up by name once, before the loop, and throw if a column is missing.
        val _columnIndexOfGName: Int = getColumnIndexOrThrow(_stmt, "group_name")
        val _columnIndexOfUserCreated: Int = getColumnIndexOrThrow(_stmt, "user_created")
        val _columnIndexOfGid: Int = getColumnIndexOrThrow(_stmt, "gid")
        val _result: MutableList<CacheGroup> = mutableListOf<CacheGroup>()
        while (_stmt.step()) {
          val _item: CacheGroup
          val _tmpGName: String
          _tmpGName=_stmt.getText(_columnIndexOfGName)
          val _tmpUserCreated: Boolean
          val _tmp: Int
          _tmp=_stmt.getLong(_columnIndexOfUserCreated).toInt()
          // Any nonzero value reads as true, matching the 1 or 0 that the adapters write.
          _tmpUserCreated=_tmp!=0
          val _tmpGid: Long
          _tmpGid=_stmt.getLong(_columnIndexOfGid)
          _item=CacheGroup(_tmpGid,_tmpGName,_tmpUserCreated)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally frees the statement even when a lookup or read throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun findIdByName(name: String): Long {
    val _sql: String = "select gid from _group where group_name =?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, name)
        val _result: Long
        // Only the first row stepped is used if several rows share the name.
        if (_stmt.step()) {
          _result=_stmt.getLong(0)
        } else  {
          // A name with no row yields 0L.
          _result=0L
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getByIds(ids: List<Long>): List<CacheGroup> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM _group WHERE gid IN (")
    val _inputSize: Int = ids.size
    // Adds one placeholder per id, so three ids give IN (?,?,?); the loop below binds them in list
    // order, starting at index 1.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex ++
        }
        val _columnIndexOfGName: Int = getColumnIndexOrThrow(_stmt, "group_name")
        val _columnIndexOfUserCreated: Int = getColumnIndexOrThrow(_stmt, "user_created")
        val _columnIndexOfGid: Int = getColumnIndexOrThrow(_stmt, "gid")
        val _result: MutableList<CacheGroup> = mutableListOf<CacheGroup>()
        while (_stmt.step()) {
          val _item_1: CacheGroup
          val _tmpGName: String
          _tmpGName=_stmt.getText(_columnIndexOfGName)
          val _tmpUserCreated: Boolean
          val _tmp: Int
          _tmp=_stmt.getLong(_columnIndexOfUserCreated).toInt()
          _tmpUserCreated=_tmp!=0
          val _tmpGid: Long
          _tmpGid=_stmt.getLong(_columnIndexOfGid)
          _item_1=CacheGroup(_tmpGid,_tmpGName,_tmpUserCreated)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  init {
    this.__insertAdapter = object : EntityInsertAdapter<CacheGroup>() {
      // nullif turns an id of 0 into NULL, so a CacheGroup with id 0 is inserted without an
      // explicit gid.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `_group` (`group_name`,`user_created`,`gid`) VALUES (?,?,nullif(?, 0))"

      protected override fun bind(statement: SQLiteStatement, entity: CacheGroup) {
        statement.bindText(1, entity.name)
        val _tmp: Int = if (entity.userCreated) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindLong(3, entity.id)
      }
    }
    this.__deleteAdapter = object : EntityDeleteOrUpdateAdapter<CacheGroup>() {
      protected override fun createQuery(): String = "DELETE FROM `_group` WHERE `gid` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CacheGroup) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapter = object : EntityDeleteOrUpdateAdapter<CacheGroup>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `_group` SET `group_name` = ?,`user_created` = ?,`gid` = ? WHERE `gid` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CacheGroup) {
        statement.bindText(1, entity.name)
        val _tmp: Int = if (entity.userCreated) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindLong(3, entity.id)
        statement.bindLong(4, entity.id)
      }
    }
  }
}
