/*
 * On click, walks the picker's 魙 listener collection, calling the picker's 欚().顪() and then each
 * listener's 鬤(), and finally calls 襶(false, false) on the picker.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.util.Iterator;

/// Notifies the positive button listeners of the picker, then dismisses it.
public final class DatePickerConfirmListener implements View.OnClickListener {
	public final MaterialDatePicker picker;

	public DatePickerConfirmListener(MaterialDatePicker picker) {
		this.picker = picker;
	}

	@Override
	public final void onClick(View v) {
		MaterialDatePicker picker = this.picker;

		for (Iterator it = picker.魙.iterator(); it.hasNext(); ) {
			MaterialPickerOnPositiveButtonClickListener listener = (MaterialPickerOnPositiveButtonClickListener) it.next();
			// Runs once per listener inside the loop, so an empty collection skips it.
			picker.欚().顪();
			listener.鬤();
		}
		// Runs after the loop even when there are no listeners.
		picker.襶(false, false);
	}
}
