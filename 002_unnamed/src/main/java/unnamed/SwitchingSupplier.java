/*
 * Supplies one of two values from a Logger2 owner depending on kind: kind 0 reads config from the
 * owner's lazy holder, and any other kind gives the application context.
 */
package unnamed;

public final class SwitchingSupplier implements zy {

    // Selects which value invoke() returns
    public final byte kind;
    public final Logger2 owner;

    public SwitchingSupplier(Logger2 owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ((ConfigHolder) owner.lazy.getValue()).config;
            default:
                return AppContextHolder.getAppContext(owner.context);
        }
    }
}
