/*
 * Transform with two behaviors chosen by kind: 0 fills an AppCacheFrg's cards from a non-null
 * AppInfo, and any other kind reads a work item's state by id from an SQLite connection.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTypeConverters;
import kotlin.Unit;

public final class WorkStateQueryFunction implements Transform {
	public final int kind;
	public final Object arg;

	public WorkStateQueryFunction(int i, Object obj) {
		this.kind = i;
		this.arg = obj;
	}

	@Override
	public final Object apply(Object obj) {
		WorkInfo.State mapContinueReturn;
		int kind = this.kind;
		Object arg = this.arg;
		switch (kind) {
			case 0:
				com.lorsaza.gphone.acc.wnd.AppCacheFrg frag = (com.lorsaza.gphone.acc.wnd.AppCacheFrg) arg;
				AppInfo appInfo = (AppInfo) obj;
				// A null AppInfo leaves the cards untouched; Unit is returned either way.
				if (appInfo != null) {
					frag.fillCards(appInfo);
				}
				return Unit.INSTANCE;
			default:
				String str = (String) arg;
				SQLiteConnection _connection = (SQLiteConnection) obj;
				WorkSpecDao_Impl.Companion companion = WorkSpecDao_Impl.Companion;
				SQLiteStatement prepare = _connection.prepare("SELECT state FROM workspec WHERE id=?");
				try {
					prepare.bindText(1, str);
					if (prepare.step()) {
						// Example: a stored state of 2 goes through intToState, while a NULL
						// column or no matching row gives null.
						Integer valueOf = prepare.isNull(0) ? null : Integer.valueOf((int) prepare.getLong(0));
						mapContinueReturn = valueOf != null ? WorkTypeConverters.intToState(valueOf.intValue()) : null;
					} else {
						mapContinueReturn = null;
					}
					return mapContinueReturn;
				} finally {
					// Closing in finally releases the statement even when a bind or step fails.
					prepare.close();
				}
		}
	}
}
