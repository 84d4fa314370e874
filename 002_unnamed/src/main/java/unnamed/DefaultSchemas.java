/*
 * Builds one shared schema at class load, pairing string and message field types with a new
 * message descriptor.
 */
package unnamed;

public abstract class DefaultSchemas {

    public static final FieldSchema DEFAULT_SCHEMA;

    static {
        FieldType stringType = FieldType.STRING;
        FieldType messageType = FieldType.MESSAGE;
        DEFAULT_SCHEMA = new FieldSchema(stringType, messageType, MessageDescriptor.create());
    }
}
