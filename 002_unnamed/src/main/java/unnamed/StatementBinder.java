/*
 * Binds values into the wrapped statement. Each bind method first calls checkNotClosed, then casts
 * the inherited statement to NativeStatement and forwards the value. As a result, no value is
 * bound before that check has run.
 */
package unnamed;

public final class StatementBinder extends BaseStatement {
    public final void bindLong(long param) {
        checkNotClosed();
        NativeStatement statement = (NativeStatement)this.statement;
        statement.bindLong(param);
    }

    public final void bindText(String value) {
        checkNotClosed();
        NativeStatement statement = (NativeStatement)this.statement;
        statement.bindText(value);
    }

    public final void bindKey(String value) {
        checkNotClosed();
        NativeStatement statement = (NativeStatement)this.statement;
        statement.bindKey(value);
    }

    public StatementBinder(ConfigSource source) {
        super(source);
    }
}
