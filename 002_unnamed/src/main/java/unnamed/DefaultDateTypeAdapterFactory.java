/*
 * Supplies a DefaultDateTypeAdapter built with DateConverter.DATE_TYPE, and only for the exact
 * Date type.
 */
package unnamed;

import java.util.Date;

public class DefaultDateTypeAdapterFactory implements ProviderFactory {
    @Override
    public final TypeAdapter create(JsonParser gson, TypeToken from) {
        // Raw types are compared by identity, so Date subclasses get null.
        if (from.rawType != Date.class) {
            return null;
        }
        return new DefaultDateTypeAdapter(DateConverter.DATE_TYPE);
    }

    @Override
    public final String toString() {
        return "DefaultDateTypeAdapter#DEFAULT_STYLE_FACTORY";
    }
}
