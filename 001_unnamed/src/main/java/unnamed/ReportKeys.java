package unnamed;

public final class ReportKeys {
    /**
     * Five JSON field names, held in one shared list built at class load.
     */
    public static final JsonFieldReader.KeyList keys = JsonFieldReader.KeyList.of("nm", "c", "o", "tr", "hd");
}
