/*
 * A BaseSelector whose subclasses supply a ByteString through provide.
 */
package unnamed;

public abstract class ProviderBase extends BaseSelector {
    public abstract ByteString provide();
}
