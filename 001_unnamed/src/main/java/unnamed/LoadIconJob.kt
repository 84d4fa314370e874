/*
 * Loads the drawable for the app's package name through IconProvider.Loader; the result may be
 * null.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable

class LoadIconJob(private val context: Context, private val appInfo: AppInfo) {
    fun run(): Drawable? {
        val pkgName = appInfo.packageName
        return IconProvider.Loader.loadIcon(context, pkgName)
    }
}
