package unnamed;

public abstract class NullCallbackBase extends NamedBundleBase {
    protected NullCallbackBase() {
        super(null, null, null, null, null, null, null, null, null);
    }
}
