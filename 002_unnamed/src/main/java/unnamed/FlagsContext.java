/*
 * Value type that pairs a Context with an optional LazySupplier of hermetic overrides. It compares
 * by value, so two instances match when their contexts are equal and their suppliers are equal or
 * both null. hashCode and toString use the same two fields.
 */
package unnamed;

import android.content.Context;

public final class FlagsContext {
    public final Context context;
    public final LazySupplier hermeticOverrides;

    public FlagsContext(Context context, LazySupplier optional) {
        this.context = context;
        this.hermeticOverrides = optional;
    }

    @Override
    public final boolean equals(Object object) {
        if (object != this) {
            if (object instanceof FlagsContext) {
                FlagsContext hermeticContext = (FlagsContext) object;
                if (context.equals(hermeticContext.context)) {
                    LazySupplier lazySupplier = hermeticContext.hermeticOverrides;
                    LazySupplier lazySupplier2 = hermeticOverrides;
                    // A null supplier matches only another null supplier. Otherwise the comparison
                    // goes through this object's supplier's equals.
                    if (lazySupplier2 != null ? lazySupplier2.equals(lazySupplier) : lazySupplier == null) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = context.hashCode();
        LazySupplier lazySupplier = hermeticOverrides;
        // Int multiplication wraps on overflow. A null supplier adds 0 to the hash, which matches
        // the null handling in equals.
        return ((i ^ 1000003) * 1000003) ^ (lazySupplier == null ? 0 : lazySupplier.hashCode());
    }

    @Override
    public final String toString() {
        String context2 = context.toString();
        String hermeticFileOverrides = String.valueOf(hermeticOverrides);
        StringBuilder sb =
                new StringBuilder(context2.length() + 45 + hermeticFileOverrides.length() + 1);
        LogUtil.concatenate(sb, "FlagsContext{context=", context2, ", hermeticFileOverrides=", hermeticFileOverrides);
        return sb.append('}').toString();
    }
}
