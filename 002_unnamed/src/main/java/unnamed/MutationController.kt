/*
 * Tracks a mutation through a Compose mutable state and drives five animatable holders toward
 * target values. mutate first copies the rotation, anchor and origin targets. It then copies
 * scale, alpha and translation out of the pending holder, using 1, 0 or the packed (0.5, 0.5) pair
 * when a value is unset. After that it awaits each spring in turn. Only a MutatingPendingCatchUp
 * state then moves on to MutatingCatchingUp, runs the catch-up block and settles on Mutating.
 */
package unnamed

class MutationController {
    val state: MutableValue<MutationState> = androidx.compose.runtime.mutableStateOf(MutationState.Idle)
    val pending: PendingHolder = PendingHolder(6.toByte())
    val createdAt: Long = Timestamps.now()
    var anchorX: Long = 0L
    var scaleX: Float = 1.0f
    var scaleY: Float = 1.0f
    /**
     * Packs 0.5 and 0.5 into one Long, the same default used for pendingOrigin and
     * pendingTranslation.
     */
    var transformOrigin: Long = PackedFloats.pack(0.5f, 0.5f)
    var translation: Long = 0L
    var rotationX: Float = 1.0f
    var rotationY: Float = 1.0f
    var rotationZ: Float = 1.0f
    lateinit var dataSource: DataSource
    lateinit var mutationSource: HitTestResult
    lateinit var commitTarget: FloatVector2D
    lateinit var handoffTarget: HandoffTarget
    lateinit var listener: ConfigKey
    var pendingAnchorX: Long = 0L
    var pendingAnchorY: Long = 0L
    var pendingOrigin: Long = PackedFloats.pack(0.5f, 0.5f)
    var pendingScaleX: Float = 1.0f
    var pendingScaleY: Float = 1.0f
    var pendingAlpha: Long = 0L
    var pendingTranslation: Long = PackedFloats.pack(0.5f, 0.5f)
    val spring1: ValueHolder = AppUtils3.createByType(3, AnimatableFactory(1))
    val spring2: ValueHolder = AppUtils3.createByType(3, AnimatableFactory(2))
    val spring3: ValueHolder = AppUtils3.createByType(3, AnimatableFactory(3))
    val spring4: ValueHolder = AppUtils3.createByType(3, AnimatableFactory(4))
    val spring5: ValueHolder = AppUtils3.createByType(3, AnimatableFactory(5))

    init {
        // The observer is built around this controller, but no reference to it is kept here.
        StateObserver(this, 22.toByte())
    }

    fun currentState(): MutationState = this.state.getValue()

    fun isHandoff(): Boolean =
        this.currentState() == MutationState.Handoff

    /**
     * True for any of the three mutating states, while Idle and Handoff give false.
     */
    fun isMutating(): Boolean =
        this.currentState() == MutationState.MutatingPendingCatchUp
            || this.currentState() == MutationState.MutatingCatchingUp
            || this.currentState() == MutationState.Mutating

    suspend fun mutate() {
        // The spring targets are read once, before the first spring runs.
        val targetRotationY = this.rotationY
        val targetRotationZ = this.rotationZ
        val targetAnchorX = this.pendingAnchorX
        val targetAnchorY = this.pendingAnchorY
        val targetOrigin = this.pendingOrigin
        val h = this.pending
        val scaleX: Float = if (h.hasScaleX()) (h.scaleX as FloatHolder).getFloatValue() else 1.0f
        this.pendingScaleX = scaleX
        val scaleY: Float = if (h.hasScaleY()) (h.scaleY as FloatHolder).getFloatValue() else 1.0f
        this.pendingScaleY = scaleY
        // The alpha value is read only if hasAlpha reports it set. Otherwise 0L is stored.
        val alpha: Long = if (h.hasAlpha()) ((h.alpha as MutableValue<*>).getValue() as PackedSize).packedValue else 0L
        this.pendingAlpha = alpha
        val translation: Long = if ((h.translationSet as MutableValue<*>).getValue() as Boolean) ((h.translation as MutableValue<*>).getValue() as PackedOrigin).packedValue else PackedFloats.pack(0.5f, 0.5f)
        this.pendingTranslation = translation
        this.spring1.value.animateTo(targetRotationY)
        this.spring2.value.animateTo(targetRotationZ)
        this.spring3.value.animateTo(PackedOffset(targetAnchorX))
        this.spring4.value.animateTo(PackedSize(targetAnchorY))
        this.spring5.value.animateTo(PackedOrigin(targetOrigin))
        // Each spring is awaited before the next one starts, so this check sees the state as it
        // stands after the last spring finishes. Any other state ends mutate here.
        if (this.currentState() != MutationState.MutatingPendingCatchUp) {
            return
        }
        this.state.setValue(MutationState.MutatingCatchingUp)
        ScopeRunner.runBlock(CatchUpTask(this, null, 25.toByte()))
        // Mutating is set only if the catch-up block left the state unchanged. A state set
        // elsewhere in the meantime is kept.
        if (this.currentState() == MutationState.MutatingCatchingUp) {
            this.state.setValue(MutationState.Mutating)
        }
    }
}
