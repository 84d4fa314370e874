/*
 * Shared singleton value whose string form is "kotlin.Unit"; callers use INSTANCE.
 */
package unnamed;

public final class UnitValue {

    public static final UnitValue INSTANCE = new UnitValue();

    public UnitValue() {
    }

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
