package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Runs the joined size-history query (types, then the inclusive time bounds) and maps each row to
 * AppSizeHis, grouped under its package (the joined _pkg columns, which follow the size columns)
 * in row order.
 */
public final class SizeHisFlowQuery implements Function1 {

  public SizeHisFlowQuery(String sql, List list, int bindStart, long minTime, long maxTime) {
    this.sql = sql;
    this.bindArgs = list;
    this.bindStart = bindStart;
    this.minTime = minTime;
    this.maxTime = maxTime;
  }

  @Override
  public final Object invoke(Object obj) {
    SQLiteConnection connection = (SQLiteConnection) obj;
    List list = this.bindArgs;
    int bindStart = this.bindStart;
    long minTime = this.minTime;
    long maxTime = this.maxTime;
    SQLiteStatement statement = connection.prepare(this.sql);
    try {
      Iterator it = list.iterator();
      // Bind indexes are 1-based, so the list values occupy 1 through n as ints.
      int argIndex = 1;
      while (it.hasNext()) {
        // Every element must be a non-null Number, or unboxing throws.
        statement.bindLong(argIndex, ((Number) it.next()).intValue());
        argIndex++;
      }
      // The time bounds bind just after bindStart. With 3 list values and bindStart 3, they land
      // at 4 and 5.
      statement.bindLong(bindStart + 1, minTime);
      statement.bindLong(bindStart + 2, maxTime);

      // Column indexes are resolved by name once, before any row is stepped.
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
      int pkgName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pkg_name");
      int appName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "app_name");
      int pkgVerCode = pkgColumn(statement, "ver_code", pkgName);
      int pkgVerName = pkgColumn(statement, "ver_name", pkgName);
      int pkgUptTime = pkgColumn(statement, "upt_time", pkgName);
      int insTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ins_time");
      int aiFlags = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ai_flags");
      int installed = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "installed");
      int pkgPid = pkgColumn(statement, "pid", pkgName);
      // No rows gives an empty map, not null.
      LinkedHashMap<AppPackageInfo, List<AppSizeHis>> result = new LinkedHashMap<>();
      while (statement.step()) {
        AppPackageInfo pkg = new AppPackageInfo(statement.getText(pkgName), statement.getText(appName),
            statement.getLong(pkgVerCode), statement.getText(pkgVerName), statement.getLong(pkgUptTime),
            statement.getLong(insTime), (int) statement.getLong(aiFlags), statement.getLong(installed) != 0,
            statement.getLong(pkgPid));
        List<AppSizeHis> arrayList = result.get(pkg);
        if (arrayList == null) {
          arrayList = new ArrayList<>();
          result.put(pkg, arrayList);
        }
        long upt_time = statement.getLong(columnIndex);
        // type is narrowed to int, so stored values outside the int range wrap.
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
      return result;
    } finally {
      statement.close();
    }
  }

  /** The column named name at or after from: the _pkg copy of a name both joined tables have. */
  private static int pkgColumn(SQLiteStatement statement, String name, int from) {
    for (int i = from; i < statement.getColumnCount(); i++) {
      if (name.equals(statement.getColumnName(i))) {
        return i;
      }
    }
    return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
  }

  public final List bindArgs;
  public final int bindStart;
  public final long maxTime;
  public final long minTime;
  public final String sql;
}
