/*
 * Routes each emitted value to one of several receivers by the source byte, casting id to the
 * receiver that case expects. The cases are a view grant, a session update, rewriting shared
 * preferences, forwarding to another sink or to a launched coroutine, a debounced list refresh,
 * tracking interactions in a snapshot list, restarting a refresh job, and storing a float. Any
 * other source hands the value to a ResultListener.
 */
package unnamed

import android.content.SharedPreferences
import android.os.Build
import android.view.View

import androidx.compose.runtime.snapshots.SnapshotStateList

class EventSink(val id: Any?, val source: Byte) : ValueCollector {

    override suspend fun emit(data: Any?) {
        val event = data
        when (source.toInt()) {
            0 -> {
                val owner = id as ViewOwner
                // The grant runs only on API 34 and above; earlier versions do nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    ViewApi34.grant(owner.sdkBlock(), owner.target as View)
                }
            }
            8 -> {
                val snapshot = event as SessionSnapshot
                val manager = id as SessionManager
                manager.currentSession = snapshot
                // The flag is cleared before onForeground so a pending start fires once, while
                // subscribers are notified on every snapshot.
                if (manager.pendingStart) {
                    manager.pendingStart = false
                    manager.onForeground()
                }
                val reason = UpdateSource.GENERAL
                manager.notifySubscribers(snapshot.details.value, reason)
            }
            7 -> {
                val snapshot = event as PreferenceSnapshot
                val editor = (id as SharedPreferences).edit()
                // Clearing first makes the stored preferences match the snapshot exactly, since
                // keys absent from it are dropped on apply.
                editor.clear()
                for (entry in snapshot.asMap().entries) {
                    val key = entry.key as String
                    val value = entry.value
                    if (value is Boolean) {
                        editor.putBoolean(key, value)
                        continue
                    }
                    if (value is Int) {
                        editor.putInt(key, value)
                        continue
                    }
                    // A Long or an unsupported value stops the whole write before apply is
                    // reached, so none of the snapshot is saved.
                    if (value is Long) {
                        Failures.illegalState("Android-only support for Long isn't enabled by default. You can opt in by setting isDefaultPreferenceFlowLongSupportEnabled to true")
                        return
                    }
                    if (value is Float) {
                        editor.putFloat(key, value)
                        continue
                    }
                    if (value is String) {
                        editor.putString(key, value)
                        continue
                    }
                    if (value !is Set<*>) {
                        Checks.failWith(value, "Unsupported type for value ")
                        return
                    }
                    // Any Set reaching here is stored as a string set without checking its
                    // elements.
                    @Suppress("UNCHECKED_CAST")
                    editor.putStringSet(key, value as Set<String>)
                }
                editor.apply()
            }
            4 -> {
                val sink = id as ValueSink
                sink.emit(event)
            }
            5 -> {
                val owner = id as ScopeOwner
                val coroutineScope = owner.scope
                val action = ScopedAction(owner, event, null, 11)
                CoroutineCalls.launch(coroutineScope, action)
            }
            3 -> {
                val model = id as AppListViewModel
                val pending = model.pendingList
                if (model.connection.get()) {
                    model.items.set(true)
                    val handler = MainHandlers.main
                    // Removing and then re-posting with an 80 ms delay means several emits close
                    // together run pending once; nothing happens while connection is false.
                    handler.removeCallbacks2(pending)
                    handler.postDelayed2(pending, 80L)
                }
            }
            1 -> {
                val list = id as SnapshotStateList<Any?>
                val interaction = event as InteractionEvent
                // Enter, focus and press events are added, while exit, unfocus, release and cancel
                // remove the event they hold in value.
                when (interaction) {
                    is EnterEvent -> list.add(interaction)
                    is ExitEvent -> list.remove(interaction.value)
                    is FocusEvent -> list.add(interaction)
                    is UnfocusEvent -> list.remove(interaction.value)
                    is PressEvent -> list.add(interaction)
                    is ReleaseEvent -> list.remove(interaction.value)
                    is CancelEvent -> list.remove(interaction.value)
                }
            }
            2 -> {
                awaitCollector()
            }
            6 -> {
                // Any Number is accepted and converted to Float.
                val f = (event as Number).toFloat()
                (id as FloatStateHolder).secondary.set(f)
            }
            else -> {
                val listener = id as ResultListener
                listener.onResult(event)
            }
        }
    }

    // Restarts the job unless the controller is already inactive.
    suspend fun awaitCollector() {
        val controller = id as RefreshController
        val state = controller.scrollState.isActive()
        if (state !is InactiveState) {
            controller.startJob(true)
        }
    }
}
