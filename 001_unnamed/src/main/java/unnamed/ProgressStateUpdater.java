package unnamed;

/// Sets the layer's flag to whether the animation's progress is 1
/// and redraws the layer when the flag changes.
public final class ProgressStateUpdater implements AnimationListener {
	public final BaseLayer target;

	public ProgressStateUpdater(BaseLayer target) {
		this.target = target;
	}

	@Override
	public final void onValueChanged() {
		BaseLayer owner = target;
		boolean entering = owner.animation.getProgress() == 1.0f;
		// Returns early when the state is unchanged, so the drawable is invalidated only on a
		// change.
		if (entering == owner.loading) {
			return;
		}

		owner.loading = entering;
		owner.drawable.invalidateSelf();
	}
}
