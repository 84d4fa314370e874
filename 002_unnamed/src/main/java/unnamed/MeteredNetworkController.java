/*
 * A work constraint controller whose isMeteredConstrained is true only when a WorkSpec's required
 * network type equals 5. The static block obtains its logger tag.
 */
package unnamed;

public final class MeteredNetworkController extends Controller {
    static {
        Logger7.forTag("NetworkMeteredCtrlr");
    }

    @Override
    public final boolean isMeteredConstrained(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == 5;
    }

    public MeteredNetworkController(ListenerTracker listenerTracker) {
        super(listenerTracker);
    }
}
