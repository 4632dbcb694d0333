package app.timber

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ui.topappbar.TopAppBarHelper

/**
 * Тело карточки в сетке split-экрана. Тап передаёт диаметр
 * (`index + 5`) в `onItemClick` и вызывает [TopAppBarHelper.hideKeyboard].
 */
class SplitScreenItemContent(
    private val onItemClick: (Int) -> Unit
) {

    /**
     * This uses the same +5 offset as the card label, so index 0 sends 5. The soft keyboard is
     * hidden after the value is handed off.
     */
    private fun openItem(index: Int, context: Context) {
        onItemClick(index + 5)
        TopAppBarHelper.hideKeyboard(context)
    }

    @Composable
    private fun drawItem(index: Int) {
        // The context is read during composition because the click lambda runs outside it and
        // cannot read LocalContext.
        val context = LocalContext.current
        Card(
            modifier = Modifier
                .aspectRatio(1f)
                .fillMaxWidth()
                .clickable { openItem(index, context) },
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            content = { SplitScreenCardContent(index)(this) }
        )
    }

    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        drawItem(index)
    }
}
