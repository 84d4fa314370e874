/*
 * Adapts ByteSink writes onto one of two statement kinds, chosen by type. Type 0 means the
 * delegate is an SQLiteProgram and every write becomes a bind call. Any other type casts the
 * delegate to another ByteSink and forwards the call. The cast runs on every call, so a delegate of
 * the wrong class for its type fails with ClassCastException on first use.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;

public class StatementBinderWrapper implements ByteSink {
    public final byte type;
    public final Closeable delegate;

    public StatementBinderWrapper(final Closeable delegate, final byte type) {
        this.type = type;
        this.delegate = delegate;
    }

    private final void reset() {
    }

    @Override
    public final void close() {
        int i = 1407954701 + (0x99dd0000 ^ 0x100a);
        // Only type 0 closes its delegate; for every other type close does nothing.
        switch (this.type) {
            default: {
                return;
            }
            case 0: {
                ((SQLiteProgram) this.delegate).close();
                return;
            }
        }
    }

    @Override
    public final void writeDouble(final int n, final double n2) {
        switch (this.type) {
            default: {
                ((ByteSink) this.delegate).writeDouble(n, n2);
                return;
            }
            case 0: {
                ((SQLiteProgram) this.delegate).bindDouble(n, n2);
                return;
            }
        }
    }

    @Override
    public final void writeInt(final int i) {
        switch (this.type) {
            default: {
                ((ByteSink) this.delegate).writeInt(i);
                return;
            }
            case 0: {
                ((SQLiteProgram) this.delegate).bindNull(i);
                return;
            }
        }
    }

    @Override
    public final void writeLong(final int n, final long n2) {
        switch (this.type) {
            default: {
                ((ByteSink) this.delegate).writeLong(n, n2);
                return;
            }
            case 0: {
                ((SQLiteProgram) this.delegate).bindLong(n, n2);
                return;
            }
        }
    }

    @Override
    public final void writeString(final int n, final String s) {
        switch (this.type) {
            default: {
                ((ByteSink) this.delegate).writeString(n, s);
                return;
            }
            case 0: {
                ((SQLiteProgram) this.delegate).bindString(n, s);
                return;
            }
        }
    }

    @Override
    public final void writeBytes(final byte[] array, final int n) {
        switch (this.type) {
            default: {
                ((ByteSink) this.delegate).writeBytes(array, n);
                return;
            }
            case 0: {
                ((SQLiteProgram) this.delegate).bindBlob(n, array);
                return;
            }
        }
    }
}
