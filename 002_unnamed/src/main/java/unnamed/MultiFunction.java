/*
 * Implements a one-argument function whose behavior is fixed by kind, with value serving as a
 * multiplier, an index or a view id depending on the case.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

// Function whose behavior is selected by kind
public final class MultiFunction implements Function1 {
    public final byte kind;
    public final int value;

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                // Integer division truncates toward zero: input 10 with value 3 gives 30 / 4 = 7,
                // while case 1 gives -30 / 4 = -7.
                return ((Integer) input).intValue() * value / 4;
            case 1:
                return -value * ((Integer) input).intValue() / 4;
            case 2:
                ((Integer) input).intValue();
                // This case always throws, reporting value as the index.
                throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + value + ".");
            case 3: {
                FocusTarget dialog = (FocusTarget) input;
                return dialog.select(value);
            }
            case 4: {
                ActivityResultFragment fragment = (ActivityResultFragment) input;
                return fragment.findRequiredView(value);
            }
            default: {
                AlertDialogFragment fragment = (AlertDialogFragment) input;
                Dialog dialog = fragment.dialogHandle;
                View view;
                if (dialog != null) {
                    // The dialog's views are searched when a dialog exists; otherwise the
                    // fragment's content view is searched.
                    view = dialog.findViewById(value);
                } else {
                    view = ViewCompatUtils.findViewByIdOrNull(fragment.contentView, value);
                }
                // Throws NullPointerException when no view with that id was found.
                view.getClass();
                return view;
            }
        }
    }

    public MultiFunction(int param, byte type) {
        kind = type;
        value = param;
    }
}
