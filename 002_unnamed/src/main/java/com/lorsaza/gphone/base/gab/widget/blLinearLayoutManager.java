package com.lorsaza.gphone.base.gab.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import unnamed.EncoderBase;
import unnamed.apd;
import unnamed.hdw;

/**
 * Layout manager that reports index and null-pointer failures from the scroll and layout passes
 * instead of letting them propagate.
 */
public class blLinearLayoutManager extends LinearLayoutManager {
    public blLinearLayoutManager(final int horizontal) {
        super(horizontal);
    }

    public blLinearLayoutManager(final Context context, final AttributeSet attrs, final int defStyle, final int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    // Sporadic RecyclerView inconsistencies are reported instead of crashing the app.
    @Override
    public final int 孎(final int delta, final hdw recycler, final apd state) {
        try {
            return super.孎(delta, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            EncoderBase.getInstance().handleUncaught(Thread.currentThread(), e);
        } catch (NullPointerException e) {
            EncoderBase.getInstance().handleUncaught(Thread.currentThread(), e);
        }
        // Reached only after a caught failure; 0 means no scroll distance was consumed.
        return 0;
    }

    @Override
    public final void 靋(final hdw recycler, final apd state) {
        // A failed layout pass is reported through the uncaught handler and simply ends early.
        try {
            super.靋(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            EncoderBase.getInstance().handleUncaught(Thread.currentThread(), e);
        } catch (NullPointerException e) {
            EncoderBase.getInstance().handleUncaught(Thread.currentThread(), e);
        }
    }
}
