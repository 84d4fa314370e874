/*
 * Implements a FlowCollector whose emit behaviour is picked by the kind byte, with payload and
 * target cast to different types in each case. Most kinds transform, filter or count incoming
 * values and forward them to a downstream collector held in target. Others update shared holders,
 * lists or buffers instead of emitting. Kinds 4 and 5 stop collection by throwing
 * FlowAbortException that carries this emitter. The three fields are fixed at construction, so any
 * state kept across values lives in the holder objects passed in.
 */
package unnamed

import java.io.Serializable

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
// One collector type serving several flows; `kind` selects the behaviour of emit.
class StatefulEmitter private constructor(
    @JvmField val kind: Byte,
    @JvmField val payload: Any?,
    @JvmField val target: Any?,
) : FlowCollector<Any?> {

    /**
     * Keeps the primary order of kind, payload and target; the casts to Any? only widen the types.
     */
    constructor(payload: Serializable, target: FlowCollector<*>, kind: Byte) : this(kind, payload as Any?, target as Any?)

    // Note the argument order: the target comes first here.
    constructor(target: Any?, payload: Any?, kind: Byte) : this(kind, payload, target)

    override suspend fun emit(value: Any?) {
        val state = kind
        when (state.toInt()) {
                0 -> {
                val map = value as Map<PackageDao.CachedPkg, Mp4ExtractorAudioTrack>
                val holder = payload as SeekStateHolder
                val collector = target as FlowCollector<MapResult>
                // The map is turned into the result on the default dispatcher. The seeking flag is
                // cleared only after that finishes and before the downstream emit, so it is
                // already false when the collector receives the result.
                val mapped = withContext(CoroutineDispatchers.defaultDispatcher, SuspendLambda2(map, null, 2) as suspend CoroutineScope.() -> Any?)
                holder.seeking.set(false, true)
                collector.emit(mapped)
            }

                1 -> {
                val list = value as List<IndexResult>
                val holder = payload as FlagOwner
                val collector = target as FlowCollector<TimeRangeIndex>
                // Same shape as kind 0, using ListResultBlock mode 0 and clearing the holder's
                // flag before emitting.
                val mapped = withContext(CoroutineDispatchers.defaultDispatcher, ListResultBlock(list, null, 0) as suspend CoroutineScope.() -> Any?)
                holder.flag.set(false, true)
                collector.emit(mapped)
            }

                2 -> {
                val list = value as List<IndexResult>
                val holder = payload as PrefsViewModel
                val collector = target as FlowCollector<ListResultB>
                // Uses ListResultBlock mode 1, and isLoading is cleared before the mapped result
                // is emitted.
                val mapped = withContext(CoroutineDispatchers.defaultDispatcher, ListResultBlock(list, null, 1) as suspend CoroutineScope.() -> Any?)
                holder.isLoading.set(false, true)
                collector.emit(mapped)
            }

                3 -> {
                // Skips the first value, forwards every later one.
                val holder = payload as Ref.IntRef
                if (holder.element >= 1) {
                    val collector = target as FlowCollector<Any?>
                    collector.emit(value)
                } else {
                    holder.element++
                }
            }

                4 -> {
                val cont = payload as PrefWriteContinuation
                // When the continuation returns false, the flow is aborted with this emitter in
                // the exception and the value is not forwarded.
                if (!cont.invoke(value)) {
                    throw FlowAbortException(this)
                }
                val collector = target as FlowCollector<Any?>
                collector.emit(value)
            }

                5 -> {
                val predicate = target as BinaryFunction
                // Nothing is ever forwarded here. A non-matching value is dropped, and the first
                // matching one is stored in the holder before collection is aborted.
                val matches = predicate.invoke(value)
                if (matches) {
                    val holder = payload as ErrorHolder2
                    holder.lastValue = value
                    throw FlowAbortException(this)
                }
            }

                6 -> {
                val action = payload as BinaryFunction
                val collector = target as FlowCollector<Any?>
                // The action runs before the value is forwarded, so a throw from it prevents the
                // emit.
                action.invoke(value)
                collector.emit(value)
            }

                7 -> {
                val event = value as Interaction
                val list = target as ArrayList<Any?>
                // Hover enters are appended and a hover exit removes its enter, while
                // any other event leaves the list unchanged. The boolean computed is true while
                // the list still holds any element.
                val emptied = when (event) {
                    is HoverInteraction.Enter -> {
                        list.add(event)
                        !list.isEmpty()
                    }
                    is HoverInteraction.Exit -> {
                        list.remove(event.enter)
                        !list.isEmpty()
                    }
                    else -> !list.isEmpty()
                }
                // The callback gets the result for every event, even when it has not changed.
                val callback = payload as ResultCallback5
                callback.onResult(emptied)
            }

                8 -> {
                val event = value as Interaction
                val list = target as ArrayList<Any?>
                val emptied = when (event) {
                    is HoverInteraction.Enter -> {
                        list.add(event)
                        !list.isEmpty()
                    }
                    is HoverInteraction.Exit -> {
                        list.remove(event.enter)
                        !list.isEmpty()
                    }
                    else -> !list.isEmpty()
                }
                val holder = payload as ListState
                // Refresh runs only when the non-empty state differs from the stored one, so
                // repeated events with the same result cause no refresh.
                if (emptied != holder.hasItems) {
                    holder.hasItems = emptied
                    holder.refresh()
                }
            }

                9 -> {
                val event = value as Interaction
                val counters = payload as Counters
                val buffer = target as ItemBuffer
                // Focus, hover-enter and press interactions go in whole through put, while the
                // ending interactions add only the interaction they end.
                when (event) {
                    is FocusInteraction.Focus -> buffer.put(event)
                    is HoverInteraction.Enter -> buffer.put(event)
                    is PressInteraction.Press -> buffer.put(event)
                    is FocusInteraction.Unfocus -> buffer.add(event.focus)
                    is HoverInteraction.Exit -> buffer.add(event.enter)
                    is PressInteraction.Release -> buffer.add(event.press)
                    is PressInteraction.Cancel -> buffer.add(event.press)
                }
                // The mask is rebuilt from the whole buffer on each event: hover enter sets 1,
                // focus 2 and press 4. A buffer holding a hover enter and a press yields
                // 5, and other item types add nothing.
                var mask = 0
                for (i in 0 until buffer.count) {
                    when (buffer.items[i] as Interaction) {
                        is FocusInteraction.Focus -> {
                            mask = mask or 2
                        }
                        is HoverInteraction.Enter -> {
                            mask = mask or 1
                        }
                        is PressInteraction.Press -> {
                            mask = mask or 4
                        }
                    }
                }
                counters.flags.set(mask)
            }

                10 -> {
                val collector = target as FlowCollector<StringSet>
                val entries = value as Set<String>
                val keys = payload as Array<String>
                val matched = StringSet()
                // Every key is compared with every entry through StringUtils.equalsMaybeIgnoreCase
                // with the flag set to true, and matched.add is called once for each entry a key
                // matches.
                for (key in keys) {
                    for (entry in entries) {
                        if (StringUtils.equalsMaybeIgnoreCase(key, entry, true)) {
                            matched.add(key)
                        }
                    }
                }
                val snapshot = Defaults13.snapshot(matched)
                // An empty snapshot emits nothing.
                val result = if (snapshot.items.isEmpty()) null else snapshot
                if (result != null) {
                    collector.emit(result)
                }
            }

                11 -> {
                val collector = target as FlowCollector<Any?>
                // The value is forwarded only when it equals the payload string.
                val changed = (value as String?) == (payload as String?)
                if (changed) {
                    collector.emit(value)
                }
            }

                12 -> {
                val newValue = value as FloatPair
                val left = newValue.bits
                val anim = target as AnimatableState
                // Animate only when both values are specified and differ; otherwise jump straight to the value.
                if (((anim.getValue3() as FloatPair).bits and 0x7fffffff7fffffffL) != 0x7fc000007fc00000L &&
                    (left and 0x7fffffff7fffffffL) != 0x7fc000007fc00000L &&
                    Float.fromBits((anim.getValue3() as FloatPair).bits.toInt()) != Float.fromBits(left.toInt())) {
                    // When the check passes, the move to the new bits is started in a coroutine on
                    // the payload scope; otherwise snapTo sets the value directly.
                    val owner = payload as CoroutineScope
                    val launcher = PkgSizeCoroutine(4, left, null, anim)
                    owner.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, launcher as suspend CoroutineScope.() -> Unit)
                } else {
                    anim.snapTo(newValue)
                }
            }

                13 -> {
                val event = value as Interaction
                val holder = target as Ref.IntRef
                // The counter tracks presses against releases and cancels. For example, two
                // presses followed by one cancel leave the count at 1, which counts as
                // active.
                when (event) {
                    is PressInteraction.Press -> holder.element++
                    is PressInteraction.Release -> holder.element--
                    is PressInteraction.Cancel -> holder.element--
                }
                val active = holder.element > 0
                val stateHolder = payload as ToggleState
                // The toggle is written and refreshed only when the active state actually changes.
                if (stateHolder.isOn != active) {
                    stateHolder.isOn = active
                    ColorUtils3.refresh(stateHolder)
                }
            }

                else -> {
                // Any kind not listed above, including values past 13, hands the payload and the
                // element to the NodeHandler in target.
                val element = value as ChannelElement
                val job = target as NodeHandler
                val deferred = payload as WorkSpec
                job.handle(deferred, element)
            }
            }
    }
}
