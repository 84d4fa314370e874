/*
 * Wraps an SQLiteStatement, handing it to ProgramBinder with kind 0 and keeping a direct reference
 * to it.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class StatementWrapper extends ProgramBinder implements Bindable {
   public final SQLiteStatement statement;

   public StatementWrapper(SQLiteStatement statement) {
      super(statement, (byte) 0);
      this.statement = statement;
   }
}
