/*
 * Runs a query on a SQLite connection and maps each row into an AppSizeHis record. The query binds
 * a list of integer arguments and then three time bounds. The statement is prepared, bound,
 * stepped row by row and always closed, and the collected list is returned.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EventQuery implements Function1 {

  /**
   * bindStart is the slot count taken by the list, so the time bounds follow it.
   */
  public EventQuery(String sql, List list, int bindStart, long minTime, long maxTime, long cutoffTime) {
    this.sql = sql;
    this.bindArgs = list;
    this.bindStart = bindStart;
    this.minTime = minTime;
    this.maxTime = maxTime;
    this.cutoffTime = cutoffTime;
  }

  @Override
  public final Object invoke(Object obj) {
    SQLiteConnection connection = (SQLiteConnection) obj;
    List list = this.bindArgs;
    int bindStart = this.bindStart;
    long minTime = this.minTime;
    long maxTime = this.maxTime;
    long cutoffTime = this.cutoffTime;
    SQLiteStatement statement = connection.prepare(this.sql);
    try {
      // Binds list values to slots 1, 2, 3 and so on, in iteration order.
      Iterator it = list.iterator();
      int argIndex = 1;
      while (it.hasNext()) {
        statement.bindLong(argIndex, ((Number) it.next()).intValue());
        argIndex++;
      }
      // The bounds go at bindStart + 1 to + 3; with three list values and bindStart 3 they land in
      // slots 4, 5 and 6.
      statement.bindLong(bindStart + 1, minTime);
      statement.bindLong(bindStart + 2, maxTime);
      statement.bindLong(bindStart + 3, cutoffTime);

      // Column indices are looked up by name once, before stepping; a missing column throws.
      int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "upt_time");
      int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
      int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pid");
      int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ver_code");
      int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ver_name");
      int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "code");
      int columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "data");
      int columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cache");
      int columnIndex9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ext_code");
      int columnIndex10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ext_data");
      int columnIndex11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ext_cache");
      int columnIndex12 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
      ArrayList arrayList = new ArrayList();
      // When there are no rows, step is false at once and an empty list comes back.
      while (statement.step()) {
        long upt_time = statement.getLong(columnIndex);
        // The type column is narrowed from long to int.
        int type = (int) statement.getLong(columnIndex2);
        long pid = statement.getLong(columnIndex3);
        long ver_code = statement.getLong(columnIndex4);
        String ver_name = statement.getText(columnIndex5);
        long code = statement.getLong(columnIndex6);
        long data = statement.getLong(columnIndex7);
        long cache = statement.getLong(columnIndex8);
        long ext_code = statement.getLong(columnIndex9);
        long ext_data = statement.getLong(columnIndex10);
        long ext_cache = statement.getLong(columnIndex11);
        long id = statement.getLong(columnIndex12);
        arrayList.add(new AppSizeHis(upt_time, type, pid, ver_code, ver_name, code, data, cache, ext_code, ext_data, ext_cache, id));
      }
      return arrayList;
    } finally {
      // Closing in finally releases the statement even if binding or reading throws.
      statement.close();
    }
  }

  public final List bindArgs;
  public final int bindStart;
  public final long cutoffTime;
  public final long maxTime;
  public final long minTime;
  public final String sql;
}
