/*
 * Loads one package's icon on the background dispatcher, then, back on the calling context,
 * applies it to the ImageView only if the view still exists and is still tagged with the same
 * package name. Otherwise the loaded result is dropped.
 */
package unnamed

import android.content.pm.PackageManager
import android.widget.ImageView
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class AppIconLoader2(
    private val worker: AppIconWorker,
    private val packageName: String,
    private val viewRef: WeakReference<ImageView>,
    private val packageManager: PackageManager,
) {

    suspend fun run(
        scope: CoroutineScope,
    ) {
        val loadTask = LoadAppIconTask(worker, packageManager, packageName)
        val iconDrawable = withContext(AppDispatchers.background) {
            loadTask.load()
        }

        val iv = viewRef.get()
        // A view reused for another package carries a different tag here, so a late-arriving icon
        // is not shown on it.
        val tag = iv?.getTag(2131296417) as? String

        if (iv != null && packageName == tag) { // the view must still be tagged with this package
            AppIconWorker.setPlaceholder(iv, null, null)
            // If the load returned null or the scope was cancelled, the worker's placeholder
            // bitmap is shown, falling back to its default bitmap.
            if (iconDrawable != null && scope.isActive) {
                iv.setImageDrawable(iconDrawable)
            } else {
                try {
                    val bmp = worker.placeholderBitmap
                        ?: worker.defaultBitmap
                    iv.setImageBitmap(bmp)
                } catch (e: Exception) {
                    // ignore
                }
            }
        }

        // The weak reference is cleared whether the result was applied or discarded.
        viewRef.clear()
    }

}
