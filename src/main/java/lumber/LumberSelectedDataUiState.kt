package lumber

import java.time.LocalDate

/**
 * Compared by filter type and date, so the same filter on another day is a different state.
 */
data class LumberSelectedDataUiState(
    // Calls hashCode on both fields, so neither may be null.
    val lumberFilterType: LumberFilterType = LumberFilterType.TODAY_LUMBER,
    // The default is LocalDate.now(), read at construction.
    val currentDate: LocalDate = LocalDate.now()
)
