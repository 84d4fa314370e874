/*
 * Pairs a Producer with a fresh, empty HashMap per instance; the Context argument is not stored.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ConfigCache {
    public final HashMap cache;
    public final Producer config;

    public ConfigCache(Context context, Producer producer) {
        this.config = producer;
        this.cache = new HashMap();
    }
}
