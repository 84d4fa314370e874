/*
 * Runs one SQL query over app size history for a time window and turns its rows into objects. The
 * receiver compiles the stored SQL, and invoke binds the integer arguments first, then the window
 * bounds at positions counted from baseIndex. The statement is closed in every case before a
 * result is returned. Mode 0 returns a flat list of AppSizeHistory rows. Any other mode returns
 * packages, each mapped to its own history list, read from rows that carry package columns and
 * history columns together.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SqlQueryFunction
  implements ObjectFunction
{
  /**
   * 0 gives a List of AppSizeHistory; every other value gives a Map from PackageInfo2 to a List of
   * AppSizeHistory.
   */
  public final byte mode;
  /**
   * The time bounds are bound at baseIndex+1 onward, so they follow the arguments directly only
   * when this equals the size of args.
   */
  public final int baseIndex;
  /**
   * Bound to parameters 1, 2, 3 and so on; each entry must be a Number and is bound through
   * intValue, so a long is narrowed to int.
   */
  public final List args;
  public final String sql;
  public final long startTime;
  public final long endTime;
  
  @Override
  public final Object invoke(Object receiver)
  {
    byte b = mode;
    long start = startTime;
    long end = endTime;
    int i = baseIndex;
    List argList = args;
    String query = sql;
    switch (b)
    {
    case 0:
    {
      // Compiled before the try, so a failure here leaves nothing to close; every later failure
      // still closes the statement through finally.
      SqlStatement statement = ((ActionReceiver2)receiver).compileStatement(query);
      ArrayList result;
      try
      {
        Iterator iterator = argList.iterator();
        int index = 1;
        while (iterator.hasNext()) {
          statement.bind(index, ((Number)iterator.next()).intValue());
          index++;
        }
        // With baseIndex 2 and args [5, 7], parameters get 1=5, 2=7, 3=endTime, 4=Long.MIN_VALUE,
        // 5=startTime.
        statement.bind(i + 1, end);
        statement.bind(i + 2, Long.MIN_VALUE);
        // After this step i is baseIndex+3, so startTime takes the third position after the
        // arguments.
        i += 3;
        statement.bind(i, start);
        // Columns are found by name once, before the row loop, so the column order of the query
        // does not matter.
        int uptTimeIndex = ArrayChecks.getColumnIndex(statement, "upt_time");
        int typeIndex = ArrayChecks.getColumnIndex(statement, "type");
        int pidIndex = ArrayChecks.getColumnIndex(statement, "pid");
        int verCodeIndex = ArrayChecks.getColumnIndex(statement, "ver_code");
        int verNameIndex = ArrayChecks.getColumnIndex(statement, "ver_name");
        int codeIndex = ArrayChecks.getColumnIndex(statement, "code");
        int dataIndex = ArrayChecks.getColumnIndex(statement, "data");
        int cacheIndex = ArrayChecks.getColumnIndex(statement, "cache");
        int extCodeIndex = ArrayChecks.getColumnIndex(statement, "ext_code");
        int extDataIndex = ArrayChecks.getColumnIndex(statement, "ext_data");
        int extCacheIndex = ArrayChecks.getColumnIndex(statement, "ext_cache");
        int idIndex = ArrayChecks.getColumnIndex(statement, "_id");
        result = new ArrayList();
        // One AppSizeHistory per row, in the order the statement returns them; no rows gives an
        // empty list, not null.
        while (statement.moveNext())
        {
          long uptTime = statement.getLong(uptTimeIndex);
          int type = (int)statement.getLong(typeIndex);
          long pid = statement.getLong(pidIndex);
          long verCode = statement.getLong(verCodeIndex);
          String verName = statement.getString(verNameIndex);
          long code = statement.getLong(codeIndex);
          long data = statement.getLong(dataIndex);
          long cache = statement.getLong(cacheIndex);
          long extCode = statement.getLong(extCodeIndex);
          long extData = statement.getLong(extDataIndex);
          long extCache = statement.getLong(extCacheIndex);
          long id = statement.getLong(idIndex);
          result.add(new AppSizeHistory(uptTime, type, pid, verCode, verName, code, data, cache, extCode, extData, extCache, id));
        }
      }
      finally
      {
        statement.close();
      }
      return result;
    }
    default:
    {
      SqlStatement statement = ((ActionReceiver2)receiver).compileStatement(query);
      Map map;
      try
      {
        Iterator iterator = argList.iterator();
        int index = 1;
        while (iterator.hasNext()) {
          statement.bind(index, ((Number)iterator.next()).intValue());
          index++;
        }
        // Unlike mode 0, only two bounds follow the arguments: endTime at baseIndex+1 and
        // startTime at baseIndex+2.
        statement.bind(i + 1, end);
        statement.bind(i + 2, start);
        // Row 0 of the result holds the package column positions and row 1 the history column
        // positions, each in the order of the names listed here, which the reads below rely on.
        int[][] indices = AdUtils.matchColumnIndices(statement.getColumnNames(), new String[][] { { "upt_time", "pid", "ver_code", "ver_name", "pkg_name", "app_name", "ins_time", "ai_flags", "installed" }, { "upt_time", "type", "pid", "ver_code", "ver_name", "code", "data", "cache", "ext_code", "ext_data", "ext_cache", "_id" } });
        // LinkedHashMap keeps packages in the order they first appear in the rows.
        map = new LinkedHashMap();
        while (statement.moveNext())
        {
          long uptTime = statement.getLong(indices[0][0]);
          long pid = statement.getLong(indices[0][1]);
          long verCode = statement.getLong(indices[0][2]);
          String verName = statement.getString(indices[0][3]);
          String pkgName = statement.getString(indices[0][4]);
          String appName = statement.getString(indices[0][5]);
          long insTime = statement.getLong(indices[0][6]);
          int aiFlags = (int)statement.getLong(indices[0][7]);
          boolean installed = (int)statement.getLong(indices[0][8]) != 0;
          PackageInfo2 info = new PackageInfo2(pkgName, appName, verCode, verName, uptTime, insTime, aiFlags, installed, pid);
          List history;
          // Rows are grouped by PackageInfo2's equals and hashCode; the first row for a package
          // creates its list, later rows reuse it.
          if (map.containsKey(info))
          {
            history = (List)MapUtils.getOrThrow(info, map);
          }
          else
          {
            history = new ArrayList();
            map.put(info, history);
          }
          // A package without history rows has only null columns on the history side
          if ((statement.isNull(indices[1][0])) && (statement.isNull(indices[1][1])) && (statement.isNull(indices[1][2]))
              && (statement.isNull(indices[1][3])) && (statement.isNull(indices[1][4])) && (statement.isNull(indices[1][5]))
              && (statement.isNull(indices[1][6])) && (statement.isNull(indices[1][7])) && (statement.isNull(indices[1][8]))
              && (statement.isNull(indices[1][9])) && (statement.isNull(indices[1][10])) && (statement.isNull(indices[1][11]))) {
            // The package was already put in the map above, so it still appears, with an empty
            // history list.
            continue;
          }
          long historyUptTime = statement.getLong(indices[1][0]);
          int type = (int)statement.getLong(indices[1][1]);
          long historyPid = statement.getLong(indices[1][2]);
          long historyVerCode = statement.getLong(indices[1][3]);
          String historyVerName = statement.getString(indices[1][4]);
          long code = statement.getLong(indices[1][5]);
          long data = statement.getLong(indices[1][6]);
          long cache = statement.getLong(indices[1][7]);
          long extCode = statement.getLong(indices[1][8]);
          long extData = statement.getLong(indices[1][9]);
          long extCache = statement.getLong(indices[1][10]);
          long id = statement.getLong(indices[1][11]);
          history.add(new AppSizeHistory(historyUptTime, type, historyPid, historyVerCode, historyVerName, code, data, cache, extCode, extData, extCache, id));
        }
      }
      finally
      {
        statement.close();
      }
      return map;
    }
    }
  }
  
  public SqlQueryFunction(String sql, List args, int baseIndex, long endTime, long startTime, byte mode)
  {
    this.mode = mode;
    this.sql = sql;
    this.args = args;
    this.baseIndex = baseIndex;
    this.endTime = endTime;
    this.startTime = startTime;
  }
}
