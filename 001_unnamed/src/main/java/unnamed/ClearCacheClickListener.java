/*
 * On click, opens the cache-clearing window for this listener's one app, then launches a coroutine
 * on the host's lifecycle scope that finishes the host window.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.wnd.AppCacheFrg;
import com.lorsaza.gphone.acc.wnd.ClearAppsCacheWnd;

import java.util.Collections;
import kotlin.coroutines.Continuation;

public final class ClearCacheClickListener implements View.OnClickListener {
	public final AppCacheFrg host;
	public final AppInfo targetApp;

	public ClearCacheClickListener(AppCacheFrg host, AppInfo targetApp) {
		this.host = host;
		this.targetApp = targetApp;
	}

	@Override
	public void onClick(View v) {
		final FragmentActivity act = host.getActivity();
		host.getViewModel();
		final AppCacheScanner appScope = CoreApp.Companion.getInstance().appScope;
		// The target goes in as a one-element set holding its package name.
		ClearAppsCacheWnd.launch(act, null, appScope, Collections.singleton(targetApp.packageName), false, null, -1);
		// Because it is tied to the host's lifecycle scope, this coroutine is cancelled if the
		// host is destroyed first.
		CoroutineUtils2.launchAsyncDefaults(LifecycleOwnerKt.getLifecycleScope(host), CoroutineDispatchers.defaultDispatcher, null, (scope, cont) -> FinishWndTaskKt.finishWnd(host, (Continuation) cont), 2);
	}
}
