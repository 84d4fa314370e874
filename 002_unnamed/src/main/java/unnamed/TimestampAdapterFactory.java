/*
 * Builds an adapter only for java.sql.Timestamp, layering TimestampAdapter on the context's
 * adapter for java.util.Date; any other type yields null to signal no match.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Date;

public class TimestampAdapterFactory implements ProviderFactory {
    @Override // unnamed.ProviderFactory
    public final ValueAdapter create(ConfigContext configContext, TypeKey typeKey) {
        // Exact class comparison, so subclasses of Timestamp also yield null.
        if (typeKey.rawType != Timestamp.class) {
            return null;
        }
        ValueAdapter adapter = configContext.getAdapter(new TypeKey(Date.class));
        return new TimestampAdapter(adapter);
    }
}
