/*
 * A lifecycle observer that logs registering a receiver for the finished action of the auto-access
 * service when its ي callback runs; its other callbacks are ي, 蠨 and four that defer to the
 * interface.
 */
package com.lorsaza.gphone.acc.acs;

import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.LogUtil;

public final class BatchTaskSrvc$ClearCacheOfPkgsTask implements DefaultLifecycleObserver
{
	@Override
	public void ي(@NonNull LifecycleOwner lifecycleOwner)
	{
		LogUtil.log(null, "register acs.ACTION_FINISHED receiver");
		new IntentFilter("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished");
		throw null;
	}

	@Override
	public void 蠨(@NonNull LifecycleOwner lifecycleOwner)
	{
		throw null;
	}

	/**
	 * These four callbacks do nothing of their own and defer to the default methods of
	 * DefaultLifecycleObserver.
	 */
	@Override
	public void 瓙(@NonNull LifecycleOwner owner) {
		DefaultLifecycleObserver.super.瓙(owner);
	}

	@Override
	public void 瓛(@NonNull LifecycleOwner owner) {
		DefaultLifecycleObserver.super.瓛(owner);
	}

	@Override
	public void 碁(@NonNull LifecycleOwner owner) {
		DefaultLifecycleObserver.super.碁(owner);
	}

	@Override
	public void 艬(@NonNull LifecycleOwner owner) {
		DefaultLifecycleObserver.super.艬(owner);
	}
}
