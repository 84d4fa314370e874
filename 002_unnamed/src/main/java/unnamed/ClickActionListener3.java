/*
 * Click listener that, on each click, reads the a field of its dramerex.iz holder and calls invoke
 * on it when that field is non-null.
 */
package unnamed;

import android.view.View;

public final class ClickActionListener3 implements View.OnClickListener {

    /**
     * Selects a switch branch in onClick, but both branches run the same steps, so every kind
     * value behaves alike on a click.
     */
    public final byte kind;

    public final dramerex.iz holder;

    public ClickActionListener3(dramerex.iz clickHolder, byte b) {
        this.kind = b;
        this.holder = clickHolder;
    }

    @Override
    public final void onClick(View view) {
        dramerex.iz holder = this.holder;
        switch (this.kind) {
            case 0: {
                dramerex.tm actionCallback = holder.a;
                if (actionCallback != null) {
                    actionCallback.invoke();
                }
                return;
            }
            default: {
                dramerex.tm actionCallback = holder.a;
                if (actionCallback != null) {
                    actionCallback.invoke();
                }
                return;
            }
        }
    }
}
