/*
 * Function1 run against a DatabaseConnection that applies one PackageEntry to storage. Kind 0
 * passes the entry to the owner's StorageWriter, and any other kind passes it to the owner's
 * StorageReader. The result is whatever that call returns. The writer or reader is read from the
 * owner each time invoke runs.
 */
package unnamed;

public final class StorageAction implements Function1 {
    public final byte kind;
    public final SuspendWorker owner;

    public final PackageEntry argument;

    public StorageAction(SuspendWorker owner, PackageEntry argument, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object val) {
        byte kind = this.kind;
        PackageEntry param = this.argument;
        SuspendWorker owner = this.owner;
        DatabaseConnection connection = (DatabaseConnection) val;
        switch (kind) {
            case 0:
                StorageWriter writer = owner.writer;
                return writer.write(connection, param);
            default:
                StorageReader reader = owner.reader;
                return reader.read(connection, param);
        }
    }
}
