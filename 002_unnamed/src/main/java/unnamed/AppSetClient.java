/*
 * Client for the AppSet API that hands back an asynchronous call. A static API descriptor named
 * "AppSet.API" is built once at class load and passed to the superclass by the constructor.
 * getSource asks the availability checker about the stored context and either runs a remote call
 * or returns a result that has already failed.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

public final class AppSetClient extends ServiceClient
        implements ContentSource {
    public static final ConfirmCallback API;
    public final Context context;
    public final AvailabilityChecker availabilityChecker;

    static {
        ConsentState consentState = new ConsentState((byte)26);
        ClientBuilder clientBuilder = new ClientBuilder((byte)7);
        API = new ConfirmCallback("AppSet.API", clientBuilder, consentState);
    }

    public AppSetClient(Context context, AvailabilityChecker availabilityChecker) {
        super(context, API, ApiOptionDefaults.NONE, ClientSettings.DEFAULT);
        this.context = context;
        this.availabilityChecker = availabilityChecker;
    }

    @Override
    public final AsyncCall getSource() {
        // Only a 0 result from the checker leads to the remote call; any other code takes the
        // failure path below.
        if (this.availabilityChecker.checkAvailability(this.context, 212800000) == 0) {
            FeatureSet featureSet = FeatureSetFactory.create();
            featureSet.features = new Feature[]{StringUtils3.FEATURE};
            featureSet.callback = new Callback4(this);
            featureSet.autoResolve = true;
            featureSet.reentrant = false;
            // The call is built with a single required feature, automatic resolution on, reentry
            // off, and method key 27601, then executed with 0 as its first argument.
            featureSet.methodKey = 27601;
            return this.execute(0, featureSet.build());
        }
        // The failure wraps a StatusException holding status code 17 with no message or other
        // details.
        return Preconditions6.configChanges(new StatusException(new Status(17, null, null, null)));
    }
}
