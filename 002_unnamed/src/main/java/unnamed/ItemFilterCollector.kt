package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import java.util.ArrayList

class ItemFilterCollector(
    private val downstream: FlowCollector<Any?>,
    private val mode: Byte
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0.toByte() -> {
                val list = ArrayList<Any?>()
                for (entry in (value as ResultBatch).items) {
                    if (entry is EntryResult) {
                        list.add(entry)
                    }
                }
                downstream.emit(list)
            }

            1.toByte() -> {
                if (value is FilterTarget) {
                    downstream.emit(value)
                }
            }

            2.toByte() -> {
                value as na

                when (value) {
                    is `$$$$` -> {
                        throw value.闥
                    }

                    is hzx -> {
                        downstream.emit(value.闥)
                    }

                    is diz,
                    is fsk,
                    is fnj -> {
                        throw IllegalStateException(
                            "This is a bug in DataStore. Please file a bug at: " +
                                    "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                value as Preferences

                downstream.emit(
                    AppGroupPrefs(
                        value[
                            AppGroupStore.APP_GROUP_ID_KEY
                        ] ?: -1L,
                        value[
                            AppGroupStore.FILTER_KEY
                        ] ?: "",
                        value[
                            AppGroupStore.TYPE_KEY
                        ] ?: 0
                    )
                )
            }
        }
    }
}
