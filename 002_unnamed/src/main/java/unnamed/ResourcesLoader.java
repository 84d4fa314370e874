/*
 * Function applied to an OptionsSink. Kind 0 replaces the sink's entries and labels with lists
 * built from two string arrays. Any other kind puts keyed strings under "0" and "1", and also
 * under "2" when BuildChecker allows it.
 */
package unnamed;

import android.content.res.Resources;

import java.util.List;

// Fills the sink with option lists read from string array resources.
public final class ResourcesLoader implements Function1 {
    public final byte kind;
    public final Resources resources;

    public ResourcesLoader(Resources resources, byte kind) {
        this.kind = kind;
        this.resources = resources;
    }

    @Override
    public final Object invoke(Object p1) {
        byte local_kind = this.kind;
        Unit returnValue = Unit.INSTANCE;
        Resources local_resources = this.resources;
        OptionsSink sink = (OptionsSink) p1;

        switch (local_kind) {
            case 0: {
                // Entries and labels come from two separate array resources, each passed to
                // ArrayCopy.listFrom with 1.
                List entries = ArrayCopy.listFrom(1, local_resources.getStringArray(2130903052));
                List labels = ArrayCopy.listFrom(1, local_resources.getStringArray(2130903053));
                sink.entries = entries;
                sink.labels = labels;
                break;
            }
            default: {
                // Missing array items fall back to an empty string.
                String[] stopTrackingEntries = local_resources.getStringArray(2130903043);
                // Example: a one-item array puts that item under "0" and an empty string under
                // "1".
                sink.put(String.valueOf(0), (0 < stopTrackingEntries.length) ? stopTrackingEntries[0] : "");
                sink.put(String.valueOf(1), (1 < stopTrackingEntries.length) ? stopTrackingEntries[1] : "");

                // Key "2" is added only when BuildChecker.isAvailable returns true; otherwise this
                // call adds just two keys.
                if (BuildChecker.isAvailable()) {
                    String label = local_resources.getString(2131886304);
                    sink.put(String.valueOf(2), label);
                }
                break;
            }
        }

        // Returns Unit for every kind; the results are written into the sink.
        return returnValue;
    }
}
