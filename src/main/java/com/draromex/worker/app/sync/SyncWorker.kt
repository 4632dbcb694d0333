/*
 * Runs one sync pass as a WorkManager coroutine job.
 */
package com.draromex.worker.app.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import sync.TimberSync

/** The periodic background sync that TodoApplication schedules; the app's worker factory creates it. */
class SyncWorker(
    context: Context,
    params: WorkerParameters,
    private val syncManager: TimberSync
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        syncManager.runSync()
        // Success is returned whenever runSync returns. An exception thrown by runSync is not
        // caught here.
        return Result.success()
    }
}
