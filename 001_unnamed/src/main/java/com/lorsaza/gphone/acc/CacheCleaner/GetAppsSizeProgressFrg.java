/*
 * Progress screen whose title is set when its view is created and whose subtitle shows the text of
 * each incoming `TraceEvent`. A sticky `SharedStateLock` on the event bus, or a later one,
 * switches it from loading to its content. A `SharedTokenLock` event ends the loading state.
 */
package com.lorsaza.gphone.acc.CacheCleaner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorsaza.gphone.acc.R;

import unnamed.AppStateChecker;
import unnamed.BaseInfoFragment;
import unnamed.EventBusHolder;
import androidx.core.util.Pools;
import unnamed.TraceEvent;

public final class GetAppsSizeProgressFrg extends BaseInfoFragment {

    public void onEventMainThread(TraceEvent s) {
        // The message is copied out before the event is cleared and returned to its pool, because
        // the pooled object may be reused right after `release`.
        String message = s.message;

        s.message = null;
        // hand the event object back to its pool
        Pools.SynchronizedPool<TraceEvent> pool = TraceEvent.pool;
        if (null != pool) {
            pool.release(s);
        }
        if (null != subtitleView) {
            subtitleView.setText(message);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        final String title = getString(R.string.clear_cache_apps_scaning);
        if (null != titleView) {
            titleView.setText(title);
        }
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

        // A sticky event already on the bus means the state arrived before this fragment started,
        // so the content is shown at once instead of a spinner.
        final AppStateChecker.SharedStateLock sl = EventBusHolder.bus.getStickyEvent(AppStateChecker.SharedStateLock.class);
        if (null != sl) {
            showView();
        } else {
            setLoading(true);
        }
    }

    public void onEventMainThread(AppStateChecker.SharedStateLock e) {
        showView();
    }
    public void onEventMainThread(AppStateChecker.SharedTokenLock e) {
        setLoading(false);
    }

}
