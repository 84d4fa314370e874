/*
 * Shows an app's icon and derives a per-theme color for it, cached by package name. loadIcon
 * fetches the drawable on Default, hides the view if the app is missing, and renders a bitmap on
 * IO. It passes that bitmap to resolveIconSize and recycles it afterward when asked.
 * resolveIconSize computes the primary color once per name and theme and fills the matching icon
 * and size caches.
 */
package unnamed

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.collection.MutableObjectIntMap
import androidx.core.graphics.ColorUtils
import com.lorsaza.gphone.acc.wnd.PrefWnd
import com.google.android.material.internal.ThemeEnforcement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object IconLoader {
  val iconCache = MutableObjectIntMap<String>()
  val darkIconCache = MutableObjectIntMap<String>()
  val sizeCache = MutableObjectIntMap<String>()
  val darkSizeCache = MutableObjectIntMap<String>()

  suspend fun resolveIconSize(
    activity: Activity,
    name: String,
    bitmap: Bitmap?,
  ) {
    val isDarkTheme = ThemeUtil.isDarkTheme(activity)
    val sizeCache = if (isDarkTheme) darkSizeCache else sizeCache
    if (!sizeCache.contains(name)) {
      val size = withContext(Dispatchers.Default) {
        // PrimaryColorTask holds this block's body: the icon's primary color for the theme.
        PrimaryColorTask(activity, isDarkTheme, bitmap, null).invokeSuspend(Unit) as Int
      }
      val _iconCache = if (isDarkTheme) darkIconCache else iconCache
      // A name already present in this theme's icon cache is left as it is, even if another call
      // stored it during the suspension.
      if (!_iconCache.contains(name)) {
        // The size cache receives the color unchanged under a Material 3 theme or with system
        // colors enabled; otherwise its alpha becomes (0.8f * 255).toInt() = 204.
        _iconCache[name] = size
        (if (isDarkTheme) darkSizeCache else this.sizeCache)[name] =
          if (ThemeEnforcement.isMaterial3Theme(activity) || PrefWnd.isSysColorsEnabled(activity)) size else ColorUtils.setAlphaComponent(size, (0.8f * 255).toInt())

      }
    }
  }

  suspend fun loadIcon(activity: Activity, name: String, view: ImageView?) {
    var icon: Bitmap? = null
    var needRecycle = false
    val iconDrawable = withContext(Dispatchers.Default) {
      // An app that cannot be found gives no icon (null).
      try {
        activity.packageManager.getApplicationIcon(name)
      } catch (e: PackageManager.NameNotFoundException) {
        null
      }
    }

    if (iconDrawable == null) {
      view?.visibility = View.GONE
    } else {
      view?.setImageDrawable(iconDrawable)
      withContext(Dispatchers.IO) {
        // The array holds the bitmap in slot 0 and a recycle flag in slot 1.
        getAppIconBitmap(iconDrawable) as Array<*>?
      }?.let { renderedBitmap ->

        icon = renderedBitmap[0] as Bitmap?
        needRecycle = renderedBitmap[1] as Boolean
      }
    }
    // This runs even when no icon was found, with a null bitmap.
    resolveIconSize(activity, name, icon)
    // Recycling waits until the color has been computed from the bitmap.
    if (needRecycle) {
      icon?.recycle()
    }
  }
}
