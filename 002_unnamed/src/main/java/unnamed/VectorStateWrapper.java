/*
 * Wraps a drawable's constant state so that every drawable it creates comes back as a
 * VectorHolderImpl holding the VectorDrawable made by the wrapped state. Theme and configuration
 * queries pass straight to the wrapped state, so both report the same values.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorStateWrapper extends Drawable.ConstantState {
    public final Drawable.ConstantState wrapped;

    /**
     * The wrapped state must create VectorDrawable instances; any other type fails the casts in
     * newDrawable.
     */
    public VectorStateWrapper(Drawable.ConstantState constantState) {
        this.wrapped = constantState;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final boolean canApplyTheme() {
        // Returns whatever the wrapped state reports.
        return this.wrapped.canApplyTheme();
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public int getChangingConfigurations() {
        return this.wrapped.getChangingConfigurations();
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        // A new holder is made on each call, so drawables never share a holder.
        VectorHolder vectorHolder = new VectorHolderImpl();
        vectorHolder.vector = (VectorDrawable) this.wrapped.newDrawable();
        return vectorHolder;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        VectorHolder vectorHolder = new VectorHolderImpl();
        vectorHolder.vector = (VectorDrawable) this.wrapped.newDrawable(resources);
        return vectorHolder;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        VectorHolder vectorHolder = new VectorHolderImpl();
        vectorHolder.vector = (VectorDrawable) this.wrapped.newDrawable(resources, theme);
        return vectorHolder;
    }
}
