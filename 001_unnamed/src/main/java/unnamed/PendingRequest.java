package unnamed;

/**
 * Immutable record pairing a name and flag with its AdManager owner.
 */
public final class PendingRequest implements AdManager.AdMarker {
    public final AdManager owner;
    public final String name;
    public final boolean flag;

    public PendingRequest(AdManager owner, String name, boolean flag, boolean b) {
        this.owner = owner;
        this.name = name;
        this.flag = flag;
    }
}
