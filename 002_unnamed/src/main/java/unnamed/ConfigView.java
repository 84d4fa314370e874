/*
 * Passes the result provider, map and options to DataHolderBase and adds no behavior of its own.
 */
package unnamed;

import dramerex.yj3;

import java.util.Map;

public final class ConfigView extends DataHolderBase {
    public ConfigView(ResultProvider resultProvider, Map map, yj3 options) {
        super(resultProvider, map, options);
    }
}
