package unnamed;

import android.content.DialogInterface;

/**
 * Mirrors each multi-choice dialog click into the caller's boolean array, so the final selection
 * is read from that same array; out-of-range indexes throw.
 */
public final class MultiChoiceListener2 implements DialogInterface.OnMultiChoiceClickListener {
    public final boolean[] checkedItems;

    public MultiChoiceListener2(boolean[] checkedItems) {
        this.checkedItems = checkedItems;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int index, boolean checked) {
        boolean[] checkedItems = this.checkedItems;
        checkedItems[index] = checked;
    }
}
