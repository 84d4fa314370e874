/*
 * Resumes a suspended ConfigCache.fetchRemote call by storing the resumed value and re-entering
 * fetchRemote, with this object passed as its continuation.
 */
package unnamed;

public final class ContinuationImpl8 extends ContinuationBase {
    public Object result;
    public int label;
    public final ConfigCache owner;

    public ContinuationImpl8(ConfigCache configCache, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = configCache;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps its lower bits unchanged.
        this.label |= 0x80000000;
        ConfigCache configCache = this.owner;
        int idx = 1;
        return configCache.fetchRemote(null, this);
    }
}
