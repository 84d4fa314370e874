/*
 * Runs one of two database writes on the connection passed to apply, picked by kind. The target
 * and payload must hold the types that the kind casts to, or apply throws ClassCastException.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao_Impl;

import java.util.List;
import kotlin.Unit;

public final class DaoAction implements Transform {
	public final int kind;
	public final Object target;
	public final Object payload;

	public DaoAction(int kind, Object target, Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final Object apply(Object arg) {
		switch (kind) {
			case 0: {
				EntityDao dao = (EntityDao) target;
				List list = (List) payload;
				SQLiteConnection connection = (SQLiteConnection) arg;
				// Kind 0 returns the insert adapter's result for the whole list.
				return dao.insertAdapter.鼛(connection, list);
			}
			default: {
				SystemIdInfoDao_Impl impl = (SystemIdInfoDao_Impl) target;
				SystemIdInfo info = (SystemIdInfo) payload;
				SQLiteConnection connection = (SQLiteConnection) arg;
				impl.驐.齻(connection, info);
				// This branch returns Unit rather than any result of the write.
				return Unit.INSTANCE;
			}
		}
	}
}
