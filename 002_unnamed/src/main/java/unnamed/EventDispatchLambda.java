/*
 * Callback that takes a Database and applies the stored options to one table of the held DAO; the
 * byte given at construction picks the table.
 */
package unnamed;

public final class EventDispatchLambda implements Function1 {
    public final byte switch_kind;
    public final WorkDataDao target;
    public final WorkSpecOptions listener;

    public EventDispatchLambda(WorkDataDao dao, WorkSpecOptions options, byte b) {
        this.switch_kind = b;
        this.target = dao;
        this.listener = options;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        byte b = this.switch_kind;
        Unit unit = Unit.INSTANCE;
        WorkSpecOptions options = this.listener;
        WorkDataDao dao = this.target;
        Database db = (Database) obj;
        // Selector 0 updates the progress table, and any other value populates the tag table. Both
        // paths return Unit.
        switch (b) {
            case 0:
                dao.workProgressTable.update(db, options);
                return unit;
            default:
                dao.workTagTable.populate(db, options);
                return unit;
        }
    }
}
