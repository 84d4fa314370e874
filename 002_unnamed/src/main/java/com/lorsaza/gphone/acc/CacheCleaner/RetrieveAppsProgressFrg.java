/*
 * A progress fragment shown while the app list is retrieved and sized, driven by events from
 * EventBus2. On resume a sticky ShowResultEvent shows the result at once; otherwise loading is
 * shown until a LoadDoneEvent arrives. Each SizeEvent is turned into a status line in a static
 * builder shared under the SizeEvent class lock, then returned to its pool.
 */
package com.lorsaza.gphone.acc.CacheCleaner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorsaza.gphone.acc.R;

import java.util.Random;

import unnamed.DeviceUtils;
import unnamed.EventBus2;
import unnamed.LoadDoneEvent;
import unnamed.ObjectWrapper;
import unnamed.ProgressFragment;
import unnamed.RandomHolder;
import unnamed.ShowResultEvent;
import unnamed.SideSheetHelper;
import unnamed.SizeEvent;

public final class RetrieveAppsProgressFrg extends ProgressFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        String message = getString(R.string.dsRetrieveAppsHint);
        TextView messageView = this.messageView;
        if (messageView != null) {
            messageView.setText(message);
        }
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The sticky check shows a result that was posted while the fragment was not resumed.
        if (null != EventBus2.defaultBus.getStickyEvent(ShowResultEvent.class)) {
            showResult();
        } else {
            setLoading(true);
        }
    }

    public void onEventMainThread(ShowResultEvent event) {
        showResult();
    }

    public void onEventMainThread(SizeEvent paramSizeEvent) {
        String msg;
        // The builder is static and shared, so it is created with capacity 64 on first use and
        // read and written only under this class lock.
        synchronized (SizeEvent.class) {
            StringBuilder builder = SizeEvent.messageBuilder;
            if (builder == null) {
                builder = new StringBuilder(64);
                SizeEvent.messageBuilder = builder;
            }
            // With an app and a value of 0 or more, the text becomes label plus value in
            // parentheses, e.g. "Notes (12)".
            if (paramSizeEvent.app != null && paramSizeEvent.value >= 0) {
                builder.setLength(0);
                SizeEvent.messageBuilder.append(paramSizeEvent.app.label).append(" (").append(paramSizeEvent.value).append(')');
            } else if (paramSizeEvent.value < 0) {
                // a negative value is shown in its formatted form
                builder.setLength(0);
                StringBuilder messageBuilder = SizeEvent.messageBuilder;
                Random random = RandomHolder.randomInstance;
                // The value is negated before formatting, e.g. -2048 is formatted as 2048.
                messageBuilder.append(DeviceUtils.formatSize(SideSheetHelper.obtainDefaultInstance(), -paramSizeEvent.value));
            }
            // When there is no app and the value is 0 or more, the builder is not reset, so the
            // previous message is shown again.
            msg = SizeEvent.messageBuilder.toString();
        }
        // The app reference is cleared before release, so the pooled event keeps no link to it.
        paramSizeEvent.app = null;
        // return the event to its pool
        ObjectWrapper pool = SizeEvent.pool;
        if (pool != null) {
            pool.release(paramSizeEvent);
        }
        TextView statusView = this.statusView;
        if (statusView != null) {
            statusView.setText(msg);
        }
    }

    public void onEventMainThread(LoadDoneEvent event) {
        // LoadDoneEvent ends the loading state without showing the result.
        setLoading(false);
    }
}
