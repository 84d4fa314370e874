/*
 * Behaves differently depending on what delegate holds. As a LayoutContext, it forwards tree edits
 * and counts push/pop nesting in depth, adding offset to indices only while depth is zero. As an
 * ActionModeWrapper, it forwards the two animation timing calls. As a LinkedHashMap of bitmaps, it
 * looks entries up and evicts the eldest, with depth holding the running total size. snapshot
 * copies the three fields into a Result, reading delegate as a String. Each method casts delegate
 * to the type it needs, so calling a method built for another role throws ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function2;

public final class BitmapCache implements LayoutContext, DurationProvider {
    public int depth;
    public Object delegate;
    public int offset;

    public BitmapCache() {
    }

    /**
     * Starting with a non-zero depth means the offset is not applied until pops bring depth back
     * to zero.
     */
    public BitmapCache(int i, int i2, RootLayoutContext root) {
        this.offset = i;
        this.depth = i2;
        this.delegate = root;
    }

    @Override
    public final void finish() {
        ((LayoutContext) this.delegate).finish();
    }

    @Override
    public final int getMinutes() {
        return this.offset;
    }

    @Override
    public final int getSeconds() {
        return this.depth;
    }

    /**
     * The offset is added to the index only at depth zero; for example, offset 3 at depth 0 turns
     * insert(2, x) into insert(5, x).
     */
    @Override
    public final void insert(int i, Object obj) {
        ((LayoutContext) this.delegate).insert(i + (this.depth == 0 ? this.offset : 0), obj);
    }

    @Override
    public final void move(int i, int i2, int i3) {
        int i4 = 0;
        // Source and destination are both shifted, and only at depth zero. With offset 3 at depth
        // 0, move(1, 5, 2) forwards move(4, 8, 2); at depth 1 the indices pass through unchanged.
        int i5 = this.depth == 0 ? this.offset : 0;
        LayoutContext layoutContext = (LayoutContext) this.delegate;
        int i6 = i + i5;
        if (this.depth == 0) {
            i4 = this.offset;
        }
        layoutContext.move(i6, i2 + i4, i3);
    }

    @Override
    public final void remove(int i, int i2) {
        LayoutContext layoutContext = (LayoutContext) this.delegate;
        // Only the start index is shifted; the count of removed items is forwarded as given.
        int i4 = i + (this.depth == 0 ? this.offset : 0);
        layoutContext.remove(i4, i2);
    }

    @Override
    public final AnimationVector timeToUpdate(long j, AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3) {
        return ((ActionModeWrapper) this.delegate).timeToUpdate(j, animationVector, animationVector2, animationVector3);
    }

    @Override
    public final void version(Object obj, Function2 function2) {
        ((LayoutContext) this.delegate).version(obj, function2);
    }

    @Override
    public final AnimationVector timeAfterTarget(long j, AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3) {
        return ((ActionModeWrapper) this.delegate).timeAfterTarget(j, animationVector, animationVector2, animationVector3);
    }

    @Override
    public final void pop() {
        // An unbalanced pop only logs a warning and still decrements. Depth can then go negative,
        // and while it is not zero no offset is applied.
        int i = this.depth;
        if (i <= 0) {
            Logger3.warn("OffsetApplier up called with no corresponding down");
        }
        this.depth = i - 1;
        ((LayoutContext) this.delegate).pop();
    }

    @Override
    public final void push(Object obj) {
        // Depth is raised before forwarding, so nested positions are no longer shifted by offset.
        this.depth++;
        ((LayoutContext) this.delegate).push(obj);
    }

    @Override
    public final void set(int i, Object obj) {
        ((LayoutContext) this.delegate).set(i + (this.depth == 0 ? this.offset : 0), obj);
    }

    @Override
    public final Object peek() {
        return ((LayoutContext) this.delegate).peek();
    }

    /**
     * Builds the timing delegate from a new Timeline made from the same two ints and config.
     */
    public BitmapCache(int i, int i2, Config config) {
        this.offset = i;
        this.depth = i2;
        this.delegate = new ActionModeWrapper(new Timeline(i, i2, config));
    }

    /**
     * The lookup holds the same lock on this as trimToSize. A null key goes to Errors.fail, and if
     * that call returns, the method returns null, as it does for an absent key.
     */
    public final Bitmap get2(String str) {
        if (str != null) {
            synchronized (this) {
                Bitmap bitmap = (Bitmap) ((LinkedHashMap) this.delegate).get(str);
                if (bitmap != null) {
                    return bitmap;
                }
            }
        } else {
            Errors.fail("key == null");
        }
        return null;
    }

    // Evicts the eldest entries until the tracked size is no larger than the given maximum.
    public final void trimToSize(int i) {
        // The lock is taken once per eviction and released between iterations, so other
        // synchronized calls can run while trimming.
        while (true) {
            synchronized (this) {
                // A negative size, or a non-zero size with an empty map, means depth no longer
                // matches the bitmap sizes subtracted below, so trimming stops with an exception.
                if (this.depth < 0 || ((LinkedHashMap) this.delegate).isEmpty() && this.depth != 0) {
                    throw new IllegalStateException(BitmapCache.class.getName() + ".sizeOf() is reporting inconsistent results!");
                }
                // Trimming stops when the size fits the limit or nothing is left to remove; for
                // example, a limit of 100 with depth 120 evicts until depth is 100 or less.
                if (this.depth <= i || ((LinkedHashMap) this.delegate).isEmpty()) {
                    return;
                }
                // LinkedHashMap iterates from its eldest entry, so that entry is the one evicted.
                Map.Entry entry = (Map.Entry) ((LinkedHashMap) this.delegate).entrySet().iterator().next();
                String str = (String) entry.getKey();
                Bitmap bitmap = (Bitmap) entry.getValue();
                ((LinkedHashMap) this.delegate).remove(str);
                this.depth -= ColorUtils2.getBitmapSize(bitmap);
            }
        }
    }

    /**
     * Reading delegate as a String makes this valid only for instances whose delegate holds a
     * String.
     */
    public final Result snapshot() {
        Result result = new Result();
        result.offset = this.offset;
        result.depth = this.depth;
        result.value = (String) this.delegate;
        return result;
    }
}
