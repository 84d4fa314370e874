/*
 * Runnable that captures a transition implementation, a view and a rect; run passes the rect and
 * view to the static FragmentTransitionImpl.轤.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.FragmentTransitionImpl;

public final class TransitionRunnable implements Runnable {
	public final FragmentTransitionImpl transitionImpl;
	public final View view;
	public final Rect rect;

	public TransitionRunnable(FragmentTransitionImpl transitionImpl, View view, Rect rect) {
		this.transitionImpl = transitionImpl;
		this.view = view;
		this.rect = rect;
	}

	@Override
	public final void run() {
		FragmentTransitionImpl.轤(this.rect, this.view);
	}
}
