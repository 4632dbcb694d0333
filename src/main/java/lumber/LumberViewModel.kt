/*
 * Backs the lumber list screen: it filters stored boards to one day, sums their count and volume,
 * and maps catalogue ids to names. The chosen filter is kept in two places. setFilterType writes
 * SavedStateHandle, which drives selectedDataUiState for the top bar, and loadLumberByFilter sets
 * loadedFilter, which drives lumberList. Callers need both calls for the title and the list to
 * match. lumberList combines the repository flow, the filter and the snackbar message, so a change
 * in any of them rebuilds the state.
 */
package lumber

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthPreferences
import app.db.entity.SyncStatus
import app.di.Strings
import app.sync.AuthRepository
import app.sync.CatalogRepository
import app.sync.LumberRepository
import app.ui.topappbar.WhileUiSubscribed
import app.wood.Lumber
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * ViewModel списка пиломатериалов: доски за выбранный день (сегодня или вчера), итоги дня в м³ и
 * штуках, названия пород и сортов, синхронизация, удаление и выход.
 */
class LumberViewModel(
    private val lumberRepository: LumberRepository,
    private val savedStateHandle: SavedStateHandle,
    catalogRepository: CatalogRepository,
    private val authRepository: AuthRepository,
    preferences: AuthPreferences
) : ViewModel() {

    companion object {
        /**
         * selectedDataUiState, the starting value of loadedFilter and setFilterType all use this
         * key.
         */
        private const val LUMBER_FILTER_SAVED_STATE_KEY = "LUMBER_FILTER_SAVED_STATE_KEY"

        /**
         * This order is the order shown in the dropdown, and the titles also serve as lookup keys.
         */
        private val DATE_OPTIONS = listOf(
            "Сегодня" to LumberFilterType.TODAY_LUMBER,
            "Вчера" to LumberFilterType.YESTERDAY_LUMBER
        )

        fun getAllTypes(): List<String> = DATE_OPTIONS.map { it.first }

        /**
         * Returns null for a filter type that has no entry.
         */
        fun getTitleForFilterType(filterType: LumberFilterType): String? =
            DATE_OPTIONS.find { it.second == filterType }?.first

        /**
         * Titles must match exactly, and an unknown title gives null.
         */
        fun getFilterTypeForTitle(title: String): LumberFilterType? =
            DATE_OPTIONS.find { it.first == title }?.second

        private fun dateOf(filterType: LumberFilterType): LocalDate = when (filterType) {
            // The clock is read at call time, so the day moves with it.
            LumberFilterType.TODAY_LUMBER -> LocalDate.now()
            // For example, when evaluated on the first day of a month, this gives the last day of
            // the previous month.
            LumberFilterType.YESTERDAY_LUMBER -> LocalDate.now().minusDays(1)
        }

        /**
         * Объём доски в м³: толщина и ширина в мм, длина в м, умноженные на количество.
         */
        private fun volumeOf(lumber: Lumber): Double =
            lumber.height / 1000.0 * (lumber.width / 1000.0) * lumber.length * lumber.number
    }

    /** Имя пользователя для верхней панели; null, пока никто не вошёл. */
    val userId: Flow<String?> = preferences.usernameFlow.map { it as String? }

    /** Выбранный фильтр хранится в SavedStateHandle и переживает пересоздание процесса. */
    val selectedDataUiState: StateFlow<LumberSelectedDataUiState> = savedStateHandle
        .getStateFlow(LUMBER_FILTER_SAVED_STATE_KEY, LumberFilterType.TODAY_LUMBER)
        .map { LumberSelectedDataUiState(it, dateOf(it)) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, LumberSelectedDataUiState())

    /**
     * Starts from the saved filter, so after process recreation the list shows the same day as the
     * top bar.
     */
    private val loadedFilter = MutableStateFlow(
        savedStateHandle[LUMBER_FILTER_SAVED_STATE_KEY] ?: LumberFilterType.TODAY_LUMBER
    )
    private val userMessage = MutableStateFlow<Int?>(null)

    // Snapshot state, so rows drawn before the names arrive are redrawn with them.
    private var varietyNames by mutableStateOf(emptyMap<String, String>())
    /**
     * Both maps are replaced whole on each catalogue emission.
     */
    private var breedNames by mutableStateOf(emptyMap<String, String>())

    /**
     * Доски выбранного дня без помеченных на удаление, с итогами дня.
     */
    val lumberList: StateFlow<LumberUiState> = combine(
        lumberRepository.observeLumbers(),
        loadedFilter,
        userMessage
    ) { lumbers, filterType, message ->
        val day = dateOf(filterType)
        // day is computed on each emission, so after midnight the list moves to the new day only
        // when one of the three sources emits again. Rows pending deletion are hidden at once.
        val items = lumbers.filter { it.date == day && it.syncStatus != SyncStatus.PENDING_DELETE }
        // The totals cover only the kept rows. For example, ten boards of 25 mm by 150 mm by 6 m
        // give 0.025 × 0.15 × 6 × 10 = 0.225 m³. Subscribers see the isLoading state only until
        // the first emission, because every state built here leaves isLoading false.
        LumberUiState(
            items = items,
            userMessage = message,
            allNumberOfDay = items.sumOf { it.number },
            allVolumeOfDay = items.sumOf { volumeOf(it) }
        )
    }.stateIn(viewModelScope, WhileUiSubscribed, LumberUiState(isLoading = true))

    /**
     * Both collectors live as long as viewModelScope, so the names keep updating until the view
     * model is cleared.
     */
    init {
        // Пары (id, название) из справочников
        viewModelScope.launch {
            // If a catalogue lists the same id twice, the later pair wins.
            catalogRepository.observeTreeTypes().collect { varietyNames = it.toMap() }
        }
        viewModelScope.launch {
            catalogRepository.observeBoardSorts().collect { breedNames = it.toMap() }
        }
    }

    /**
     * Returns null until the tree-type catalogue has arrived, or when the id is unknown.
     */
    fun getVarietyNameById(id: String): String? = varietyNames[id]

    fun getBreedNameById(id: String): String? = breedNames[id]

    /**
     * Запоминает выбранный фильтр (заголовок в верхней панели).
     */
    fun setFilterType(filterType: LumberFilterType) {
        // Writing the key makes getStateFlow emit, which updates selectedDataUiState. loadedFilter
        // is left unchanged.
        savedStateHandle[LUMBER_FILTER_SAVED_STATE_KEY] = filterType
    }

    /**
     * Показывает доски за день фильтра.
     */
    fun loadLumberByFilter(filterType: LumberFilterType) {
        // Setting the same type again does not re-emit, because StateFlow skips equal values.
        loadedFilter.value = filterType
    }

    /**
     * Синхронизация досок. Она идёт в области репозитория, и новые строки приходят через
     * observeLumbers.
     */
    fun refresh() {
        // The sync is not awaited, and the refreshed rows arrive through observeLumbers.
        lumberRepository.startSync()
    }

    fun deleteLumber(lumber: Lumber) {
        viewModelScope.launch {
            // The call is cancelled if the view model is cleared before it finishes.
            lumberRepository.deleteLumber(lumber.id)
        }
    }

    /**
     * Сообщение по коду возврата с экрана редактирования: 2 добавлено, 3 удалено, 4 изменено.
     */
    fun setMessageForCode(code: Int) {
        // Codes other than 2, 3 and 4 leave the current message unchanged.
        when (code) {
            // Each of these becomes the message in the next lumberList state.
            2 -> userMessage.value = Strings.lumberAddedMessage
            3 -> userMessage.value = Strings.lumberDeletedMessage
            4 -> userMessage.value = Strings.lumberEditedMessage
        }
    }

    fun snackbarMessageShown() {
        // Clearing makes lumberList emit a state with no message, so the snackbar is not shown
        // again.
        userMessage.value = null
    }

    fun logout() {
        authRepository.logout()
    }
}
