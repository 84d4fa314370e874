/*
 * Builds a remote stub registered under the listener interface descriptor given to RemoteStub. It
 * captures the owning ServiceHost together with the binder, token, transaction code, flags,
 * callback and extras supplied at construction, all as final fields.
 */
package unnamed;

import android.os.IBinder;

import java.util.Map;

public final class ServiceListenerProxy extends RemoteStub {
    public final ServiceHost owner;
    public final AffordanceListener session;
    public final String descriptor;
    public final String token;
    public final EvaluationContext callback;
    public final Map extras;
    /**
     * The only mutable field; it starts false and is never set anywhere in this class.
     */
    public boolean connected;
    public final int transactionCode;
    public final boolean oneWay;
    public final int flags;
    public final IBinder binder;

    public ServiceListenerProxy(ServiceHost service, AffordanceListener transport, boolean oneWay, String descriptor, String token, IBinder binder, int transactionCode, int flags, EvaluationContext callback, Map extras) {
        super("com.google.android.play.core.hsdp.protocol.IHpoaServiceListener", (byte) 4);
        int unusedValue = -1041432576 - 1876029851;
        this.connected = false;
        this.session = transport;
        this.oneWay = oneWay;
        this.descriptor = descriptor;
        this.token = token;
        this.binder = binder;
        this.transactionCode = transactionCode;
        this.flags = flags;
        this.callback = callback;
        this.extras = extras;
        this.owner = service;
    }
}
