/*
 * Padding modifier that recomputes its padding from window insets on attach and releases the
 * shared insets holder on detach. onAttach gets the holder for the view, attaches it, and maps it
 * through insetsMapper. It calls onPaddingChanged only when the mapped padding differs, then keeps
 * the holder in attachedInsets. onDetachFromWindow decrements the holder's refCount; at zero it
 * clears the view's listeners and removes the holder's attach-state listener.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class InsetsAwareView extends InsetsPaddingModifier {

    public InsetsHolder attachedInsets;
    /**
     * Must be set before onAttach runs, where it is invoked without a null check.
     */
    public ObjectFunction insetsMapper;

    @Override
    public final void onAttach() {
        View view = ResultKt.getView(this);
        WeakHashMap instances = InsetsHolder.instances;
        InsetsHolder insets = Defaults13.obtain(view);
        insets.attach(view);
        SizeCalculator newPadding = (SizeCalculator) insetsMapper.invoke(insets);
        if (!CommonUtils.equalsNullSafe(newPadding, paddingInsets)) {
            paddingInsets = newPadding;
            onPaddingChanged();
        }
        this.attachedInsets = insets;
        super.onAttach();
    }

    @Override
    public final void onDetachFromWindow() {
        View view = ResultKt.getView(this);
        InsetsHolder insets = attachedInsets;
        if (insets != null) {
            int newRefCount = --insets.refCount;
            if (newRefCount == 0) {
                WeakHashMap cache = ViewRegistry.cache;
                ViewListener.setAlpha(view, null);
                InsetsAnimationCompat.setV30(view, null);
                view.removeOnAttachStateChangeListener(insets.listener);
            }
        }
        super.onDetachFromWindow();
    }

    public InsetsAwareView(SizeCalculator insetsPadding) {
        super(insetsPadding);
    }
}
