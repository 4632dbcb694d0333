/*
 * Holds the state of the lumber detail screen. uiState combines the repository flow for the routed
 * id with two private flags, a pending message resource and a deleted marker, so each flag change
 * produces a new state. Catalog name maps load separately into Compose state and are read by
 * lookups during composition. Actions launch in viewModelScope and report back only through those
 * flags.
 */
package app.telvara

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.Strings
import app.sync.CatalogRepository
import app.sync.LumberRepository
import app.ui.topappbar.WhileUiSubscribed
import app.wood.Lumber
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Состояние экрана одной доски.
 */
data class TelvaRaUiState(
    val isLoading: Boolean = false,
    val lumber: Lumber? = null,
    val messageRes: Int? = null,
    val deleted: Boolean = false
)

/**
 * ViewModel экрана доски (маршрут telvaRa/{lumberId}): показ, обновление и удаление.
 */
class TelvaRaViewModel(
    private val lumberRepository: LumberRepository,
    catalogRepository: CatalogRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read once from the navigation arguments; a missing value throws at construction.
     */
    private val lumberId: String = savedStateHandle["lumberId"]!!

    private val messageRes = MutableStateFlow<Int?>(null)
    /**
     * Set only after deleteLumber returns. If that call throws, the flag stays false and the
     * screen does not navigate away.
     */
    private val deleted = MutableStateFlow(false)

    // Snapshot state, so the names are redrawn when the lists arrive.
    private var varietyNames by mutableStateOf(emptyMap<String, String>())
    private var breedNames by mutableStateOf(emptyMap<String, String>())

    /**
     * Any upstream exception becomes one state with loadError, and the flow then completes.
     */
    val uiState: StateFlow<TelvaRaUiState> = combine(
        lumberRepository.observeLumber(lumberId),
        messageRes,
        deleted
    ) { lumber, message, isDeleted ->
        TelvaRaUiState(lumber = lumber, messageRes = message, deleted = isDeleted)
    }
        .catch { emit(TelvaRaUiState(messageRes = Strings.loadError)) }
        .stateIn(viewModelScope, WhileUiSubscribed, TelvaRaUiState(isLoading = true))

    /**
     * Both collectors run until viewModelScope is cancelled. Each emission replaces the whole map,
     * which redraws any Text that reads a name.
     */
    init {
        viewModelScope.launch {
            catalogRepository.observeTreeTypes().collect { varietyNames = it.toMap() }
        }
        viewModelScope.launch {
            catalogRepository.observeBoardSorts().collect { breedNames = it.toMap() }
        }
    }

    fun lumberId(): String = lumberId

    /**
     * Returns null both before the catalog has emitted and for an id the catalog lacks.
     */
    fun varietyName(id: String): String? = varietyNames[id]

    fun breedName(id: String): String? = breedNames[id]

    fun deleteLumber() {
        viewModelScope.launch {
            lumberRepository.deleteLumber(lumberId)
            deleted.value = true
        }
    }

    /**
     * Синхронизация; она запускается в репозитории и не ждёт окончания.
     */
    fun refresh() {
        viewModelScope.launch {
            // This coroutine only awaits the repository call and sets no loading flag; any change
            // reaches the screen through the observed flow.
            lumberRepository.refresh(lumberId)
        }
    }

    /**
     * Сообщение показано.
     */
    fun onMessageShown() {
        messageRes.value = null
    }
}
