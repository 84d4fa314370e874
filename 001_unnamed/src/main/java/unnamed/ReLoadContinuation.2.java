/*
 * Holds suspend state for GroupsViewModel.ensureLoaded. When 蠾 resumes it, it stores the incoming
 * value in indexLoadCount, sets the top bit of debugMetadataVersionV3, and calls ensureLoaded
 * again with itself.
 */
package unnamed;

@ihf(c = "com.lorsaza.gphone.acc.dash.AppGroupsViewModel", f = "AppGroupsViewModel.kt", l = 141, m = "__ReLoad")
public final class ReLoadContinuation extends eaa {
    public int debugMetadataVersionV3;
    
    public Object indexLoadCount;
    
    public final GroupsViewModel owner;
    
    public ReLoadContinuation(GroupsViewModel owner, eaa continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object 蠾(Object identifier) {
        indexLoadCount = identifier;
        debugMetadataVersionV3 |= Integer.MIN_VALUE;
        return GroupsViewModel.ensureLoaded(this.owner, this);
    }
}
