/*
 * Reacts to a click by updating the owning MaterialDatePicker in a fixed order. It sets one
 * member's enabled state from another member's result, toggles a second member, flips an int field
 * between 0 and 1, passes the toggled member to one method, and then calls another.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

public final class DatePickerToggleListener implements View.OnClickListener {
    public final MaterialDatePicker owner;

    public DatePickerToggleListener(MaterialDatePicker materialDatePicker) {
        this.owner = materialDatePicker;
    }

    @Override
    public final void onClick(View view) {
        MaterialDatePicker materialDatePicker = this.owner;
        materialDatePicker.襳.setEnabled(materialDatePicker.欚().巘());
        materialDatePicker.譅.toggle();
        // Any value other than 1 becomes 1, and 1 becomes 0.
        materialDatePicker.覾 = materialDatePicker.覾 == 1 ? 0 : 1;
        materialDatePicker.襻(materialDatePicker.譅);
        materialDatePicker.ڦ();
    }
}
