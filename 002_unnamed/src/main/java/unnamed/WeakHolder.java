/*
 * Holds a count and a flag beside a weak reference to a ValueHolder5, which can still be garbage
 * collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakHolder
{
    public final WeakReference ref;

    public boolean flagged;

    public int count;

    public WeakHolder(int count, ValueHolder5 owner)
    {
        ref = new WeakReference(owner);
        this.count = count;
    }
}
