package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import de.greenrobot.event.EventBus

/**
 * Holds the app's one event bus, through which screens, services and workers post their events,
 * and binds a subscriber to it for as long as a lifecycle owner lives.
 */
object EventBusHolder {
    @JvmField
    val bus: EventBus = EventBus.getDefault()

    @JvmStatic
    fun post(event: Any) {
        bus.post(event)
    }

    /** Registers [subscriber] now and unregisters it when [owner] is destroyed. */
    class Binding(owner: LifecycleOwner, private val subscriber: Any) : DefaultLifecycleObserver {
        init {
            if (!bus.isRegistered(subscriber)) {
                bus.register(subscriber)
            }
            owner.lifecycle.addObserver(this)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            bus.unregister(subscriber)
        }
    }
}
