/*
 * Dispatches nested scrolling from an owner view group to the ancestor that accepted it, keeping
 * one parent per scroll type: type 0 in parentTouch and type 1 in parentNonTouch.
 * startNestedScroll finds and records that parent, the dispatch methods forward scroll and fling
 * deltas to it, and stopNestedScroll notifies and forgets it. Every dispatch returns false while
 * nestedScrollEnabled is false or no parent is recorded. NestedScrollParent3 parents get the typed
 * calls, while a plain ViewParent only hears about type 0.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.Objects;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParent3;

public final class NestedScrollHelper {
    /**
     * Scratch pair used as the consumed array when callers pass none; created on first need and
     * then reused.
     */
    public int[] nestedOffsets;
    public ViewParent parentTouch;
    public ViewParent parentNonTouch;
    /**
     * Defaults to false, so every dispatch returns false and startNestedScroll finds no new parent
     * until a caller enables it.
     */
    public boolean nestedScrollEnabled;
    public final ViewGroup owner;


    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        boolean result;
        // Flings always go to the type 0 parent through the plain ViewParent calls, without a
        // NestedScrollParent3 path.
        if (this.nestedScrollEnabled) {
            ViewParent parent = this.getNestedParent(0);
            if (parent != null) {
                try {
                    return parent.onNestedFling(owner, velocityX, velocityY, consumed);
                } catch (AbstractMethodError e) {
                    // A parent built against an older ViewParent can lack this method; the
                    // AbstractMethodError is caught and the fling counts as not consumed.
                    Objects.toString(parent);
                }
            }

            result = false;
        } else {
            result = false;
        }

        return result;
    }

    public final void stopNestedScroll(int type) {
        ViewParent parent = this.getNestedParent(type);
        if (parent != null) {
            // NestedScrollParent3 parents are told for every type; a plain ViewParent only for
            // type 0.
            if (parent instanceof NestedScrollingParent2) {
                ((NestedScrollingParent2) parent).onStopNestedScroll(owner, type);
            } else if (type == 0) {
                try {
                    parent.onStopNestedScroll(owner);
                } catch (AbstractMethodError e) {
                    Objects.toString(parent);
                }
            }

            // The parent is forgotten after being notified, so hasNestedScrollingParent turns
            // false and the next start searches again; types other than 0 and 1 have no slot to
            // clear.
            switch (type) {
                case 0:
                    this.parentTouch = null;
                    break;
                case 1:
                    this.parentNonTouch = null;
            }
        }
    }

    public final boolean hasNestedScrollingParent(int type) {
        return this.getNestedParent(type) != null;
    }

    public final boolean startNestedScroll(int axes, int type) {
        // An already recorded parent for this type is kept, so repeated starts within one gesture
        // do not search again.
        if (this.hasNestedScrollingParent(type)) {
            return true;
        } else {
            if (this.nestedScrollEnabled) {
                ViewParent parent = this.owner.getParent();
                // child tracks the current ancestor's direct child on the path up from owner;
                // callbacks receive it together with owner as the target.
                View child = this.owner;

                while (parent != null) {
                    boolean accepted = false;
                    if (parent instanceof NestedScrollingParent2) {
                        accepted = ((NestedScrollingParent2) parent).onStartNestedScroll(child, owner, axes, type);
                    } else if (type == 0) {
                        try {
                            accepted = parent.onStartNestedScroll(child, owner, axes);
                        } catch (AbstractMethodError e) {
                            Objects.toString(parent);
                        }
                    }

                    // The first accepting ancestor wins: it is recorded for this type before being
                    // told of the acceptance, and the search stops.
                    if (accepted) {
                        switch (type) {
                            case 0:
                                this.parentTouch = parent;
                                break;
                            case 1:
                                this.parentNonTouch = parent;
                        }
                        if (parent instanceof NestedScrollingParent2) {
                            ((NestedScrollingParent2) parent).onNestedScrollAccepted(child, owner, axes, type);
                        } else if (type == 0) {
                            try {
                                parent.onNestedScrollAccepted(child, owner, axes);
                            } catch (AbstractMethodError e) {
                                Objects.toString(parent);
                            }
                        }

                        return true;
                    }

                    // A parent that is not a View, such as the view root, leaves child unchanged
                    // while the walk continues upward.
                    if (parent instanceof View) {
                        child = (View) parent;
                    }

                    parent = parent.getParent();
                }
            }

            // Reached when disabled or when no ancestor accepted; nothing is recorded.
            return false;
        }
    }

    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        boolean result;
        if (this.nestedScrollEnabled) {
            ViewParent parent = this.getNestedParent(0);
            if (parent != null) {
                try {
                    return parent.onNestedPreFling(owner, velocityX, velocityY);
                } catch (AbstractMethodError e) {
                    Objects.toString(parent);
                }
            }

            result = false;
        } else {
            result = false;
        }

        return result;
    }

    public final boolean dispatchNestedScroll(
            int dxConsumed,
            int dyConsumed,
            int dxUnconsumed,
            int dyUnconsumed,
            int[] offsetInWindow,
            int type,
            int[] consumed
    ) {
        boolean result;
        if (this.nestedScrollEnabled) {
            ViewParent parent = this.getNestedParent(type);
            if (parent != null) {
                // With all four deltas zero nothing is sent; offsetInWindow is zeroed below and
                // false returned.
                if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                    int startX = 0;
                    int startY = 0;
                    // The owner's window position is sampled before and after the parent call to
                    // report how far the parent's scroll moved it; for example, from (0, 300) to
                    // (0, 260) gives an offset of (0, -40).
                    if (offsetInWindow != null) {
                        this.owner.getLocationInWindow(offsetInWindow);
                        startX = offsetInWindow[0];
                        startY = offsetInWindow[1];
                    }

                    int[] consumed1;
                    // Without a caller array the shared scratch pair is zeroed and used, so its
                    // contents hold only until the next dispatch.
                    if (consumed == null) {
                        consumed1 = this.nestedOffsets;
                        if (consumed1 == null) {
                            consumed1 = new int[2];
                            this.nestedOffsets = consumed1;
                        }

                        consumed1[0] = 0;
                        consumed1[1] = 0;
                    } else {
                        consumed1 = consumed;
                    }

                    // NestedScrollListener parents fill the consumed array themselves. For any
                    // other parent the whole unconsumed distance is added as if consumed; for
                    // example, dyUnconsumed 15 adds 15 to index 1.
                    if (parent instanceof NestedScrollingParent3) {
                        ((NestedScrollingParent3) parent).onNestedScroll(
                                owner,
                                dxConsumed,
                                dyConsumed,
                                dxUnconsumed,
                                dyUnconsumed,
                                type,
                                consumed1
                        );
                    } else {
                        consumed1[0] += dxUnconsumed;
                        consumed1[1] += dyUnconsumed;
                        if (parent instanceof NestedScrollingParent2) {
                            ((NestedScrollingParent2) parent).onNestedScroll(
                                    owner,
                                    dxConsumed,
                                    dyConsumed,
                                    dxUnconsumed,
                                    dyUnconsumed,
                                    type
                            );
                        } else if (type == 0) {
                            try {
                                parent.onNestedScroll(owner, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
                            } catch (AbstractMethodError e) {
                                Objects.toString(parent);
                            }
                        }
                    }

                    if (offsetInWindow != null) {
                        this.owner.getLocationInWindow(offsetInWindow);
                        offsetInWindow[0] = offsetInWindow[0] - startX;
                        offsetInWindow[1] = offsetInWindow[1] - startY;
                    }

                    // True once the deltas were forwarded, whatever the parent consumed.
                    return true;
                }

                if (offsetInWindow != null) {
                    offsetInWindow[0] = 0;
                    offsetInWindow[1] = 0;
                }

                result = false;
                return result;
            }
        }

        result = false;
        return result;
    }

    public final boolean dispatchNestedPreScroll(
            int dx,
            int dy,
            int type,
            int[] consumed,
            int[] offsetInWindow
    ) {
        boolean consumedAny = false;
        if (this.nestedScrollEnabled) {
            ViewParent parent = this.getNestedParent(type);
            if (parent != null) {
                // Zero movement skips the parent and returns false, with the offset zeroed.
                if (dx == 0 && dy == 0) {
                    if (offsetInWindow != null) {
                        offsetInWindow[0] = 0;
                        offsetInWindow[1] = 0;
                    }
                } else {
                    int startX = 0;
                    int startY = 0;
                    if (offsetInWindow != null) {
                        this.owner.getLocationInWindow(offsetInWindow);
                        startX = offsetInWindow[0];
                        startY = offsetInWindow[1];
                    }

                    int[] consumedTmp = consumed;
                    if (consumed == null) {
                        consumedTmp = this.nestedOffsets;
                        if (consumedTmp == null) {
                            consumedTmp = new int[2];
                            this.nestedOffsets = consumedTmp;
                        }
                    }

                    // Zeroed for caller arrays too, so the pair reports only what the parent
                    // consumes in this call.
                    consumedTmp[0] = 0;
                    consumedTmp[1] = 0;
                    if (parent instanceof NestedScrollingParent2) {
                        ((NestedScrollingParent2) parent).onNestedPreScroll(owner, dx, dy, consumedTmp, type);
                    } else if (type == 0) {
                        try {
                            parent.onNestedPreScroll(owner, dx, dy, consumedTmp);
                        } catch (AbstractMethodError e) {
                            Objects.toString(parent);
                        }
                    }

                    if (offsetInWindow != null) {
                        this.owner.getLocationInWindow(offsetInWindow);
                        offsetInWindow[0] = offsetInWindow[0] - startX;
                        offsetInWindow[1] = offsetInWindow[1] - startY;
                    }

                    // True only if the parent consumed something on either axis; for example, dy
                    // 30 with consumed (0, 12) returns true.
                    if (consumedTmp[0] != 0 || consumedTmp[1] != 0) {
                        consumedAny = true;
                    }
                }
            }
        }

        return consumedAny;
    }

    /**
     * Maps a scroll type to its recorded parent; any type besides 0 and 1 has no slot and yields
     * null.
     */
    public final ViewParent getNestedParent(int type) {
        switch (type) {
            case 0:
                return this.parentTouch;
            case 1:
                return this.parentNonTouch;
            default:
                return null;
        }
    }


    public NestedScrollHelper(ViewGroup owner) {
        this.owner = owner;
    }
}
