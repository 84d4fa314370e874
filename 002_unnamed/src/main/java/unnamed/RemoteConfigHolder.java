/*
 * Builds the shared remote-config holder once, during class loading. It asks CacheRegistry's
 * container for RemoteConfigComponent and stores its remote config in the holder. When that value
 * is a RemoteConfigClient, it starts a TaskRunner4 fetch on the client's executor. The holder is
 * published in remoteConfig on every path, even when creation failed.
 */
package unnamed;

/**
 * Creates and fetches the Firebase Remote Config instance.
 */
public abstract class RemoteConfigHolder {
    public static final ActionHolder remoteConfig;

    static {
        ActionHolder holder = new ActionHolder((byte) 10, false);
        // Cleared when creation failed for good and no fetch should be started.
        boolean fetch = true;

        try {
            CacheRegistry registry = CacheRegistry.getInstance();
            // initialize must run before the container is read.
            registry.initialize();
            RemoteConfigComponent component = (RemoteConfigComponent)
                    registry.container.get(RemoteConfigComponent.class);
            holder.value = component.getRemoteConfig();
        } catch (IllegalStateException e) {
            try {
                String msg = e.getMessage();
                if (msg != null
                        && msg.contains("Default FirebaseApp is not initialized")) {
                    Defaults defaults = Defaults.DEFAULT;
                    // findApp returning null means no app could be found for the app context, so
                    // the error is logged wrapped and no fetch starts.
                    if (CacheRegistry.findApp(Logger6.getAppContext()) == null) {
                        IllegalStateException wrapped =
                                new IllegalStateException(
                                        "manually call FirebaseApp.initializeApp(Context) returns null",
                                        e);
                        Logger6.error("blRemoteCfgManager()", wrapped);
                        fetch = false;
                    }
                }
            } catch (Throwable t) {
                Defaults defaults = Defaults.DEFAULT;
                Logger6.error("blRemoteCfgManager()", t);
            }
        } catch (Exception e) {
            Defaults defaults = Defaults.DEFAULT;
            Logger6.error("blRemoteCfgManager()", e);
            fetch = false;
        }

        if (fetch) {
            try {
                // The instanceof check also skips the fetch when no client was stored, such as
                // after an unmatched IllegalStateException.
                if (holder.value instanceof RemoteConfigClient) {
                    RemoteConfigClient value = (RemoteConfigClient) holder.value;
                    // Fire-and-forget execution.
                    Preconditions6.execute(
                            new TaskRunner4(value, new WidgetHelper()),
                            value.executor);
                }
            } catch (Throwable ignored) {}
        }

        // Assigned last so the field is set on every path, including failed ones.
        remoteConfig = holder;
    }
}
