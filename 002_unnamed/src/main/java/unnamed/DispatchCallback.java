/*
 * Turns a PresenterHost and an AppGroupItem into an ObjectFunction that passes its argument, as a
 * Context3, together with the item to one of the host's two presenters, chosen by kind.
 */
package unnamed;

public final class DispatchCallback implements ObjectFunction {
    public final byte kind;
    public final PresenterHost owner;
    public final AppGroupItem argument;

    public DispatchCallback(PresenterHost host, AppGroupItem item, byte kind) {
        this.kind = kind;
        this.owner = host;
        this.argument = item;
    }

    @Override
    public final Object invoke(Object value) {
        byte type = this.kind;
        AppGroupItem item = this.argument;
        PresenterHost host = this.owner;
        // An argument that is not a Context3 throws ClassCastException here, before any presenter
        // is called.
        Context3 context = (Context3) value;
        // Kind 0 calls firstPresenter.bind, and every other kind, such as 1, calls
        // secondPresenter.prepare.
        return switch (type) {
            case 0 ->
                    host.firstPresenter.bind(context, item);
            default ->
                    host.secondPresenter.prepare(context, item);
        };
    }
}
