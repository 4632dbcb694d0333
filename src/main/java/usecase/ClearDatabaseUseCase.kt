/*
 * Called like a function, it suspends the caller until Room has deleted every row. The caller then
 * resumes on its own dispatcher.
 */
package usecase

import com.draromex.worker.app.data.source.local.ForAcDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Empties every table. clearAllTables refuses the main thread, and login may call this from it,
 * so the work moves to the IO dispatcher.
 */
class ClearDatabaseUseCase(private val db: ForAcDatabase) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) { db.clearAllTables() }
}
