package unnamed;

import android.content.DialogInterface;

/**
 * Mirrors each checkbox toggle of a multi-choice dialog into the caller's array, in place; an
 * index outside the array throws ArrayIndexOutOfBoundsException.
 */
public final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
   public final boolean[] checkedStates;

   public MultiChoiceListener(boolean[] checkedStates) {
      this.checkedStates = checkedStates;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
      this.checkedStates[which] = isChecked;
   }
}
