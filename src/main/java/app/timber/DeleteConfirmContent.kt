/*
 * Draws the body of a delete confirmation: a centered title above a row with a cancel button and a
 * delete button. Cancel only hides the dialog through the shared dialogVisible state. Delete first
 * hands the timber captured at construction to onDelete and then hides the dialog. Because the
 * callback and timber are fixed per instance, each instance confirms exactly one item.
 */
package app.timber

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.wood.Timber

/**
 * Тело модалки с подтверждением удаления.
 */
class DeleteConfirmContent(
    private val onDelete: (Timber) -> Unit,
    private val timber: Timber,
    private val dialogVisible: MutableState<Boolean>
) {

    /**
     * The cancel path passes false to setFlagState on the same state the caller holds, and leaves
     * the timber alone.
     */
    private fun hideDialog(dialogVisible: MutableState<Boolean>) {
        setFlagState(dialogVisible, false)
    }

    /**
     * onDelete runs before the flag is cleared, and both happen inside one click handler.
     */
    private fun deleteAndHide(onDelete: (Timber) -> Unit, timber: Timber, dialogVisible: MutableState<Boolean>) {
        onDelete(timber)
        setFlagState(dialogVisible, false)
    }

    @Composable
    private fun drawContent() {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = "Подтверждение удаления",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )

            // Together with the next spacer, this leaves 16 + 24 = 40.dp between the title and the
            // buttons.
            Spacer(modifier = Modifier.height(16.dp))

            Spacer(modifier = Modifier.height(24.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                TextButton(onClick = { hideDialog(dialogVisible) }) {
                    DeleteConfirmLabels.cancel()
                }
                Spacer(modifier = Modifier.width(16.dp))
                Button(onClick = { deleteAndHide(onDelete, timber, dialogVisible) }) {
                    DeleteConfirmLabels.delete()
                }
            }
        }
    }

    /**
     * Callers render the body by invoking the instance, for example DeleteConfirmContent(onDelete,
     * timber, state)().
     */
    @Composable
    operator fun invoke() {
        drawContent()
    }
}
