/*
 * Manages one binding to an Android service and relays connect and disconnect events to registered
 * ServiceConnection callbacks. connect resolves the intent, binds, and on success posts a delayed
 * timeout message through the manager's handler. The system callbacks update state under the
 * shared manager lock, bump a generation counter and copy the callbacks, then notify each one
 * outside the lock. Delivery stops as soon as a newer event changes the generation, and callbacks
 * re-registered or removed in the meantime are skipped.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import com.google.android.gms.common.ConnectionResult;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class BoundServiceConnection implements ServiceConnection, ManagedConnection {
    /**
     * Result of the last bindService call; disconnect resets it to false.
     */
    public boolean bound;
    public ComponentName componentName;
    public final ConnectionManager manager;
    public IBinder service;
    public final ServiceConfig serviceConfig;
    /**
     * Message payload posted with what 1 after a successful bind; the delay is the manager's
     * bindTimeoutMillis.
     */
    public RequestPair timeoutTask;
    /**
     * Incremented on every connect or disconnect event; a delivery loop that sees a different
     * value knows a newer event has taken over.
     */
    public int generation = 0;
    /**
     * Keyed by ServiceConnection, with a ServiceConnection value; guarded by manager.lock.
     */
    public final HashMap callbacks = new HashMap();
    /**
     * Set to 1 when connected, 2 when disconnected or unbound, 3 while a bind is in progress.
     */
    public byte connectionState = 2;

    public BoundServiceConnection(ConnectionManager connectionManager, ServiceConfig config) {
        this.manager = connectionManager;
        this.serviceConfig = config;
    }

    @Override
    public final void onBindingDied(ComponentName componentName2) {
        // A dead binding is reported to callbacks exactly like a disconnect.
        onServiceDisconnected(componentName2);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName2, IBinder iBinder) {
        int i;
        ArrayList arrayList;
        ConnectionManager manager = this.manager;
        // State changes and the callback snapshot happen together under the lock, so the copy
        // matches the generation taken here.
        synchronized (manager.lock) {
            manager.removePending(this);
            this.service = iBinder;
            this.componentName = componentName2;
            this.connectionState = 1;
            i = this.generation + 1;
            this.generation = i;
            HashMap hashMap = this.callbacks;
            // Copying lets callbacks run without holding the lock and stops later registrations
            // from changing this iteration.
            arrayList = new ArrayList(hashMap.size());
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                arrayList.add(new AbstractMap.SimpleImmutableEntry((ServiceConnection) entry.getKey(), (ServiceConnection) entry.getValue()));
            }
        }
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            Map.Entry entry2 = (Map.Entry) arrayList.get(i2);
            Object registered;
            Object value;
            // The generation check and the lookup are repeated for each callback because others
            // may register, unregister or trigger a new event between calls.
            synchronized (this.manager.lock) {
                // A newer connection event superseded this one
                if (this.generation != i) {
                    return;
                }
                registered = this.callbacks.get(entry2.getKey());
                value = entry2.getValue();
            }
            // Comparing by identity skips a callback that was removed or replaced with a different
            // value after the snapshot.
            if (registered == value) {
                ((ServiceConnection) entry2.getValue()).onServiceConnected(componentName2, iBinder);
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName2) {
        int i;
        ArrayList arrayList;
        ConnectionManager manager = this.manager;
        synchronized (manager.lock) {
            manager.removePending(this);
            this.service = null;
            this.componentName = componentName2;
            this.connectionState = 2;
            i = this.generation + 1;
            this.generation = i;
            HashMap hashMap = this.callbacks;
            arrayList = new ArrayList(hashMap.size());
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                arrayList.add(new AbstractMap.SimpleImmutableEntry((ServiceConnection) entry.getKey(), (ServiceConnection) entry.getValue()));
            }
        }
        // Delivery happens after the lock is released, with the generation recorded above.
        notifyDisconnected(arrayList, i, componentName2);
    }

    public final ConnectionResult connect(Executor executor, String str) {
        Intent intent;
        try {
            // A failure to resolve the intent returns its own ConnectionResult without changing
            // connectionState.
            intent = ServiceIntents.resolve(this.manager.context, this.serviceConfig);
        } catch (ResolvableConnectionException e) {
            return e.connectionResult;
        }
        this.connectionState = 3;
        // The current policy is saved so the finally block can restore it after the bind, whatever
        // the outcome.
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        if (Build.VERSION.SDK_INT >= 31) {
            // On API 31 and above the policy is rebuilt through StrictModeApi31.configure only for
            // the length of the bind call.
            StrictMode.setVmPolicy(StrictModeApi31.configure(new StrictMode.VmPolicy.Builder(vmPolicy)).build());
        }
        try {
            ConnectionManager manager = this.manager;
            // The flag value and executor are passed through as given; this object receives the
            // connection callbacks.
            this.bound = manager.tracker.bindService(manager.context, str, intent, this, 4225, executor);
            if (this.bound) {
                // The timeout is only scheduled when binding succeeded, so a failed bind leaves no
                // message pending.
                this.timeoutTask = new RequestPair(this.serviceConfig, this);
                Message obtainMessage = manager.handler.obtainMessage(1, this.timeoutTask);
                manager.handler.sendMessageDelayed(obtainMessage, manager.bindTimeoutMillis);
                return ConnectionResult.ک;
            }
            // A refused bind is still unbound, and an IllegalArgumentException from unbinding is
            // swallowed, so the failure is always reported as the ConnectionResult below.
            this.connectionState = 2;
            try {
                ConnectionManager current = this.manager;
                current.tracker.unbindService(current.context, this);
            } catch (IllegalArgumentException unused) {
            }
            return new ConnectionResult(16, null, null);
        } finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }

    public final void disconnect() {
        ConnectionManager manager = this.manager;
        synchronized (manager.lock) {
            // Removing the pending entry under the lock happens before unbinding.
            manager.removePending(this);
        }
        try {
            ConnectionManager current = this.manager;
            current.tracker.unbindService(current.context, this);
        } finally {
            // These run in finally, so the connection is marked unbound even if unbindService
            // throws.
            this.bound = false;
            this.connectionState = 2;
        }
    }

    /**
     * Walks the snapshot in order and returns early once the generation no longer equals i.
     */
    public final void notifyDisconnected(ArrayList arrayList, int i, ComponentName componentName2) {
        int size = arrayList.size();
        int i2 = 0;
        while (i2 < size) {
            Map.Entry entry = (Map.Entry) arrayList.get(i2);
            i2++;
            Object registered;
            Object value;
            synchronized (this.manager.lock) {
                // A newer connection event superseded this one
                if (this.generation != i) {
                    return;
                }
                registered = this.callbacks.get(entry.getKey());
                value = entry.getValue();
            }
            if (registered == value) {
                ((ServiceConnection) entry.getValue()).onServiceDisconnected(componentName2);
            }
        }
    }
}
