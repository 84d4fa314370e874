/*
 * Shared EntryTypes pairing a STRING wire type with an INT64 wire type.
 */
package unnamed;

public abstract class SchemaDefaults {
    public static final EntryTypes SCHEMA = new EntryTypes(WireType.STRING, WireType.INT64);
}
