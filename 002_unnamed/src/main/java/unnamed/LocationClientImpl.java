/*
 * Client that sends name-based queries through the enqueue path of BaseClient. Each query builds a
 * request from the default FeatureConfig, with an Activity2 task holding the name.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

public final class LocationClientImpl extends BaseClient {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        // Builds a Pair from a TypeMarker and the result of checkNotNull(null). The Pair is not
        // assigned anywhere.
        Pair.create(new TypeMarker((byte) 28), BaseJsCallback.checkNotNull(null));
    }

    public LocationClientImpl(Context context, TaskMap taskMap, Dispatcher checkpointPersister, Settings settings) {
        super(context, taskMap, checkpointPersister, settings);
    }

    public final QueryResult queryByName(String name) {
        RequestBuilder requestBuilder = FeatureConfig.defaultConfig();
        // The byte 6 is passed to Activity2 together with the name.
        requestBuilder.task = new Activity2(name, (byte) 6);
        // Enqueues the built request with code 0 and returns the QueryResult from enqueue
        // directly.
        return enqueue(0, requestBuilder.build());
    }
}
