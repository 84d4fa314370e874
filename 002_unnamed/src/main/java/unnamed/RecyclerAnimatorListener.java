/*
 * Listens to an item change animation: kind 0 handles the old view holder and any other kind the
 * new one. When the animation ends, it detaches itself from the animator, resets the view's alpha
 * and translation, and reports the holder as finished to the owner.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class RecyclerAnimatorListener extends AnimatorListenerAdapter {

	public final byte kind;
	public final ItemAnimator owner;
	public final ChangeInfo item;
	public final ViewPropertyAnimator animator;
	public final View view;

	public RecyclerAnimatorListener(ItemAnimator owner, ChangeInfo item, ViewPropertyAnimator animator,
			View v, byte kind) {
		this.kind = kind;
		this.owner = owner;
		this.item = item;
		this.animator = animator;
		this.view = v;
	}

	@Override
	public final void onAnimationStart(Animator animation) {
		switch (kind) {
		case 0: {
			// The start callback only null-checks the owner for both kinds.
			owner.getClass();
			return;
		}
		default:
			owner.getClass();
			return;
		}
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		switch (kind) {
		case 0: {
			// Removing the listener first stops a reused animator from calling it again. Resetting
			// alpha and translation returns the view to rest before it is reused.
			animator.setListener(null);
			view.setAlpha(1.0f);
			view.setTranslationX(0.0f);
			view.setTranslationY(0.0f);
			owner.dispatchAnimationFinished(item.oldHolder);
			owner.瓛.remove(item.oldHolder);
			owner.曮();
			return;
		}
		default:
			animator.setListener(null);
			view.setAlpha(1.0f);
			view.setTranslationX(0.0f);
			view.setTranslationY(0.0f);
			owner.dispatchAnimationFinished(item.newHolder);
			owner.瓛.remove(item.newHolder);
			owner.曮();
			return;
		}
	}
}
