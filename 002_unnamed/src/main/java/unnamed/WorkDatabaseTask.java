/*
 * Runs one of two TransactionTask variants on the work database for a named item, then asks the
 * schedulers to schedule work. The constructor used sets kind. The (owner, name) order gives kind
 * 0, which builds the task with byte 1. The (name, owner) order gives kind 1, which builds it with
 * byte 0.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import kotlin.Unit;

public final class WorkDatabaseTask implements Producer {
    public final byte kind;
    public final WorkManagerImpl owner;
    public final String name;

    public WorkDatabaseTask(WorkManagerImpl owner, String name) {
        this.kind = 0;
        this.owner = owner;
        this.name = name;
    }

    public WorkDatabaseTask(String name, WorkManagerImpl owner) {
        this.kind = 1;
        this.name = name;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        byte type = this.kind;
        String id = this.name;
        WorkManagerImpl manager = this.owner;
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 0:
                WorkDatabase database = manager.workDatabase;
                
                TransactionTask task = new TransactionTask(database, id, manager, (byte) 1);
                database.鸅(task);
                
                // Scheduling runs only after the database call returns.
                Schedulers.schedule(manager.configuration, database, manager.schedulers);
                return unit;
            // Any kind other than 0 takes this branch, though the constructors only set 0 or 1.
            default:
                WorkDatabase workDatabase = manager.workDatabase;
                
                TransactionTask task2 = new TransactionTask(workDatabase, id, manager, (byte) 0);
                workDatabase.鸅(task2);
                
                Schedulers.schedule(manager.configuration, workDatabase, manager.schedulers);
                return unit;
        }
    }
}
