/*
 * StateFactory tied to one Host: each createState call builds a new SourceState over it, equality
 * is by identity, and the hash comes from the host.
 */
package unnamed;

public final class SourceRef extends StateFactory
{
    public final Host source;
    
    public SourceRef(final Host source) {
        this.source = source;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o == this;
    }
    
    @Override
    public final int hashCode() {
        final int seed = 0x16890000 ^ 0xfffffff8;
        return this.source.hashCode();
    }
    
    @Override
    public final ActionBase createState() {
        return new SourceState(this.source);
    }
}
