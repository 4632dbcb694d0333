/*
 * Builds the state for the timber-accounting screen. Repository entries are combined with the
 * saved date filter into a filtered list, and that list is combined with a header, a loading flag
 * and a message id into TimberUiState, which is exposed through stateIn. A separate FilterState
 * flow holds the entry-form inputs (variety id, length text and date), which launchAddTimber and
 * createTimber read when a log is added. Tree-type catalog pairs are collected into _values and
 * mirrored into two lookup maps so the UI can convert between titles and ids. Construction starts
 * catalog observation, a staleness-checked sync and the default variety.
 */
package app.timber

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthPreferences
import app.db.entity.SyncStatus
import app.di.Drawables
import app.di.Strings
import app.log.Logger
import lumber.LumberFilterType
import app.sync.AuthRepository
import app.sync.CatalogRepository
import app.sync.TimberRepository
import app.ui.topappbar.Result
import app.ui.topappbar.WhileUiSubscribed
import app.wood.Timber
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.SavedStateHandle

/**
 * ViewModel экрана учёта древесины.
 *
 * Этот класс управляет:
 * — состоянием UI
 * — загрузкой и синхронизацией данных
 * — добавлением бревна
 * — выбором фильтров и автоматическим расчётом объёма
 */
class TimberViewModel(
    private val timberRepository: TimberRepository,
    private val savedStateHandle: SavedStateHandle,
    private val gostTable: Map<Pair<Int, Double>, Double>,
    private val lookupRepo: CatalogRepository,
    private val prefs: AuthPreferences,
    private val authRepo: AuthRepository

    ) : ViewModel() {

    companion object {
        /**
         * SavedStateHandle key for the last sync time in milliseconds; syncTimbers writes it and
         * getLastSyncTime reads it.
         */
        private const val LAST_SYNC_TIME_KEY = "lastSyncTimeKeyTimber"

        /**
         * Each option pairs a display title with a FilterType, and the lookups below cast these
         * values, so every entry needs both keys with those types.
         */
        private val DATE_OPTIONS = listOf(
            mapOf("TITLE_DATE" to "Сегодня", "VALUE_DATE" to FilterType.TODAY_TIMBER),
            mapOf("TITLE_DATE" to "Вчера", "VALUE_DATE" to FilterType.YESTERDAY_TIMBER)
        )

        fun getDateOptions(): List<Map<String, Any>> = DATE_OPTIONS

        /**
         * Linear search by FilterType, so TODAY_TIMBER yields "Сегодня"; a type with no option
         * yields null.
         */
        fun getTitleForFilter(timberFilterType: FilterType): String? {
           return  getDateOptions().find {
                it["VALUE_DATE"] == timberFilterType
            }?.get("TITLE_DATE") as? String
        }

        /**
         * Uses a hard cast, so an option without a String title makes this throw instead of
         * skipping it; this differs from the instance getTitles, which lists catalog titles.
         */
        fun getTitles(): List<String> {
            return getDateOptions().map { it["TITLE_DATE"] as String }
        }

        /**
         * Reverse of getTitleForFilter; an unknown title yields null.
         */
        fun getFilterForTitle(title: String): FilterType? {
            return getDateOptions().find {
                it["TITLE_DATE"] == title
            }?.get("VALUE_DATE") as? FilterType
        }
    }

    /**
     * Kept so that a repeat syncIfStale cancels the earlier check and onCleared can cancel it.
     */
    private var syncJob: Job? = null

    // ===== StateFlows =====
    val settingsFlow = prefs.getOfflineAccessFlow()
    // Имя пользователя для верхней панели
    val userName: String? get() = prefs.username
    private val lumberFilterState = savedStateHandle.getStateFlow("LUMBER_FILTER_SAVED_STATE_KEY", LumberFilterType.TODAY_LUMBER)
    /**
     * Drives both the visible list and the header; setTimberFilter writes the same key, and the
     * value defaults to TODAY_TIMBER.
     */
    private val timberFilterState = savedStateHandle.getStateFlow("TIMBER_FILTER_SAVED_STATE_KEY", FilterType.TODAY_TIMBER)
    /**
     * Form state for new entries, separate from the list filter: setDateFilter changes only this
     * date, not timberFilterState.
     */
    private val uiStateMutable: MutableStateFlow<FilterState> = MutableStateFlow(FilterState())
    val uiStateFlow: StateFlow<FilterState> = uiStateMutable.asStateFlow()
    /**
     * Catalog pairs as emitted, with the id first and the title second, as rebuildTitleMaps reads
     * them.
     */
    private val _values: MutableStateFlow<List<Pair<String, String>>> = MutableStateFlow(emptyList())
    private val _settings: StateFlow<List<Pair<String, String>>> = _values
    private val _options: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    private val options: StateFlow<List<String>> = _options

    /**
     * Rebuilt on each catalog emission, and LinkedHashMap keeps catalog order; if two entries
     * share a title, the later id wins.
     */
    private val titleToValueMap: MutableMap<String, String> by lazy { LinkedHashMap<String, String>() }
    private val valueToTitleMap: MutableMap<String, String> by lazy { LinkedHashMap<String, String>() }

    /**
     * The init block runs before the property initializers declared below it, so the work launched
     * here touches only fields declared above it.
     */
    init {
        // Инициализация данных при создании ViewModel
        observeVarieties()
        syncIfStale()
        // Порода по умолчанию из справочника
        viewModelScope.launch {
            // The variety is set only after firstTreeTypeId returns, so until then the form keeps
            // the default variety of FilterState.
            uiStateMutable.update { currentState ->
                currentState.copy(variety = lookupRepo.firstTreeTypeId())
            }
        }
    }

    /**
     * distinctUntilChanged drops repeated equal headers, so uiState does not re-emit when the same
     * filter is written again.
     */
    private val headerFlow: Flow<TimberHeader> = timberFilterState
        .map { filterType -> getHeaderForFilter(filterType) }
        .distinctUntilChanged()

    /**
     * String resource id of a one-shot message, or null when there is none; setMessageForCode sets
     * it and clearMessage resets it.
     */
    private val messageResState = MutableStateFlow<Int?>(null)
    private val _isLoading = MutableStateFlow(false)

    /**
     * Any change in entries or the saved filter re-runs the filtering on Dispatchers.Default. An
     * upstream failure becomes a single Error carrying loadError, after which this flow ends. This
     * flow never emits Loading.
     */
    private val _logsState: Flow<Result<List<Timber>>> = combine(
        timberRepository.observeEntries(),
        timberFilterState
    ) { timbers, filterType -> filterTimbersByDate(timbers, filterType) }
        .flowOn(Dispatchers.Default)
        .map<List<Timber>, Result<List<Timber>>> { timbers -> Result.Success(timbers) }
        .catch { emit(Result.Error(Strings.loadError)) }

    /**
     * Until the first combination, subscribers see isLoading = true. On Success, the list, count
     * and volume all come from the same filtered list. The Loading branch keeps the when
     * exhaustive.
     */
    val uiState: StateFlow<TimberUiState> = combine(
        headerFlow,
        _isLoading,
        messageResState,
        _logsState
    ) { header, isLoading, messageRes, result ->
        when (result) {
            Result.Loading -> TimberUiState(isLoading = true)
            is Result.Error -> TimberUiState(userMessage = result.message)
            is Result.Success -> {
                val logs = result.data
                val count = countTimbers(result.data)
                val volume = calculateVolume(result.data, gostTable)
                TimberUiState(logs, isLoading, header, messageRes, count, volume)
            }
        }
    }.stateIn(viewModelScope, WhileUiSubscribed, TimberUiState(isLoading = true))

    // ===== Получение времени последней синхронизации бревен =====
    private fun getLastSyncTime(): Long{
        // A missing key yields 0, so the first staleness check always passes.
        return  savedStateHandle.get<Long>(LAST_SYNC_TIME_KEY) ?: 0L
    }

    /**
     * Обновление фильтра списка бревен по типу
     * @param filterType FilterType дата вчера или сегодня
     */
    fun setTimberFilter(filterType: FilterType) {
        // Writing this key updates timberFilterState, which re-filters the list and swaps the
        // header.
        savedStateHandle["TIMBER_FILTER_SAVED_STATE_KEY"] = filterType
    }

    /**
     * Заголовок и иконка для выбранного фильтра дат
     */
    private fun getHeaderForFilter(filterType: FilterType): TimberHeader {
        return when (filterType) {
            FilterType.TODAY_TIMBER -> TimberHeader(Strings.todayTitle, Strings.todaySubtitle, Drawables.dateIcon)
            FilterType.YESTERDAY_TIMBER -> TimberHeader(Strings.yesterdayTitle, Strings.yesterdaySubtitle, Drawables.dateIcon)
        }
    }

    /**
     * Метод для прослушивания справочника пород и обновления соответствий названий
     */
    private fun observeVarieties() {
        // Runs for the lifetime of the ViewModel; _values is replaced before the maps are rebuilt,
        // because rebuildTitleMaps reads _values.
        viewModelScope.launch {
            lookupRepo.observeTreeTypes()
                .collect { varieties ->
                    _values.value = varieties
                    rebuildTitleMaps()
                }
        }
    }

    /**
     * Фильтруем список древесины по текущему фильтру дат.
     * Бревна, помеченные на удаление, не попадают в список.
     */
    private fun filterTimbersByDate(timbers: List<Timber>, filterType: FilterType): List<Timber> {
        val filtered = mutableListOf<Timber>()
        // Dates are taken once per call in the system default zone, so the list is not re-filtered
        // at midnight unless the entries or the filter change.
        val todayDate = LocalDate.now()
        val yesterdayDate = todayDate.minusDays(1)

        // Rows pending deletion are hidden at once, before a sync removes them.
        timbers.filter { it.syncStatus != SyncStatus.PENDING_DELETE }
            .forEach { t ->
                when (filterType) {
                    FilterType.TODAY_TIMBER -> {
                        if (t.date.isEqual(todayDate)) {
                            filtered.add(t)
                        }
                    }

                    FilterType.YESTERDAY_TIMBER -> {
                        if (t.date == yesterdayDate) {
                            filtered.add(t)
                        }
                    }
                }
            }
        return filtered
    }

    /**
     * Поиск бревна с теми же параметрами в текущем списке
     */
    private suspend fun findMatchingTimber(
        logsFlow: Flow<Result<List<Timber>>>,
        variety: String,
        userId: String,
        length: Float,
        diameter: Int
    ): Timber? {
        // Takes only the first emission, and collecting the cold _logsState starts a fresh
        // combine. The match is searched in the list for the saved date filter, not the form date,
        // and length is compared with exact Float equality.
        return logsFlow.map { result ->
            when (result) {
                is Result.Success -> result.data.firstOrNull {
                    it.varietyId == variety && it.userId == userId && it.length == length && it.diameter == diameter
                }
                is Result.Loading, is Result.Error -> null
            }
        }.first()
    }

    /**
     * Расчёт объёма бревен на основе таблицы ГОСТ.
     */
    fun calculateVolume(logs: List<Timber>, table: Map<Pair<Int, Double>, Double>): Double {
        var total = 0.0
        for (timber in logs) {
            val diameter = timber.diameter
            // Going through toString turns 4.1f into 4.1 instead of 4.099999904632568, so the
            // value can equal a decimal table key.
            val length = timber.length.toString().toDouble()
            // Пробуем найти точное значение в таблице
            val volumePerUnit = table[Pair(diameter, length)]
                ?: run {
                    // Если нет — формула πd²/4 * длина
                    val d = diameter / 100.0 // см → м
                    (Math.PI * d * d / 4) * length
                }

            // Each row stands for several pieces; with number 3, the example above adds about
            // 0.377.
            total += volumePerUnit * timber.number
        }
        return total
    }

    /**
     * Общее количество бревен в списке
     */
    private fun countTimbers(logs: List<Timber>): Int {
        // Sums the piece counts rather than the rows, so rows with 3 and 2 pieces give 5.
        return logs.sumOf { it.number }
    }

    /**
     * Добавление бревна: если бревно с такими же параметрами уже есть,
     * обновляем его, иначе создаём новое.
     *
     * @param diameter диаметр бревна
     */
    fun launchAddTimber(diameter: Int): Job {
        return viewModelScope.launch {
            // A snapshot of the form at launch time.
            val filterNow = uiStateFlow.value

            val variety = filterNow.variety
            // A missing username becomes an empty user id, used both for matching and for
            // creation.
            val userId = prefs.username ?: ""
            // An unparsable length becomes 0f.
            val length = filterNow.length.toFloatOrNull() ?: 0f

            val existingTimber = findMatchingTimber(_logsState, variety, userId, length, diameter)
            // incrementTimber and createTimber each launch their own coroutine in viewModelScope,
            // so the Job returned here can finish before the write does.
            if (existingTimber != null) {
                incrementTimber(existingTimber)
            } else
            {
                createTimber(diameter)
            }
        }
    }

    /**
     * Удаляет бревно через репозиторий.
     */
    fun removeTimber(timber: Timber): Job {
        return viewModelScope.launch {
            timberRepository.deleteReceipt(timber.id)
        }
    }

    /**
     * Метод для создания бревна
     */
    private fun createTimber(diameter: Int): Job {
        return viewModelScope.launch {
            // The form is read again here, so it can differ from the values used for matching if
            // the form changed in between.
            val filterNow = uiStateFlow.value
            timberRepository.createEntry(
                filterNow.variety,
                prefs.username ?: "",
                diameter,
                uiStateFlow.value.length.toFloatOrNull() ?: 0f,
                1,
                uiStateFlow.value.date,
                0
            )
        }
    }

    /**
     * Метод для изменения бревна
     */
    fun decrementTimber(timber: Timber): Job {
        return viewModelScope.launch {
            timberRepository.decrementEntry(timber.id)
        }
    }

    /**
     * Увеличение количества для уже существующего бревна
     */
    fun incrementTimber(timber: Timber): Job {
        return viewModelScope.launch {
            timberRepository.incrementEntry(timber.id)
        }
    }

    /**
     * Сообщение по коду возврата: 2 добавлено, 3 удалено, 4 изменено.
     */
    fun setMessageForCode(code: Int) {
        // Any other code is ignored, and the current message stays as it is.
        when (code) {
            2 -> setMessageRes(Strings.lumberAddedMessage)
            3 -> setMessageRes(Strings.lumberDeletedMessage)
            4 -> setMessageRes(Strings.lumberEditedMessage)
        }
    }

    /**
     * Метод для сброса id сообщения об ошибке
     */
    fun clearMessage() {
        messageResState.value = null
    }

    /**
     * Установка фильтра по дате
     */
    fun setDateFilter(newFilteringType: FilterType) {

        // The date is computed from LocalDate.now() at call time and used only for new entries.
        uiStateMutable.update {
                currentState -> currentState.copy(
                           filterType =  newFilteringType,
                    date = when (newFilteringType) {
                       FilterType.TODAY_TIMBER -> LocalDate.now()
                        FilterType.YESTERDAY_TIMBER -> LocalDate.now().minusDays(1)
                    })
        }

    }

    /**
     * Установка фильтра по длине бревна
     */
    fun setLengthFilter(newLength: String) {

        // The raw text is kept as typed and parsed only when a log is added.
        uiStateMutable.update {

            currentState -> currentState.copy(
                length = newLength )
        }
    }

    /**
     * Установка фильтра по породе бревна
     */
    fun setVarietyFilter(variety: String) {

        // An unknown title gives an empty variety id.
        val newValue = getValueForTitle(variety) ?: ""

        uiStateMutable.update {

            currentState -> currentState.copy(
                variety = newValue )
        }
    }

    /**
     * Название породы по её идентификатору
     */
    fun getTitleForValue(id: String): String? {

        // Null for an unknown id, or before the catalog has emitted.
        return valueToTitleMap[id]
    }

    fun getTitles(): List<String> {
        // Returns catalog titles in catalog order, matching the keys of titleToValueMap.
        return _values.value.map { it.second }
    }

    fun getValueForTitle(title: String): String? {

        return  titleToValueMap[title]
    }

    /**
     * Загрузка бревен
     */
    fun refresh() {
        // The flag is set before the launch, so the UI shows loading at once.
        _isLoading.value = true
        viewModelScope.launch {
            timberRepository.syncNow()
            _isLoading.value = false
        }
    }

    /**
     * Установка id сообщения
     */
    private fun setMessageRes(messageRes: Int) {
        messageResState.value = messageRes
    }

    // Rebuild the bidirectional mappings
    private fun rebuildTitleMaps() {
        // The maps are cleared before refilling, so ids removed from the catalog stop resolving.
        titleToValueMap.clear()
        valueToTitleMap.clear()
        _values.value.forEach { (key, value) ->
            titleToValueMap[value] = key  // title to key
            valueToTitleMap[key] = value  // key to title (for reverse lookup)
        }
    }

    /**
     * Проверка — если прошло больше 5 секунд, запускаем синхронизацию
     */
    private fun syncIfStale() {
        // Cancelling first means only the latest check can start a sync.
        syncJob?.cancel()
        syncJob = viewModelScope.launch {
            val currentTime = System.currentTimeMillis()
            val lastSync = getLastSyncTime()

            // For example, if the last sync was 3000 ms ago, nothing happens; a stored time of 0
            // always syncs.
            if ((currentTime - lastSync) > 5000L) {
                syncTimbers()
            }
        }
    }

    /**
     * Синхронизация бревен с запоминанием времени последней синхронизации.
     */
    private suspend fun syncTimbers() {
        try {
            // The time is stored before the call, so a failed sync still counts as recent for the
            // next 5 seconds.
            savedStateHandle[LAST_SYNC_TIME_KEY] = System.currentTimeMillis()
            timberRepository.syncNow()
        } catch (e: Exception) {
            // The exception is logged and not rethrown, so the launching coroutine completes
            // normally.
            Logger.e(e, "Sync failed")
        }
    }

    fun logout() {
        authRepo.logout()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the pending sync check along with the clearing of the ViewModel.
        syncJob?.cancel()
    }
}
