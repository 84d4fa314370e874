/*
 * Final ProxyBase subclass that only adds two constructors delegating to ProxyBase.
 */
package unnamed;

public final class WrapperBase extends ProxyBase {

    public WrapperBase() {
    }

    public WrapperBase(ProxyBase base) {
        super(base);
    }

}
