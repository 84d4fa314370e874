/*
 * Sends each Session through a transport obtained from the provider, under a fixed event name with
 * "json" encoding and a ServiceDispatcher built on this logger as transformer.
 */
package unnamed;

public final class SessionLogger {
    public final egk transportProvider;

    public SessionLogger(egk producer) {
        int value = -196608 - -913833984;
        this.transportProvider = producer;
    }

    public final void logSession(Session session) {
        // The transport is fetched anew on every call.
        fqu transportFactory = (fqu) transportProvider.get();
        bon encoding = new bon("json");
        ServiceDispatcher transformer = new ServiceDispatcher(this);
        ((gwn) transportFactory).グ("FIREBASE_APPQUALITY_SESSION", encoding, transformer).グ(new axe(session, imo.ギ), new KeyDispatcher((byte) 18));
    }
}
