/*
 * Creates semantics nodes and pushes config changes to registered autofill delegates. For each
 * delegate, applyDiff compares an earlier config with the current one and sends events through the
 * delegate's listener and view. The events cover the toggle state, text, role and advert entries,
 * and the presence of the selected key. The toggle state acts as a gate. When it ends at the
 * default, only a leave-default event is possible, and the text, role and advert checks are
 * skipped.
 */
package unnamed;

public final class SemanticsTreeUpdater {

    public final Direction owner;
    public final NoOpEventListener context;
    public final ConfigHolder2 callback;
    public final ItemBuffer listeners;

    public SemanticsTreeUpdater(Direction root, NoOpEventListener context, ConfigHolder2 callback) {
        this.owner = root;
        this.context = context;
        this.callback = callback;
        // Each updater owns its own buffer. applyDiff visits the entries stored in it.
        this.listeners = new ItemBuffer(2);
    }

    /**
     * Every call returns a new handle with its own new SemanticsConfig and the flag false.
     */
    public final TargetHandle createNode() {
        return new TargetHandle(this.context, false, this.owner, new SemanticsConfig());
    }

    // Reports the differences between the previous config and the node's current config to every listener.
    public final void applyDiff(Direction directionBefore, SemanticsConfig configBefore) {
        ItemBuffer buffer = this.listeners;
        Object[] objArr = buffer.items;
        // The size is read once, so only the entries present when the loop starts are visited.
        int size = buffer.size;
        for (int index = 0; index < size; index++) {
            AutofillDelegate node = (AutofillDelegate) (Node) objArr[index];
            // Despite the parameter's name, this is the current config, and it is read again for
            // each delegate.
            SemanticsConfig configAfter = directionBefore.getConfig();
            int id = directionBefore.id;
            AutofillListener event = node.listener;
            Host view = node.view;
            // A null config counts as having no entry, so before or after can each be null.
            ToggleValue stateBefore = configBefore != null ? (ToggleValue) configBefore.entries.getOrNull(Keys.TOGGLE_STATE) : null;
            ToggleValue stateAfter = configAfter != null ? (ToggleValue) configAfter.entries.getOrNull(Keys.TOGGLE_STATE) : null;
            ToggleValue defaultState = KeyTemplateType.DEFAULT_STATE;
            // Example: before TEXT_STATE and after DEFAULT_STATE sends false, while DEFAULT_STATE
            // on both sides sends nothing.
            if (CommonUtils.equalsNullSafe(stateAfter, defaultState)) {
                if (!CommonUtils.equalsNullSafe(stateBefore, defaultState)) {
                    event.setBooleanValue(view, id, false);
                }
            } else {
                // Leaving the default state sends true before the entry checks below.
                if (CommonUtils.equalsNullSafe(stateBefore, defaultState) && !CommonUtils.equalsNullSafe(stateAfter, defaultState)) {
                    event.setBooleanValue(view, id, true);
                }
                PackageKey textKeyBefore = configBefore != null ? (PackageKey) configBefore.entries.getOrNull(Keys.TEXT_VALUE) : null;
                String textBefore = textKeyBefore != null ? textKeyBefore.text : null;
                PackageKey textKeyAfter = configAfter != null ? (PackageKey) configAfter.entries.getOrNull(Keys.TEXT_VALUE) : null;
                String textAfter = textKeyAfter != null ? textKeyAfter.text : null;
                // The strings are compared by reference. When both are non-null, the new text is
                // sent only if the current state is TEXT_STATE.
                if (textBefore != textAfter) {
                    // Text that appears sends true, and text that disappears sends false.
                    if (textBefore == null) {
                        event.setBooleanValue(view, id, true);
                    } else if (textAfter == null) {
                        event.setBooleanValue(view, id, false);
                    } else if (CommonUtils.equalsNullSafe(stateAfter, KeyTemplateType.TEXT_STATE)) {
                        event.setValue(view, id, ActivityLauncher2.toText(textAfter));
                    }
                }
                ToggleState3 roleBefore = configBefore != null ? (ToggleState3) configBefore.entries.getOrNull(Keys.ROLE_KEY) : null;
                ToggleState3 roleAfter = configAfter != null ? (ToggleState3) configAfter.entries.getOrNull(Keys.ROLE_KEY) : null;
                // Role changes follow the same rule: appearing sends true, disappearing sends
                // false, and a changed value is sent only under CHECKED_STATE.
                if (roleBefore != roleAfter) {
                    if (roleBefore == null) {
                        event.setBooleanValue(view, id, true);
                    } else if (roleAfter == null) {
                        event.setBooleanValue(view, id, false);
                    } else if (CommonUtils.equalsNullSafe(stateAfter, KeyTemplateType.CHECKED_STATE)) {
                        int ordinal = roleAfter.ordinal();
                        Boolean checked;
                        // Ordinal 0 maps to TRUE, ordinal 1 maps to FALSE, and any higher ordinal
                        // gives null, so no value is sent.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                checked = null;
                            } else {
                                checked = Boolean.FALSE;
                            }
                        } else {
                            checked = Boolean.TRUE;
                        }
                        if (checked != null) {
                            event.setValue(view, id, ActivityLauncher2.toToggleValue(checked));
                        }
                    }
                }
                AppIcon advInfoBefore = configBefore != null ? (AppIcon) configBefore.entries.getOrNull(Keys.AD_INFO) : null;
                AppIcon advInfoAfter = configAfter != null ? (AppIcon) configAfter.entries.getOrNull(Keys.AD_INFO) : null;
                // Unlike text and role, advert info is compared with null-safe equality. A changed
                // value is always sent, with no state condition.
                if (!CommonUtils.equalsNullSafe(advInfoBefore, advInfoAfter)) {
                    if (advInfoBefore == null) {
                        event.setBooleanValue(view, id, true);
                    } else if (advInfoAfter == null) {
                        event.setBooleanValue(view, id, false);
                    } else {
                        // The current entry is cast to AdPayload, and its value is sent as is.
                        event.setValue(view, id, ((AdPayload) advInfoAfter).value);
                    }
                }
            }
            // Selection is checked for every delegate whatever the toggle branch. Only the
            // presence of the key matters, not its value.
            boolean selectedBefore = configBefore != null && configBefore.entries.contains(Keys.SELECTED);
            boolean selectedAfter = configAfter != null && configAfter.entries.contains(Keys.SELECTED);
            if (selectedBefore != selectedAfter) {
                SessionState sessionState = node.sessionState;
                // Gaining selection starts the session for this id, and losing it stops the
                // session.
                if (selectedAfter) {
                    sessionState.start(id);
                } else {
                    sessionState.stop(id);
                }
            }
        }
    }
}
