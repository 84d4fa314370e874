/*
 * Defines a SettingsStore constant keyed by the work-data string and a related MultiTypeWrapper,
 * both created once when the class loads.
 */
package unnamed;

public final class WorkTags extends SettingsStore {
    public static final WorkTags WORK_DATA_TAG;
    public static final MultiTypeWrapper WORK_DATA_TYPE;

    static {
        WORK_DATA_TAG = new WorkTags("_blWorkData");
        WORK_DATA_TYPE = new MultiTypeWrapper((byte) 29);
    }

    public WorkTags(String key) {
        super(key);
    }
}
