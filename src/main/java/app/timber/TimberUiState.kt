package app.timber

import app.di.Drawables
import app.di.Strings
import app.wood.Timber

/**
 * Заголовок экрана для выбранного фильтра дат: строки и иконка.
 */
data class TimberHeader(
    val titleRes: Int,
    val subtitleRes: Int,
    val iconRes: Int
)

/**
 * Состояние экрана учёта древесины: бревна за день, итоги и сообщение.
 */
data class TimberUiState(
    val items: List<Timber> = emptyList(),
    val isLoading: Boolean = false,
    val header: TimberHeader = TimberHeader(Strings.todayTitle, Strings.todaySubtitle, Drawables.dateIcon),
    val userMessage: Int? = null,
    val count: Int = 0,
    val volume: Double = 0.0
)
