/*
 * Settings preference with a mutable enabled flag, which applyTo hands to the given action as a
 * boxed Boolean under Keys.SCOPE_KEY. The constructor passes every argument through to the base
 * class unchanged.
 */
package unnamed;

public final class FlagHolder extends BaseSettingsPreference {
    public boolean enabled;

    @Override // unnamed.BaseSettingsPreference
    public final void applyTo(ScopedAction action) {
        action.runWithScope(Keys.SCOPE_KEY, Boolean.valueOf(this.enabled));
    }

    public FlagHolder(SourceHandle sourceHandle, IndicationHandle indicationHandle, boolean z, boolean z1, String s, RoleHandle roleHandle, ActionHandle actionHandle) {
        super(sourceHandle, indicationHandle, z, z1, s, roleHandle, actionHandle);
    }
}
