/*
 * Mutable holder for a scale, an offset, a count, an enabled flag and an hxk target. It has no
 * behaviour of its own.
 */
package unnamed;

import androidx.fragment.app.hxk;

public final class TransitionState2 {
    public float scale;
    public hxk target;
    public int count;
    public float offset;
    public boolean enabled;
}
