/*
 * Passes the key, value type and status type straight to ConfigEntry3.
 */
package unnamed;

public final class TypedCacheRequest extends ConfigEntry3 {
    public TypedCacheRequest(String key, Class valueType, KeyStatusType statusType) {
        super(key, valueType, statusType);
    }
}
