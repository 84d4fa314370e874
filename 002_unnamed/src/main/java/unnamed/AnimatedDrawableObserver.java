package unnamed;

public final class AnimatedDrawableObserver implements ValueObserver {
    public final AnimatedDrawableState source;

    public AnimatedDrawableObserver(AnimatedDrawableState animatedDrawableState) {
        this.source = animatedDrawableState;
    }

    @Override
    public final void onValueChanged() {
        AnimatedDrawableState state = this.source;
        // Counts as running only at exactly 1.0f. A redraw is requested only when that state
        // flips.
        final boolean newRunningState = state.animator.getValue() == 1.0f;
        if (newRunningState != state.isRunning) {
            state.isRunning = newRunningState;
            state.drawable.invalidateSelf();
        }
    }
}
