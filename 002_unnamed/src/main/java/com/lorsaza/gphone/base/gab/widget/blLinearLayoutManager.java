/*
 * LinearLayoutManager variant that catches IndexOutOfBoundsException and NullPointerException
 * during vertical scrolling and child layout. It hands them to the application's crash handler on
 * the current thread instead of letting them propagate.
 */
package com.lorsaza.gphone.base.gab.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.BaseApplication;

public class blLinearLayoutManager extends LinearLayoutManager {
    public blLinearLayoutManager(final int orientation) {
        // The context is not used by LinearLayoutManager; the layout is not reversed.
        super(null, orientation, false);
    }

    /**
     * This four-argument signature lets RecyclerView build the manager from the layoutManager XML
     * attribute.
     */
    public blLinearLayoutManager(final Context context, final AttributeSet attrs, final int defStyle, final int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    // Sporadic RecyclerView inconsistencies are reported instead of crashing the app.
    @Override
    public final int scrollVerticallyBy(final int delta, final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        try {
            return super.scrollVerticallyBy(delta, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            BaseApplication.AppHolder.getInstance().handleCrash(Thread.currentThread(), e);
        } catch (NullPointerException e) {
            BaseApplication.AppHolder.getInstance().handleCrash(Thread.currentThread(), e);
        }
        // After a caught exception the scroll reports 0 pixels consumed, so RecyclerView treats
        // this step as not having moved.
        return 0;
    }

    @Override
    public final void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        try {
            // If super throws partway through, the children stay as far as layout got. The crash
            // handler is told, and nothing is rethrown.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            BaseApplication.AppHolder.getInstance().handleCrash(Thread.currentThread(), e);
        } catch (NullPointerException e) {
            BaseApplication.AppHolder.getInstance().handleCrash(Thread.currentThread(), e);
        }
    }
}
