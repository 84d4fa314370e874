/*
 * Wraps one remote API call run against a connected service. execute passes the request info and
 * the TaskCompleter to the FeatureSet's caller, and the call reports its outcome through that
 * completer. A RemoteException becomes a Status and goes through fail, which wraps it in an
 * exception on the task. Runtime exceptions land on the task directly. The feature getters simply
 * expose the FeatureSet, and deliverResult registers the completer with a holder.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class FeatureCallOperation extends StatusCodeBase {
    public final TaskCompleter completionSource;
    public final FeatureSet methodSpec;
    public final AdUtils listenerHolder;

    public FeatureCallOperation(int i, FeatureSet featureSet, TaskCompleter taskCompletionSource, AdUtils listenerHolder) {
        super(i);
        this.completionSource = taskCompletionSource;
        this.methodSpec = featureSet;
        this.listenerHolder = listenerHolder;
        // Mode 2 combined with auto-resolving features is rejected at construction. If
        // throwIllegal ever returns, throw null raises a NullPointerException anyway.
        if (i == 2 && featureSet.hasFeatures) {
            SwitchDispatcher.throwIllegal("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
            throw null;
        }
    }

    @Override
    public final void deliverResult(ListHolder holder, boolean z) {
        Boolean bool = Boolean.valueOf(z);
        Map map = (Map) holder.self;
        TaskCompleter taskCompletionSource = this.completionSource;
        // Records the completer and flag in the holder's map. The listener added next receives
        // both the holder and the completer so it can act once the task completes.
        map.put(taskCompletionSource, bool);
        taskCompletionSource.task.addOnCompleteListener(new TaggedHolder2(holder, taskCompletionSource));
    }

    @Override
    public final Feature[] getFeatures(BundleListener bundleListener) {
        return this.methodSpec.features;
    }

    @Override
    public final boolean hasFeature(BundleListener bundleListener) {
        return this.methodSpec.hasFeatures;
    }

    @Override
    public final void onRuntimeException(RuntimeException runtimeException) {
        this.completionSource.trySetException(runtimeException);
    }

    @Override
    public final void execute(BundleListener bundleListener) throws DeadObjectException {
        TaskCompleter taskCompletionSource;
        taskCompletionSource = this.completionSource;
        try {
            FeatureSet abstractClientBuilder = this.methodSpec;
            RequestInfo requestInfo = bundleListener.configChanges;
            abstractClientBuilder.config.caller.accept(requestInfo, taskCompletionSource);
        }
        catch (DeadObjectException e2) {
            throw e2;
        } catch (RemoteException e) {
            fail(StatusCodeBase.fromRemoteException(e));
        }
        catch (RuntimeException e3) {
            taskCompletionSource.trySetException(e3);
        }
    }

    @Override
    public final void fail(Status status) {
        // Throws NullPointerException if listenerHolder is null; its value is not otherwise used.
        this.listenerHolder.getClass();
        StatusException status2;
        // A non-null 驒 on the status selects the InstallException wrapper over the plain
        // StatusException.
        if (status.驒 != null) {
            status2 = new InstallException(status);
        } else {
            status2 = new StatusException(status);
        }
        this.completionSource.trySetException(status2);
    }

    @Override
    public final int getFeatureVersion(BundleListener bundleListener) {
        return this.methodSpec.flags;
    }
}
