/*
 * Reads a float factor from styled attributes, defaulting to 1. While attached, the view registers
 * itself in the 蘙 list of its nearest AppBarLayout ancestor, and on detach it removes itself from
 * that list.
 */
package com.lorsaza.gphone.base.appbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewParent;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import unnamed.BaseMotionLayout;
import unnamed.Styleable;

public final class blMotionCollapsibleToolbarLayout extends BaseMotionLayout {
    public AppBarLayout appBarLayout;
    public final float motionFactor;

    public blMotionCollapsibleToolbarLayout(Context context) {
        // Mask 6 has bit 2 set, so the attributes are null.
        this(context, null, 6);
    }

    public blMotionCollapsibleToolbarLayout(Context context, AttributeSet attrs) {
        // Mask 4 leaves bit 2 clear, so attrs are passed through.
        this(context, attrs, 4);
    }

    // Bit 2 of defaultsMask replaces attrs with null.
    public blMotionCollapsibleToolbarLayout(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
        if ((defaultsMask & 2) != 0) {
            // attrs is cleared here too, so the attribute lookup below agrees with what the
            // superclass received.
            attrs = null;
        }

        TypedArray a = context.obtainStyledAttributes(
                attrs,
                Styleable.MotionCollapsibleToolbarLayout,
                0,
                0);

        // Index 0 of the styleable; if the attribute is absent, the factor stays 1.
        motionFactor = a.getFloat(0, 1);

        a.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        ViewParent parent = getParent();
        AppBarLayout appBarLayout = null;
        // Walks up the parents until the first AppBarLayout is found or the root is reached; with
        // no such ancestor, the field ends up null.
        while (true) {
            if (parent == null) {
                break;
            } else if (parent instanceof AppBarLayout) {
                appBarLayout = (AppBarLayout) parent;
                break;
            }
            parent = parent.getParent();
        }
        this.appBarLayout = appBarLayout;

        if (this.appBarLayout != null) {
            ArrayList listeners = appBarLayout.蘙;
            // The list is created on first use, so a null list on the AppBarLayout is allowed.
            if (listeners == null) {
                listeners = new ArrayList<>();
                appBarLayout.蘙 = listeners;
            }
            // This check stops a reattached view from being registered twice.
            if (!listeners.contains(this)) {
                appBarLayout.蘙.add(this);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onDetachedFromWindow() {
        // The field keeps its value after detaching, and removing a view that is not in the list
        // does nothing.
        if (appBarLayout != null) {
            if (appBarLayout.蘙 != null) {
                appBarLayout.蘙.remove(this);
            }
        }

        super.onDetachedFromWindow();
    }
}
