package unnamed

/**
 * Events the background tasker's picture-in-picture window posts to itself on the event bus.
 */
sealed class AppEvent

/** Closes the window. */
object HidePipEvent : AppEvent()

/** Shows "current / total" with the app's name and a message. */
class ProgressUpdateEvent(
    @JvmField val name: String?,
    @JvmField val current: Int,
    @JvmField val total: Int,
    @JvmField val message: String?,
) : AppEvent()
