package unnamed;

import dramerex.r1;
import dramerex.vz0;
import dramerex.z11;
import dramerex.z11$a;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

/**
 * Builder that edits a string-keyed map held by the wrapped r1 object; reads return an
 * unmodifiable view, and each put or remove may first replace the map.
 */
public final class StructBuilder extends z11$a {
    public final Map getMutableMap() {
        // The map is wrapped twice in unmodifiable views, so callers cannot change it through the
        // result.
        return Collections.unmodifiableMap(Collections.unmodifiableMap(r1.驂((r1) this.b)));
    }

    public final void putField(String key, vz0 value) {
        // A null key throws before d$4 runs or the map is touched.
        Objects.requireNonNull(key);
        d$4();
        r1 foo = (r1) this.b;
        // When d() on the current map returns false, f() yields a replacement that r1.瓘 installs,
        // so the put goes into that replacement.
        if (!r1.驂(foo).d()) {
            r1.瓘(foo, r1.驂(foo).f());
        }
        r1.驂(foo).put(key, value);
    }

    public final void removeField(String key) {
        Objects.requireNonNull(key);
        d$4();
        r1 foo = (r1) this.b;
        // This uses the same replacement step as putField, so the removal lands in the installed
        // map.
        if (!r1.驂(foo).d()) {
            r1.瓘(foo, r1.驂(foo).f());
        }
        r1.驂(foo).remove(key);
    }

    public StructBuilder(z11 owner) {
        super(owner);
    }
}
