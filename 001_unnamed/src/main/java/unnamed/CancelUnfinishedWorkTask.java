/*
 * Builds a CancelWorkTask for workName on the manager's WorkDatabase, passes it to the database
 * inside a LazyInvoker, then calls Schedulers with three manager fields and returns Unit.
 */
package unnamed;

import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import kotlin.Unit;

public final class CancelUnfinishedWorkTask implements Supplier {
	public final String workName;
	public final WorkManagerImpl manager;

	public CancelUnfinishedWorkTask(WorkManagerImpl workManagerImpl, String str) {
		this.workName = str;
		this.manager = workManagerImpl;
	}

	@Override
	public final Object invoke() {
		WorkManagerImpl manager = this.manager;
		WorkDatabase workDatabase = manager.鼛;
		CancelWorkTask task = new CancelWorkTask(workDatabase, this.workName, manager);
		// Fails with NullPointerException here if the database field is null.
		workDatabase.getClass();
		workDatabase.鸃(new LazyInvoker(1, task));
		Schedulers.驐(manager.齻, manager.鼛, manager.ػ);
		return Unit.INSTANCE;
	}
}
