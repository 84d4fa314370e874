/*
 * Counts the rows of table _pkg whose pid is not null over the given SQLite connection and returns
 * the count as an Integer.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class PackageCountReader implements Transform {
  @Override
  public final Object apply(Object connection) {
    SQLiteStatement statement;
    statement = ((SQLiteConnection) connection).prepare("SELECT COUNT(pid) FROM _pkg");
    try {
      int count;
      // With no result row, the count is 0.
      if (statement.step())
        count = (int) statement.getLong(0);
      else
        count = 0;
      return count;
    }
    finally {
      // The statement is closed even if stepping or reading throws.
      statement.close();
    }
  }
}
