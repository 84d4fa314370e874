/*
 * Ties a subscriber's registration on a SafeEventBus to the owner's lifecycle. The constructor
 * adds this object as a lifecycle observer; onStart registers the subscriber and onDestroy
 * unregisters it.
 */
package unnamed;

import de.greenrobot.event.EventBus;

/**
 * Lifecycle aware EventBus subscriber.
 */
public final class EventBusLifecycleObserver implements LifecycleListener {
    public final SafeEventBus registry;
    public final Object subscriber;

    public EventBusLifecycleObserver(SafeEventBus registry,
                                     Object subscriber,
                                     LifecycleActivity owner) {
        this.registry = registry;
        this.subscriber = subscriber;
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public final void onDestroy(LifecycleActivity activity) {
        this.registry.unregister(this.subscriber);
    }

    @Override
    public final void onStart(LifecycleActivity activity) {
        Object subscriber = this.subscriber;
        EventBus bus = this.registry;
        // Returning early for a subscriber that is already registered lets onStart run on every
        // start without registering it twice.
        if (bus.isRegistered(subscriber)) {
            return;
        }
        try {
            bus.register(subscriber, false, 0);
        } catch (Throwable th) {
            // A failure to register is reported through AppUtils3.reportError rather than thrown
            // to the lifecycle caller.
            BaseApplication app = BaseApplication.instance;
            BaseApplication application = EncoderBase.getInstance();
            String context = "blEventBus.register";
            AppUtils3.reportError(application, context, th, false);
        }
    }
}
