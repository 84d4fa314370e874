/*
 * Builder for a protobuf-lite message whose vz0 instance, held in field b, carries a map of String
 * keys to w9 values. Each mutator calls d$4 first. If the map's d() returns false, the mutator
 * stores the map's f() result back through vz0.驂 before writing, so writes always go to the stored
 * map. toMap gives a read-only view instead of a copy.
 */
package unnamed;

import dramerex.vz0;
import dramerex.w9;
import dramerex.z11;
import dramerex.z11$a;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class ConfigMapBuilder extends z11$a
{
    /**
     * The map is wrapped read-only twice. Because this is a view, later builder writes can show
     * through it.
     */
    public final Map toMap() {
        return Collections.unmodifiableMap(Collections.unmodifiableMap(vz0.闥((vz0)this.b)));
    }

    public final void removeKey(final String key) {
        // A null key is rejected before any state changes, so a failed call leaves the message
        // untouched.
        Objects.requireNonNull(key);
        this.d$4();
        final vz0 instance = (vz0)this.b;
        // The same check-and-replace step appears in all three mutators. Removing it from one
        // would let that mutator write to the map without it first being stored back through 驂.
        if (!vz0.闥(instance).d()) {
            vz0.驂(instance, vz0.闥(instance).f());
        }
        vz0.闥(instance).remove(key);
    }

    public final void putAllValues(final Map map) {
        this.d$4();
        final vz0 instance = (vz0)this.b;
        if (!vz0.闥(instance).d()) {
            vz0.驂(instance, vz0.闥(instance).f());
        }
        vz0.闥(instance).putAll(map);
    }

    public final void putValue(final String s, final w9 configValue) {
        Objects.requireNonNull(s);
        this.d$4();
        final vz0 instance = (vz0)this.b;
        if (!vz0.闥(instance).d()) {
            vz0.驂(instance, vz0.闥(instance).f());
        }
        vz0.闥(instance).put(s, configValue);
    }

    public ConfigMapBuilder(final z11 message) {
        super(message);
    }
}
