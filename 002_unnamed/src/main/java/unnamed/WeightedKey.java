/*
 * Holds a list of items with a separator, a weight and two names, and hashes on the separator and
 * the two names only.
 */
package unnamed;

import java.util.ArrayList;

public final class WeightedKey {
    public final ArrayList items;
    public final char separator;
    public final double weight;
    public final String primaryName;
    public final String secondaryName;

    public WeightedKey(ArrayList items, char separator, double weight, String primaryName, String secondaryName) {
        this.items = items;
        this.separator = separator;
        this.weight = weight;
        this.primaryName = primaryName;
        this.secondaryName = secondaryName;
    }

    /**
     * Adds primaryName's hash to HashCodes.combine applied to the separator times 31 and
     * secondary; a null primary throws NullPointerException.
     */
    public static int computeHash(char separator, String secondary, String primary) {
        return primary.hashCode() + HashCodes.combine(separator * 31, secondary, 31);
    }

    @Override
    public final int hashCode() {
        return computeHash(separator, secondaryName, primaryName);
    }
}
