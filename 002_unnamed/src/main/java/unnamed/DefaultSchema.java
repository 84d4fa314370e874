/*
 * Builds one shared map-entry spec with string keys and message values, using MapValueMessage's
 * default instance as the default value.
 */
package unnamed;

public abstract class DefaultSchema {

    public static final MapEntrySpec DEFAULT_TYPES;

    static {
        FieldKind keyType = FieldKind.STRING;
        FieldKind valueType = FieldKind.MESSAGE;
        MapValueMessage defaultValue = MapValueMessage.getDefaultInstance();
        DEFAULT_TYPES = new MapEntrySpec(keyType, valueType, defaultValue);
    }
}
