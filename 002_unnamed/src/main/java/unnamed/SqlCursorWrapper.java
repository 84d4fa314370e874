/*
 * Adapts two statement types to one StatementBase interface, choosing per call by wrapperKind.
 * Kind 0 forwards reads, binds, stepping and closing to a QueryStatement. Kind 1 holds a
 * CompiledStatement that can be bound and executed but yields no rows: its column reads run
 * checkFlagInterruption and then fail with error 21 "no row", and its stepping and column names
 * fall back to StatementBase. Both constructors pass the connection and SQL to the superclass
 * first, and the kind is final.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class SqlCursorWrapper extends StatementBase {
    // Kind 0 wraps a QueryStatement, kind 1 a CompiledStatement.
    public final AutoCloseable delegate;
    public final byte wrapperKind;

    public SqlCursorWrapper(DatabaseConnection driver, String sql) {
        super(driver, sql);

        // The compiled form is produced here by the connection from the same SQL; the caller does
        // not supply it.
        wrapperKind = 1;
        delegate = driver.compileStatement(sql);
    }

    public SqlCursorWrapper(DatabaseConnection driver, String sql, QueryStatement sqLiteProgram) {
        super(driver, sql);

        // The caller creates the QueryStatement, and this wrapper closes it in close().
        wrapperKind = 0;
        delegate = sqLiteProgram;
    }

    @Override
    public final void close() throws IOException {
        switch (wrapperKind) {
            case 0:
            ((QueryStatement)delegate).close();
            return;

            default:
            ((CompiledStatement)delegate).close();
            // Only the compiled kind sets processFlag after closing; the query kind leaves it
            // untouched.
            processFlag = true;
            return;
        }
    }

    @Override
    public final int getColumnCount() {
        switch (wrapperKind) {
            case 0: {
                // Only kind 0 has result columns; the switch has no default, so kind 1 falls
                // through to the code below.
                return ((QueryStatement)delegate).getColumnCount();
            }
        }

        checkFlagInterruption();
        // A compiled statement has no result columns, so after the check the count is 0.
        return 0;
    }

    @Override
    public final void reset() {
        switch (wrapperKind) {
            case 0:
            ((QueryStatement)delegate).reset();
            return;

            default:
            // Kind 1 resets through StatementBase rather than through the CompiledStatement.
            super.reset();
            return;
        }
    }

    @Override
    public final String getColumnName(int columnIndex) {
        switch (wrapperKind) {
            case 0: {
                return ((QueryStatement)delegate).getColumnName(columnIndex);
            }
        }

        checkFlagInterruption();
        DialogHelpers.throwError(21, "no row");
        // If throwError returns instead of throwing, throw null raises a NullPointerException, so
        // this method never returns a name for kind 1.
        throw null;
    }

    @Override
    public final void bindString(int index, String value) {
        final byte wrapperKind = this.wrapperKind;
        final AutoCloseable delegate = this.delegate;
        switch (wrapperKind) {
            case (byte)0: {
                ((QueryStatement)delegate).bindString(index, value);
                return;
            }

            default: {
                // For kind 1 the check runs before the value reaches the CompiledStatement; kind 0
                // binds directly without it.
                checkFlagInterruption();
                ((CompiledStatement)delegate).bindString(index, value);
                return;
            }
        }
    }

    @Override
    public final String getString(int columnIndex) {
        switch (wrapperKind) {
            case 0: {
                return ((QueryStatement)delegate).getString(columnIndex);
            }
        }

        checkFlagInterruption();
        DialogHelpers.throwError(21, "no row");
        throw null;
    }

    @Override
    public final boolean moveToNext() {
        if (wrapperKind == 0) {
            // Kind 0 steps the query; kind 1 uses StatementBase's stepping.
            return ((QueryStatement)delegate).moveToNext();
        }

        return super.moveToNext();
    }

    @Override
    public final byte[] getBlob(int columnIndex) {
        if (wrapperKind == 0) {
            return ((QueryStatement)delegate).getBlob(columnIndex);
        }

        checkFlagInterruption();

        DialogHelpers.throwError(21, "no row");
        throw null;
    }

    @Override
    public final long getLong(int columnIndex) {
        switch (wrapperKind) {
            case 0: {
                return ((QueryStatement)delegate).getLong(columnIndex);
            }
        }

        checkFlagInterruption();
        DialogHelpers.throwError(21, "no row");
        throw null;
    }

    @Override
    public final void bindNull(int index) {
        final byte wrapperKind = this.wrapperKind;
        final AutoCloseable delegate = this.delegate;
        switch (wrapperKind) {
            case (byte)0: {
                ((QueryStatement)delegate).bindNull(index);
                return;
            }

            default: {
                checkFlagInterruption();
                ((CompiledStatement)delegate).bindNull(index);
                return;
            }
        }
    }

    @Override
    public final boolean isNull(int columnIndex) {
        switch (wrapperKind) {
            case 0: {
                return ((QueryStatement)delegate).isNull(columnIndex);
            }
        }

        checkFlagInterruption();
        DialogHelpers.throwError(21, "no row");
        throw null;
    }

    @Override
    public final void bindLong(int index, long value) {
        final byte wrapperKind = this.wrapperKind;
        final AutoCloseable delegate = this.delegate;
        switch (wrapperKind) {
            case (byte)0: {
                ((QueryStatement)delegate).bindLong(index, value);
                return;
            }

            default: {
                checkFlagInterruption();
                ((CompiledStatement)delegate).bindLong(index, value);
                return;
            }
        }
    }

    @Override
    public final List getColumnNames() {
        if (wrapperKind == 0) {
            return ((QueryStatement)delegate).getColumnNames();
        }

        return super.getColumnNames();
    }

    @Override
    public final boolean applyJournalMode() {
        switch (wrapperKind) {
            case 0: {
                final QueryStatement sqLiteProgram = (QueryStatement)delegate;
                // The journal-mode statement is stepped first so that column 0 holds the resulting
                // mode. The connection's write-ahead logging is then set to match, e.g. "WAL" or
                // "wal" enables it and "delete" disables it. The step's own return value is passed
                // back unchanged.
                final boolean applyJournalMode = sqLiteProgram.applyJournalMode();

                final String string = sqLiteProgram.getString(0);
                final DatabaseConnection driver = database;
                if (string.equalsIgnoreCase("wal")) {
                    driver.sqliteDatabase.enableWriteAheadLogging();
                } else {
                    driver.sqliteDatabase.disableWriteAheadLogging();
                }
                return applyJournalMode;
            }
        }

        checkFlagInterruption();
        ((CompiledStatement)delegate).statement.execute();
        return false;
    }

    @Override
    public final void bindBlob(byte[] bytes, int index) {
        final byte wrapperKind = this.wrapperKind;
        final AutoCloseable delegate = this.delegate;
        switch (wrapperKind) {
            case (byte)0: {
                ((QueryStatement)delegate).bindBlob(bytes, index);
                return;
            }

            default: {
                checkFlagInterruption();
                ((CompiledStatement)delegate).bindBlob(bytes, index);
                return;
            }
        }
    }

    @Override
    public final void bindDouble(int index, double value) {
        final byte wrapperKind = this.wrapperKind;
        final AutoCloseable delegate = this.delegate;
        switch (wrapperKind) {
            case (byte)0: {
                ((QueryStatement)delegate).bindDouble(index, value);
                return;
            }

            default: {
                checkFlagInterruption();
                ((CompiledStatement)delegate).bindDouble(index, value);
                return;
            }
        }
    }
}
