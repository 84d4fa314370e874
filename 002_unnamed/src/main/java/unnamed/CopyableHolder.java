/*
 * BaseNode tied to an Owner. getOwner returns the inherited currentConfig, and clone returns
 * copyState() instead of calling Object.clone.
 */
package unnamed;

public final class CopyableHolder extends BaseNode implements Copyable {
    @Override
    public final Owner getOwner() {
        return this.currentConfig;
    }

    public CopyableHolder(Owner owner) {
        super(owner);
    }

    @Override
    public final Object clone() {
        return copyState();
    }
}
