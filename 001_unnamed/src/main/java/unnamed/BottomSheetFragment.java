/*
 * Shows the dialog as a Material bottom sheet and, when expandOnShow is set, expands the sheet
 * once it appears.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public abstract class BottomSheetFragment extends SafeDialogFragment {
  public boolean expandOnShow;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Uses the dialogTheme held by the parent class.
    return new BottomSheetDialog(requireContext(), dialogTheme);
  }

  @Override
  public final void onDialogShown() {
    if (this.expandOnShow) {
      View view = this.contentView;
      if (view != null) {
        View view2 = (View) view.getParent();
        if (view2 == null) {
          return;
        }
        BottomSheetBehavior bottomSheetBehaviorFromView;
        // BottomSheetBehavior.from throws when the parent has no bottom-sheet behavior, so the
        // sheet is then left as it is.
        try {
          bottomSheetBehaviorFromView = BottomSheetBehavior.from(view2);
        } catch (Exception e) {
          return;
        }
        // State 3 is BottomSheetBehavior.STATE_EXPANDED.
        bottomSheetBehaviorFromView.setState(3);
        BottomSheetExpandCallback bottomSheetExpandCallback =
            new BottomSheetExpandCallback(bottomSheetBehaviorFromView);
        ArrayList arrayList = bottomSheetBehaviorFromView.鶳;
        // The callback is added only if an equal one isn't already in the list, so repeated shows
        // don't stack callbacks.
        if (!arrayList.contains(bottomSheetExpandCallback)) {
          arrayList.add(bottomSheetExpandCallback);
        }
      }
    }
  }
}
