package unnamed

import com.lorsaza.gphone.acc.main.CoreApp
import kotlinx.coroutines.withContext

public class StartupJob : RefreshViewModel() {

    val manager = CoreApp.getInstance().appScope

    init {
        // Starts the first load as soon as the job is constructed.
        onRefresh()
    }

    override suspend fun fetchData(forceReload: Boolean) {
        runCheck(forceReload)
    }

    suspend fun runCheck(forceReload: Boolean) {
        val scanner = manager
        val app = repository

        val reloaded = false

        // A forced reload prepares and resets the scanner before the sum below is taken.
        if (forceReload) {
            CacheSizeSum.prepare(scanner)
            scanner.reset()
        }

        CacheSizeSum.sumOf(scanner, app)

        withContext(ioDispatcher) {
            val block = CheckBlock(forceReload, app, this@StartupJob, reloaded)
            block.invoke()
        }
    }

}
