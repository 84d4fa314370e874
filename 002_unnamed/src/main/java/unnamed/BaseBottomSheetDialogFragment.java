/*
 * Bottom-sheet dialog fragment base: onCreateDialog builds a CancelableAnimator dialog with a
 * resolved theme, cancelable by touch inside and outside, and reads a full-screen flag from the
 * theme. Once the dialog is ready and expandOnStart is set, onDialogReady expands the sheet found
 * as the root view's parent and attaches an ExpandCallback.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public abstract class BaseBottomSheetDialogFragment extends SafeDialogFragment {
    public boolean expandOnStart;

    @Override
    public final void onDialogReady() {
        if (expandOnStart) {
            View view = rootView;
            if (view != null) {
                View view2 = (View) view.getParent();
                if (view2 != null) {
                    // Errors are swallowed and the sheet stays as it was; one example is
                    // BottomSheetBehavior.from rejecting a parent that has no such behavior.
                    try {
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(view2);
                        // State 3 is BottomSheetBehavior's expanded state.
                        behavior.setState(3);
                        ExpandCallback callback = new ExpandCallback(behavior, (byte) 1);
                        if (!behavior.鑋.contains(callback)) {
                            behavior.鑋.add(callback);
                        }
                    } catch (Exception unused) {
                    }
                }
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        int i;
        Context requireContext = requireContext();
        // Theme id 0 means none was set, so the theme attribute is resolved, with a fixed style as
        // the fallback when it does not resolve.
        if (themeResId == 0) {
            TypedValue typedValue = new TypedValue();
            if (requireContext.getTheme().resolveAttribute(2130968748, typedValue, true)) {
                i = typedValue.resourceId;
            } else {
                i = 2131952472;
            }
        } else {
            i = themeResId;
        }
        CancelableAnimator dialog = new CancelableAnimator(requireContext, i);
        dialog.cancelableOnTouch = true;
        dialog.canceledOnTouchOutside = true;
        dialog.callback = new ExpandCallback(dialog, (byte) 0);
        dialog.getBehavior().鷙(1);
        // The flag defaults to false when the attribute is absent, and recycle must come after the
        // read.
        TypedArray obtainStyledAttributes = dialog.getContext().getTheme().obtainStyledAttributes(new int[]{2130969101});
        dialog.fullScreen = obtainStyledAttributes.getBoolean(0, false);
        obtainStyledAttributes.recycle();
        return dialog;
    }
}
