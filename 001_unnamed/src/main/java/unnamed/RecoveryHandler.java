/*
 * Transform whose work depends on kind. Kind 0 takes a DataStore CorruptionException, ignores it
 * and returns a fixed static value from SessionConfigsSerializer. Any other kind takes a
 * SQLiteConnection and runs one UPDATE that sets schedule_requested_at to -1 on workspec rows
 * whose state is not 2, 3 or 5. It then returns the number of changed rows as an Integer. The
 * finally block closes the statement even if the step throws.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.WorkSpecDao_Impl;

import com.google.firebase.sessions.FirebaseSessionsComponent;
import com.google.firebase.sessions.settings.SessionConfigsSerializer;

public final class RecoveryHandler implements Transform {
	public final int kind;

	public RecoveryHandler(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object apply(Object obj) {
		switch (kind) {
			case 0: {
				CorruptionException exception = (CorruptionException) obj;
				FirebaseSessionsComponent.MainModule.Companion companion = FirebaseSessionsComponent.MainModule.Companion.鬤;
				SessionConfigsSerializer.鬤.getClass();
				return SessionConfigsSerializer.驐;
			}
			default: {
				SQLiteConnection connection = (SQLiteConnection) obj;
				WorkSpecDao_Impl.Companion companion = WorkSpecDao_Impl.鼛;
				SQLiteStatement stmt = connection.prepare("UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)");
				try {
					stmt.step();
					int tmp = SQLiteConnectionUtil.getTotalChangedRows(connection);
					return Integer.valueOf(tmp);
				} finally {
					stmt.close();
				}
			}
		}
	}
}
