/*
 * Renders a screen that lists lumber records: a Scaffold with a filter top bar, a centred add
 * button, wood-kind tabs at the bottom and a swipe-to-refresh body. LumberScreen collects the view
 * model's list state, selected filter and user id as Compose state and passes the list and the day
 * totals down to LumberContent. LumberContent draws a totals header above a lazy column of
 * MeasurementItem cards. Each card shows its dimensions through MeasurementPair and its sync state
 * through SyncStatusIcon, and keeps its own delete-confirmation dialog. Refresh, delete, filtering
 * and logout go to the view model, while add, edit, open and tab changes go to the caller's
 * callbacks.
 */
package lumber

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.db.entity.SyncStatus
import app.ui.topappbar.LumberTopAppBar
import app.ui.topappbar.WoodKind
import app.ui.topappbar.WoodKindTabs
import app.wood.Lumber
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

/**
 * Connects view model state to the Scaffold. A userMessage of 0 means there is nothing to post;
 * any other code is handed to the view model and then acknowledged through onUserMessageDisplayed
 * so the caller can reset it. By default the view model comes from hiltViewModel and the snackbar
 * host state is remembered across recompositions.
 */
@Composable
fun LumberScreen (
    userMessage: Int,
    onAddLumber: () -> Unit,
    onLumberClick: (Lumber) -> Unit,
    onLumberOpen: (Lumber) -> Unit,
    onUserMessageDisplayed: () -> Unit,
    selectedTab: WoodKind,
    onTabSelected: (WoodKind) -> Unit,
    modifier: Modifier = Modifier,
    openDrawer: () -> Unit,
    viewModel: LumberViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
)
{
    // Collection pauses while the lifecycle is below STARTED. uiState supplies isLoading, items,
    // the two day totals and the pending userMessage resource id.
    val uiState by viewModel.lumberList.collectAsStateWithLifecycle()
    val selectedData by viewModel.selectedDataUiState.collectAsStateWithLifecycle()
    // Until the flow emits, the default text stands in for the user. Unlike the two flows above,
    // this one is collected without regard to lifecycle.
    val username by viewModel.userId.collectAsState("Не зарегистрирован")

    // A message code from the previous screen is turned into a snackbar message once.
    LaunchedEffect(userMessage) {
        // The effect restarts only when the code value changes, and zero is skipped entirely.
        if (userMessage != 0) {
            viewModel.setMessageForCode(userMessage)
            onUserMessageDisplayed()
        }
    }

    // The top bar receives every filter title from the companion's getAllTypes and the title of
    // the current filter. If the current filter has no title, fixed fallback text is shown
    // instead.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        topBar = {
            val filterTypes = LumberViewModel.getAllTypes()
            val filterString = LumberViewModel.getTitleForFilterType(selectedData.lumberFilterType) ?: "ivalid type"
            val userId = username ?: "Не зарегистрирован"
            LumberTopAppBar(
                openDrawer,
                Modifier,
                filterTypes,
                { value: String ->
                    // Unknown filter names fall back to today's lumber
                    viewModel.setFilterType(LumberViewModel.getFilterTypeForTitle(value) ?: LumberFilterType.TODAY_LUMBER)
                    // This runs after setFilterType, so the stored filter and the list being
                    // loaded always agree. The title is mapped again here, and an unknown title
                    // gets the same TODAY_LUMBER fallback.
                    viewModel.loadLumberByFilter(LumberViewModel.getFilterTypeForTitle(value) ?: LumberFilterType.TODAY_LUMBER)
                },
                filterString,
                userId,
                { viewModel.logout() }
            )
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = onAddLumber,
                modifier = Modifier.size(64.dp)
            ) {
                // Adding a record is left entirely to the caller's onAddLumber; the view model is
                // not involved.
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = "Добавить"
                )
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
        bottomBar = {
            WoodKindTabs(selectedTab, onTabSelected)
            Spacer(Modifier.navigationBarsPadding())
        }
    ) { paddingValues ->
        LumberContent(
            isLoading = uiState.isLoading,
            items = uiState.items,
            onRefresh = viewModel::refresh,
            onEditClick = onLumberClick,
            onOpenClick = onLumberOpen,
            onDeleteClick = viewModel::deleteLumber,
            modifier = Modifier.padding(paddingValues),
            allVolumeOfDay = uiState.allVolumeOfDay,
            allNumberOfDay = uiState.allNumberOfDay,
            viewModel = viewModel
        )

        // Show the pending user message once, then tell the view model it was shown
        uiState.userMessage?.let { userMessage ->
            val message = stringResource(userMessage)
            // showSnackbar suspends until the snackbar is dismissed or times out, so
            // snackbarMessageShown runs only afterwards. If a key changes or the screen leaves
            // composition first, the effect is cancelled and the message is not marked as shown.
            LaunchedEffect(snackbarHostState, viewModel, userMessage, message) {
                snackbarHostState.showSnackbar(message)
                viewModel.snackbarMessageShown()
            }
        }
    }
}

/**
 * Stateless body of the screen. Totals and items arrive already computed, and the view model is
 * passed through only so rows can look up names.
 */
@Composable
private fun LumberContent(
    isLoading: Boolean,
    items: List<Lumber>,
    onRefresh: () -> Unit,
    onEditClick: (Lumber) -> Unit,
    onOpenClick: (Lumber) -> Unit,
    onDeleteClick: (Lumber) -> Unit,
    modifier: Modifier = Modifier,
    allVolumeOfDay: Double,
    allNumberOfDay: Int,
    viewModel: LumberViewModel
) {
    // The remembered state has its refreshing flag updated to isLoading on every recomposition.
    // The pull indicator therefore hides once the view model clears isLoading.
    val swipeRefreshState = rememberSwipeRefreshState(isLoading)
    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = onRefresh
    ) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(vertical = 4.dp)
                .padding(horizontal = dimensionResource(R.dimen.padding_horizontal))
        ) {
            Box(
                modifier = Modifier.padding(top = 2.dp)
            ) {
                // IntrinsicSize.Min sizes the row to its tallest text, so the VerticalDivider
                // spans exactly that height instead of expanding.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    Text(
                        text = buildAnnotatedString {
                            // The volume uses the default locale with three decimals. For example,
                            // 1.5 shows as " 1.500 м", or " 1,500 м" under a locale that uses a
                            // decimal comma.
                            append(" " + String.format("%.3f", allVolumeOfDay) + " м")
                            // Superscript "3" for cubic metres
                            withStyle(SpanStyle(fontSize = 12.sp, baselineShift = BaselineShift.Superscript)) {
                                append("3")
                            }
                        },
                        modifier = Modifier.padding(horizontal = 4.dp, vertical = 4.dp),
                        style = MaterialTheme.typography.bodyLarge
                    )
                    VerticalDivider(color = MaterialTheme.colorScheme.outline)
                    // The piece count is printed as the raw integer, e.g. "12, шт".
                    Text(
                        text = "$allNumberOfDay, шт",
                        modifier = Modifier.padding(horizontal = 4.dp, vertical = 4.dp),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
            // One MeasurementItem is created per record, in list order.
            LazyColumn(
                modifier = Modifier.padding(vertical = 4.dp)
            ) {
                items(items) { lumber ->
                    MeasurementItem(
                        lumber = lumber,
                        onLumberEdit = onEditClick,
                        onLumberOpen = onOpenClick,
                        onDelete = onDeleteClick,
                        viewModel = viewModel
                    )
                }
            }
        }
    }
}


/**
 * Draws one record as a bordered card. A tap opens the record, the pencil edits it, and the bin
 * asks for confirmation before deleting. The view model is used here only for variety and breed
 * name lookups.
 */
@Composable
fun MeasurementItem(
    lumber: Lumber,
    onLumberEdit: (Lumber) -> Unit,
    onLumberOpen: (Lumber) -> Unit,
    onDelete: (Lumber) -> Unit,
    viewModel: LumberViewModel
) {

    // Dialog visibility is local to this card. It starts hidden, becomes true from the delete
    // icon, and returns to false on dismiss, on Close, or after deleting.
    var showDeleteDialog by remember { mutableStateOf(false) }

    if (showDeleteDialog) {
        // A back press or a tap outside the dialog only hides it; nothing is deleted.
        Dialog(
            onDismissRequest = { showDeleteDialog = false },
        ) {
            Surface (
                shape = MaterialTheme.shapes.large,
                tonalElevation = 8.dp,
                shadowElevation = 8.dp
            )
            {
                Column (
                    modifier = Modifier.padding(16.dp)
                ){
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = "Подтверждение удаления",
                        style = MaterialTheme.typography.titleMedium,
                        textAlign = TextAlign.Center
                    )
                    // Together with the next spacer, this leaves a 40dp gap between the title and
                    // the buttons.
                    Spacer(modifier = Modifier.height(16.dp))
                    Spacer(modifier = Modifier.height(24.dp))
                    Row (
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ){
                        TextButton(
                            onClick = { showDeleteDialog = false }
                        ){
                            Text(
                                text = "Закрыть"
                            )
                        }
                        Spacer(modifier = Modifier.width(16.dp))
                        // onDelete is called before the dialog is hidden, so the delete request is
                        // sent even if the card then leaves the list.
                        Button(
                            onClick = {
                                onDelete(lumber)
                                showDeleteDialog = false
                            }
                        ){
                            Text(
                                "Удалить"
                            )
                        }
                    }
                }
            }
        }
    }
    // The modifier order matters: the 4dp vertical padding sits outside the border, so only the
    // bordered area responds to the open tap.
    Box(
        modifier = Modifier
            .padding(vertical = 4.dp)
            .border(width = 1.dp, color = Color.LightGray, shape = RoundedCornerShape(8.dp))
            // A tap on the row opens the record's detail screen
            .clickable { onLumberOpen(lumber) }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.padding_horizontal),
                    vertical = dimensionResource(R.dimen.padding_vertical)
                ),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Height and width are shown in millimetres, length in metres and quantity in
                // pieces. Each value uses plain toString with no rounding or formatting.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    MeasurementPair(
                        value = lumber.height.toString(),
                        unit = "мм"
                    )
                    MeasurementPair(
                        value = lumber.width.toString(),
                        unit = "мм"
                    )
                    MeasurementPair(
                        value = lumber.length.toString(),
                        unit = "м"
                    )
                    MeasurementPair(
                        value = lumber.number.toString(),
                        unit = "шт."
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // Only SYNCED counts as synced; every other SyncStatus shows the warning icon.
                    SyncStatusIcon(
                        isSynced = lumber.syncStatus == SyncStatus.SYNCED,
                    )

                    // A lookup returns null for an id it does not know, and fallback text is shown
                    // in its place. Both lookups run again on each recomposition of the card.
                    Text(
                        text = viewModel.getVarietyNameById(lumber.varietyId) ?: "Invalid id of variety",
                        fontSize = 14.sp,
                        color = Color.Gray
                    )

                    Text(
                        text = viewModel.getBreedNameById(lumber.breedId) ?: "Invalid id of breed",
                        fontSize = 14.sp,
                        color = Color.Gray
                    )
                }
            }

            // The 48dp buttons handle their own clicks, so tapping edit or delete does not also
            // trigger the card's open action.
            IconButton(
                onClick = { onLumberEdit(lumber) },
                modifier = Modifier.size(48.dp)
            ) {
                Icon(
                    imageVector = Icons.Default.Edit,
                    contentDescription = "Редактировать"
                )
            }
            IconButton(
                onClick = { showDeleteDialog = true },
                modifier = Modifier.size(48.dp)
            ) {
                Icon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = "Удалить"
                )
            }
        }
    }
}


/**
 * Lays out a value and its unit side by side, vertically centred, with the unit smaller and grey.
 */
@Composable
private fun MeasurementPair(
    value: String,
    unit: String
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = value,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            modifier = Modifier.padding(end = 4.dp)
        )
        Text(
            text = unit,
            fontSize = 14.sp,
            color = Color.Gray
        )
    }
}

/**
 * The single boolean picks the icon, its content description and its tint together, so the three
 * always agree. The 16dp size is applied after the caller's modifier.
 */
@Composable
fun SyncStatusIcon(
    isSynced: Boolean,
    modifier: Modifier = Modifier
) {
    val icon = if (isSynced) Icons.Default.CheckCircle else Icons.Default.Warning
    val description = if (isSynced) "Синхронизировано" else "Не синхронизировано"
    val tint = if (isSynced) Color.Green else Color.Red

    Icon(
        imageVector = icon,
        contentDescription = description,
        modifier = modifier.size(16.dp),
        tint = tint,
    )
}
