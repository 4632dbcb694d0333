/*
 * Screen for recording timber logs of the selected day. TimberScreen reads two flows from
 * TimberViewModel, uiState for the list, totals and messages and uiStateFlow for the filter, and
 * hands both to TimberContent. The top bar switches the date filter, and the bottom tabs switch
 * wood kind through the caller. Grid taps, the ± buttons and delete confirmation all reach the
 * view model through remembered function objects, and every change comes back as new state.
 * Messages from navigation or from the view model are shown once each as snackbars.
 */
package app.timber

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.ui.topappbar.LumberTopAppBar
import app.ui.topappbar.ValueDropdown
import app.ui.topappbar.WoodKind
import app.ui.topappbar.WoodKindTabs
import app.wood.Timber

// Кнопки сетки показывают диаметры от 5 (index + 5) до 5 + DIAMETER_COUNT - 1 см.
private const val DIAMETER_COUNT = 56

/**
 * Экран учёта бревен за выбранный день: порода и длина, сетка диаметров (тап добавляет бревно),
 * список с ± и удалением, итоги (штуки и объём), обновление свайпом и нижние вкладки.
 */
@Composable
fun TimberScreen(
    userMessage: Int,
    onUserMessageDisplayed: () -> Unit,
    selectedTab: WoodKind,
    onTabSelected: (WoodKind) -> Unit,
    openDrawer: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TimberViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // Two independent flows: uiState for items, totals, header and message, and uiStateFlow for
    // the filter values the inputs show.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val filterState by viewModel.uiStateFlow.collectAsStateWithLifecycle()

    // The top bar title comes from filterState.filterType, or "" when that type has no title. The
    // user name falls back to a fixed label when it is null.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        topBar = {
            LumberTopAppBar(
                openDrawer,
                Modifier,
                TimberViewModel.getTitles(),
                { title: String ->
                    // The shown list follows setTimberFilter, the date of new logs setDateFilter
                    TimberViewModel.getFilterForTitle(title)?.let { filterType ->
                        viewModel.setTimberFilter(filterType)
                        viewModel.setDateFilter(filterType)
                    }
                },
                TimberViewModel.getTitleForFilter(filterState.filterType) ?: "",
                viewModel.userName ?: "Не зарегистрирован",
                { viewModel.logout() }
            )
        },
        bottomBar = {
            WoodKindTabs(selectedTab, onTabSelected)
        }
    ) { paddingValues ->
        TimberContent(
            uiState = uiState,
            filterState = filterState,
            viewModel = viewModel,
            modifier = Modifier.padding(paddingValues)
        )
    }

    // The message passed in by navigation is handed to the view model once, then reported shown
    LaunchedEffect(userMessage) {
        // Zero means no message. The effect restarts only when userMessage changes, and
        // onUserMessageDisplayed lets the caller reset the value so the same code is not handed
        // over twice.
        if (userMessage != 0) {
            viewModel.setMessageForCode(userMessage)
            onUserMessageDisplayed()
        }
    }

    // The resolved text is also an effect key, so a new message cancels the snackbar in progress
    // and starts another.
    uiState.userMessage?.let { messageRes ->
        val message = stringResource(messageRes)
        LaunchedEffect(snackbarHostState, viewModel, messageRes, message) {
            ShowMessageCoroutine(snackbarHostState, message, viewModel).launch(this)
        }
    }
}

/**
 * Lays out the header, input row, totals, diameter grid and entry list under a pull-to-refresh
 * box. The grid and the list each take weight 1f, so they split the remaining height equally.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TimberContent(
    uiState: TimberUiState,
    filterState: FilterState,
    viewModel: TimberViewModel,
    modifier: Modifier = Modifier
) {
    // Remembered per view model, so the same function objects survive recomposition, and the grid
    // and list items do not receive new callbacks on every state change.
    val onAdd = remember(viewModel) { AddTimberFunction(viewModel) }
    val onDecrease = remember(viewModel) { DecreaseTimberFunction(viewModel) }
    val onIncrease = remember(viewModel) { IncreaseTimberFunction(viewModel) }
    val onDelete = remember(viewModel) { DeleteTimberFunction(viewModel) }
    val gridItem = remember(onAdd) { SplitScreenItemContent(onAdd) }

    // The refresh indicator follows uiState.isLoading. A pull calls RefreshFunction, and the
    // indicator shows only if the view model then sets isLoading.
    PullToRefreshBox(
        isRefreshing = uiState.isLoading,
        onRefresh = remember(viewModel) { RefreshFunction(viewModel) },
        modifier = modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = dimensionResource(R.dimen.padding_horizontal))
        ) {
            TimberHeaderRow(uiState.header)
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Takes half of the row. The chosen variety value is shown by its title, or by ""
                // when no title matches.
                ValueDropdown(
                    Modifier.weight(1f).padding(end = 4.dp),
                    viewModel.getTitles(),
                    remember(viewModel) { UpdateVarietyFunction(viewModel) },
                    viewModel.getTitleForValue(filterState.variety) ?: ""
                )
                // Shows filterState.length exactly as stored. The decimal keyboard type only picks
                // the keyboard, so it does not restrict what text can appear.
                OutlinedTextField(
                    value = filterState.length,
                    onValueChange = remember(viewModel) { UpdateLengthFunction(viewModel) },
                    modifier = Modifier.weight(1f).padding(start = 4.dp),
                    label = { Text("Длина, м") },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
                )
            }
            TimberTotals(uiState.count, uiState.volume)
            // Seven fixed columns over the 56 DIAMETER_COUNT buttons give exactly eight full rows.
            LazyVerticalGrid(
                columns = GridCells.Fixed(7),
                modifier = Modifier.weight(1f).padding(vertical = 4.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Only the index is passed; the builder from SplitScreenItemContent, which holds
                // onAdd, turns it into a cell.
                items(count = DIAMETER_COUNT) { index -> gridItem(this, index) }
            }
            LazyColumn(
                modifier = Modifier.weight(1f)
            ) {
                // Unlike the remembered callbacks, this is rebuilt on every recomposition of the
                // block, so it always uses the current item list.
                val listItem = ListItemsBlock(uiState.items, onDecrease, onIncrease, onDelete, viewModel)
                // Keys are built by ListItemLookup from the id selector and the current list. Lazy
                // list keys decide which entry a row's remembered state, such as dialogVisible in
                // measurementItem, stays attached to.
                items(
                    count = uiState.items.size,
                    key = ListItemLookup({ it.id }, uiState.items),
                    contentType = NullItemKey()
                ) { index -> listItem(this, index) }
            }
        }
    }
}

/**
 * Иконка, заголовок и подзаголовок выбранного дня.
 */
@Composable
private fun TimberHeaderRow(header: TimberHeader) {
    Row(
        modifier = Modifier.padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it and the title text carries the meaning.
        Icon(
            painter = painterResource(header.iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column {
            Text(text = stringResource(header.titleRes), style = MaterialTheme.typography.titleMedium)
            Text(text = stringResource(header.subtitleRes), fontSize = 14.sp, color = Color.Gray)
        }
    }
}

/**
 * Итоги дня: объём в м³ и число бревен.
 */
@Composable
private fun TimberTotals(count: Int, volume: Double) {
    // IntrinsicSize.Min height lets the vertical divider stretch to exactly the height of the
    // taller text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // String.format uses the default locale. A volume of 1.23456 shows as "1.235" in an
        // English locale and "1,235" in a Russian one.
        Text(
            text = String.format("%.3f", volume) + " м³",
            modifier = Modifier.padding(4.dp),
            style = MaterialTheme.typography.bodyLarge
        )
        VerticalDivider(color = MaterialTheme.colorScheme.outline)
        Text(
            text = "$count, шт",
            modifier = Modifier.padding(4.dp),
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * Строка одного бревна: диаметр, длина, порода и количество, кнопки − и +, удаление с
 * подтверждением.
 */
@Composable
fun measurementItem(
    timber: Timber,
    onDecrease: (Timber) -> Unit,
    onIncrease: (Timber) -> Unit,
    onDelete: (Timber) -> Unit,
    viewModel: TimberViewModel
) {
    // Kept per row in composition and lost if the row leaves composition. While it is true, the
    // confirmation dialog is shown over the screen.
    val dialogVisible = remember { mutableStateOf(false) }

    if (dialogVisible.value) {
        // Back or a tap outside closes the dialog without deleting.
        Dialog(onDismissRequest = { setFlagState(dialogVisible, false) }) {
            Surface(
                shape = MaterialTheme.shapes.large,
                tonalElevation = 8.dp,
                shadowElevation = 8.dp
            ) {
                // DeleteConfirmContent gets onDelete, this entry and the visibility flag, and its
                // result is invoked at once to compose the dialog body.
                DeleteConfirmContent(onDelete, timber, dialogVisible)()
            }
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .border(width = 1.dp, color = Color.LightGray, shape = RoundedCornerShape(8.dp))
            .padding(
                horizontal = dimensionResource(R.dimen.padding_horizontal),
                vertical = dimensionResource(R.dimen.padding_vertical)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = "${timber.diameter} см × ${timber.length} м", fontSize = 16.sp)
            // Shows the variety title for the entry's id, or a blank line when no title matches.
            Text(text = viewModel.getTitleForValue(timber.varietyId) ?: "", fontSize = 14.sp, color = Color.Gray)
        }
        // Decrease and increase pass the whole entry rather than its id. The count shown changes
        // only when new state arrives.
        IconButton(onClick = { onDecrease(timber) }) {
            Text(text = "−", style = MaterialTheme.typography.titleLarge)
        }
        Text(text = "${timber.number} шт.", fontSize = 16.sp)
        IconButton(onClick = { onIncrease(timber) }) {
            Text(text = "+", style = MaterialTheme.typography.titleLarge)
        }
        // This only opens the confirmation and removes nothing. Removal is left to the dialog
        // content, which holds onDelete.
        IconButton(onClick = { setFlagState(dialogVisible, true) }) {
            Icon(imageVector = Icons.Filled.Delete, contentDescription = "Удалить")
        }
    }
}

/**
 * Подписи кнопок диалога удаления.
 */
object DeleteConfirmLabels {
    @Composable
    fun cancel() {
        Text("Отмена")
    }

    @Composable
    fun delete() {
        Text("Удалить")
    }
}

/**
 * Writing the value recomposes every reader of the state, which is how the dialog opens and
 * closes.
 */
fun setFlagState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
