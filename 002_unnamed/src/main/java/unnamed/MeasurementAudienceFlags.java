/*
 * Creates three boolean flags once, in the static initializer, by asking the shared flag-settings
 * holder for one flag per string key and passing false with each key. The fields are then read as
 * constants.
 */
package unnamed;

public final class MeasurementAudienceFlags
{
    public static final BooleanFlag refreshEventCountFiltersTimestamp;
    public static final BooleanFlag useBundleEndTimestampForNonSequencePropertyFilters;
    public static final BooleanFlag useBundleTimestampForEventCountFilters;
    
    static {
        final TaggedHolder flagSettings = ServerTokenHolder.flagSettings;
        refreshEventCountFiltersTimestamp = flagSettings.createStream("measurement.audience.refresh_event_count_filters_timestamp", false);
        useBundleEndTimestampForNonSequencePropertyFilters = flagSettings.createStream("measurement.audience.use_bundle_end_timestamp_for_non_sequence_property_filters", false);
        useBundleTimestampForEventCountFilters = flagSettings.createStream("measurement.audience.use_bundle_timestamp_for_event_count_filters", false);
    }
}
