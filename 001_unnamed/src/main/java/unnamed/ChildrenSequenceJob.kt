/*
 * Yields the child jobs of a JobSupport into a sequence. A single child handle state yields just
 * that child. An incomplete state with a node list yields every ChildHandleNode in the circular
 * list, and any other state yields nothing.
 */
package unnamed

class ChildrenSequenceJob(private val job: JobSupport) {
    suspend fun run(scope: SequenceScope<Any?>) {
        val state = job.state
        if (state is ChildHandleNode) {
            scope.yield(state.childJob)
            return
        }
        val incomplete = state as? Incomplete ?: return
        val list = incomplete.list ?: return
        var node = list.next as LockFreeLinkedListNode
        // walk the node list until it wraps back to its head
        while (node != list) {
            if (node is ChildHandleNode) {
                scope.yield(node.childJob)
            }
            node = node.nextNode
        }
    }
}
