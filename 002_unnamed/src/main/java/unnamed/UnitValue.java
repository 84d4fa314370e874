/*
 * Singleton AdManager that always reports priority 1 and carries a constant enabled2 flag of true.
 */
package unnamed;

public final class UnitValue extends AdManager
{
    public static final UnitValue INSTANCE;
    public static final boolean enabled2 = true;

    @Override
    public final int getPriority() {
        return 1;
    }

    static {
        INSTANCE = new UnitValue();
    }
}
