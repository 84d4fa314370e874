package unnamed;

import androidx.sqlite.SQLiteStatement;

/**
 * Any argument that is not a SQLiteStatement throws ClassCastException.
 */
public final class StatementRunner implements Transform {
    @Override
    public final Object invoke(Object obj) {
        return ((SQLiteStatement) obj).step();
    }
}
