/*
 * Holds the four inputs used to create and update a SourceOwner. createState builds a new owner
 * from them. setState copies them onto an existing owner and invalidates layout only when mode or
 * enabled actually changes. equals and hashCode let two keys with the same inputs count as equal.
 */
package unnamed;

final class ProcessorKey extends StateFactory {
    public final TextState type;
    public final FlowHolder params;
    public final LayoutAxis mode;
    public final boolean enabled;

    public ProcessorKey(TextState nodeKind, FlowHolder modifier, LayoutAxis direction, boolean z) {
        this.type = nodeKind;
        this.params = modifier;
        this.mode = direction;
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProcessorKey)) {
            return false;
        }
        ProcessorKey processorKey = (ProcessorKey) obj;
        // type and mode are compared by identity, params by CommonUtils.equalsNullSafe, and
        // enabled by value.
        return this.type == processorKey.type && CommonUtils.equalsNullSafe(this.params, processorKey.params) && this.mode == processorKey.mode && this.enabled == processorKey.enabled;
    }

    @Override
    public final int hashCode() {
        return ((Boolean.hashCode(this.enabled) + ((this.mode.hashCode() + ((this.params.hashCode() + (this.type.hashCode() * 31)) * 31)) * 31)) * 31) + 1237;
    }

    @Override // unnamed.StateFactory
    public final BaseEvent createState() {
        SourceOwner nodeKind = new SourceOwner( this.type, this.params, this.mode, this.enabled);
        return nodeKind;
    }

    @Override // unnamed.StateFactory
    public final void setState(BaseEvent sourceOwner) {
        SourceOwner sourceOwner2 = (SourceOwner) sourceOwner;
        sourceOwner2.type = this.type;
        sourceOwner2.params = this.params;
        LayoutAxis orientation = sourceOwner2.mode;
        LayoutAxis direction = this.mode;
        // The old mode is read before it is overwritten, so that the change can still be detected.
        boolean invalidateLayout = orientation != direction;
        {
            sourceOwner2.mode = direction;
            if (invalidateLayout) {
                GlanceWidgetUtils.invalidateLayout(sourceOwner2);
            }
        }
        boolean bool = this.enabled;
        boolean compositionValue = sourceOwner2.enabled;
        boolean nodeKind = compositionValue != bool;
        {
            sourceOwner2.enabled = bool;
            // A change in enabled calls onEnabledChanged before invalidating layout; if mode and
            // enabled both change, invalidateLayout runs twice.
            if (nodeKind) {
                sourceOwner2.onEnabledChanged();
                GlanceWidgetUtils.invalidateLayout(sourceOwner2);
            }
        }
    }
}
