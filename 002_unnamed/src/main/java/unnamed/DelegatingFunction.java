/*
 * Adapts a DbFlowHolder's reader or writer into a one-argument function that is applied to a
 * Database, passing the stored argument along.
 */
package unnamed;

public final class DelegatingFunction implements Function1 {
    public final byte kind;
    public final DbFlowHolder owner;
    public final Argument argument;

    public DelegatingFunction(DbFlowHolder instanceHolder, Argument argument, byte b) {
        this.kind = b;
        this.owner = instanceHolder;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object object) {
        Database database = (Database) object;
        // Kind 0 reads. Every other kind writes, so only 0 is treated specially.
        switch (this.kind) {
            case 0: {
                return this.owner.reader.read(database, this.argument);
            }
            default: {
                return this.owner.writer.write(database, this.argument);
            }
        }
    }
}
