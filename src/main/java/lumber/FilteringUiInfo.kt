/*
 * Resource ids for the lumber list's current filter label and its empty-state text and icon.
 */
package lumber

import app.di.Drawables
import app.di.Strings

data class FilteringUiInfo(
    private val currentFilteringLabel: Int = Strings.defaultFilteringLabel,
    val noLumberLabel: Int = Strings.noLumberLabel,
    val noLumberIconRes: Int = Drawables.noLumberIcon
)
