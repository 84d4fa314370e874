/*
 * Indexes lifecycle observer methods by the event they react to and calls them reflectively. The
 * constructor inverts a method-to-event map into event-to-method lists. notifyObservers then takes
 * one of those lists and invokes each method on the observer, with the arguments its call type
 * selects.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObserverRegistry2 {
    public final HashMap observerEvents;// ObserverMethod -> LifecycleEvent
    public final HashMap observersByEvent;// LifecycleEvent -> list of ObserverMethod

    public ObserverRegistry2(HashMap observerEvents) {
        this.observerEvents = observerEvents;
        this.observersByEvent = new HashMap();
        // Groups methods by event; the order within each list follows the HashMap's iteration
        // order.
        for (Map.Entry entry : (Set<Map.Entry>) observerEvents.entrySet()) {
            LifecycleEvent key = (LifecycleEvent) entry.getValue();
            List observers = (List) this.observersByEvent.get(key);
            if (observers == null) {
                observers = new ArrayList();
                this.observersByEvent.put(key, observers);
            }
            observers.add((ObserverMethod) entry.getKey());
        }
    }

    /**
     * A null list, meaning no methods for the event, does nothing.
     */
    public static void notifyObservers(List list, LifecycleOwner2 lifecycleOwner2, LifecycleEvent lifecycleEvent, LifecycleObserver2 observer) {
        if (list != null) {
            // Walks the list from its last element to its first.
            for (int i = list.size() - 1; i >= 0; i--) {
                ObserverMethod observerMethod = (ObserverMethod) list.get(i);
                Method method = observerMethod.method;
                try {
                    // call type: 0 = no arguments, 1 = owner, 2 = owner and event
                    byte b = observerMethod.callType;
                    if (b != 0) {
                        if (b != 1) {
                            // Any call type other than 0, 1 or 2 skips the method without an
                            // error.
                            if (b == 2) {
                                method.invoke(observer, lifecycleOwner2, lifecycleEvent);
                            }
                        } else {
                            method.invoke(observer, lifecycleOwner2);
                        }
                    } else {
                        // Passing null as the argument array invokes a method that takes no
                        // parameters.
                        method.invoke(observer, null);
                    }
                } catch (InvocationTargetException e) {
                    // Reports the exception thrown inside the observer method, not the reflection
                    // wrapper around it.
                    Errors.throwWithMessage("Failed to call observer method", e.getCause());
                    return;
                } catch (IllegalAccessException e2) {
                    Errors.throwUnchecked(e2);
                    return;
                }
            }
        }
    }
}
