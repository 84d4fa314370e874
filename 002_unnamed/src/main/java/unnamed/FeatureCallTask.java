/*
 * Runs one of two calls against a BundleListener and reports the outcome through a TaskCompleter.
 * The ClientPair constructor gives a registration call: it hands the config change set and
 * completer to the pair's primary source, then records the pair in listener.clients. The
 * ValueHolder constructor gives an unregistration call: it removes the pair stored under that key,
 * passes the change set to the pair's secondary handle, and clears the primary lock state. The
 * feature queries read from the pair itself, or from the one found in the map. Exceptions and
 * failed statuses are turned into exceptional completion.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

public final class FeatureCallTask extends StatusCodeBase {
    public final TaskCompleter completer;

    /**
     * 0 means target is a ClientPair to register, and 1 means target is a ValueHolder key. With
     * the int-only constructor, both keep their defaults of 0 and null.
     */
    public byte callType;
    public Object target;

    public FeatureCallTask(int code, TaskCompleter completer) {
        super(code);
        this.completer = completer;
    }

    public FeatureCallTask(ValueHolder holder, TaskCompleter completer) {
        // Status code 4 goes with unregistering by key.
        this(4, completer);
        this.callType = (byte) 1;
        this.target = holder;
    }

    public FeatureCallTask(ClientPair pair, TaskCompleter completer) {
        // Status code 3 goes with registering a pair.
        this(3, completer);
        this.callType = (byte) 0;
        this.target = pair;
    }

    private final void handleResult(ListHolder list, boolean success) {
    }

    private final void handleCallback(ListHolder list, boolean success) {
    }

    @Override
    public final void onRuntimeException(RuntimeException e) {
        completer.trySetException(e);
    }

    @Override
    public final Feature[] getFeatures(BundleListener listener) {
        // Type 0 reads the features from its own pair. Other types look up the pair registered
        // under the key and return null when there is none.
        byte type = this.callType;
        Object target = this.target;
        switch (type) {
            case 0:
                return (Feature[]) ((ClientPair)target).primary.data;
            default:
                {
                    ClientPair pair = (ClientPair) listener.clients.get((ValueHolder) target);
                    return pair == null ? null : (Feature[])pair.primary.data;
                }
        }
    }

    @Override
    public final void deliverResult(ListHolder list, boolean success) {
        byte type = this.callType;
    }

    @Override
    public final boolean hasFeature(BundleListener listener) {
        // Reports the primary editor's dirty flag. For a key whose pair is not registered, this is
        // false.
        byte type = this.callType;
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    return ((ClientPair)target).primary.dirty;
                }
            default:
                {
                    ClientPair v1 = (ClientPair) listener.clients.get((ValueHolder) target);
                    return v1 != null && v1.primary.dirty;
                }
        }
    }

    @Override
    public final void fail(Status status) {
        // Wraps the status in an rc exception so the completer fails with it.
        rc exception = new rc(status);
        completer.trySetException(exception);
    }

    @Override
    public final int getFeatureVersion(BundleListener listener) {
        byte type = this.callType;
        int version = 0;
        switch (type) {
            case 0:
                break;
            default:
                if ((ClientPair) listener.clients.get((ValueHolder) target) == null) {
                    version = -1;
                }
                break;
        }
        return version;
    }

    @Override
    public final void execute(BundleListener listener) throws DeadObjectException {
        // DeadObjectException fails the completer and is then rethrown so the caller learns the
        // connection is gone. Other RemoteExceptions and RuntimeExceptions only complete the task
        // exceptionally.
        try {
            doExecute(listener);
        } catch (DeadObjectException exception) {
            this.fail(StatusCodeBase.fromRemoteException(exception));
            throw exception;
        } catch (RemoteException exception) {
            this.fail(StatusCodeBase.fromRemoteException(exception));
        } catch (RuntimeException exception) {
            completer.trySetException(exception);
        }
    }

    public final void doExecute(BundleListener listener) throws DeadObjectException {
        switch (this.callType) {
            case 0:
                {
                    ClientPair pair = (ClientPair) this.target;
                    PreferenceEditor editor = pair.primary;
                    ConfigChangeSet configChanges = listener.configChanges;
                    TaskCompleter completer = this.completer;
                    ((TaskHolder2) ((CachedResult3)editor.source).value).accept(configChanges, completer);
                    // The map key comes from the editor's lock state. If it is null, the pair is
                    // not recorded, so a later unregistration cannot find it.
                    ValueHolder holder = (ValueHolder) ((LazyValueHolder)editor.lock).state;
                    if (holder != null) {
                        listener.clients.put(holder, pair);
                    }
                    return;
                }
            default:
                {
                    // Removing the pair, rather than only reading it, means a second
                    // unregistration with the same key sees null and resolves to FALSE.
                    ClientPair pair = (ClientPair) listener.clients.remove((ValueHolder) this.target);
                    if (pair != null) {
                        // Passes the change set and completer to the secondary handle, then nulls
                        // the primary lock state, so the key is no longer attached to the pair.
                        ConfigChangeSet configChanges = listener.configChanges;
                        ((ListenerHandle) ((CachedResult3) pair.secondary.source).handle).accept(configChanges, completer);
                        ClientConfigChangeSet client = (ClientConfigChangeSet) configChanges;
                        int version = ApiVersions.currentVersion;
                        ((LazyValueHolder) pair.primary.lock).state = null;
                    } else {
                        // When nothing is registered under the key, the completer resolves to
                        // FALSE instead of failing.
                        completer.trySetResult(Boolean.FALSE);
                    }
                    return;
                }
        }
    }

}
