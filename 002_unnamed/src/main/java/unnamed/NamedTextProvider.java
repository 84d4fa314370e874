/*
 * An ad loader whose cache key is always the given name, whatever context, class or index is asked
 * for, so all its requests share one entry.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class NamedTextProvider extends PopulatingAdLoader {
    public final String name;

    public NamedTextProvider(Context context, String name, ArrayList arrayList, NativeAdFrameLayout layout) {
        super(context, false, 0, layout);
        this.name = name;
        setTypeQueue(arrayList);
    }

    @Override
    public final String getCacheKey(Context context, Class cls, int i) {
        return this.name;
    }
}
