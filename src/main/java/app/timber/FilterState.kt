/*
 * Date filter choices plus the variety, length text and date applied to new timber entries. Each
 * default FilterState takes today's date.
 */
package app.timber

import java.time.LocalDate

/**
 * Фильтр списка бревен по дате.
 */
enum class FilterType {
    TODAY_TIMBER,
    YESTERDAY_TIMBER
}

/**
 * Выбранные порода, длина и дата для новых бревен.
 */
data class FilterState(
    val variety: String = "",
    val length: String = "",
    val date: LocalDate = LocalDate.now(),
    val filterType: FilterType = FilterType.TODAY_TIMBER
)
