/*
 * A mutable holder of widget state: colors, an enabled flag, an offset rectangle, and callbacks
 * for start and end changes. The StatefulValues setters simply store their argument in the
 * matching public field. The callbacks are kept as Function1, so the Callback3 value a setter
 * receives must be assignable to Function1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LayoutState implements StatefulValues {
    @Override // unnamed.StatefulValues
    public final void setOnEndChange(Callback3 callback3) {
        // Replaces any earlier callback. Passing null clears it.
        this.onEndChange = callback3;
    }

    @Override // unnamed.StatefulValues
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override // unnamed.StatefulValues
    public final void setOnStartChange(Callback3 callback3) {
        this.onStartChange = callback3;
    }

    /**
     * Stores the given Rect2 by reference, without copying it.
     */
    @Override // unnamed.StatefulValues
    public final void setOffset(Rect2 swipeActionSpec) {
        this.offset = swipeActionSpec;
    }

    @Override // unnamed.StatefulValues
    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    public Color2 thumbColor;
    public boolean enabled;
    public Rect2 offset;
    public Color2 trackColor;
    public Color2 borderColor;
    public Color2 iconColor;
    public Function1 onStartChange;
    public Color2 focusedColor;
    public Color2 disabledColor;
    public Color2 errorColor;
    public Color2 containerColor;
    public Function1 onEndChange;
}
