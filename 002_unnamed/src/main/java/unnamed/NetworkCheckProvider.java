/*
 * Assembles a list of NetworkCheck conditions and turns it either into a MultiHolder or into one
 * combined flow of the checks that apply to a work spec. The launcher constructor always adds
 * three flag conditions. It then adds either one ConnectivityManager-backed controller on API 28
 * and above, or four legacy checks below it, giving four or seven checks in total.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collection;

public final class NetworkCheckProvider implements LazySupplier {
    public final ArrayList checks;

    public NetworkCheckProvider(ArrayList checks) {
        super();
        this.checks = checks;
    }

    public NetworkCheckProvider(AppLauncher launcher) {
        super();

        int a = Defaults.VALUE;
        ChannelSender sender = (ChannelSender) launcher.sender;
        // Each FlagCondition pairs a holder taken from the launcher with a distinct mode byte: 0,
        // 1 and 4 here, and 2 and 3 in the legacy branch.
        NetworkCheck c1 = (new FlagCondition(sender, (byte) 0));

        BatteryStateHolder binder = (BatteryStateHolder) launcher.binder;
        NetworkCheck c2 = (new FlagCondition(binder, (byte) 1));

        ChannelSender secondarySender = (ChannelSender) launcher.secondarySender;
        NetworkCheck c3 = new FlagCondition(secondarySender, (byte) 4);

        ArrayList msg = ListUtils.listOf(new NetworkCheck[]{c1,c2,c3});

        byte b = 2;

        // On API 28 and above, a single controller backed by the system ConnectivityManager
        // replaces the two flag conditions and the metered and roaming checks added on older
        // releases.
        if (Build.VERSION.SDK_INT >= 28) {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) ((Context) launcher.context).getSystemService("connectivity");

            msg.add(new NetworkRequestConstraintController(connectivityManager));
        }
        else {
            LegacyTextHelper legacyHelper = (LegacyTextHelper) launcher.legacyHelper;
            FlagCondition metered = new FlagCondition(legacyHelper, b);
            FlagCondition roaming = new FlagCondition(legacyHelper, (byte) 3);
            msg.addAll((Collection) ListUtils.asList(
                    new BaseNetworkCheck[]{
                            metered, roaming,
                            new MeteredCheck(legacyHelper), new RoamingCheck(legacyHelper)
                    }
            ));
        }
        this.checks = (msg);
    }

    /**
     * Returns a {@link MultiHolder} for checking all of the specified conditions.
     */
    @Override
    public final Object get() {
        Object lock = ServiceLocator.lock;
        // Each call creates a new MultiHolder, but all of them share the same checks list.
        return new MultiHolder(checks);
    }

    // отбирает проверки, применимые к работе, и объединяет их потоки в один
    public final CollectableFlow matchAll(WorkSpecOptions options) {
        ArrayList rc = new ArrayList();
        // Only checks whose isSatisfiedBy accepts the options are observed; if none match, the
        // combined flow is built from an empty array.
        for (Object o : checks) {
            if (((NetworkCheck) o).isSatisfiedBy(options)) rc.add(o);
        }
        ArrayList observed = new ArrayList(rc.size());
        for (Object item : rc) {

            NetworkCheck networkCheck = (NetworkCheck) item;

            observed.add(networkCheck.observe(options.flags));
        }

        CollectableFlow[] flows =
                (CollectableFlow[]) ((Collection) CollectionUtils.freeze(observed)).toArray(new CollectableFlow[0]);
        // The observed flows keep list order and are combined by FlowArray in mode 4 before
        // asSafeFlow wraps them.
        CollectableFlow collectableFlow = Flows.asSafeFlow(new FlowArray(flows, (byte) 4));
        return collectableFlow;
    }
}
