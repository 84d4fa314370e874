/*
 * Loads an app icon by package name on the io dispatcher, shows it in an optional ImageView,
 * extracts a bitmap on the main dispatcher, then derives a color and records it in shared
 * FlagSettings sets. defaults13 picks which pair of sets is used, and once a package is in the
 * chosen display set, later calls skip the color work.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

object ImageLoader4 {
    val bitmapCache = FlagSettings(null)
    val thumbnailCache = FlagSettings(null)
    val pendingCache = FlagSettings(null)
    val failedCache = FlagSettings(null)

    suspend fun loadImage(activity: HostActivity, packageName: String?, imageView: ImageView?) {
        // A null package name skips loading and is handled like a missing icon.
        val drawable = if (packageName == null) {
            null
        } else {
            runIn(AppDispatchers.ioDispatcher, SoundAndIconLoader(packageName, activity, null, 1)) as Drawable?
        }
        val bitmap: Bitmap?
        val recycle: Boolean
        if (drawable == null) {
            if (imageView != null) {
                imageView.visibility = View.GONE
            }
            bitmap = null
            recycle = false
        } else {
            if (imageView != null) {
                imageView.setImageDrawable(drawable)
            }
            // element 0 is the bitmap, element 1 tells whether it may be recycled afterwards
            val result = runIn(AppDispatchers.mainDispatcher, ActionCoroutine(drawable, null, 1)) as Array<*>?
            bitmap = if (result != null) result[0] as Bitmap? else null
            recycle = result != null && result[1] as Boolean
        }
        // Runs even with a null bitmap; recycling waits until this returns.
        cacheBitmap(activity, packageName, bitmap)
        if (recycle && bitmap != null) {
            bitmap.recycle()
        }
    }


    suspend fun cacheBitmap(activity: HostActivity, packageName: String?, bitmap: Bitmap?) {
        val hasThumbFlag = defaults13(activity)
        if ((if (hasThumbFlag) thumbnailCache else failedCache).contains(packageName)) {
            return
        }
        val color = (runIn(AppDispatchers.ioDispatcher, ResultCallback(activity, hasThumbFlag, bitmap, null)) as Number).toInt()
        val cacheSet = if (hasThumbFlag) bitmapCache else pendingCache
        if (!cacheSet.contains(packageName)) {
            cacheSet.add(color, packageName)
            val displaySet = if (hasThumbFlag) thumbnailCache else failedCache
            var displayColor = color
            // The raw color goes to the color set, and the display set gets it adjusted with
            // factor 0.8 unless the theme flag is set or the account manager is enabled.
            if (!activity.getTheme().hasFlag(2130969372, false)) {
                if (!isAccountManagerEnabled()) {
                    displayColor = ColorUtils3.adjust(0.8f, displayColor, true)
                }
            }
            displaySet.add(displayColor, packageName)
        }
    }
}
