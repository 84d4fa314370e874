/*
 * Pairs each byte unit system with its multiplier table from SharedHelpers.
 */
package unnamed;

public enum ByteUnitSystem {
    SI(SharedHelpers.DECIMAL_UNITS), IEC(SharedHelpers.BINARY_UNITS);

    public final long[] multipliers;

    ByteUnitSystem(long[] multipliers) {
        this.multipliers = multipliers;
    }
}
