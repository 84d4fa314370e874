/*
 * Supplier that builds a new WorkProgressDao_Impl over the captured WorkDatabase_Impl on every
 * invoke; nothing is cached here.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.WorkProgressDao_Impl;

public final class WorkProgressDaoFactory implements Supplier {
    public final WorkDatabase_Impl this$0;

    public WorkProgressDaoFactory(WorkDatabase_Impl workDatabase_Impl) {
        this.this$0 = workDatabase_Impl;
    }

    @Override
    public final Object invoke() {
        int i = WorkDatabase_Impl.顪;
        return new WorkProgressDao_Impl(this.this$0);
    }
}
