/*
 * Wraps an ArrayList that collects arbitrary entries, taking either single items or bulk sources
 * of several shapes. drawElements later walks the list in reverse and casts each entry to
 * TrimPathData to trim a Path. Every stored entry must therefore be a TrimPathData or null before
 * drawElements is called, or the cast fails.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class ElementList {
    public final ArrayList items;

    public ElementList() {
        this.items = new ArrayList();
    }

    public ElementList(int capacity) {
        this.items = new ArrayList(capacity);
    }

    public final void add(Object entry) {
        items.add(entry);
    }

    /**
     * Dispatches on the runtime type of source. Arrays, Collections, other Iterables and Iterators
     * are appended in order, and null or empty arrays are ignored. Anything else throws
     * UnsupportedOperationException naming the class.
     */
    public final void addAll(Object source) {
        if (source == null) return;

        ArrayList target = items;
        if (source instanceof Object[]) {
            Object[] values = (Object[]) source;
            if (values.length <= 0) return;

            // Grows the list once before the bulk add, so a large array causes at most one
            // reallocation.
            target.ensureCapacity(target.size() + values.length);
            Collections.addAll(target, values);
        } else if (source instanceof Collection) {
            // Collection is tested before Iterable, so collections take the bulk addAll path
            // rather than the element-by-element loop.
            target.addAll((Collection) source);
        } else if (source instanceof Iterable) {
            for (Object item : (Iterable) source) {
                target.add(item);
            }
        } else if (source instanceof Iterator) {
            Iterator it = (Iterator) source;
            while (it.hasNext()) {
                target.add(it.next());
            }
        } else {
            throw new UnsupportedOperationException(String.valueOf(source.getClass()));
        }
    }

    /**
     * Iterates from the last entry to the first and skips null or hidden entries. End and start
     * are divided by 100 and offset by 360, so end 75, start 25 and offset 90 give 0.75, 0.25 and
     * 0.25, passed to trimPath in that order on the same outline.
     */
    public final void drawElements(Path outline) {
        ArrayList target = items;
        int i = target.size() - 1;
        while (i >= 0) {
            TrimPathData trimPathData = (TrimPathData) target.get(i);
            ThreadLocalInitializer threadLocalInitializer = GraphicsUtils.pathMeasures;
            if (trimPathData != null && !trimPathData.hidden) {
                float trim = trimPathData.end.getValue() / 100.0F;
                float trim2 = trimPathData.start.getValue() / 100.0F;
                float trim3 = trimPathData.offset.getValue() / 360.0F;
                GraphicsUtils.trimPath(outline, trim, trim2, trim3);
            }
            i--;
        }
    }
}
