/*
 * Returns a value chosen by kind on each invoke: for kind 0, the adapter of a window's
 * RecyclerView; for any other kind, the result of ェ on the ComposerImpl target.
 */
package unnamed;

import androidx.compose.runtime.ComposerImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.acc.CacheCleaner.ClearCacheIgnoredImportWnd;

public final class AdapterGetter implements ValueProvider {
	public final int kind;
	public final Object target;

	public AdapterGetter(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		Object target = this.target;
		switch (kind) {
			case 0: {
				ClearCacheIgnoredImportWnd wnd = (ClearCacheIgnoredImportWnd) target;
				// The cast succeeds only for an IgnoredAppsAdapter; a null adapter is returned as
				// null.
				return (ClearCacheIgnoredImportWnd.IgnoredAppsAdapter) ((RecyclerView) ((VolatileState) wnd.recyclerView$delegate).getValue()).getAdapter();
			}
			default:
				return ((ComposerImpl) target).ェ();
		}
	}
}
