/*
 * Backs a form that creates or edits one lumber record. Every field lives as a string in a single
 * WelbeTiaUiState flow, and save() validates those strings before choosing a create or an update
 * through LumberRepository. At construction it collects tree types and board sorts from
 * CatalogRepository into two lists of (id, title) pairs, and rebuilds four title/id maps on each
 * change. A lumberId in SavedStateHandle selects edit mode and starts an async load of the record;
 * without one, the first catalog ids are pre-selected. Both save paths swap height and width when
 * width is smaller, then set isLumberSaved after the repository call returns.
 */
package app.welbetia

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthPreferences
import app.di.Strings
import app.sync.CatalogRepository
import app.sync.LumberRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LumberEditViewModel(
    private val lumberRepository: LumberRepository,
    private val lookupRepository: CatalogRepository,
    private val preferences: AuthPreferences,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read once at construction: updateLumber and deleteLumber use this field, while save()
     * chooses its path from uiState.lumberId.
     */
    private val _lumberId: String? = savedStateHandle["lumberId"]

    /**
     * Pairs are (id, title), as rebuildLookupMaps destructures them.
     */
    private val _varieties = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    private val varieties: StateFlow<List<Pair<String, String>>> = _varieties

    private val _breeds = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    private val breeds: StateFlow<List<Pair<String, String>>> = _breeds

    private val _uiState = MutableStateFlow(WelbeTiaUiState())
    val uiState: StateFlow<WelbeTiaUiState> = _uiState.asStateFlow()

    // Title/id lookups for varieties and breeds.
    private val varietyTitleToId: MutableMap<String, String> by lazy { mutableMapOf() }
    private val varietyIdToTitle: MutableMap<String, String> by lazy { mutableMapOf() }

    private val breedTitleToId: MutableMap<String, String> by lazy { mutableMapOf() }
    private val breedIdToTitle: MutableMap<String, String> by lazy { mutableMapOf() }

    /**
     * Returns titles only, in catalog order; the list stays empty until the catalog collection has
     * emitted.
     */
    fun getVarieties(): List<String> = _varieties.value.map { it.second }
    fun getBreeds(): List<String> = _breeds.value.map { it.second }

    init {
        observeLookups()
        // The id goes into the state before the load finishes, so save() already takes the update
        // path.
        if (_lumberId != null) {
            setLumberId(_lumberId)
            loadLumber(_lumberId)
        } else {
            // These lookups are suspend calls inside update's lambda, which update may run more
            // than once if another write races it.
            viewModelScope.launch {
                _uiState.update { current ->
                    current.copy(
                        breedId = lookupRepository.firstBoardSortId(),
                        varietyId = lookupRepository.firstTreeTypeId()
                    )
                }
            }
        }
    }

    private fun loadLumber(lumberId: String) {
        // Set before launching, so the UI sees loading at once.
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val loadedLumber = lumberRepository.getLumber(lumberId)
            // Numbers become form text, so a height of 2.5f shows as "2.5".
            loadedLumber?.let { lumber ->
                _uiState.update { currentUiState ->
                    currentUiState.copy(
                        userId = lumber.userId,
                        breedId = lumber.breedId,
                        varietyId = lumber.varietyId,
                        height = lumber.height.toString(),
                        width = lumber.width.toString(),
                        length = lumber.length.toString(),
                        number = lumber.number.toString(),
                        date = lumber.date,
                        isLoading = false
                    )
                }
            } ?: run {
                // When no record is found, only the loading flag is cleared and the fields keep
                // their defaults.
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Being a data class, it lets distinctUntilChanged compare both lists by content.
     */
    private data class CombinedLookupData(
        val varieties: List<Pair<String, String>>,
        val breeds: List<Pair<String, String>>
    )

    private fun observeLookups() {
        viewModelScope.launch {
            // combine emits only after both catalog flows have emitted once.
            combine(
                lookupRepository.observeTreeTypes().distinctUntilChanged(),
                lookupRepository.observeBoardSorts().distinctUntilChanged(),
            ) { treeTypes, boardSorts ->
                CombinedLookupData(treeTypes, boardSorts)
            }
                .distinctUntilChanged()
                .collect { lookups ->
                    _varieties.value = lookups.varieties
                    _breeds.value = lookups.breeds
                    // Runs after both assignments because it reads the lists back from the flows.
                    rebuildLookupMaps()
                }
        }
    }

    /**
     * The maps are cleared first so removed entries vanish. With duplicate titles, the later id
     * wins in the title-to-id map.
     */
    private fun rebuildLookupMaps() {
        varietyTitleToId.clear(); varietyIdToTitle.clear()
        _varieties.value.forEach { (id, title) ->
            varietyTitleToId[title] = id
            varietyIdToTitle[id] = title
        }
        breedTitleToId.clear(); breedIdToTitle.clear()
        _breeds.value.forEach { (id, title) ->
            breedTitleToId[title] = id
            breedIdToTitle[id] = title
        }
    }

    fun getBreedIdByTitle(title: String): String? = breedTitleToId[title]
    fun getVarietyIdByTitle(title: String): String? = varietyTitleToId[title]
    fun getBreedTitleById(id: String): String? = breedIdToTitle[id]
    fun getVarietyTitleById(id: String): String? = varietyIdToTitle[id]

    fun save() {
        val state = _uiState.value
        // Text that does not parse counts as 0 and fails. For example, number "2.5" gives null
        // from toIntOrNull, so the form is invalid.
        val isValid = state.varietyId.isNotEmpty() &&
                state.breedId.isNotEmpty() &&
                (state.height.toFloatOrNull() ?: 0f) > 0f &&
                (state.width.toFloatOrNull() ?: 0f) > 0f &&
                (state.length.toFloatOrNull() ?: 0f) > 0f &&
                (state.number.toIntOrNull() ?: 0) > 0
        if (isValid) {
            // An empty lumberId means the record has not been stored yet.
            if (state.lumberId.isEmpty()) {
                createLumber()
            } else {
                updateLumber()
            }
        } else {
            // The message stays in the state until clearErrors() is called.
            _uiState.update { it.copy(userMessage = Strings.invalidLumberData) }
        }
    }

    fun clearErrors() {
        _uiState.update { it.copy(userMessage = null) }
    }

    /**
     * The !! throws a NullPointerException when the view model was opened without a lumberId.
     */
    fun deleteLumber() { viewModelScope.launch { lumberRepository.deleteLumber(_lumberId!!) } }

    private fun createLumber(): Job = viewModelScope.launch {
        // userId is overwritten with the current username, or "1" when none is stored.
        _uiState.update { it.copy(userId = preferences.username ?: "1") }
        // Swap width and height if height > width
        val state = _uiState.value
        val heightVal = state.height.toFloatOrNull() ?: 0f
        val widthVal = state.width.toFloatOrNull() ?: 0f
        // For example, height "10" and width "5" become height "5" and width "10"; the original
        // strings are swapped, not the parsed floats.
        if (widthVal < heightVal) {
            _uiState.update { current ->
                current.copy(height = current.width, width = current.height)
            }
        }

        // Read again so the swapped values are the ones written.
        val newState = _uiState.value
        lumberRepository.createLumber(
            varietyId = newState.varietyId,
            breedId = newState.breedId,
            userId = newState.userId,
            height = newState.height.toFloatOrNull() ?: 0f,
            width = newState.width.toFloatOrNull() ?: 0f,
            length = newState.length.toFloatOrNull() ?: 0f,
            number = newState.number.toIntOrNull() ?: 0,
            date = newState.date,
            version = newState.version
        )
        // Set only after createLumber returns, so observers react to isLumberSaved once the write has
        // completed.
        _uiState.update { it.copy(isLumberSaved = true) }
    }

    /**
     * Unlike createLumber, the swap happens synchronously before the coroutine starts.
     */
    private fun updateLumber() {
        if (_lumberId == null) {
            throw RuntimeException("updateLumber() was called but lumber is new.")
        }
        val state = _uiState.value
        val heightVal = state.height.toFloatOrNull() ?: 0f
        val widthVal = state.width.toFloatOrNull() ?: 0f
        if (widthVal < heightVal) {
            _uiState.update { current ->
                current.copy(height = current.width, width = current.height)
            }
        }
        viewModelScope.launch {
            // The state is read inside the coroutine, so edits made before it runs are included.
            val newState = _uiState.value
            lumberRepository.updateLumber(
                lumberId = _lumberId,
                varietyId = newState.varietyId,
                breedId = newState.breedId,
                userId = newState.userId,
                height = newState.height.toFloatOrNull() ?: 0f,
                width = newState.width.toFloatOrNull() ?: 0f,
                length = newState.length.toFloatOrNull() ?: 0f,
                number = newState.number.toIntOrNull() ?: 0,
                date = newState.date,
                version = newState.version
            )
            _uiState.update { it.copy(isLumberSaved = true) }
        }
    }

    /**
     * The value is stored unchanged as breedId; save() checks only that it is non-empty, not that
     * it exists in the catalog.
     */
    fun setBreed(newBreed: String) { _uiState.update { it.copy(breedId = newBreed) } }
    /**
     * Raw text is kept here, and parsing happens only in save().
     */
    fun setHeight(newHeight: String) { _uiState.update { it.copy(height = newHeight) } }
    fun setLength(newLength: String) { _uiState.update { it.copy(length = newLength) } }
    fun setLumberId(lumberId: String) { _uiState.update { it.copy(lumberId = lumberId) } }
    fun setNumber(newNumber: String) { _uiState.update { it.copy(number = newNumber) } }
    fun setVariety(newVariety: String) { _uiState.update { it.copy(varietyId = newVariety) } }
    fun setWidth(newWidth: String) { _uiState.update { it.copy(width = newWidth) } }
}
