/*
 * Picks one of two actions by kind: kind 0 runs a list action, and any other kind deletes the
 * worktag rows for a work spec ID on the given connection.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;

import com.lorsaza.gphone.acc.group.ui.BaseGroupAppsListFrg;

public final class WorkActionLambda implements Transform {
	public final int kind;
	public final Object target;

	public WorkActionLambda(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object apply(Object arg) {
		int kind = this.kind;
		Object target = this.target;
		switch (kind) {
			case 0: {
				BaseGroupAppsListFrg.ListAction action = (BaseGroupAppsListFrg.ListAction) target;
				// The Integer argument is cast but not otherwise used; the action runs regardless
				// of its value.
				Integer value = (Integer) arg;
				action.perform();
				return Unit.INSTANCE;
			}
			default: {
				String workSpecId = (String) target;
				SQLiteConnection connection = (SQLiteConnection) arg;
				SQLiteStatement statement = connection.prepare("DELETE FROM worktag WHERE work_spec_id=?");
				try {
					statement.bindText(1, workSpecId);
					statement.step();
				} finally {
					// The statement is closed even if binding or stepping throws.
					statement.close();
				}
				return Unit.INSTANCE;
			}
		}
	}
}
