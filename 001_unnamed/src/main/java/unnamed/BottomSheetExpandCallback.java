/*
 * Keeps a bottom sheet expanded: whenever the sheet enters the dragging state, the behavior stored
 * at construction is set to expanded. Other state changes and slide offsets are ignored.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetExpandCallback extends BottomSheetBehavior.BottomSheetCallback {
  public final BottomSheetBehavior behavior;

  public BottomSheetExpandCallback(BottomSheetBehavior behavior) {
    this.behavior = behavior;
  }

  @Override
  public final void onSlide(View bottomSheet, float slideOffset) {}

  @Override
  public final void onStateChanged(View bottomSheet, int newState) {
      switch (newState) {
          case BottomSheetBehavior.STATE_DRAGGING:
              this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
              break;
      }
  }
}
