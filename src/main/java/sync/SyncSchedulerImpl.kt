/*
 * Each request for SyncWorker's exact class name builds a fresh worker around the one TimberSync
 * passed at construction. For every other name, returning null hands creation back to WorkManager.
 */
package sync

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.draromex.worker.app.sync.SyncWorker

/** The app's WorkerFactory: hands the sync manager to SyncWorker; other workers get the default. */
class SyncSchedulerImpl(private val syncManager: TimberSync) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? =
        if (workerClassName == SyncWorker::class.java.name) SyncWorker(appContext, workerParameters, syncManager)
        else null
}
