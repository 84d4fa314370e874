/*
 * Shared reflective field updaters for compare-and-set on reference fields. Two act on Node, for
 * its Thread and its next Node. Three act on Holder, for its head Node, its Entry and its Object
 * value. They are created once, at class initialization.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ReferenceUpdaters extends CompatUtils2 {
    public static final AtomicReferenceFieldUpdater threadUpdater = AtomicReferenceFieldUpdater.newUpdater(Node.class, Thread.class, "");
    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(Node.class, Node.class, "");
    public static final AtomicReferenceFieldUpdater headUpdater = AtomicReferenceFieldUpdater.newUpdater(Holder.class, Node.class, "");
    public static final AtomicReferenceFieldUpdater forUpdater = AtomicReferenceFieldUpdater.newUpdater(Holder.class, Entry.class, "for");
    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(Holder.class, Object.class, "");
}
