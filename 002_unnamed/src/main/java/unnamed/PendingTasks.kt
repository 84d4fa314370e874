package unnamed

import dramerex.ba1
import dramerex.x91
import android.content.Intent
import com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc
import com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd
import java.io.Closeable
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun openAppInfoWindow(
    wnd: BgBatchTaskerWnd,
    intent: Intent,
    directOpen: Boolean,
    text: String,
): Any? {
    val bDirectOpen = intent.getBooleanExtra("d", false)
    // only a direct open requested by the intent, and not by the caller, gets the short delay
    val delayTicks = if (directOpen || !bDirectOpen) 1000L else 10L
    // This message is logged only when debug output is enabled, while the App Info result below is
    // always logged.
    if (BgBatchTaskerSrvc.debugEnabled) {
        CalcLog.log(
            wnd,
            "acs: BgBatchTaskerWnd will open AppInfo window for [$text] after $delayTicks" +
                    "ms, bDirectOpen=$bDirectOpen"
        )
    }
    CacheCleaner2.delay(delayTicks)
    return CalcLog.log(
        wnd,
        "acs: open App Info window for $text, success=${AppLauncher.open(wnd, text, -1, false, true, null)}"
    )
}

internal suspend fun writeDataStore(
    ds: IntHolder2,
    thiz: CacheWorker,
    file: FileBackedStore,
    data: Any?,
    sync: Boolean,
) {
    ClassJsonFormat.invokeSuspendBlock("DataStore.writeData", null, {
        run {
            var cur: Any? = thiz
            var out: Closeable? = null
            try {
                out = if (sync) {
                    val jsonWriter = JsonWriter2(file, true, false)
                    jsonWriter.mObj = cur
                    jsonWriter
                } else {
                    // On the non-sync path ds.value becomes 2 before writing and changes to 3 only
                    // after writeDataBool1 returns.
                    ds.value = 2
                    val jsonWriter = file.createJsonWriter(false)
                    jsonWriter.mObj = cur
                    cur = null
                    jsonWriter.mW = file
                    jsonWriter
                }
                out.mObj = data
                out.writeDataBool1(sync)
                if (sync) {
                    out.close()
                } else {
                    ds.value = 3
                }
                // Clearing out after a successful write means the finally block closes the writer
                // only when writing threw.
                out = null
            } finally {
                out?.close()
            }
        }
    },)
}

internal suspend fun updateHsdp(sdk: ba1, key: String, value: String, map: Map<*, *>, flag: Boolean) {
    return suspendCancellableCoroutine { cont ->
        //  prevent continuation being resumed multiple times
        val resumed = AtomicBoolean(false)
        val callback = x91(resumed, cont)
        // Locking on the object in sdk.c keeps two calls here from issuing requests at once; a
        // null value throws before any request is sent.
        synchronized(sdk.c.value!!) {
            (sdk.c.value as HsdpCallback2).request(key, value, callback, map, flag)
        }
    }
}
