/*
 * A value-equality key over a Context, a DensityScope and a Bounds, where equals and hashCode both
 * depend on all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class ContextKey {
    public final Context context;
    public final DensityScope settings;
    public final Bounds themePadding;

    public ContextKey(Context context, DensityScope densityScope, Bounds bounds) {
        this.context = context;
        this.settings = densityScope;
        this.themePadding = bounds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes, not instanceof, means null or any other type falls through to
        // false.
        Class<?> cls = null;
        if (obj != null) {
            cls = obj.getClass();
        }
        if (ContextKey.class.equals(cls)) {
            ContextKey contextKey = (ContextKey) obj;
            // Intrinsics.areEqual accepts null context or settings, but hashCode would throw on
            // them.
            if (Intrinsics.areEqual(this.context, contextKey.context) && Intrinsics.areEqual(this.settings, contextKey.settings)) {
                return PackedValues.areEqual(-43234558140743680L, -43234558140743680L) && this.themePadding.equals(contextKey.themePadding);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash follows the 31-multiplier pattern over context, settings and themePadding, with
        // a fixed term mixed in between.
        int hashCode = this.context.hashCode() * 31;
        int hashCode2 = ((this.settings.hashCode() + hashCode) * 31 - 10066330) * 31;
        return this.themePadding.hashCode() + hashCode2;
    }
}
