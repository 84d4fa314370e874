/*
 * Routes statement-binding calls according to kind. With kind 0 the delegate is an SQLiteProgram,
 * and each call maps to its matching bind method. With any other kind the delegate is a
 * BinderDelegate and the call is forwarded as is. The delegate must match the kind, since each
 * branch casts it.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;

public class ProgramBinder
implements StatementBinder {
    public final byte kind;
    public final Closeable delegate;

    public ProgramBinder(Closeable closeable, byte b) {
        this.kind = b;
        this.delegate = closeable;
    }

    private final void placeholder() {
    }

    @Override
    public final void bindDouble2(int index, double value) {
        // Case 0 leaves the switch and reaches the SQLiteProgram call; the default branch forwards
        // and returns. Indexes pass through unchanged, so on the SQLiteProgram path they follow
        // its 1-based numbering.
        switch (this.kind) {
            default: {
                ((BinderDelegate)this.delegate).bindDouble2(index, value);
                return;
            }
            case 0: 
        }
        ((SQLiteProgram)this.delegate).bindDouble(index, value);
    }

    @Override
    public final void bindBlob2(byte[] value, int index) {
        // SQLiteProgram.bindBlob takes the index first, so the argument order is swapped only on
        // the kind 0 path.
        switch (this.kind) {
            default: {
                ((BinderDelegate)this.delegate).bindBlob2(value, index);
                return;
            }
            case 0: 
        }
        ((SQLiteProgram)this.delegate).bindBlob(index, value);
    }

    @Override
    public final void close() {
        // For any non-zero kind, close returns without touching the delegate, which stays open.
        switch (this.kind) {
            default: {
                return;
            }
            case 0: 
        }
        ((SQLiteProgram)this.delegate).close();
    }

    @Override
    public final void bindLong2(int index, long value) {
        switch (this.kind) {
            default: {
                ((BinderDelegate)this.delegate).bindLong2(index, value);
                return;
            }
            case 0: 
        }
        ((SQLiteProgram)this.delegate).bindLong(index, value);
    }

    @Override
    public final void bindString2(int index, String value) {
        switch (this.kind) {
            default: {
                ((BinderDelegate)this.delegate).bindString2(index, value);
                return;
            }
            case 0: 
        }
        ((SQLiteProgram)this.delegate).bindString(index, value);
    }

    @Override
    public final void bindNull2(int index) {
        switch (this.kind) {
            default: {
                ((BinderDelegate)this.delegate).bindNull2(index);
                return;
            }
            case 0: 
        }
        ((SQLiteProgram)this.delegate).bindNull(index);
    }
}
