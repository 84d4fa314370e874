package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import java.util.Objects;

/// Finds a view by id in the fragment's dialog, or in its root view when there is no dialog.
public final class DialogViewLookup implements Transform {
	public final int viewId;

	public DialogViewLookup(int viewId) {
		this.viewId = viewId;
	}

	@Override
	public final Object apply(Object fragment) {
		BaseDialogFragment3 f = (BaseDialogFragment3) (DialogFragment) fragment;
		View view = f.getDialog() != null
				? f.getDialog().findViewById(viewId)
				: ViewUtils.findViewSafe(f.getView(), viewId);
		// Throws NullPointerException when the id is not found, so callers never receive null.
		Objects.requireNonNull(view);
		return view;
	}
}
