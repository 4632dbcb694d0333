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
 * Содержимое карточки в [SplitScreenItemContent]: номер текущей длины
 * по центру карточки.
 */
class SplitScreenCardContent(private val index: Int) {

    @Composable
    private fun drawCard(scope: ColumnScope) {
        // The card shows index + 5, so index 0 shows 5 and index 3 shows 8. This offset must match
        // openItem, or a tap sends a different length than the one shown.
        val currentLength = index + 5

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = currentLength.toString(),
                style = MaterialTheme.typography.titleLarge
            )
        }
    }

    @Composable
    operator fun invoke(scope: ColumnScope) {
        drawCard(scope)
    }
}
