package sync

import android.content.Context
import app.sync.AuthRepository
import app.sync.CatalogRepository
import app.sync.LumberRepository
import app.sync.TimberRepository

class TimberSync(
    private val timberRepository: TimberRepository,
    private val lumberRepository: LumberRepository,
    private val authRepository: AuthRepository,
    private val lookupRepository: CatalogRepository,
    private val context: Context
) {

    // Запуск синхронизации: сначала бревна, затем пиломатериалы
    suspend fun runSync() {
        // Не пытаемся идти в сеть, если интернета нет
        if (!NetworkChecker.isOnline(context)) return

        // Any exception from session restore or any sync step is swallowed here, so a failure in
        // one step silently skips every step after it.
        try {
            // Без восстановленной сессии синхронизацию молча пропускаем.
            if (!authRepository.restoreSession()) return

            // Timber is synced before lumber, and the dictionaries last.
            timberRepository.syncNow()
            lumberRepository.syncNow()
            // Словари обновляем в самый конец.
            lookupRepository.syncBoardSorts()
            lookupRepository.syncTreeTypes()
        } catch (e: Exception) {
            // Ошибки синхронизации игнорируются
        }
    }
}
