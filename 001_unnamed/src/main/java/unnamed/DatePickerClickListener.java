/*
 * On click, passes the view to every View.OnClickListener in the picker's 鷊 collection, in
 * iteration order. After that it calls the picker's 襶 with two false arguments.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.Iterator;

public final class DatePickerClickListener implements View.OnClickListener {
    public final MaterialDatePicker picker;

    public DatePickerClickListener(MaterialDatePicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        MaterialDatePicker materialDatePicker = picker;
        Iterator it = materialDatePicker.鷊.iterator();
        while (it.hasNext()) {
            ((View.OnClickListener) it.next()).onClick(view);
        }
        materialDatePicker.襶(false, false);
    }
}
