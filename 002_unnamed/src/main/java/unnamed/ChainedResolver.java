/*
 * Resolves a key by asking the fallback resolver first. A hit there is wrapped together with this
 * resolver in q32. Otherwise the primary resolver's own result is returned unwrapped, or null when
 * it also has nothing.
 */
package unnamed;

import dramerex.q32;

public final class ChainedResolver implements SourceResolver {
    public final SourceResolver primary;
    public final SourceResolver fallback;
    public final ObjectFunction extra;

    public ChainedResolver(SourceResolver primary, SourceResolver fallback, ObjectFunction extra) {
        this.primary = primary;
        this.fallback = fallback;
        this.extra = extra;
    }

    @Override
    public final Source2 lookup(String key) {
        Source2 from = this.fallback.lookup(key);
        if (from != null) {
            return new q32(from, this);
        }

        SourceResolver current = this.primary;
        // On a hit, primary.lookup runs twice, and the second result is the one returned.
        return current.lookup(key) != null ? current.lookup(key) : null;
    }
}
