/*
 * Popup target bound to one view: invokeAction runs a ViewSnapshotTask for the action at once if
 * the view already has a size, otherwise after a global layout.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

public final class ViewTarget extends PopupBuilder {
	public final View view;

	public ViewTarget(View view, String title, String description) {
		super(title, description);
		if (view != null) {
			this.view = view;
			return;
		}
		throw new IllegalArgumentException("Given null view to target");
	}

	@Override
	public final void invokeAction(RunnableAction action) {
		// The same task is either run now or handed to GlobalLayoutWaiter together with the
		// observer it is registered on.
		ViewSnapshotTask snapshot = new ViewSnapshotTask(this, action);
		WeakHashMap<View, ViewPropertyAnimatorCompat> weakHashMap = ViewCompat.鬤;
		View targetView = this.view;
		// wait for a layout pass when the view has no size yet
		if (!targetView.isLaidOut() || targetView.getWidth() <= 0 || targetView.getHeight() <= 0) {
			ViewTreeObserver viewTreeObserver = targetView.getViewTreeObserver();
			viewTreeObserver.addOnGlobalLayoutListener(new GlobalLayoutWaiter(viewTreeObserver, targetView, snapshot));
		} else {
			snapshot.run();
		}
	}
}
