package unnamed;

public final class ItemSlots {
    public final ObjectFunction parent;
    public final AdRequestTask buffer;
    public int lastIndex;
    public int nextIndex;
    public int index;
    public PreferenceEditor pendingState;

    public ItemSlots(ObjectFunction chain) {
        parent = chain;
        buffer = new AdRequestTask((byte)12);
        lastIndex = -1;
        nextIndex = -1;
    }
}
