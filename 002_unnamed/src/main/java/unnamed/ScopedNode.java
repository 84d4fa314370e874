/*
 * Describes how to configure a GestureHost from a key, an orientation, two flags and a ColorState.
 * createState builds a new host and setState reinitializes an existing host with the same values.
 * equals and hashCode compare exactly those fields, so two equal nodes configure a host
 * identically.
 */
package unnamed;

final class ScopedNode extends StateFactory {

    public final KeySpec key;
    public final Orientation mode;
    public final boolean sticky;
    public final boolean reverse;
    public final ColorState modifier;

    public ScopedNode(final KeySpec key, final Orientation mode, final boolean sticky, final boolean reverse, final ColorState modifier) {
        super();
        this.key = key;
        this.mode = mode;
        this.sticky = sticky;
        this.reverse = reverse;
        this.modifier = modifier;
    }

    @Override
    public boolean equals(final Object o) {

        if (this == o) {
            return true;
        } else {
            if (o instanceof ScopedNode) {

                final ScopedNode parent = (ScopedNode) o;

                // The key and modifier are compared through a null-safe helper, while mode is
                // compared by identity and the flags by value.
                if (CommonUtils.equalsNullSafe(this.key, parent.key)) {

                    if (this.mode == parent.mode && this.sticky == parent.sticky && this.reverse == parent.reverse && CommonUtils.equalsNullSafe(this.modifier, parent.modifier)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    @Override
    public int hashCode() {

        // Multiplies the key hash by 31 and then mixes in the mode and both flags. A null modifier
        // adds 0.
        int i = key.hashCode() * 31;

        int j = HashCodes.mix(HashCodes.mix((mode.hashCode() + i) * 961, sticky, 31), reverse, 961);

        ColorState modifier = this.modifier;

        return (j + (modifier != null ? modifier.hashCode() : 0)) * 31;
    }

    @Override
    public BaseEvent createState() {
        // Passes null for the three slots this node does not configure. setState passes the same
        // arguments.
        return new GestureHost(null, null, this.modifier, this.mode, this.key, null, this.sticky, this.reverse);
    }

    @Override
    public void setState(final BaseEvent baseEvent) {
        final GestureHost node = (GestureHost) baseEvent;

        // Reuses the existing node instead of allocating a new one. The node must be a
        // GestureHost, otherwise the cast throws.
        node.reinitialize(null, null, this.modifier, this.mode, this.key, null, this.sticky, this.reverse);
    }
}
