/*
 * Hands out a LazyTypeAdapter when the requested type matches key; otherwise it returns null. A
 * match is either equal types, or, only when strictKeyMatch is true, key.闥 being the same object
 * as type.グ.
 */
package unnamed;

public final class KeyMatcherFactory implements ProviderFactory {
    public final ioe key;
    public final AdapterDelegate owner;
    public final boolean strictKeyMatch;

    public KeyMatcherFactory(AdapterDelegate owner, ioe key, boolean strictKeyMatch) {
        this.owner = owner;
        this.key = key;
        this.strictKeyMatch = strictKeyMatch;
    }

    @Override
    public final fia create(ews context, ioe type) {
        // exact match, or raw-type match when strict matching is off
        if (this.key.equals(type) || (this.strictKeyMatch && this.key.闥 == type.グ)) {
            return new LazyTypeAdapter(this.owner, context, type, this, true);
        }
        return null;
    }
}
