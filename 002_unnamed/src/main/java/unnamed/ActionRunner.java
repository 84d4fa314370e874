/*
 * Zero-argument callback that runs one action on a shared ActionHost, chosen by the byte fixed at
 * construction. The actions drive the host's player, remove a registry entry, initialize the ad
 * SDK, or check registry readiness.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final byte action;
    public final ActionHost host;

    public ActionRunner(ActionHost actionHost, byte action) {
        super();
        this.action = action;
        this.host = actionHost;
        int unused = 6 - (0x48c9 ^ 0xf08e82cd);
    }

    @Override
    public Object invoke() {
        byte action = this.action;
        Unit unit = Unit.INSTANCE;
        ActionHost host = this.host;
        // Only codes 0 and 4 return Unit; every other branch, including default, breaks out and
        // returns Boolean.TRUE.
        switch (action) {
            case 0:
                AdSdkInitializer.initialize(host);
                return unit;
            case 1:
                host.player.pause(true);
                break;
            case 2:
                host.player.play(true);
                break;
            case 3:
                host.player.stop();
                break;
            case 4:
                AdSdkInitializer.initialize(host);
                return unit;
            case 5:
                host.player.reset();
                break;
            case 6:
                RegistryEntry entry = host.registry.entry;
                int i = host.tag.value;
                // Removes the element at index tag.value from the target list of the registry
                // entry's payload.
                entry.payload.target.removeAt(i);
                break;
            default:
                Registry registry = host.registry;
                Color2 color = host.color;
                // If the registry is not ready, the color is cleared instead; if it is ready but
                // has no delegate, nothing happens.
                boolean isReady = registry.isReady();
                if (!isReady) {
                    Color2.clear(color);
                    break;
                }
                Delegate2 delegate = registry.delegate;
                if (delegate != null) {
                    // The delegate must be a DelegateForwarder, or this cast throws
                    // ClassCastException.
                    DelegateForwarder forwarder = (DelegateForwarder) delegate;
                    forwarder.notifyDelegateOpened();
                }
                break;
        }
        return Boolean.TRUE;
    }
}
