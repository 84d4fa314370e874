package unnamed;

/**
 * Concrete subclass that passes its single string directly to the dramerex.ps1 constructor.
 */
public final class StringWrapper extends dramerex.ps1 {
    public StringWrapper(String str) {
        super(str);
    }
}
