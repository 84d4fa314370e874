/*
 * Runs one of two suspend jobs and picks the job by mode. Both public constructors feed the same
 * private fields, so each field means something different in each mode. Mode 0 sets the animator's
 * offset from the drag controller and target, then animates it to zero with a frame applier and a
 * settle callback. Mode 1 looks up a span in the text, maps its ends through the offset mapping,
 * and pushes the new selection to the editor binding.
 */
package unnamed

class SuspendSizeTask private constructor(
    val mode: Byte,
    var dataSource: Any?,
    val source: Any?,
    val timeoutMs: Long,
    val anchor: Any?,
    val handler: Any?,
    val mapping: Any?
) {

    /**
     * Mode 1 fields: service goes to dataSource, text to source, packed to timeoutMs, previous to
     * anchor, binding to handler, and offsetMapping to mapping.
     */
    constructor(
        service: LookupService,
        text: String,
        packed: Long,
        previous: TextSpan?,
        binding: EditorBinding,
        offsetMapping: OffsetMapping
    ) : this(1, service, text, packed, previous, binding, offsetMapping)

    /**
     * Mode 0 fields: animator goes to source, value to timeoutMs, drag to anchor, target to
     * handler, and policy to mapping. dataSource stays null.
     */
    constructor(
        animator: ZeroAnimator,
        drag: DragController,
        target: DragTarget,
        value: Long,
        policy: FramePolicy
    ) : this(0, null, animator, value, drag, target, policy)

    suspend fun invoke(receiver: Any?) {
        when (mode.toInt()) {
            0 -> {
                val target = handler as DragTarget
                val drag = anchor as DragController
                val animator = source as ZeroAnimator
                val frameScope = receiver as FrameScope
                animator.offset = drag.offsetFor(target, timeoutMs)
                val onFrame = FrameApplier(drag, animator, mapping as FramePolicy, frameScope)
                val onComplete = SettleCallback(drag, animator, target, 6)
                animator.animateToZero(onFrame, onComplete)
            }

            else -> {
                val offsetMapping = mapping as OffsetMapping
                val text = source as String
                val binding = handler as EditorBinding
                // The service must be a LookupServiceImpl, or this cast throws.
                val service = dataSource as LookupServiceImpl
                // No lookup runs for empty text or for a collapsed packed span. In that case found
                // is null and nothing changes.
                val found: TextSpan? = if (text.length != 0 && !TextSpan.isCollapsed(timeoutMs)) {
                    val request = LookupRequest(text, timeoutMs, service, null)
                    CoroutineHelpers.runWith(service.dispatcher, LookupRunner(service, request, null))
                } else {
                    null
                }
                if (found != null) {
                    // Both ends are packed into one long: start in the high half, end in the low half.
                    val packed = found.packed
                    val mapped = Spans.pack(
                        offsetMapping.map((packed shr 32).toInt()),
                        offsetMapping.map((packed and 0xffffffffL).toInt())
                    )
                    // The selection is applied only if it differs from the previous span, the
                    // binding's current text still equals the text that was searched, and the
                    // binding still uses this same mapping instance.
                    if (!TextSpan.equalsPacked(mapped, anchor as TextSpan?) &&
                        CommonUtils.areEqual(binding.snapshot().value.text, text) &&
                        offsetMapping === binding.offsetMapping
                    ) {
                        binding.onValueChange.invoke(EditorBinding.withSelection(binding.snapshot().value, mapped))
                        binding.pendingSelection = TextSpan(mapped)
                    }
                }
            }
        }
    }
}
