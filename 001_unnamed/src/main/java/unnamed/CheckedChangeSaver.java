/*
 * On each checked change, calls BaseDialogFragment.setDontAskAgain with the stored key and new
 * state. The Context argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

/// Saves the checked state under the preference key.
public final class CheckedChangeSaver implements CompoundButton.OnCheckedChangeListener {
	public final String prefKey;

	public CheckedChangeSaver(Context context, String prefKey) {
		this.prefKey = prefKey;
	}

	@Override
	public final void onCheckedChanged(CompoundButton comp, boolean checked) {
		BaseDialogFragment.setDontAskAgain(prefKey, checked);
	}
}
