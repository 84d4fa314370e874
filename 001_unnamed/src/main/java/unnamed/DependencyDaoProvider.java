/*
 * Supplier whose invoke builds a new DependencyDao_Impl over the database given at construction;
 * nothing is cached, so each call returns a distinct instance.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.DependencyDao_Impl;

public final class DependencyDaoProvider implements Supplier {
    public final WorkDatabase_Impl database;

    public DependencyDaoProvider(WorkDatabase_Impl workDatabase_Impl) {
        this.database = workDatabase_Impl;
    }

    @Override // unnamed.Supplier
    public final Object invoke() {
        int i = WorkDatabase_Impl.顪;
        return new DependencyDao_Impl(this.database);
    }
}
