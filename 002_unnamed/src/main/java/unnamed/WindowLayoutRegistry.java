/*
 * Fans window layout updates out to callbacks, sharing one MulticastConsumer per Context. Three
 * maps guarded by one lock tie them together: context to consumer, callback to context, and
 * consumer to the listener registration made for Activity contexts. Registering adds the callback
 * to an existing consumer or creates a new one. Unregistering removes the callback, and once a
 * consumer has no listeners left, it drops the consumer and disposes its registration.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.extensions.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.extensions.MulticastConsumer;

import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public class WindowLayoutRegistry extends LayoutExtension {
    public final AccessibilityProvider adapter;
    public final WindowLayoutComponent component;
    public final ReentrantLock lock = new ReentrantLock();
    public final LinkedHashMap consumersByContext = new LinkedHashMap<>();
    public final LinkedHashMap contextByCallback = new LinkedHashMap<>();
    public final LinkedHashMap registrationByConsumer = new LinkedHashMap<>();

    public WindowLayoutRegistry(WindowLayoutComponent component, AccessibilityProvider adapter) {
        this.component = component;
        this.adapter = adapter;
    }

    @Override // unnamed.LayoutExtension
    public void registerConsumer(Context context, LayoutExecutor executor, TypedConsumer callback) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            LinkedHashMap consumers = this.consumersByContext;
            // A context that has been seen before only gains another listener; no new platform
            // registration is made.
            MulticastConsumer obj = (MulticastConsumer) consumers.get(context);
            if (obj != null) {
                obj.addListener(callback);
                this.contextByCallback.put(callback, context);
            } else {
                MulticastConsumer multicastConsumer = new MulticastConsumer(context);
                consumers.put(context, multicastConsumer);
                this.contextByCallback.put(callback, context);
                multicastConsumer.addListener(callback);
                // A non-Activity context gets one immediate WindowLayoutInfo built from
                // DefaultConfig.currentConfig and no registration, so it has no entry in
                // registrationByConsumer.
                if (!(context instanceof Activity)) {
                    multicastConsumer.accept(new WindowLayoutInfo(DefaultConfig.currentConfig));
                } else {
                    // An Activity context is registered through the adapter with a reflective
                    // consumer that forwards each WindowLayoutInfo to the multicast consumer's
                    // accept method.
                    Registration registration = this.adapter.registerLayoutListener(this.component, KotlinReflection.createKClass(WindowLayoutInfo.class), (Activity) context, new ReflectiveConsumer(1, multicastConsumer, MulticastConsumer.class, "accept", "accept(Landroidx/window/extensions/layout/WindowLayoutInfo;)V", 0));
                    this.registrationByConsumer.put(multicastConsumer, registration);
                }
            }
            // The lock is released on both the normal path and the throwing path; the catch
            // rethrows after unlocking.
            lock.unlock();
        } catch (Throwable th) {
            lock.unlock();
            throw th;
        }
    }

    @Override // unnamed.LayoutExtension
    public void unregisterConsumer(TypedConsumer callback) {
        try {
            LinkedHashMap consumersByContext = this.consumersByContext;
            LinkedHashMap contextByCallback = this.contextByCallback;
            ReentrantLock lock = this.lock;
            lock.lock();
            try {
                Context context = (Context) contextByCallback.get(callback);
                // An unknown callback, or a context without a consumer, returns early without
                // changing any map.
                if (context == null) {
                    return;
                }
                MulticastConsumer consumer = (MulticastConsumer) consumersByContext.get(context);
                if (consumer == null) {
                    return;
                }
                Set callbacks = consumer.registeredListeners;
                ReentrantLock lock2 = consumer.multicastConsumerLock;
                // The consumer's own lock guards its listener set, and here it is taken while the
                // registry lock is held.
                lock2.lock();
                try {
                    callbacks.remove(callback);
                } finally {
                    lock2.unlock();
                }
                contextByCallback.remove(callback);
                if (callbacks.isEmpty()) {
                    consumersByContext.remove(context);
                    Registration registration = (Registration) this.registrationByConsumer.remove(consumer);
                    // This is null for a consumer created for a non-Activity context, which never
                    // had a registration.
                    if (registration != null) {
                        registration.dispose.invoke(registration.component, registration.consumer);
                    }
                }
            } finally {
                lock.unlock();
            }
        } catch (Throwable th) {
            // Any Throwable, checked or not, is rethrown unchanged through sneakyThrow, which
            // always throws, so its return value is never used.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
