/*
 * Carries a text field's semantics inputs as a value object that creates and updates a
 * TextFieldSemanticsState node. createState copies every field into a new node. setState
 * overwrites an existing node, invalidates its layout when the inputs call for it, and binds a new
 * ActionRunner when the manager instance changes. equals compares state and manager by identity
 * and the other fields by value.
 */
package unnamed;

public final class CoreTextFieldSemanticsModifier extends StateFactory {

    public final yu transformedText;
    public final edd value;
    public final Registry state;
    public final boolean enabled;
    public final MetricsSink offsetMapping;
    public final Logger2 manager;
    public final ggf imeOptions;
    public final Color2 focusRequester;

    public CoreTextFieldSemanticsModifier(
            yu transformedText,
            edd value,
            Registry state,
            boolean enabled,
            MetricsSink offsetMapping,
            Logger2 manager,
            ggf imeOptions,
            Color2 focusRequester) {
        this.transformedText = transformedText;
        this.value = value;
        this.state = state;
        this.enabled = enabled;
        this.offsetMapping = offsetMapping;
        this.manager = manager;
        this.imeOptions = imeOptions;
        this.focusRequester = focusRequester;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof CoreTextFieldSemanticsModifier == false) {
            return false;
        }

        CoreTextFieldSemanticsModifier zeevee = (CoreTextFieldSemanticsModifier) other;
        if (transformedText.equals(zeevee.transformedText) == false) {
            return false;
        }
        if (value.equals(zeevee.value) == false) {
            return false;
        }
        // state and manager match only when both sides hold the very same instance, even if two
        // instances would be equal by value.
        if (state != zeevee.state) {
            return false;
        }
        if (enabled != zeevee.enabled) {
            return false;
        }
        if (offsetMapping.equals(zeevee.offsetMapping) == false) {
            return false;
        }
        if (manager != zeevee.manager) {
            return false;
        }
        // imeOptions and focusRequester go through a helper that tolerates null on either side.
        if (CommonUtils.equalsNullSafe(imeOptions, zeevee.imeOptions) == false) {
            return false;
        }
        if (CommonUtils.equalsNullSafe(focusRequester, zeevee.focusRequester) == false) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int rv = transformedText.hashCode();
        rv = 31 * rv + value.hashCode();
        rv = 31 * rv + state.hashCode();
        // The two constant false terms match the fixed readOnly=false and isPassword=false that
        // toString prints, and they add the same amount to every hash.
        rv = 31 * rv + Boolean.hashCode(false);
        rv = 31 * rv + Boolean.hashCode(enabled);
        rv = 31 * rv + Boolean.hashCode(false);
        rv = 31 * rv + offsetMapping.hashCode();
        rv = 31 * rv + manager.hashCode();
        rv = 31 * rv + java.util.Objects.hashCode(imeOptions);
        return 31 * rv + java.util.Objects.hashCode(focusRequester);
    }

    @Override
    public final String toString() {
        return "CoreTextFieldSemanticsModifier(" +
                "transformedText=" + transformedText
                + ", value=" + value
                + ", state=" + state
                + ", readOnly=false"
                + ", enabled="
                + enabled
                + ", isPassword=false"
                + ", offsetMapping="
                + offsetMapping
                + ", manager="
                + manager
                + ", imeOptions="
                + imeOptions
                + ", focusRequester="
                + focusRequester
                + ')';
    }

    @Override
    public final BaseEvent createState() {
        TextFieldSemanticsState ib = new TextFieldSemanticsState();

        ib.transformedText = transformedText;
        ib.value = value;
        ib.state = state;
        ib.enabled = enabled;
        ib.offsetMapping = offsetMapping;
        ib.manager = manager;
        ib.imeOptions = imeOptions;
        ib.focusRequester = focusRequester;

        // The manager's onAction gets an ActionRunner tagged 4 that holds the new node.
        ib.manager.onAction = new ActionRunner(ib, (byte) 4);

        return ib;
    }

    @Override
    public final void setState(BaseEvent s) {
        final TextFieldSemanticsState ib = (TextFieldSemanticsState) s;

        // The old values are read before any field is overwritten, so the invalidation check and
        // the rebinding check below can compare against them.
        boolean previousEnabled = ib.enabled;
        final ggf previousImeOptions = ib.imeOptions;
        final Logger2 previousManager = ib.manager;

            ib.transformedText = transformedText;
            ib.value = value;
            ib.state = state;
            ib.enabled = enabled;
            ib.offsetMapping = offsetMapping;

            final Logger2 currentManager = manager;
            final ggf currentImeOptions = imeOptions;

                ib.manager = currentManager;
                ib.imeOptions = currentImeOptions;
            ib.focusRequester = focusRequester;

            // Layout is invalidated when enabled flips, when imeOptions differ under null-tolerant
            // equality, or when Constants2.isCollapsed reports false for value's 闥 field. In every
            // other case the node is updated without invalidation.
            final boolean shouldInvalidate = previousEnabled != enabled
                    || previousEnabled != enabled
                    || CommonUtils.equalsNullSafe(currentImeOptions, previousImeOptions) == false
                    || Constants2.isCollapsed(value.闥) == false;

            if (shouldInvalidate) {
                GlanceWidgetUtils.invalidateLayout(ib);
            }

            // Binding happens only for a new manager instance, so an ordinary update does not
            // replace the listener. The new manager's onAction gets an ActionRunner tagged 0 that
            // holds this node, and the old manager keeps whatever it had.
            if (currentManager != previousManager) {
                currentManager.onAction = new ActionRunner(ib, (byte) 0);
            }
    }
}
