package unnamed;

import com.lorsaza.gphone.acc.dash.DashboardWnd;

/**
 * The dashboard's deferred message handler, built on first use. The shrinker had merged this
 * factory with others from kotlin-reflect (a module's descriptor) and WorkManager (WorkSpecDao_Impl);
 * those libraries are served whole and build their own, so only the app's kind 0 is left here.
 */
public final class DeferredFactory implements Supplier {
	public final int kind;
	public final Object value;

	public DeferredFactory(int kind, Object value) {
		this.kind = kind;
		this.value = value;
	}

	@Override
	public final Object invoke() {
		// A value of the wrong type throws ClassCastException.
		DashboardWnd wnd = (DashboardWnd) value;
		return new BaseActivity.ActivityHandler(wnd, true);
	}
}
