/*
 * Runs a transform that keeps only the latest value of a flow. Each upstream value first cancels
 * and joins the job still transforming the previous value, then launches a new child job for the
 * new value, so at most one transform runs at a time. The only state shared between values is that
 * job reference, held in the collecting scope. fuse rebuilds the same operator with new buffering
 * settings.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.Flow
class ChannelFlowTransformLatest<
	T,
	R
>(
	private val transformFunction: suspend FlowCollector<R>.(T) -> Unit,
	upstream: Flow<T>,
	context: CoroutineContext,
	capacity: Int,
	onBufferOverflow: BufferOverflow
) :
	TransformingFlow<
		T,
		R
		>(
		upstream,
		context,
		capacity,
		onBufferOverflow
	) {
	override suspend fun collectInternal(collector: FlowCollector<R>) {
		coroutineScope {
			val jobRef: Ref.ObjectRef<Job?> = Ref.ObjectRef()
			val collector2: FlowCollector<T> = FlowCollector { value: T ->
				// cancel the transform of the previous value before starting a new one
				val prevJob = jobRef.element
				if (prevJob != null) {
					prevJob.cancel(StackTraceFreeCancellationException("Child of the scoped flow was cancelled"))
					// Joining waits until the cancelled transform has fully stopped, so it can
					// never emit into the collector at the same time as the next transform.
					prevJob.join()
				}

				// UNDISPATCHED runs the transform at once on the upstream's thread until its first
				// suspension.
				jobRef.element = launch(
					start = CoroutineStart.UNDISPATCHED
				) {
					transformFunction(collector, value)
				}
			}
			upstream.collect(collector2)
		}
	}

	override fun fuse(
		context: CoroutineContext,
		capacity: Int,
		onBufferOverflow: BufferOverflow
	): ChannelFlow<R> {
		return ChannelFlowTransformLatest(
			this.transformFunction,
			this.upstream,
			context,
			capacity,
			onBufferOverflow
		)
	}
}
