/*
 * Firebase component factory that builds a DefaultHeartBeatController from values taken out of the
 * component container. These come from lookups keyed by Context, FirebaseApp, HeartBeatConsumer
 * and UserAgentPublisher, plus an executor looked up with the qualifier stored at construction.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.concurrent.Executor;

public final class HeartBeatControllerFactory implements ComponentFactory {
    public final Qualified qualifiedExecutor;

    public HeartBeatControllerFactory(Qualified executorQualifier) {
        qualifiedExecutor = executorQualifier;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // The last argument is cast to Executor, so the stored qualifier must map to an Executor
        // or a ClassCastException follows.
        return new DefaultHeartBeatController(
                container.鬤(Context.class),
                container.鬤(FirebaseApp.class).齻(),
                container.ػ(HeartBeatConsumer.class),
                container.齻(UserAgentPublisher.class),
                (Executor) container.鐻(qualifiedExecutor));
    }
}
