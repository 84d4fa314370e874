/*
 * Steps a SQLiteStatement once and returns the boxed result of step().
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class StatementRunner implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ((SQLiteStatement) obj).step();
    }
}
