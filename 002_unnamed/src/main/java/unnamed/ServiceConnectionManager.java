/*
 * Manages one bound connection to an Android service described by an Intent, queueing work until
 * the bind finishes and fanning connection events out to listeners. bind starts
 * Context.bindService only when no service is held and no bind is pending, and unbind tears the
 * connection down. Both unbind and a failed bind clear the pendingTasks queue. Listener
 * notifications and posted work run on a Handler that is built lazily on first use through
 * handlerHolder. pendingTasks is shared across threads and only touched inside a lock on itself,
 * while listeners is a copy-on-write list, so notification loops can run while listeners are added
 * or removed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IInterface;
import android.util.Log;

import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ServiceConnectionManager {
    public final Context context;
    public final String serviceName;
    public final Intent intent;
    public final Resolvable callbacks;
    /**
     * A non-null service with bound false makes bind run work at once instead of binding.
     */
    public IInterface service;
    /**
     * True from the moment bind calls bindService until unbind or a failed bind clears it; while
     * true, bind queues work instead of binding again.
     */
    public boolean bound;
    public ManagerServiceConnection connection;
    /**
     * Runnables waiting for the connection; every access is synchronized on the list itself.
     */
    public final ArrayList pendingTasks = new ArrayList();
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    /**
     * Incremented once per bindService attempt, whether or not it succeeds, and never reset here.
     */
    public int bindCount = 0;
    public final ValueProvider5 handlerHolder;
    public final BinderDeathRecipient deathRecipient;

    public ServiceConnectionManager(Context context, String serviceName, Intent intent, Resolvable callbacks) {
        this.context = context;
        this.serviceName = serviceName;
        this.intent = intent;
        this.callbacks = callbacks;
        NamedSupplier factory = new NamedSupplier(serviceName, (byte) 5);
        // The Handler comes from a lazy holder, so it is built only on the first getHandler call.
        this.handlerHolder = TypeConverters.lazyOf(factory);
        this.deathRecipient = new BinderDeathRecipient(this, (byte) 0);
    }

    public final Handler getHandler() {
        return (Handler) handlerHolder.getValue();
    }

    public final void notifyConnected() {
        for (Object obj : listeners) {
            // Each listener gets a kind-2 task posted on its own owner's handler, not on this
            // manager's handler.
            PendingReportsTask task = new PendingReportsTask((ConnectionListener) obj, (byte) 2);
            ((ConnectionListener) obj).owner.getHandler().post(task);
        }
    }

    public final void runWhenBound(Runnable runnable) {
        post2(new AbstractLayout(this, runnable, (byte) 21));
    }

    public final void notifyDisconnected() {
        for (Object obj : listeners) {
            PendingReportsTask task = new PendingReportsTask((ConnectionListener) obj, (byte) 0);
            ((ConnectionListener) obj).owner.getHandler().post(task);
        }
    }

    /**
     * Wraps the runnable in a kind-3 TaskRunner3 and posts it to this manager's lazily created
     * handler.
     */
    public final void post2(Runnable runnable) {
        TaskRunner3 run = new TaskRunner3(runnable, (byte) 3);
        getHandler().post(run);
    }

    public final void unlinkDeathRecipient() {
        try {
            if (android.util.Log.isLoggable("ServiceConnMgrImpl", 4)) {
            }
            IInterface iInterface = this.service;
            if (iInterface != null) {
                // unlinkToDeath throws NoSuchElementException when the recipient was never linked;
                // that case is swallowed below.
                iInterface.asBinder().unlinkToDeath(this.deathRecipient, 0);
                return;
            }
            throw null;
        } catch (NoSuchElementException e) {
        }
    }

    public final void unbind(boolean unlink) {
        if (this.connection == null) {
            return;
        }
        try {
            // unbindService throws IllegalArgumentException when the platform no longer has this
            // connection registered, so that case is ignored and teardown continues.
            this.context.unbindService(this.connection);
        } catch (IllegalArgumentException e) {
        }
        this.bound = false;
        if (this.service != null) {
            // The death recipient is detached only when unlink is true; service is cleared either
            // way.
            if (unlink) {
                unlinkDeathRecipient();
            }
            this.service = null;
        }
        this.connection = null;
        // Queued work is dropped, not run, so runnables queued through bind never execute after an
        // unbind.
        ArrayList arrayList = this.pendingTasks;
        synchronized (arrayList) {
            this.pendingTasks.clear();
        }
        // Listeners are told through the same kind-2 posts that notifyConnected uses.
        notifyConnected();
    }

    public final void bind(Runnable runnable) {
        // Three cases: a pending bind queues the runnable; a held service with no bind pending
        // runs it at once on the caller's thread; otherwise a new bind starts.
        if (this.service != null || this.bound) {
            if (this.bound) {
                if (android.util.Log.isLoggable("ServiceConnMgrImpl", 4)) {
                }
                ArrayList arrayList = this.pendingTasks;
                synchronized (arrayList) {
                    if (runnable != null) {
                        this.pendingTasks.add(runnable);
                    }
                }
                return;
            }
            if (runnable != null) {
                runnable.run();
                return;
            }
            return;
        }
        if (android.util.Log.isLoggable("ServiceConnMgrImpl", 4)) {
        }
        ArrayList arrayList2 = this.pendingTasks;
        synchronized (arrayList2) {
            if (runnable != null) {
                this.pendingTasks.add(runnable);
            }
        }
        // A fresh connection is made per attempt, and bound is set before bindService so a bind
        // call made meanwhile queues instead of binding twice.
        ManagerServiceConnection newConnection = new ManagerServiceConnection(this);
        this.connection = newConnection;
        this.bound = true;
        this.bindCount++;
        // Flags 65 combine BIND_AUTO_CREATE (1) and BIND_IMPORTANT (64); bindService returns false
        // when the service cannot be found or bound.
        if (!this.context.bindService(this.intent, this.connection, 65)) {
            if (android.util.Log.isLoggable("ServiceConnMgrImpl", 4)) {
            }
            // On failure the queue is emptied and listeners get the kind-2 and then the kind-0
            // posts; connection stays set, so a later unbind still calls unbindService.
            this.bound = false;
            ArrayList arrayList3 = this.pendingTasks;
            synchronized (arrayList3) {
                this.pendingTasks.clear();
            }
            notifyConnected();
            notifyDisconnected();
        }
    }
}
