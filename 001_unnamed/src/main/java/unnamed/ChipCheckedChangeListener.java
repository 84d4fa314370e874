/*
 * Forwards checked-state changes to the listener held in the chip's ఊ field, and does nothing when
 * that field is null.
 */
package unnamed;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  public final Chip chip;

  public ChipCheckedChangeListener(Chip chip) {
    this.chip = chip;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    // The field is read again on every change, so a listener set or cleared on the chip later
    // still takes effect.
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.chip.ఊ;
    if (onCheckedChangeListener != null) {
      onCheckedChangeListener.onCheckedChanged(compoundButton, z);
    }
  }
}
