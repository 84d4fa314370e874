package unnamed

import android.content.pm.PackageStats
import androidx.collection.MutableObjectLongMap
import androidx.lifecycle.MutableLiveData
import com.lorsaza.gphone.acc.main.CoreApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds package cache sizes keyed by package name; sizesLoading is true from a refresh start until the
 * sizes are reloaded from the stored package statistics.
 */
class CalcPkgSizeViewModel : RefreshViewModel() {

    val pkgSizes = MutableObjectLongMap<String>()

    val sizesLoading = MutableLiveData(false)

    val appContext = CoreApp.instance.applicationContext

    init {
        // The first load starts with the view model.
        RefreshViewModel.refresh(this, false)
    }

    override suspend fun fetchData(force: Boolean) {
        sizesLoading.value = true
        // Starts the size calculation when it is due (or forced); the sizes read below are the
        // stored ones, which a running calculation updates.
        val stats = withContext(Dispatchers.IO) {
            CacheSizeTask.startCalcIfNeeded(appContext, force, true)
            @Suppress("UNCHECKED_CAST")
            CacheSizeTask.loadAllPackageStats(appContext) as ArrayList<PackageStats>
        }
        // Clear before adding so entries no longer stored do not linger.
        pkgSizes.clear()
        for (ps in stats) {
            pkgSizes[ps.packageName] = ps.cacheSize
        }
        sizesLoading.value = false
    }
}
