/*
 * Each upstream emission triggers a fresh read of the preference, and that read value, not the
 * emitted one, is passed to the delegate.
 */
package unnamed

import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler
import kotlinx.coroutines.flow.FlowCollector

class PrefStoreCollector(
    val delegate: FlowCollector<Any?>,
    val handler: NativeSharedPreferencesHandler,
    val key: String,
    val defaultValue: Any?,
    val scope: ixi,
    val dispatcher: PreferenceType
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // Non-String emissions throw ClassCastException.
        value as String
        val newValue = handler.get(key, defaultValue, scope, dispatcher)
        delegate.emit(newValue)
    }
}
