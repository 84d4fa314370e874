package unnamed;

public final class FieldNames {
    /**
     * The fixed set of JSON field names handed to JsonTokenReader.
     */
    public static final JsonTokenReader.KeyList keys = JsonTokenReader.KeyList.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
