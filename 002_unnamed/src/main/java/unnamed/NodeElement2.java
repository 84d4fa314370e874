/*
 * Immutable description of a node's seven inputs, compared and hashed field by field. createState
 * builds a new BaseSettingsPreference from these values, and setState pushes them into an existing
 * one through update. equals and hashCode let a caller tell whether two descriptions carry the
 * same inputs. setState requires its argument to be a BaseSettingsPreference.
 */
package unnamed;

final class NodeElement2 extends StateFactory {
    public final ColorState sourceData;
    public final BorderModifier config;
    public final boolean enabled;
    public final boolean focusable;
    public final String label;
    public final ActionHandler8 colorSpec;
    public final zy mode;

    public NodeElement2(ColorState sourceData, BorderModifier config, boolean enabled, boolean focusable, String label, ActionHandler8 colorSpec, zy mode) {
        this.sourceData = sourceData;
        this.config = config;
        this.enabled = enabled;
        this.focusable = focusable;
        this.label = label;
        this.colorSpec = colorSpec;
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Compares by exact runtime class, so null or any other type returns false. Reference
        // fields go through the null-safe helper and flags and mode use ==.
        if (other != null && NodeElement2.class == other.getClass()) {
            NodeElement2 that = (NodeElement2) other;
            return CommonUtils.equalsNullSafe(this.sourceData, that.sourceData) &&
                    CommonUtils.equalsNullSafe(this.config, that.config) &&
                    this.enabled == that.enabled &&
                    this.focusable == that.focusable &&
                    CommonUtils.equalsNullSafe(this.label, that.label) &&
                    CommonUtils.equalsNullSafe(this.colorSpec, that.colorSpec) &&
                    this.mode == that.mode;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order, multiplying by 31 after each one, and a null
        // reference adds 0. The boolean flags are mixed in through AnchorTypeUtil.combineHash.
        int result = (this.sourceData != null ? this.sourceData.hashCode() : 0) * 31;
        int flagsHash = AnchorTypeUtil.combineHash(AnchorTypeUtil.combineHash((result + (this.config != null ? this.config.hashCode() : 0)) * 31, this.enabled, 31), this.focusable, 31);
        result = (flagsHash + (this.label != null ? this.label.hashCode() : 0)) * 31;
        // colorSpec contributes only Integer.hashCode of its id, not its own hashCode.
        result = (result + (this.colorSpec != null ? Integer.hashCode(this.colorSpec.id) : 0)) * 31;
        // mode is hashed without a null check, so hashCode needs a non-null mode even though
        // equals accepts null there.
        return this.mode.hashCode() + result;
    }

    @Override
    public final BaseEvent createState() {
        return new BaseSettingsPreference(this.sourceData, this.config, this.enabled, this.focusable, this.label, this.colorSpec, this.mode);
    }

    @Override
    public final void setState(BaseEvent value) {
        // Throws ClassCastException if the state object is not a BaseSettingsPreference.
        BaseSettingsPreference node = (BaseSettingsPreference) value;
        node.update(this.sourceData, this.config, this.enabled, this.focusable, this.label, this.colorSpec, this.mode);
    }
}
