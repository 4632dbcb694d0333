package app.timber

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Содержимое карточки в [SplitScreenItemContent]: текущий диаметр
 * по центру карточки.
 */
class SplitScreenCardContent(private val index: Int) {

    @Composable
    private fun drawCard(scope: ColumnScope) {
        // The card shows index + 5, so index 0 shows 5 and index 3 shows 8. This offset must match
        // openItem, or a tap sends a different diameter than the one shown.
        val diameter = index + 5

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = diameter.toString(),
                style = MaterialTheme.typography.titleLarge
            )
        }
    }

    @Composable
    operator fun invoke(scope: ColumnScope) {
        drawCard(scope)
    }
}
