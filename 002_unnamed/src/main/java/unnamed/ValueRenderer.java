/*
 * Renderer contract with a required render call and count; the defaults report disabled, no label,
 * ignore tags and return this.
 */
package unnamed;

import java.util.Map;
import kotlin.coroutines.Continuation;

public interface ValueRenderer {
    Object render(dramerex.d61 input, Map map, Continuation continuation);

    default boolean isEnabled() {
        return false;
    }

    default String getLabel() {
        return null;
    }

    default void setTag(String tag) {
    }

    default ValueRenderer withDefaults() {
        return this;
    }

    int getCount();
}
