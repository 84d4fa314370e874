/*
 * Runs one of three jobs on the value given to apply, chosen by switchIndex. 0 reads a long
 * preference by key from a SQLite connection. 1 lists the work names for a work spec id. Any other
 * index shows or hides a progress bar in a SizeHistoryFragment. arg supplies the key, the id or
 * the fragment, and obj the connection or the Boolean.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.PreferenceDao_Impl;
import androidx.work.impl.model.WorkNameDao_Impl;

import com.lorsaza.gphone.acc.SizeHistory.SizeHistoryFragment;

import java.util.ArrayList;
import kotlin.Unit;

public final class SqlQueryFunction implements Transform {
    public final int switchIndex;
    public final Object arg;

    public SqlQueryFunction(int switchIndex, Object arg) {
        this.switchIndex = switchIndex;
        this.arg = arg;
    }

    @Override
    public final Object apply(Object obj) {
        try {
            int i = this.switchIndex;
            int visible = View.VISIBLE;
            Object obj2 = this.arg;
            switch (i) {
                case 0:
                    {
                        String key = (String) obj2;
                        SQLiteConnection db = (SQLiteConnection) obj;
                        PreferenceDao_Impl.Companion companion = PreferenceDao_Impl.Companion;
                        // Returns null both when no row matches and when long_value is NULL. The
                        // statement is closed in finally even if binding or stepping throws.
                        SQLiteStatement statement = db.prepare("SELECT long_value FROM Preference where `key`=?");
                        try {
                            statement.bindText(1, key);
                            return statement.step() && !statement.isNull(0) ? Long.valueOf(statement.getLong(0)) : null;
                        } finally {
                            statement.close();
                        }
                    }
                case 1:
                    {
                        String workSpecId = (String) obj2;
                        SQLiteConnection db2 = (SQLiteConnection) obj;
                        WorkNameDao_Impl.Companion companion2 = WorkNameDao_Impl.Companion;
                        SQLiteStatement statement = db2.prepare("SELECT name FROM workname WHERE work_spec_id=?");
                        ArrayList names;
                        try {
                            statement.bindText(1, workSpecId);
                            names = new ArrayList<>();
                            // Each matching row adds its name, so no match gives an empty list,
                            // never null.
                            while (statement.step()) {
                                names.add(statement.getText(0));
                            }
                        } finally {
                            statement.close();
                        }
                        return names;
                    }
                default:
                    {
                        // arg must be a SizeHistoryFragment and obj a Boolean here. False hides
                        // the bar and true shows it.
                        SizeHistoryFragment fragment = (SizeHistoryFragment) obj2;
                        // Unboxing show throws NullPointerException if obj is null.
                        Boolean show = (Boolean) obj;
                        ((ProgressBar) fragment.vProgressView.getView(fragment, SizeHistoryFragment.vp[2]))
                                .setVisibility(!show.booleanValue() ? View.GONE : visible);
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // rethrow throws the original Throwable unchanged. The generic cast is erased, so
            // checked exceptions pass through apply without being wrapped.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
