/*
 * Loading this class runs ResourceLoader2.load once; the constructor ignores its argument.
 */
package unnamed;

public final class LazyInitHolder implements ModuleBase {
    static {
        ResourceLoader2.load();
    }

    public LazyInitHolder(ComposeContext composeContext) {
    }
}
