/*
 * Starts a text input session for an attached node by passing the action to the node's owner,
 * unless an interceptor value is found in the layout node's locals.
 */
package unnamed

/**
 * Key looked up on the node's layout node before a session is started.
 */
@JvmField
val interceptorLocal: LocalKey = LocalKey(DefaultValueFactory(12), 1)

/**
 * Starts a text input session for this node through its owner.
 */
suspend fun InputModifierNode.establishTextInputSession(
    action: SuspendTask3
) {
    if (node.isAttached) {
        val owner = NodeLookups.requireOwner(this)
        val locals = NodeLookups.requireLayoutNode(this).localMap as LocalMap
        // A null value means there is no interceptor, so the session is requested; otherwise
        // SessionEnd.intercepted is called instead.
        if (LocalValues.read(locals, interceptorLocal) == null) {
            requestTextInputSession(owner, action)
            SessionEnd.neverReturns()
            return
        }
        SessionEnd.intercepted()
        return
    }
    Checks.illegalState("establishTextInputSession called from an unattached node")
}

suspend fun requestTextInputSession(owner: NodeOwner, action: SuspendTask3) {
    (owner as TextInputSessionHost).runSession(action)
    SessionEnd.neverReturns()
}
