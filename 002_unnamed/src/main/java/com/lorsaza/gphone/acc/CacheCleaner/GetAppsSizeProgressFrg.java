/*
 * A progress fragment shown while app sizes are gathered, driven by events from EventBus2. On
 * resume it shows the result at once if a sticky CacheService event is already posted, and
 * otherwise shows loading. A CacheService event shows the result, a LoadFinishedEvent ends
 * loading, and LogHelper events update the status line.
 */
package com.lorsaza.gphone.acc.CacheCleaner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorsaza.gphone.acc.R;

import unnamed.CacheService;
import unnamed.EventBus2;
import unnamed.LoadFinishedEvent;
import unnamed.LogHelper;
import unnamed.ObjectWrapper;
import unnamed.ProgressFragment;

public final class GetAppsSizeProgressFrg extends ProgressFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        String message = getString(R.string.dsGetAvailableSpace);
        TextView messageView = this.messageView;
        if (messageView != null) {
            messageView.setText(message);
        }
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The sticky lookup covers the case where the work finished while the fragment was not
        // resumed, so the result is not left waiting for a new event.
        if (null != EventBus2.defaultBus.getStickyEvent(CacheService.class)) {
            showResult();
        } else {
            setLoading(true);
        }
    }

    public void onEventMainThread(CacheService event) {
        showResult();
    }

    public void onEventMainThread(LoadFinishedEvent event) {
        setLoading(false);
    }

    public void onEventMainThread(LogHelper logEvent) {
        // The text is copied out and the field cleared before release, so the pooled event carries
        // no stale message and this method never reads it after it is returned.
        String message = logEvent.message;
        logEvent.message = null;
        // return the event to its pool
        ObjectWrapper pool = LogHelper.pool;
        if (pool != null) {
            pool.release(logEvent);
        }
        TextView statusView = this.statusView;
        if (statusView != null) {
            statusView.setText(message);
        }
    }
}
