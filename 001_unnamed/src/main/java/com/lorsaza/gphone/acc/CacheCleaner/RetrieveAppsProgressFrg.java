/*
 * Progress screen that shows a retrieving title and updates its subtitle from each
 * `RetrieveProgress` event. The subtitle is either the current app's name with a count or a
 * formatted item total. The event objects come from a pool and are returned after use. A sticky or
 * later `Completed` event shows the content, and a `Cleared` event ends the loading state.
 */
package com.lorsaza.gphone.acc.CacheCleaner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.main.CoreApp;

import unnamed.AppRetrieveEvents;
import unnamed.BaseInfoFragment;
import unnamed.EventBusHolder;
import androidx.core.util.Pools;
import unnamed.RetrieveProgress;
import unnamed.StorageUtils2;

public final class RetrieveAppsProgressFrg extends BaseInfoFragment {

    public void onEventMainThread(RetrieveProgress p) {
        String text;
        // the shared builder is guarded by the class lock
        synchronized (RetrieveProgress.class) {
            if (RetrieveProgress.sBuilder == null) {
                RetrieveProgress.sBuilder = new StringBuilder(64);
            }
            // A non-negative progress with an app gives "name (progress)". A negative progress is
            // a total, formatted from its absolute value; for example, -12 formats a count of 12.
            // Any other event leaves the builder as it was, so the previous text is shown again.
            if (p.app != null && p.progress >= 0) {
                RetrieveProgress.sBuilder.setLength(0);
                RetrieveProgress.sBuilder.append(p.app.displayName).append(" (").append(p.progress).append(')');
            } else if (p.progress < 0) {
                RetrieveProgress.sBuilder.setLength(0);
                RetrieveProgress.sBuilder.append(StorageUtils2.formatItemCount(CoreApp.Companion.getInstance(), -p.progress));
            }
            text = RetrieveProgress.sBuilder.toString();
        }

        // The app reference is dropped before pooling so that a pooled event does not keep it
        // alive.
        p.app = null;
        Pools.SynchronizedPool<RetrieveProgress> pool = RetrieveProgress.pool;
        if (null != pool) {
            pool.release(p);
        }
        if (null != subtitleView) {
            subtitleView.setText(text);
        }
    }

    public void onEventMainThread(AppRetrieveEvents.Completed evt) {
        showView();
    }

    public void onEventMainThread(AppRetrieveEvents.Cleared evt) {
        setLoading(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        final String title = getString(R.string.clear_cache_apps_retrieving);
        if (null != titleView) {
            titleView.setText(title);
        }
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

        // A sticky `Completed` event means retrieval already finished before this fragment
        // started, so the content is shown directly.
        final AppRetrieveEvents.Completed ce = EventBusHolder.bus.getStickyEvent(AppRetrieveEvents.Completed.class);
        if (null != ce) {
            showView();
        } else {
            setLoading(true);
        }
    }

}
