/*
 * Orders the buttons of one MaterialButtonGroup by checked state, then by pressed state, then by
 * position among the group's children.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;

import java.util.Comparator;

public final class ButtonOrderComparator implements Comparator {
    public final MaterialButtonGroup group;

    public ButtonOrderComparator(MaterialButtonGroup materialButtonGroup) {
        this.group = materialButtonGroup;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be MaterialButtons; anything else throws ClassCastException.
        MaterialButton materialButton = (MaterialButton) obj;
        MaterialButton materialButton2 = (MaterialButton) obj2;
        // Unchecked buttons sort before checked ones. Ties go unpressed before pressed, then by child
        // index in the group.
        int iBooleanValue = Boolean.valueOf(materialButton.isChecked()).compareTo(Boolean.valueOf(materialButton2.isChecked()));
        // Boolean.compareTo ranks false below true, so an unchecked button compared with a checked
        // one gives a negative value, returned here.
        if (iBooleanValue != 0) {
            return iBooleanValue;
        }
        int iBooleanValue2 = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
        // indexOfChild gives -1 for a view not in the group, so such a button sorts before members
        // when both states tie.
        return iBooleanValue2 != 0 ? iBooleanValue2 : Integer.compare(this.group.indexOfChild(materialButton), this.group.indexOfChild(materialButton2));
    }
}
