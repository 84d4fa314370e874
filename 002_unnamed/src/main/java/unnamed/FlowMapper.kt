/*
 * Wraps a downstream FlowCollector and transforms each value before forwarding it, with caseIndex
 * choosing one of four transforms. It can keep only the FoldingFeature entries of a LayoutInfo,
 * pass through only TrackedEvent values, unwrap a Command's data, or turn Preferences into a
 * PreferenceSnapshot. Each branch owns its own continuation type and runs a two-label state
 * machine: label 0 transforms and emits downstream, and label 1 only checks the result after the
 * downstream emit has resumed. Any other label logs an error and makes emit return null.
 */
package unnamed

import java.util.ArrayList

/**
 * upstream is the collector that receives the transformed values; caseIndex is fixed per instance,
 * and any value above 2 selects the Preferences branch.
 */
public class FlowMapper(@JvmField val upstream: FlowCollector, @JvmField val caseIndex: Byte) : FlowCollector {

    override fun emit(value: Any?, btl: Continuation?): Any? {
        val collector = this.upstream
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

        when (this.caseIndex.toInt()) {
            0 -> {
                // reuse the caller's continuation when it is resuming this call
                val cont = if (btl is FeatureFilterContinuation && (btl.label and Int.MIN_VALUE) != 0) {
                    // Subtracting Int.MIN_VALUE clears only the resume flag in the top bit and
                    // restores the saved label, for example 1 on a resume after the downstream
                    // emit.
                    btl.label -= Int.MIN_VALUE
                    btl
                } else {
                    FeatureFilterContinuation(this, btl)
                }
                val state = cont.result
                when (cont.label) {
                    0 -> {
                        ResultKt.throwOnFailure(state)
                        val container = value as LayoutInfo
                        // The list keeps only FoldingFeature entries, in display feature order,
                        // and is emitted even when it ends up empty.
                        val strings = ArrayList<Any?>()

                        val items = container.displayFeatures as Iterable<*>
                        for (entry in items) {
                            if (entry is FoldingFeature) {
                                strings.add(entry)
                            }
                        }

                        cont.label = 1
                        // Setting label 1 before emitting means that a suspending downstream
                        // resumes this call in the label 1 branch, which only rethrows a failure.
                        if (collector.emit(strings, cont) == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(state)
                    }
                    else -> {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            1 -> {
                val cont = if (btl is TypeFilterContinuation && (btl.label and Int.MIN_VALUE) != 0) {
                    btl.label -= Int.MIN_VALUE
                    btl
                } else {
                    TypeFilterContinuation(this, btl)
                }
                val state = cont.result
                when (cont.label) {
                    0 -> {
                        ResultKt.throwOnFailure(state)
                        // Values of any other type are dropped: label stays 0 and emit returns
                        // Unit without calling downstream.
                        if (value is TrackedEvent) {
                            cont.label = 1
                            if (collector.emit(value, cont) == suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(state)
                    }
                    else -> {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            2 -> {
                val cont = if (btl is StateUnwrapContinuation && (btl.label and Int.MIN_VALUE) != 0) {
                    btl.label -= Int.MIN_VALUE
                    btl
                } else {
                    StateUnwrapContinuation(this, btl)
                }
                val result = cont.result
                val label = cont.label
                if (label != 0) {
                    if (label == 1) {
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultKt.throwOnFailure(result)
                    val state = value as Command

                    when (state) {
                        is FinalState -> {
                            throw state.value
                        }
                        is DataState -> {
                            cont.label = 1
                            if (collector.emit(state.value, cont) == suspended) {
                                return suspended
                            }
                            return Unit
                        }
                        is UninitializedState, is ReadExceptionState, is EmptyState -> {
                            CoroutineErrors.log("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        }
                        else -> {
                            Failures.fail()
                        }
                    }
                }

                // Reached after the logged states and after an unknown label; a successful emit
                // returns Unit earlier.
                return null
            }
            else -> {
                val cont = if (btl is PreferencesMapContinuation && (btl.label and Int.MIN_VALUE) != 0) {
                    btl.label -= Int.MIN_VALUE
                    btl
                } else {
                    PreferencesMapContinuation(this, btl)
                }
                val state = cont.result
                when (cont.label) {
                    0 -> {
                        ResultKt.throwOnFailure(state)
                        val prefsSource = value as Preferences

                        // Missing keys fall back to defaults, version 0 and id -1, so a snapshot
                        // is still built and emitted from empty Preferences.
                        val versionIndex = prefsSource.get(PreferenceKeys.VERSION) as Int?
                        val version = versionIndex ?: 0

                        val name = prefsSource.get(PreferenceKeys.NAME) as String?
                        val keyName = name ?: ""

                        val id = prefsSource.get(PreferenceKeys.ID) as Long?
                        val idLong = id ?: -1L

                        val prefs = PreferenceSnapshot(idLong, keyName, version)
                        cont.label = 1
                        if (collector.emit(prefs, cont) == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(state)
                    }
                    else -> {
                        CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
        }

    }

}
