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
			// Icon loading resumes on idle only while the fragment is at least resumed, and pauses
			// while the list scrolls, in any state.
			if (host.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {

				host.getIconLoader().resume();
			}
		} else {
			host.getIconLoader().pause();
		}
	}
}
