/*
 * Passes its argument through unchanged after casting it to ActionParameters; any other type
 * throws ClassCastException.
 */
package unnamed;

import androidx.glance.action.ActionParameters;

public final class ActionParametersConverter implements Transform {
    public ActionParametersConverter() {
    }

    @Override
    public final Object apply(Object obj) {
        return (ActionParameters) obj;
    }
}
