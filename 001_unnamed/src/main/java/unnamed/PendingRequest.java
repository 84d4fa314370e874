package unnamed;

/**
 * Immutable record pairing a name and flag with its AdHelper owner.
 */
public final class PendingRequest implements AdManager.AdMarker {
    public final AdHelper owner;
    public final String name;
    public final boolean flag;

    public PendingRequest(AdHelper owner, String name, boolean flag, boolean b) {
        this.owner = owner;
        this.name = name;
        this.flag = flag;
    }
}
