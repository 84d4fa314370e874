package unnamed

/**
 * Event-bus request to open the App Info page of [pkg] through the batch tasker window.
 */
class BgBatchTaskerWndDirectOpenAppInfoEvt(@JvmField val pkg: String)
