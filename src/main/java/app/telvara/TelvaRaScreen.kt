/*
 * Detail screen for one lumber record. It reads TelvaRaViewModel's uiState inside the Scaffold
 * body and passes loading, emptiness and the record to LumberDetailsContent. It turns two state
 * fields into one-shot effects: a pending message becomes a snackbar, and the deleted flag becomes
 * a call to onDeleteLumber. Delete and refresh go to the view model, while edit and back are
 * handed up to the caller, with the edit callback given the record id.
 */
package app.telvara

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.di.Dimens
import app.di.Strings
import app.ui.topappbar.TelvaRaTopAppBar
import app.ui.topappbar.LumberEditLayout
import app.wood.Lumber

/**
 * Shows one lumber record. Editing goes through the button, deleting through the top bar, and the
 * screen leaves via onDeleteLumber once the view model reports the deletion.
 */
@Composable
fun TelvaRaScreen(
    onEditLumber: (String) -> Unit,
    onBack: () -> Unit,
    onDeleteLumber: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TelvaRaViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // The top bar gets onBack and a delete lambda. Deleting does not navigate by itself; the
    // screen stays until the view model sets deleted.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            TelvaRaTopAppBar(
                onBack,
                { viewModel.deleteLumber() }
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        floatingActionButton = {
            FloatingActionButton(
                onClick = { onEditLumber(viewModel.lumberId()) }
            ) { Icon(Icons.Default.Edit, contentDescription = stringResource(Strings.editLabel)) }
        },
    ) { padding ->
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // isEmpty is true only once loading has ended without a record. The initial state has
        // isLoading true and gives false, while a later state with lumber null gives true.
        LumberDetailsContent(
            isLoading = uiState.isLoading,
            isEmpty = uiState.lumber == null && !uiState.isLoading,
            lumber = uiState.lumber,
            onRefresh = viewModel::refresh,
            modifier = Modifier.padding(padding),
            viewModel = viewModel,
        )
        // stringResource can only be read in composition, so the text is resolved here and passed
        // into the effect as a key.
        uiState.messageRes?.let { messageRes ->
            val message = stringResource(messageRes)
            // Show the pending message once, then let the view model clear it.
            LaunchedEffect(snackbarHostState, viewModel, messageRes, message) {
                // showSnackbar suspends until the snackbar is dismissed or times out, so the
                // message is cleared only after it has been seen. If a new message restarts this
                // effect first, the old one is cancelled and onMessageShown is not called for it.
                snackbarHostState.showSnackbar(message)
                viewModel.onMessageShown()
            }
        }
        // Keyed on deleted, so onDeleteLumber runs once each time the flag turns true. The == true
        // check means null or false never navigate away.
        LaunchedEffect(uiState.deleted) {
            if (uiState.deleted == true) onDeleteLumber()
        }
    }
}

/**
 * Passes the flags to LumberEditLayout, with the no-data label as header and the detail column as
 * content. Which part is shown, and when onRefresh fires, is decided inside that layout.
 */
@Composable
private fun LumberDetailsContent(
    isLoading: Boolean,
    isEmpty: Boolean,
    lumber: Lumber?,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TelvaRaViewModel,
) {
    // Built from the modifier passed in, which carries the Scaffold inner padding, so both the
    // header and the column stay clear of the bars.
    val lumberModifier = modifier.fillMaxWidth()
    // Applied to the column and again to the row inside it. The row's text therefore sits two
    // paddings in from each edge: twice paddingSmall horizontally and twice paddingLarge
    // vertically.
    val paddingModifier = Modifier.padding(
        horizontal = dimensionResource(Dimens.paddingSmall),
        vertical = dimensionResource(Dimens.paddingLarge)
    )
    LumberEditLayout(
        isLoading = isLoading,
        isEmpty = isEmpty,
        header = { Text(stringResource(Strings.noDataLabel), lumberModifier.then(paddingModifier)) },
        onRefresh = onRefresh,
        content = {
            Column(
                modifier = lumberModifier
                    .then(paddingModifier)
                    .verticalScroll(rememberScrollState()),
            ) {
                Row(
                    Modifier.fillMaxWidth().then(paddingModifier),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // When lumber is null the row stays empty, and isEmpty drives what the layout
                    // shows.
                    lumber?.let {
                        // Fields are listed in a fixed order, one per line: sync status, variety
                        // name, breed name, height, width, length, number and date.
                        Column {
                            Text(it.syncStatus.toString(), style = MaterialTheme.typography.bodyLarge)
                            // A name lookup can return null for an id it cannot resolve; fixed
                            // fallback text is shown instead of leaving a blank row.
                            Text(viewModel.varietyName(it.varietyId) ?: "Invalid id of variety", style = MaterialTheme.typography.bodyLarge)
                            Text(viewModel.breedName(it.breedId) ?: "Invalid id of breed", style = MaterialTheme.typography.bodyLarge)
                            // Numbers use Kotlin's default toString, so a Float 6f shows as "6.0",
                            // with no unit and no locale formatting.
                            Text(it.height.toString(), style = MaterialTheme.typography.bodyLarge)
                            Text(it.width.toString(), style = MaterialTheme.typography.bodyLarge)
                            Text(it.length.toString(), style = MaterialTheme.typography.bodyLarge)
                            Text(it.number.toString(), style = MaterialTheme.typography.bodyLarge)
                            // LocalDate.toString gives the ISO-8601 year-month-day form,
                            // independent of locale.
                            Text(it.date.toString(), style = MaterialTheme.typography.bodyLarge)
                        }
                    }
                }
            }
        },
    )
}
