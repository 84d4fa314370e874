package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.acc.SizeHistory.SizeHistoryFragment;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {
	public final SizeHistoryFragment host;

	public ScrollStateListener(SizeHistoryFragment host) {
		this.host = host;
	}

	@Override
	public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		if (newState == RecyclerView.SCROLL_STATE_IDLE) {
			// Idle is reported only while the fragment is at least resumed. Scrolling is reported
			// in any state.
			if (host.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {

				host.getProgressVm().onIdle();
			}
		} else {
			host.getProgressVm().onScrolling();
		}
	}
}
