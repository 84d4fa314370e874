/*
 * Supplier that, when invoked, wraps a CancelAllWorkRunnable over the manager's work database in
 * LazyInvoker case 1, passes it to the database, and returns Unit.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import kotlin.Unit;

public final class WorkDatabaseInitializer implements Supplier {
	public final WorkManagerImpl manager;

	public WorkDatabaseInitializer(WorkManagerImpl manager) {
		this.manager = manager;
	}

	@Override
	public final Object invoke() {
		WorkManagerImpl impl = manager;
		WorkDatabase db = impl.鼛;
		CancelAllWorkRunnable runnable = new CancelAllWorkRunnable(db, impl);
		db.鸃(new LazyInvoker(1, runnable));
		return Unit.INSTANCE;
	}
}
