/*
 * Applies one of several int-parameterized operations, picked by kind, to the input, with the
 * stored offset as the shared argument.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import kotlin.jvm.functions.Function1;

public final class OffsetFunction implements Function1 {
    public final byte kind;
    public final int offset;

    public OffsetFunction(int i, byte b) {
        this.kind = b;
        this.offset = i;
    }

    @Override // unnamed.ObjectFunction
    public final Object invoke(Object obj) {
        byte b = this.kind;
        int i = this.offset;
        switch (b) {
            case 0:
                int intValue = ((Integer) obj).intValue();
                // Integer division truncates toward zero: input 6 with offset 3 gives 18/4 = 4,
                // and kind 1 gives -18/4 = -4.
                return Integer.valueOf((intValue * i) / 4);
            case 1:
                int i3 = -i;
                int intValue2 = ((Integer) obj).intValue();
                return Integer.valueOf((i3 * intValue2) / 4);
            case 2:
                int intValue3 = ((Integer) obj).intValue();
                // Kind 2 never returns; it always throws, naming the offset as the missing index.
                throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + i + ".");
            case 3:
                return ((FocusTargetNode2) obj).performRequestFocus(i);
            case 4:
                return ((ActivityResultFragment) ((androidx.fragment.app.Fragment) obj)).findViewById(i);
            default:
                BaseDialogFragment y = (BaseDialogFragment) obj;
                Dialog dialog = y.dialog;
                // The dialog's view hierarchy is searched when a dialog exists, otherwise the root
                // view. getClass() makes a null lookup throw NullPointerException instead of
                // returning null.
                View findViewById = dialog != null ? dialog.findViewById(i) : CompatUtils.findViewByIdOrNull(y.rootView, i);
                findViewById.getClass();
                return findViewById;
        }
    }
}
